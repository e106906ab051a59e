/*
 * Copies bundled app assets to their output files on disk and keeps an XML record of which asset
 * versions have been copied, so later runs copy only what changed. manageGfsAssets is the only
 * public entry point. It reads the bundled list with readAssetManifest and the record with
 * checkCopiedAssets, then calls copyFile for each asset that needs it. Finally it rewrites the
 * record with updateCopiedAssets. The record maps each asset's target name to a float version and
 * lives at AssetData.getInstalledManifest(). Errors while reading or writing are printed to
 * standard error rather than thrown.
 */
package com.garmin.pnd.eldapp;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * class that handles copying the designated source assets the designated locations as necessary
 */
final class CopiedAssetCache {

    /**
     * returns a map of information from the manifest of copied files
     */
    private static Map<String, Float> checkCopiedAssets() {
        FileInputStream fileInStream = null;
        Map<String, Float> copiedAssets;

        // A LinkedHashMap keeps the order in which entries were read, so the rewritten record
        // lists assets in the same order.
        copiedAssets = new LinkedHashMap<>();
        // With no record file the map stays empty, so every asset's installed version stays -1 and
        // every asset is copied.
        if (AssetData.getInstalledManifest().exists()) {
            try {
                fileInStream = new FileInputStream(AssetData.getInstalledManifest());
                {
                    XmlPullParser parser;

                    parser = Xml.newPullParser();
                    parser.setInput(fileInStream, null);
                    // nextTag skips the XML prolog so the loop starts at the root element.
                    parser.nextTag();

                    for (int evtType = parser.getEventType(); evtType != XmlPullParser.END_DOCUMENT; evtType = parser.next()) {
                        String name = parser.getName();

                        if (evtType == XmlPullParser.START_TAG) {
                            if (name.equals("asset") == true) {
                                // If an id repeats, the later entry wins. A missing version
                                // attribute makes parseFloat throw, which ends parsing with only
                                // the entries read so far.
                                copiedAssets.put(parser.getAttributeValue(null, "id"),
                                        Float.parseFloat(parser.getAttributeValue(null, "version")));
                            }
                        }
                    }
                }
                fileInStream.close();
            } catch (Exception e) {
                System.err.print(e.toString());
            } finally {
                if (fileInStream != null) {
                    try {
                        fileInStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return copiedAssets;
    }

    /**
     * Copy the asset at the specified path to this app's data directory.
     *
     * @param assetManager AssetManager
     * @param assetData      DataAsset asset information
     */
    private static void copyFile(AssetManager assetManager, AssetData assetData) throws IOException {
        InputStream inputStream = assetManager.open(assetData.getSource());
        File destFile = assetData.getOutputFile();

        if (destFile != null) {
            File dir = destFile.getParentFile();

            if (dir != null) {
                // mkdirs returns false when the directories already exist, and both outcomes go on
                // to the open below. That open throws if the directory still cannot be used.
                if (dir.mkdirs()) {
                    dir.toString();
                } else {
                    dir.toString();
                }
            }
            OutputStream outputStream;
            // The asset stream is closed before the exception is rethrown, so a destination that
            // can't be opened does not leave it open.
            try {
                outputStream = new FileOutputStream(destFile);
            } catch (IOException e) {
                inputStream.close();
                throw e;
            }
            assetData.getSource();
            destFile.getPath();

            try {
                int read;
                // The copy runs in 4096-byte chunks. For example, a 10000-byte asset takes reads
                // of 4096, 4096 and 1808, then -1 ends the loop.
                byte[] buffer = new byte[4096];

                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            } finally {
                inputStream.close();
                outputStream.flush();
                outputStream.close();
            }
        }
    }

    /**
     * manages copying assets identified as GFS assets
     *
     * @param context Context
     */
    public static void manageGfsAssets(Context context) {
        List<AssetData> assetList;
        Map<String, Float> copiedAssets;
        AssetManager assetManager;

        assetList = readAssetManifest(context);
        copiedAssets = checkCopiedAssets();
        assetManager = context.getAssets();
        for (AssetData assetData : assetList) {
            String name = assetData.getTarget();
            Float manifestVersion = assetData.getVersion();
            // -1 stands in for "never recorded", so an asset missing from the record never matches
            // its manifest version.
            Float installedVersion = -1f;

            if (copiedAssets.containsKey(name) == true) {
                installedVersion = copiedAssets.get(name);
            }

            // An asset is copied when its output file is missing, when its manifest version is 0
            // (the default for a missing attribute) or when the versions differ. For example,
            // recorded 1.0 against manifest 1.5 copies, and 2.0 against 2.0 with the file present
            // is skipped. A version of 0 copies on every run.
            if (assetData.getOutputFile().exists() == false || Float.compare(manifestVersion, 0.0f) == 0 || Float.compare(installedVersion, manifestVersion) != 0) {
                {
                    try {
                        // An IOException from the copy skips the record update, so a mismatched
                        // version is retried on the next run.
                        copyFile(assetManager, assetData);
                        // Removing before putting moves the entry to the end of the LinkedHashMap
                        // order; put alone would keep its old position.
                        copiedAssets.remove(name);
                        copiedAssets.put(name, assetData.getVersion());
                        String.format("Updated %s from %.2f to %.2f", name, installedVersion, manifestVersion);
                    } catch (IOException e) {
                    }
                }
            } else {
                String.format("%s (%.2f == %.2f) is up-to-date", name, installedVersion, manifestVersion);
            }
        }
        // The record is rewritten once after all assets are handled. Entries for assets no longer
        // in the bundled manifest are carried over, because nothing removes them.
        updateCopiedAssets(copiedAssets);
    }

    /**
     * Reads the asset manifest into an ArrayList
     *
     * @param context Context
     */
    private static List<AssetData> readAssetManifest(Context context) {
        List<AssetData> assetList = new ArrayList<>();

        XmlResourceParser parser = null;

        try {
            Resources appRes;

            appRes = context.getResources();
            // The bundled list comes from the compiled XML resource asset_manifest, with one asset
            // element per src/target/version entry.
            parser = appRes.getXml(R.xml.asset_manifest);

            for (int evtType = parser.getEventType(); evtType != XmlPullParser.END_DOCUMENT; evtType = parser.next()) {

                String name = parser.getName();

                if (evtType == XmlPullParser.START_TAG) {
                    if (name.equals("asset") == true) {
                        AssetData localData = new AssetData();

                        localData.setSource(parser.getAttributeValue(null, "src"));
                        localData.setTarget(parser.getAttributeValue(null, "target"));
                        // A missing or unparsable version becomes 0.0f, which the check in
                        // manageGfsAssets treats as "always copy".
                        localData.setVersion(parser.getAttributeFloatValue(null, "version", 0.0f));
                        assetList.add(localData);
                    }
                }
            }
        } catch (Exception e) {
            // A failure part-way returns the assets parsed so far, so later assets are skipped for
            // this run.
            System.err.print(e.toString());
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return assetList;
    }

    /**
     * writes an xml file identifying files copied based on their version
     */
    private static void updateCopiedAssets(Map<String, Float> copiedAssets) {
        FileOutputStream fileOutStream = null;

        try {
            XmlSerializer serializer = Xml.newSerializer();

            // false truncates the file, so the whole record is replaced rather than appended to.
            fileOutStream = new FileOutputStream(AssetData.getInstalledManifest(), false);
            {
                // we set the FileOutputStream as output for the serializer, using UTF-8 encoding
                serializer.setOutput(fileOutStream, "UTF-8");
                // Write <?xml declaration with encoding (if encoding not null) and standalone flag (if standalone not null)
                serializer.startDocument("UTF-8", true);
                // This layout, a copied_assets root with asset elements holding id and version, is
                // the one checkCopiedAssets reads back.
                serializer.startTag(null, "copied_assets");

                for (Map.Entry<String, Float> entry : copiedAssets.entrySet()) {
                    String key = entry.getKey();
                    Float value = entry.getValue();

                    serializer.startTag(null, "asset");
                    serializer.attribute(null, "id", key);
                    // Float.toString output such as "1.5" parses back to the same float, so
                    // Float.compare in manageGfsAssets finds equality on the next run.
                    serializer.attribute(null, "version", value.toString());
                    serializer.endTag(null, "asset");
                }

                serializer.endTag(null, "copied_assets");
                // flush pushes the serializer's buffered XML into the stream before it is closed.
                serializer.flush();
            }
            fileOutStream.close();
        } catch (Exception e) {
            System.err.print(e.toString());
        } finally {
            if (fileOutStream != null) {
                try {
                    fileOutStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
