/*
 * Builds what host tests under Robolectric need from the app sources and the AARs: class files, a
 * merged manifest, generated R and AIDL sources and a packaged resource apk. main sets the static
 * base and target paths first, and every other step resolves against them, so nothing may run
 * before it. main walks the AARs in sorted order, and each one that belongs to the app gives its
 * manifest. Those that also carry resources add their res folder, package name and the id names
 * from R.txt, which feed the generated ids.xml and the single aapt call. Unpacking and aapt skip
 * their work when stamp files or timestamps show the outputs are current.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build, JDK only (run as a single-file program by exec-maven-plugin
 * in generate-sources). It unpacks the AARs that copy-dependencies put under target/aars, puts their
 * classes on the class path, merges the manifests, runs aapt (R for the app and every library
 * package, and the resources apk), runs aidl, and writes Robolectric's test_config.properties.
 */
public class AndroidBuild {
    /**
     * Given to aapt with -I so that android: attributes and resources resolve; it is an absolute
     * path on the build machine.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Attributes in this namespace are stripped from every element copied out of a library
     * manifest, by clean.
     */
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * Set only by main: base is the project folder from args[0], and target is its target folder.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // An AAR that is in aars/all but not named here is a test-only dependency: its classes go
        // to test-classes, and its manifest and resources are ignored.
        Set<String> mainAars = names(target.resolve("aars/main"));
        List<Path> libRes = new ArrayList<>();
        List<Path> libManifests = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // The TreeSet drops id names that several libraries repeat and sorts them, so ids.xml
        // comes out the same on every run.
        Set<String> ids = new TreeSet<>();
        for (Path aar : list(target.resolve("aars/all"), ".aar")) {
            String name = aar.getFileName().toString();
            boolean main = mainAars.contains(name);
            Path dir = unpack(aar, main ? target.resolve("classes") : target.resolve("test-classes"));
            if (!main) {
                continue;
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            libManifests.add(manifest);
            Path res = dir.resolve("res");
            // Every main library's manifest is merged, but only a library whose res folder holds
            // something adds its res folder and package, in matching order.
            if (Files.isDirectory(res) && !list(res, "").isEmpty()) {
                fixResources(res);
                libRes.add(res);
                packages.add(parse(manifest).getDocumentElement().getAttribute("package"));
                Path rtxt = dir.resolve("R.txt");
                if (Files.exists(rtxt)) {
                    // An R.txt line reads like "int id toolbar 0x7f0a0001": split on spaces, p[1]
                    // is the type and p[2] the name, so this adds "toolbar".
                    for (String line : Files.readAllLines(rtxt)) {
                        String[] p = line.split(" ");
                        if (p.length > 2 && p[1].equals("id")) {
                            ids.add(p[2]);
                        }
                    }
                }
            }
        }
        Path manifest = mergeManifests(base.resolve("src/main/AndroidManifest.xml"), libManifests);
        Path extra = target.resolve("aapt-extra/values");
        Files.createDirectories(extra);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) {
            sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        // Declares the name that fixResources gives android:lStar, so the renamed attribute
        // resolves.
        sb.append("  <attr name=\"android_lStar\" format=\"float\"/>\n</resources>\n");
        write(extra.resolve("ids.xml"), sb.toString());
        // ids.xml must be written before this call, because aapt reads aapt-extra as one of its -S
        // folders.
        aapt(manifest, libRes, packages);
        aidl();
        // Robolectric looks for this file on the test class path; its keys point Robolectric at
        // the merged manifest, the resource apk and the package whose R class it uses.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        write(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk="
                + target.resolve("resources.ap_") + "\nandroid_custom_package=com.garmin.pnd.eldapp\n");
    }

    /** Unzips an AAR once and its classes.jar and libs/*.jar into the given class folder. */
    static Path unpack(Path aar, Path classes) throws IOException {
        // Removes only a trailing ".aar", so "core-1.0.aar" becomes "core-1.0".
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar/" + name);
        Path stamp = dir.resolve(".unpacked");
        // Both markers are needed. If an AAR moves from the main list to the test list, its folder
        // stamp exists but test-classes has no marker, so its classes are unzipped again into the
        // new folder.
        if (Files.exists(stamp) && Files.exists(classes.resolve(".aar-" + name))) {
            return dir;
        }
        // The stamps are written only after every jar is extracted, so an unpack that fails part
        // way is done again on the next run.
        unzip(Files.newInputStream(aar), dir, n -> true);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        jars.addAll(list(dir.resolve("libs"), ".jar"));
        for (Path jar : jars) {
            // Only .class entries are taken from each jar. Jars run in sorted order, so a class in
            // a later jar overwrites one of the same name from an earlier jar.
            unzip(Files.newInputStream(jar), classes, n -> n.endsWith(".class"));
        }
        write(classes.resolve(".aar-" + name), "");
        write(stamp, "");
        return dir;
    }

    static void unzip(InputStream in, Path to, java.util.function.Predicate<String> which) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !which.test(e.getName())) {
                    continue;
                }
                // Parent folders are created for each file, so the archive needs no directory
                // entries. Those entries are skipped.
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // Files.copy reads only up to the end of the current entry from the zip stream,
                // and replaces any file already there.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Syntax-only fixes that aapt v1 needs in library resources. */
    static void fixResources(Path res) throws IOException {
        // Only folders whose names start with values, such as values or values-v21, are rewritten.
        for (Path values : list(res, "")) {
            if (!values.getFileName().toString().startsWith("values")) {
                continue;
            }
            for (Path xml : list(values, ".xml")) {
                String s = Files.readString(xml);
                // For example, <id name="x"/> becomes <item type="id" name="x"/>. An android: attr
                // declared with a format, in either attribute order, loses the format.
                // android:lStar is renamed to android_lStar, which main declares.
                String t = s.replaceAll("<id ([^>]*?)/>", "<item type=\"id\" $1/>")
                        .replaceAll("<attr format=\"[a-z|]+\" name=\"(android:[A-Za-z]+)\"/>", "<attr name=\"$1\"/>")
                        .replaceAll("<attr name=\"(android:[A-Za-z]+)\" format=\"[a-z|]+\"/>", "<attr name=\"$1\"/>")
                        .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\"/>");
                // A file is written only when a replacement changed it, so a second run writes
                // nothing.
                if (!t.equals(s)) {
                    write(xml, t);
                }
            }
        }
    }

    /**
     * The app manifest plus each library's uses-permission and application children;
     * ${applicationId} is replaced, tools: attributes dropped, and components of the same name
     * merged by their meta-data.
     */
    static Path mergeManifests(Path appManifest, List<Path> libs) throws Exception {
        Document app = parse(appManifest);
        Element root = app.getDocumentElement();
        String pkg = root.getAttribute("package");
        Element application = (Element) root.getElementsByTagName("application").item(0);
        // Keyed by the android:name values exactly as the app manifest writes them.
        Map<String, Element> components = new HashMap<>();
        for (Element e : children(application)) {
            components.put(e.getAttributeNS(ANDROID_NS, "name"), e);
        }
        // Each key joins the tag and the name, such as "uses-permission
        // android.permission.INTERNET". A permission and a uses-permission of the same name are
        // therefore kept apart. Only the app's uses-permission entries seed the set.
        Set<String> permissions = new HashSet<>();
        for (Element e : children(root)) {
            if (e.getTagName().equals("uses-permission")) {
                permissions.add("uses-permission " + e.getAttributeNS(ANDROID_NS, "name"));
            }
        }
        for (Path lib : libs) {
            Element libRoot = parse(lib).getDocumentElement();
            String libPkg = libRoot.getAttribute("package");
            for (Element e : children(libRoot)) {
                if (e.getTagName().equals("uses-permission") || e.getTagName().equals("permission")) {
                    // ${applicationId} is replaced before the duplicate check, so two libraries
                    // that ask for the same templated permission add it once.
                    String name = e.getAttributeNS(ANDROID_NS, "name").replace("${applicationId}", pkg);
                    if (permissions.add(e.getTagName() + " " + name)) {
                        // New permission elements go ahead of application, and an element whose
                        // key is already present is dropped.
                        root.insertBefore(imported(app, e, pkg), application);
                    }
                } else if (e.getTagName().equals("application")) {
                    for (Element c : children(e)) {
                        String name = c.getAttributeNS(ANDROID_NS, "name");
                        // A relative name resolves against the library's own package, so ".Foo" in
                        // package a.b becomes a.b.Foo, and that full name is written back onto the
                        // copy.
                        if (name.startsWith(".")) {
                            name = libPkg + name;
                        }
                        Element copy = imported(app, c, pkg);
                        copy.setAttributeNS(ANDROID_NS, "android:name", name);
                        Element known = components.get(name);
                        if (known == null) {
                            application.appendChild(copy);
                            components.put(name, copy);
                        } else {
                            for (Element m : children(copy)) {
                                if (m.getTagName().equals("meta-data")) {
                                    known.appendChild(m);
                                }
                            }
                        }
                    }
                }
            }
        }
        Path out = target.resolve("AndroidManifest.xml");
        // The transformer has default settings, so it writes the DOM to target without
        // indentation.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
        return out;
    }

    static Element imported(Document doc, Element e, String pkg) {
        Element copy = (Element) doc.importNode(e, true);
        clean(copy, pkg);
        return copy;
    }

    static void clean(Element e, String pkg) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shifts the later indexes of the live
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI())) {
                e.removeAttributeNode(a);
            } else {
                a.setValue(a.getValue().replace("${applicationId}", pkg));
            }
        }
        // Recurses so that nested elements such as intent-filter and meta-data are cleaned as
        // well.
        for (Element c : children(e)) {
            clean(c, pkg);
        }
    }

    static void aapt(Path manifest, List<Path> libRes, List<String> packages) throws Exception {
        Path rDir = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");
        // Takes the newest modification time over the app's inputs, and a path that is missing
        // counts as 0.
        long newest = Math.max(newest(appRes), Math.max(newest(assets), newest(base.resolve("src/main/AndroidManifest.xml"))));
        // aapt is skipped only when the apk and the R folder both exist and the apk is newer than
        // every app input and every file under aars/all.
        if (Files.exists(apk) && Files.exists(rDir) && Files.getLastModifiedTime(apk).toMillis() > newest
                && Files.getLastModifiedTime(apk).toMillis() > newest(target.resolve("aars/all"))) {
            return;
        }
        // The old R sources are cleared so that files for packages no longer listed do not remain.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m writes R.java into package folders under -J. --auto-add-overlay lets the later -S
        // folders add new resources. aapt gives priority to the first matching -S folder, so the
        // app's res, added first, wins over the libraries.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", FRAMEWORK, "-J", rDir.toString(), "-F", apk.toString()));
        if (Files.isDirectory(appRes)) {
            cmd.addAll(List.of("-S", appRes.toString()));
        }
        for (Path res : libRes) {
            cmd.addAll(List.of("-S", res.toString()));
        }
        cmd.addAll(List.of("-S", target.resolve("aapt-extra").toString()));
        if (Files.isDirectory(assets)) {
            cmd.addAll(List.of("-A", assets.toString()));
        }
        // The LinkedHashSet drops repeated package names and keeps the first order. aapt writes an
        // R class for each listed package in addition to the manifest package.
        cmd.addAll(List.of("--extra-packages", String.join(":", new LinkedHashSet<>(packages))));
        run(cmd);
        // The app keeps its own Manifest class of permission names.
        Files.deleteIfExists(rDir.resolve("com/garmin/pnd/eldapp/Manifest.java"));
    }

    static void aidl() throws Exception {
        Path src = base.resolve("src/main/aidl");
        Path out = target.resolve("generated-sources/aidl");
        Files.createDirectories(out);
        // The output folder is created before this check, so it exists even when there are no AIDL
        // sources.
        if (!Files.isDirectory(src)) {
            return;
        }
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".aidl")).collect(Collectors.toList())) {
                // Each .aidl file is compiled by a separate aidl call, with the source root on -I
                // so that imports between files resolve.
                run(List.of("aidl", "-I" + src, "-o" + out, f.toString()));
            }
        }
    }

    static void run(List<String> cmd) throws Exception {
        // The tool's output goes to the build console. A nonzero exit stops the build and gives
        // the tool's name.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + cmd.get(0));
        }
    }

    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Must be namespace aware, or getAttributeNS with ANDROID_NS and TOOLS_NS would find
        // nothing.
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    /**
     * Returns a snapshot list, so callers can move nodes, as mergeManifests does with appendChild,
     * while they iterate.
     */
    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                out.add((Element) n);
            }
        }
        return out;
    }

    /**
     * Not recursive. A missing folder gives an empty list, the suffix "" matches every entry, and
     * sorting keeps the order stable from run to run.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static Set<String> names(Path dir) throws IOException {
        Set<String> out = new HashSet<>();
        for (Path p : list(dir, ".aar")) {
            out.add(p.getFileName().toString());
        }
        return out;
    }

    /**
     * Walks the whole tree, folders included, and gives 0 for a missing path.
     */
    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) {
            return 0;
        }
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (Files.exists(p)) {
            try (Stream<Path> s = Files.walk(p)) {
                // Reverse order visits children before their parents, so each folder is already
                // empty when it is deleted.
                for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(f);
                }
            }
        }
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.writeString(p, s, StandardCharsets.UTF_8);
    }
}
