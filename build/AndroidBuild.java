/*
 * Turns the AARs under target into inputs that plain javac and Robolectric tests can use. main
 * sets the shared static fields base, target and appPackage first, and every other method resolves
 * its paths against them, so none may run before main. Each AAR is unpacked under
 * target/aar/<name>; its jars then feed copyClasses, its manifest feeds mergeManifests, and its
 * res, assets and package feed aapt, which must run after the merge because it reads the merged
 * manifest. Each stage writes its marker file (.done, .aar-classes, .aapt) only after it succeeds,
 * and on a later run skips its work when the marker exists or its stored fingerprint still
 * matches.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * The Android part of the Maven build (run by maven-antrun-plugin in generate-sources):
 * unpacks the AARs that copy-dependencies put in target/aar-files (jetified where they still use the
 * support library), copies their classes onto the class path, merges the library manifests into the
 * app's, links all resources with aapt into R classes and resources.ap_, and writes the file by which
 * Robolectric finds them. Usage: java -cp (jetifier) build/AndroidBuild.java basedir package framework-res.apk
 */
public class AndroidBuild {

    /**
     * Namespace URIs for android: and tools: attributes; the getAttributeNS lookups below match
     * only because mergeManifests parses namespace-aware.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String TOOLS = "http://schemas.android.com/tools";

    /**
     * Set once by main; base is made absolute, so every path derived from it, including those
     * written into test_config.properties, is absolute too.
     */
    static Path base;
    static Path target;
    static String appPackage;

