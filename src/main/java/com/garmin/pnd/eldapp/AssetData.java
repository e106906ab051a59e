package com.garmin.pnd.eldapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.pnd.eldapp.syc.AppInterface;

import java.io.File;

/**
 * This holds one asset's source name, its optional local target name and its version.
 */
public class AssetData {
    /**
     * Directory used for local storage of assets internal to this app.
     * Initialized and used with {@link #getInstalledManifest()}, and {@link #getOutputFile()}.
     */
    private static String sAssetCopyPath = AppInterface.internalStorageDirectory() + "/assets";
    /** Full filename used to store manifest on internal storage */
    private static String sInstalledManifest = ".manifest.xml";

    @Nullable
    private String mSource;
    @Nullable
    private String mTarget;

    /**
     * Determine the {@link File} location of the asset manifest in local storage.
     * @return {@link File} objects whose
     * {@link File#getPath()} identifies the manifest file path and filename.
     */
    @NonNull
    public static File getInstalledManifest() {
        return new File(sAssetCopyPath, sInstalledManifest);
    }

    /**
     * Determine the {@link File} location of this asset in local storage.
     * @return {@link File} object whose
     * {@link File#getPath()} identifies the asset file path and filename.
     */
    @NonNull
    public File getOutputFile() {
        // The output file sits under the assets directory and is named by getTarget, so it follows
        // the same fallback.
        return new File(sAssetCopyPath, getTarget());
    }

    public String getSource() {
        return mSource;
    }

    @NonNull
    public String getTarget() {
        // When the target is null or empty, the source name is used. For example, source "a.bin"
        // with no target is stored as assets/a.bin.
        return (mTarget==null || mTarget.isEmpty()) ? mSource:mTarget;
    }

    public float getVersion() {
        return mVersion;
    }

    private float mVersion;

    public void setSource(String source){
        mSource = source;
        }

    public void setTarget(String target) {
        this.mTarget = target;
    }

    public void setVersion(float version) {
        this.mVersion = version;
    }


}