    /**
     * Expects three arguments in the order basedir, app package, path to framework-res.apk; with
     * fewer, ArrayIndexOutOfBoundsException is thrown before anything is written.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        appPackage = args[1];
        String frameworkRes = args[2];
        target = base.resolve("target");

        List<Path> runtime = list(target.resolve("aar-files"));
        // AARs are matched by file name only: one that sits in both aar-files and aar-test-files,
        // say foo-1.0.aar, counts as runtime, so its classes land once in classes and not again in
        // test-classes.
        Set<String> runtimeNames = runtime.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> testOnly = new ArrayList<>();
        for (Path p : list(target.resolve("aar-test-files"))) {
            if (!runtimeNames.contains(p.getFileName().toString())) testOnly.add(p);
        }

        List<Path> runtimeDirs = new ArrayList<>();
        // extract returns the unpacked directory. These lists follow the sorted file names from
        // list, and that order decides which jar's copy of a file is written last and the order of
        // the -S and -A options.
        for (Path aar : runtime) runtimeDirs.add(extract(aar));
        List<Path> testDirs = new ArrayList<>();
        for (Path aar : testOnly) testDirs.add(extract(aar));

        copyClasses(runtimeDirs, target.resolve("classes"));
        copyClasses(testDirs, target.resolve("test-classes"));

        Path manifest = target.resolve("android/AndroidManifest.xml");
        // Only runtime AARs contribute manifests and resources; test-only AARs supply classes
        // alone.
        mergeManifests(base.resolve("src/main/AndroidManifest.xml"), runtimeDirs, manifest);
        // Must follow the merge, because aapt reads the merged manifest and folds its text into
        // its cache key.
        aapt(frameworkRes, manifest, runtimeDirs);

        // Placed under test-classes so the file sits on the test class path at com/android/tools;
        // the three keys hold the absolute merged manifest path, the resources.ap_ path and the
        // app package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + target.resolve("android/resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n").getBytes(StandardCharsets.UTF_8));
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields an empty list rather than an exception, so a build with no
        // AARs still runs.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            // Files.list gives no order, so sorting keeps the order stable across file systems.
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    // ---------------------------------------------------------------------------------------------
    // AARs
    // ---------------------------------------------------------------------------------------------

    static Path extract(Path aar) throws Exception {
        // Strips only a trailing .aar, so foo-1.0.aar unpacks into target/aar/foo-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        Path done = dir.resolve(".done");
        // The marker alone decides. It is written only after every entry is out, so an interrupted
        // run leaves none, and the directory is then wiped and unpacked again. A changed AAR with
        // the same file name is reused until target/aar/<name> is removed.
        if (Files.exists(done)) return dir;
        deleteTree(dir);
        Files.createDirectories(dir);
        Path source = aar;
        // A jetified copy is written under aar-jetified and unpacked in place of the original; the
        // original file is not written to.
        if (needsJetifier(aar)) {
            source = target.resolve("aar-jetified").resolve(aar.getFileName());
            Files.createDirectories(source.getParent());
            Processor processor = Processor.Companion.createProcessor3(
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
            processor.transform(Collections.singleton(new FileMapping(aar.toFile(), source.toFile())), false);
            System.out.println("jetified " + aar.getFileName());
        }
        try (ZipFile zip = new ZipFile(source.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // Only these entries are unpacked; anything else in the archive is ignored.
                boolean wanted = n.equals("classes.jar") || n.equals("AndroidManifest.xml") || n.equals("R.txt")
                        || (n.startsWith("libs/") && n.endsWith(".jar")) || n.startsWith("res/") || n.startsWith("assets/");
                if (!wanted) continue;
                Path out = dir.resolve(n);
                Files.createDirectories(out.getParent());
                byte[] data = read(zip.getInputStream(e));
                // Only XML under res/ is rewritten; jars, R.txt, assets and non-XML resources are
                // written byte for byte.
                if (n.startsWith("res/") && n.endsWith(".xml")) data = sanitize(n, data);
                Files.write(out, data);
            }
        }
        Files.write(done, new byte[0]);
        return dir;
    }

    /** True when classes.jar refers to android.support classes that it does not hold itself. */
    static boolean needsJetifier(Path aar) throws IOException {
        Set<String> defined = new HashSet<>();
        Set<String> used = new HashSet<>();
        Pattern ref = Pattern.compile("android/support/[A-Za-z0-9_/$]+");
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry classes = zip.getEntry("classes.jar");
            if (classes == null) return false;
            // ZipFile needs a file on disk, so the nested classes.jar is copied to a temporary
            // file, which the finally block deletes even when reading fails.
            Path tmp = Files.createTempFile("classes", ".jar");
            try {
                Files.write(tmp, read(zip.getInputStream(classes)));
                try (ZipFile jar = new ZipFile(tmp.toFile())) {
                    for (ZipEntry e : Collections.list(jar.entries())) {
                        if (!e.getName().endsWith(".class")) continue;
                        // Records the internal names of the classes the jar defines, such as
                        // android/support/v4/app/Fragment; nested classes keep their $ suffix.
                        defined.add(e.getName().replaceAll("\\.class$", ""));
                        // ISO-8859-1 maps each byte to one char, so the regex sees constant-pool
                        // names exactly as stored; a reference stored as
                        // Landroid/support/v4/app/Fragment; is matched up to the semicolon.
                        Matcher m = ref.matcher(new String(read(jar.getInputStream(e)), StandardCharsets.ISO_8859_1));
                        while (m.find()) used.add(m.group());
                    }
                }
            } finally {
                Files.delete(tmp);
            }
        }
        // Self-references are dropped. A jar that uses only android.support classes it ships
        // itself is not jetified, while one that refers to an android/support/v4/app/Fragment it
        // lacks is.
        used.removeAll(defined);
        return !used.isEmpty();
    }

    /** Fixes for aapt v1: no format on android: attrs in styleables, no forward @id references. */
    static byte[] sanitize(String name, byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        // The second path segment is the resource folder, e.g. values-v21 for
        // res/values-v21/styles.xml, so qualified folders get the same treatment as plain ones.
        String folder = name.split("/")[1];
        if (folder.startsWith("values")) {
            Matcher m = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(s);
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            s = m.appendTail(sb).toString();
        } else if (!folder.startsWith("raw")) {
            // Turns every "@id/ into "@+id/ so that an id referenced before its declaration is
            // created at the reference. Raw folders are skipped, so raw XML stays byte for byte.
            s = s.replace("\"@id/", "\"@+id/");
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    static void copyClasses(List<Path> dirs, Path out) throws Exception {
        // The cache key is the SHA-256 of the directory paths plus the sorted own-source names. It
        // does not cover jar contents, so it changes only when an AAR is added, removed or
        // renamed, or when a project source appears or disappears.
        String key = fingerprint(dirs.stream().map(Path::toString).collect(Collectors.joining("\n"))
                + "\n" + String.join("\n", ownSources()));
        Path marker = out.resolve(".aar-classes");
        // A matching marker skips the whole copy.
        if (Files.exists(marker) && new String(Files.readAllBytes(marker), StandardCharsets.UTF_8).equals(key)) return;
        Set<String> own = ownSources();
        // Keyed by entry path in first-seen order. Service files from every jar are collected here
        // rather than copied, so a later jar does not overwrite an earlier jar's registrations.
        Map<String, ByteArrayOutputStream> services = new LinkedHashMap<>();
        for (Path dir : dirs) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) {
                try (ZipFile zip = new ZipFile(jar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.startsWith("META-INF/services/")) {
                            ByteArrayOutputStream b = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
                            b.write(read(zip.getInputStream(e)));
                            // The newline after each part keeps the last line of one file from
                            // running into the first line of the next.
                            b.write('\n');
                            continue;
                        }
                        // Other META-INF entries, such as jar manifests and signatures, are
                        // skipped so that jars don't overwrite each other's.
                        if (n.startsWith("META-INF/")) continue;
                        if (n.endsWith(".class")) {
                            String simple = n.substring(n.lastIndexOf('/') + 1);
                            // Library R classes are left out because aapt generates R, with the
                            // final ids, for the app and for each package passed in
                            // --extra-packages. Nested classes such as R$string are caught by the
                            // R$ prefix.
                            if (simple.equals("R.class") || simple.startsWith("R$")) continue;
                            // Maps a class entry to its top-level name by dropping any $ suffix
                            // and .class. Both androidx/core/Foo$Bar$1.class and
                            // androidx/core/Foo.class give androidx/core/Foo, the form ownSources
                            // returns.
                            String outer = n.replaceAll("(\\$[^/]*)?\\.class$", "");
                            if (own.contains(outer)) continue;
                        }
                        // Entries that are neither classes nor under META-INF, such as resource
                        // files bundled in a jar, are copied too.
                        Path dest = out.resolve(n);
                        Files.createDirectories(dest.getParent());
                        Files.copy(zip.getInputStream(e), dest, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Service files are written after all jars, so each holds the union of its parts.
        for (Map.Entry<String, ByteArrayOutputStream> e : services.entrySet()) {
            Path dest = out.resolve(e.getKey());
            Files.createDirectories(dest.getParent());
            Files.write(dest, e.getValue().toByteArray());
        }
        // Creates out even when nothing was copied, so the marker can be written.
        Files.createDirectories(out);
        // Written last, so a failure midway leaves the old marker or none, and the next run copies
        // again.
        Files.write(marker, key.getBytes(StandardCharsets.UTF_8));
    }

    /** Classes that the project writes itself (such as a shim of a library class): the AAR's copy is left out. */
    static Set<String> ownSources() throws IOException {
        // A TreeSet keeps the names sorted, so the string joined into copyClasses' key is the same
        // on every run.
        Set<String> names = new TreeSet<>();
        for (String root : new String[]{"src/main/java", "stubs/java"}) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                s.filter(p -> p.toString().endsWith(".java"))
                        .forEach(p -> names.add(r.relativize(p).toString().replace(File.separatorChar, '/').replaceAll("\\.java$", "")));
            }
        }
        return names;
    }

    // ---------------------------------------------------------------------------------------------
    // Manifest merge (the subset of Gradle's merger that these libraries need)
    // ---------------------------------------------------------------------------------------------

    static void mergeManifests(Path appManifest, List<Path> libs, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // getAttributeNS with ANDROID and TOOLS finds nothing unless the parser is namespace
        // aware.
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        // The app manifest must have an <application> element; first returns null otherwise.
        Element application = first(root, "application");
        Set<String> removed = new HashSet<>();
        // children returns a separate list, so removing nodes inside the loop skips no siblings.
        // Each app child marked tools:node="remove" is dropped from the output, and its
        // android:name then blocks any library element of that name, permissions included.
        for (Element e : children(application)) {
            if ("remove".equals(e.getAttributeNS(TOOLS, "node"))) {
                removed.add(e.getAttributeNS(ANDROID, "name"));
                application.removeChild(e);
            }
        }
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element libRoot = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
            for (Element e : children(libRoot)) {
                // Of a library's top-level elements only uses-permission is merged; passing
                // application as before inserts each permission ahead of the app's <application>.
                if (e.getTagName().equals("uses-permission")) mergeInto(app, root, e, removed, application);
            }
            // Libraries without an <application> element contribute permissions only.
            Element libApp = first(libRoot, "application");
            if (libApp == null) continue;
            // Library components, meta-data and similar elements are appended to the end of the
            // app's <application>, in library order.
            for (Element e : children(libApp)) mergeInto(app, application, e, removed, null);
        }
        // Runs once over the whole merged tree, so placeholders from libraries are filled too:
        // with package a.b, ${applicationId}.provider becomes a.b.provider.
        replacePlaceholders(root);
        Files.createDirectories(out.getParent());
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        t.transform(new DOMSource(app), new StreamResult(out.toFile()));
    }

    /** Adds a library element unless one of the same tag and name exists, whose children it then merges. */
    static void mergeInto(Document doc, Element parent, Element e, Set<String> removed, Element before) {
        // An absent android:name reads as the empty string, so unnamed elements with the same tag,
        // for example two <queries>, count as the same element.
        String name = e.getAttributeNS(ANDROID, "name");
        if (removed.contains(name)) return;
        // The first existing element with the same tag and name wins. The app's own elements come
        // first, then earlier libraries', so a later <meta-data android:name="x"> with another
        // value is dropped.
        for (Element existing : children(parent)) {
            if (existing.getTagName().equals(e.getTagName()) && existing.getAttributeNS(ANDROID, "name").equals(name)) {
                // Merging goes one level deep. A child is added unless a child with the same tag
                // and name already exists; an unnamed child such as an intent-filter also needs
                // sameText to count as present.
                for (Element child : children(e)) {
                    String childName = child.getAttributeNS(ANDROID, "name");
                    boolean present = false;
                    for (Element c : children(existing)) {
                        if (c.getTagName().equals(child.getTagName()) && c.getAttributeNS(ANDROID, "name").equals(childName)
                                && (!childName.isEmpty() || sameText(c, child))) present = true;
                    }
                    if (!present) existing.appendChild(copy(doc, child));
                }
                return;
            }
        }
        Node c = copy(doc, e);
        // Permissions are inserted before <application>; everything else is appended.
        if (before != null) parent.insertBefore(c, before); else parent.appendChild(c);
    }

    /**
     * Compares only the trimmed text content and the number of attributes, not attribute values or
     * child elements.
     */
    static boolean sameText(Element a, Element b) {
        return a.getTextContent().trim().equals(b.getTextContent().trim()) && a.getAttributes().getLength() == b.getAttributes().getLength();
    }

    static Node copy(Document doc, Element e) {
        // importNode makes a deep copy owned by the app document, because a node from another
        // Document can't be appended directly.
        Element c = (Element) doc.importNode(e, true);
        stripTools(c);
        return c;
    }

    static void stripTools(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shifts the later indexes of the live
        // NamedNodeMap.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Node a = attrs.item(i);
            // Drops every tools: attribute and the xmlns:tools declaration, which a
            // namespace-aware parser exposes as an attribute.
            if (TOOLS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getNodeName())) e.removeAttributeNode((org.w3c.dom.Attr) a);
        }
        for (Element c : children(e)) stripTools(c);
    }

    /**
     * Scans every attribute of every element, the root included; only values change, so forward
     * iteration keeps indexes valid.
     */
    static void replacePlaceholders(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            a.setNodeValue(a.getNodeValue().replace("${applicationId}", appPackage));
        }
        for (Element c : children(e)) replacePlaceholders(c);
    }

    /**
     * Returns the first direct child with the tag, or null.
     */
    static Element first(Element parent, String tag) {
        for (Element e : children(parent)) if (e.getTagName().equals(tag)) return e;
        return null;
    }

    /**
     * Collects direct child elements only, skipping text and comment nodes, into a new list the
     * caller may change.
     */
    static List<Element> children(Element parent) {
        List<Element> out = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element) out.add((Element) nodes.item(i));
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // aapt
    // ---------------------------------------------------------------------------------------------

    static void aapt(String frameworkRes, Path manifest, List<Path> libs) throws Exception {
        Path gen = target.resolve("generated-sources/aapt");
        Path android = target.resolve("android");
        List<String> cmd = new ArrayList<>();
        // -f overwrites existing output, and -m creates the package directories under -J for the
        // generated R.java.
        Collections.addAll(cmd, "aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes);
        List<Path> resDirs = new ArrayList<>();
        // The app's res directory always comes first; library res and assets directories follow in
        // the sorted AAR order.
        resDirs.add(base.resolve("src/main/res"));
        List<Path> assetDirs = new ArrayList<>();
        if (Files.isDirectory(base.resolve("src/main/assets"))) assetDirs.add(base.resolve("src/main/assets"));
        Set<String> extra = new TreeSet<>();
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));
            if (Files.isDirectory(lib.resolve("assets"))) assetDirs.add(lib.resolve("assets"));
            Path m = lib.resolve("AndroidManifest.xml");
            // A library gets its own R class only if it has resources or a non-empty R.txt, and
            // also a manifest naming its package.
            boolean symbols = Files.isDirectory(lib.resolve("res"))
                    || (Files.exists(lib.resolve("R.txt")) && Files.size(lib.resolve("R.txt")) > 0);
            if (symbols && Files.exists(m)) {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                String pkg = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement().getAttribute("package");
                // The TreeSet drops duplicates and sorts, keeping the command line, and so the
                // cache key, stable. The app package is excluded because its R is generated
                // anyway.
                if (!pkg.isEmpty() && !pkg.equals(appPackage)) extra.add(pkg);
            }
        }
        for (Path r : resDirs) Collections.addAll(cmd, "-S", r.toString());
        for (Path a : assetDirs) Collections.addAll(cmd, "-A", a.toString());
        // --output-text-symbols writes R.txt into target/android next to resources.ap_.
        Collections.addAll(cmd, "-J", gen.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString(), "--extra-packages", String.join(":", extra));

        // The cache key covers the full command line, which names every library directory, plus
        // the merged manifest text and the path and content hash of each file in the app's res and
        // assets. Library resource contents enter only through their paths.
        StringBuilder state = new StringBuilder(String.join(" ", cmd)).append('\n');
        state.append(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        for (Path dir : new Path[]{base.resolve("src/main/res"), base.resolve("src/main/assets")}) {
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    state.append(p).append(' ').append(fingerprint(Files.readAllBytes(p))).append('\n');
                }
            }
        }
        String key = fingerprint(state.toString());
        Path marker = android.resolve(".aapt");
        // aapt is skipped only when the marker matches and resources.ap_ still exists.
        if (Files.exists(marker) && Files.exists(android.resolve("resources.ap_"))
                && new String(Files.readAllBytes(marker), StandardCharsets.UTF_8).equals(key)) return;
        // Clearing the generated sources first removes R classes for packages no longer passed to
        // aapt.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(android);
        // inheritIO sends aapt's output to the build log. A non-zero exit throws before the marker
        // is written, so the next run retries.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Files.write(marker, key.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------------------------------------

    static byte[] read(InputStream in) throws IOException {
        // Closes the given stream once read, so callers can pass getInputStream results directly.
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }

    static String fingerprint(String s) throws Exception {
        return fingerprint(s.getBytes(StandardCharsets.UTF_8));
    }

    static String fingerprint(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, a negative byte such as -1 giving ff,
        // so the result is always 64 characters.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse lexical order lists dir/a/b before dir/a before dir, so each directory is
            // empty by the time it is deleted.
            for (Path p : s.sorted(Collections.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
