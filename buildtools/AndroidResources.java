/*
 * Turns an app's manifest, resource and asset folders plus its AAR dependencies into what a plain
 * Java build needs: unpacked library classes, a packaged resources apk, R classes for the app and
 * for each library package, and a properties file for Robolectric. main parses the options into
 * the static opt map, hashes every input into a stamp, and returns early when that stamp matches
 * the last run. Otherwise it runs the phases in order, each reading what the one before wrote
 * under the work folder. Phase 2 fills fwPublic and fwApi, and phase 3 fills macros, before any
 * filter runs, because filterValues and filterXml consult them. The filters add to
 * placeholderAttrs, dropped and droppedByAar, which main reads later; external tools go through
 * run, and any fail call ends the JVM.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for Android resources with plain Maven, run as a single-file Java program
 * ({@code java buildtools/AndroidResources.java --key=value ...}) by exec-maven-plugin.
 *
 * <ol>
 *   <li>Extracts every AAR (copied by maven-dependency-plugin) and unpacks its classes.jar and
 *       libs/*.jar into target/classes (compile scope) or target/test-classes (test-only AARs).
 *   <li>Copies each AAR's res/ through a filter so that Debian's aapt 1 with an API-29
 *       framework-res.apk accepts it (see {@link #filterValues} and {@link #filterXml}).
 *   <li>Runs {@code aapt package} once over app res + all AAR res: resources apk, app R.java, R.txt.
 *   <li>Writes one R.java per library package, holding the symbols of that AAR's R.txt with the
 *       final ids from the app's R.txt (what AGP does for non-namespaced libraries).
 *   <li>Writes com/android/tools/test_config.properties for Robolectric (binary resources).
 * </ol>
 * Skips all work when the inputs' fingerprint is unchanged.
 */
public class AndroidResources {
  /**
   * Hashed first into the stamp, so changing it forces a full rerun even when no input changed.
   */
  static final String TOOL_VERSION = "4";
  /**
   * Keyed by the text between "--" and the first "="; a repeated key keeps its last value, and the
   * value may itself contain "=".
   */
  static Map<String, String> opt = new HashMap<>();
  /**
   * Public framework resources as "type/name", e.g. "attr/textColor"; every filter reads it, so it
   * must be filled before filtering or each android: reference looks unknown.
   */
  static Set<String> fwPublic = new HashSet<>();
  /**
   * versionCode of framework-res.apk; used only in log lines.
   */
  static int fwApi;
  /**
   * Macro name to trimmed body, gathered from every AAR before any file is filtered, so one AAR
   * can expand another's macro; a later definition of a name overwrites an earlier one.
   */
  static Map<String, String> macros = new HashMap<>();
  /**
   * Framework attr names that styleables use but the framework does not make public; sorted so the
   * generated attrs.xml keeps a stable order.
   */
  static SortedSet<String> placeholderAttrs = new TreeSet<>();
  /**
   * Count for each kind of adaptation, summed over all AARs.
   */
  static Map<String, Integer> dropped = new TreeMap<>();
  /**
   * Which kinds of adaptation happened in which AAR, keyed by currentAar when count runs.
   */
  static Map<String, Set<String>> droppedByAar = new TreeMap<>();
  /**
   * Set before each AAR's res is filtered so count can attribute its entries; after the loop it
   * keeps the last AAR's name.
   */
  static String currentAar = "";

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int eq = a.indexOf('=');
      // An argument without the leading "--" or without "=" aborts the run, so a bare flag must be
      // written as "--verbose=" or "--verbose=true"; containsKey treats either as present.
      if (!a.startsWith("--") || eq < 0) throw new IllegalArgumentException("expected --key=value: " + a);
      opt.put(a.substring(2, eq), a.substring(eq + 1));
    }
    String aapt = opt.getOrDefault("aapt", "aapt");
    Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
    Path manifest = Paths.get(req("manifest")).toAbsolutePath();
    // Several folders may be listed, separated by comma, semicolon or the platform path separator;
    // an empty string gives an empty list.
    List<Path> appRes = paths(opt.getOrDefault("res", ""));
    List<Path> assets = paths(opt.getOrDefault("assets", ""));
    Path work = Paths.get(req("work")).toAbsolutePath();
    Path gen = Paths.get(req("gen")).toAbsolutePath();
    Path classes = Paths.get(req("classes"));
    Path testClasses = Paths.get(req("testClasses"));
    // listAars gives an empty list when the option is absent or is not a directory.
    List<Path> mainAars = listAars(opt.get("aars"));
    Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    // A test AAR with the same file name as a main AAR is skipped, so those classes go only to the
    // main classes folder.
    List<Path> testAars = listAars(opt.get("testAars")).stream()
        .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());
    // Checked before hashing because fingerprint silently skips paths that don't exist.
    if (!Files.isRegularFile(framework)) fail("framework-res.apk not found: " + framework + " (apt-get install android-framework-res)");

    // ---- up-to-date check
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    // The raw arguments are hashed, so reordering them or spelling a path differently also forces
    // a rerun.
    md.update((TOOL_VERSION + String.join("\n", args)).getBytes(StandardCharsets.UTF_8));
    // AARs enter the stamp by file name and byte size only.
    for (Path p : concat(mainAars, testAars)) md.update((p.getFileName() + ":" + Files.size(p) + "\n").getBytes(StandardCharsets.UTF_8));
    // fingerprint adds path, size and modification time of every regular file, so touching any
    // resource file forces a rerun.
    for (Path dir : concat(appRes, assets, List.of(manifest, framework))) fingerprint(md, dir);
    // this tool's own source (single-file launch: "java <path>/AndroidResources.java ...")
    String self = System.getProperty("jdk.launcher.sourcefile");
    // With no such property set, the tool's own source does not enter the stamp and only
    // TOOL_VERSION reflects tool changes.
    if (self != null) fingerprint(md, Paths.get(self));
    String stamp = HexFormat.of().formatHex(md.digest());
    Path stampFile = work.resolve("stamp");
    Path apk = work.resolve("resources.ap_");
    // All three must hold; deleting the apk or the gen folder forces a full rerun even with an
    // unchanged stamp.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
        && Files.isDirectory(gen)) {
      log("android resources up to date");
      return;
    }
    long t0 = System.currentTimeMillis();
    // remove AAR classes unpacked by the previous run (a dependency may have been removed or downgraded)
    Path unpackedList = work.resolve("unpacked-classes.txt");
    // The list sits inside work but names files in the classes folders outside it, so it must be
    // read before work is deleted below.
    if (Files.exists(unpackedList))
      for (String f : Files.readAllLines(unpackedList)) Files.deleteIfExists(Paths.get(f));
    // Recreating work and gen empty keeps filtered res and library R.java files of removed AARs
    // from surviving.
    deleteTree(work);
    Files.createDirectories(work);
    deleteTree(gen);
    Files.createDirectories(gen);

    // ---- 1. extract AARs, unpack their classes
    List<Path> aarDirs = new ArrayList<>();
    List<String> unpacked = new ArrayList<>();
    for (Path aar : concat(mainAars, testAars)) {
      // Each AAR goes to its own folder, e.g. foo-1.2.aar to work/aar/foo-1.2.
      Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      unzip(aar, dir, n -> n);
      // Test AARs that share a name with a main AAR were already removed, so each class lands in
      // exactly one output folder.
      Path target = mainAars.contains(aar) ? classes : testClasses;
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      for (Path jar : jars)
        unpacked.addAll(unzip(jar, target, n -> n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
            || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)") ? null : n));
      aarDirs.add(dir);
    }

    phase("2. framework facts", t0);
    // Written only after every AAR is unpacked; the next run deletes exactly these absolute paths.
    Files.write(unpackedList, unpacked);
    // ---- 2. framework facts: API level and public resource names
    fwApi = Integer.parseInt(match(run(aapt, "dump", "badging", framework.toString()), "versionCode='(\\d+)'"));
    // Groups are the resource type, its name and the hex flags of one spec line.
    Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/([\\w.]+): flags=0x(\\p{XDigit}+)");
    for (String l : run(aapt, "dump", "resources", framework.toString()).split("\n")) {
      Matcher m = spec.matcher(l);
      // find allows leading indentation; a resource counts as public only when bit 0x40000000 of
      // its flags is set.
      if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fwPublic.add(m.group(1) + "/" + m.group(2));
    }

    phase("3. filter AAR res", t0);
    // ---- 3. filter AAR res
    Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    // This first pass only collects macros from every AAR, so the filtering pass below can expand
    // a reference whatever AAR defines it.
    for (Path dir : aarDirs)
      forEachFile(dir.resolve("res"), p -> {
        if (p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")) {
          Matcher m = macro.matcher(Files.readString(p));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      });
    List<Path> resDirs = new ArrayList<>(appRes);
    for (Path dir : aarDirs) {
      Path res = dir.resolve("res");
      if (!Files.isDirectory(res)) continue;
      // Filtered files go to work/res/<AAR folder name>, keeping the qualifier folder layout.
      Path out = work.resolve("res").resolve(dir.getFileName());
      currentAar = dir.getFileName().toString();
      // An array because the lambda below cannot assign a local variable.
      boolean[] any = {false};
      try (Stream<Path> qualifiers = Files.list(res)) {
        // Sorted so files are filtered, and adaptations counted, in a fixed order.
        for (Path q : qualifiers.sorted().collect(Collectors.toList())) {
          String qn = q.getFileName().toString();
          // values* folders go through filterValues, other XML such as layouts and drawables
          // through filterXml, and non-XML files are copied unchanged.
          boolean values = qn.startsWith("values");
          forEachFile(q, p -> {
            Path o = out.resolve(qn).resolve(q.relativize(p).toString());
            Files.createDirectories(o.getParent());
            if (p.toString().endsWith(".xml")) {
              String t = Files.readString(p);
              Files.writeString(o, values ? filterValues(t) : filterXml(t));
            } else {
              Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING);
            }
            any[0] = true;
          });
        }
      }
      // An AAR whose res folder holds no files adds no -S folder.
      if (any[0]) resDirs.add(out);
    }
    // One extra values folder declares an "android_<name>" attr for each placeholder, e.g.
    // android:foo rewritten to android_foo gets its declaration here; the broad format list lets
    // any value be assigned to it.
    if (!placeholderAttrs.isEmpty()) {
      Path compat = work.resolve("res/_compat/values/attrs.xml");
      Files.createDirectories(compat.getParent());
      StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
      for (String a : placeholderAttrs)
        sb.append("  <attr name=\"android_").append(a)
            .append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
      Files.writeString(compat, sb.append("</resources>\n").toString());
      resDirs.add(work.resolve("res/_compat"));
    }

    phase("4. aapt package", t0);
    // ---- 4. aapt package
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(),
        "--output-text-symbols", work.toString(), "-F", apk.toString()));
    // Listed folders that don't exist are left out of the command.
    for (Path r : resDirs) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
    // aapt also writes R.java under gen for each extra package.
    if (opt.containsKey("extraPackages")) { cmd.add("--extra-packages"); cmd.add(opt.get("extraPackages")); }
    Path mergedAssets = work.resolve("assets");
    Files.createDirectories(mergedAssets);
    // App assets are copied first and each AAR's after; REPLACE_EXISTING lets a later AAR
    // overwrite a file at the same relative path.
    for (Path a : assets) if (Files.isDirectory(a)) copyTree(a, mergedAssets);
    for (Path dir : aarDirs) if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), mergedAssets);
    // -A is passed only when the merged folder holds at least one entry.
    try (Stream<Path> s = Files.list(mergedAssets)) { if (s.findAny().isPresent()) { cmd.add("-A"); cmd.add(mergedAssets.toString()); } }
    // run stops the build on a non-zero exit and prints aapt's output.
    run(cmd.toArray(new String[0]));

    phase("5. R.java", t0);
    // ---- 5. R.java for every library package, from the library's R.txt and the final ids
    Map<String, String[]> finalSyms = new LinkedHashMap<>(); // "type name" -> {javaType, value}
    for (String l : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = l.split(" ", 4);
      // Lines with fewer than four fields are skipped.
      if (f.length == 4) finalSyms.put(f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    // The first package attribute in the manifest; the build stops if there is none.
    String appPkg = match(Files.readString(manifest), "package=\"([^\"]+)\"");
    Map<String, Set<String>> pkgSyms = new TreeMap<>();
    for (Path dir : aarDirs) {
      Path rtxt = dir.resolve("R.txt");
      // An AAR without R.txt, or with an empty one, contributes no R class.
      if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
      String pkg = match(Files.readString(dir.resolve("AndroidManifest.xml")), "package=\"([^\"]+)\"");
      // aapt already writes the app package's R.java through -J, so a library in that package is
      // skipped.
      if (pkg.equals(appPkg)) continue;
      // AARs sharing a package merge into one set; duplicate lines drop out and first-seen order
      // is kept, while the TreeMap sorts the packages.
      Set<String> syms = pkgSyms.computeIfAbsent(pkg, k -> new LinkedHashSet<>());
      for (String l : Files.readAllLines(rtxt)) {
        String[] f = l.split(" ", 4);
        if (f.length == 4) syms.add(f[0] + " " + f[1] + " " + f[2]);
      }
    }
    int missing = 0;
    for (Map.Entry<String, Set<String>> e : pkgSyms.entrySet()) {
      // The TreeMap sorts the nested classes by resource type; fields inside each type keep
      // library order.
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String s : e.getValue()) {
        String[] f = s.split(" ");
        // Example: library line "int attr colorPrimary 0x0" plus the final entry with 0x7f030123
        // gives "public static final int colorPrimary = 0x7f030123;" in class attr.
        String[] fin = finalSyms.get(f[1] + " " + f[2]);
        String value;
        // A symbol absent from the final table keeps its library Java type and gets 0, or {} for
        // int[], and is counted for the summary.
        if (fin == null) { missing++; value = f[0].equals("int[]") ? "{}" : "0"; }
        else value = fin[1];
        byType.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static final ").append(fin == null ? f[0] : fin[0]).append(' ').append(f[2])
            .append(" = ").append(value).append(";\n");
      }
      // Both R and its nested classes get private constructors so they cannot be instantiated.
      StringBuilder java = new StringBuilder("/* Generated by buildtools/AndroidResources.java. */\npackage ")
          .append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      byType.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n    private ")
          .append(type).append("() {}\n").append(body).append("  }\n"));
      // Package dots become folders, e.g. a.b gives gen/a/b/R.java.
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java.append("}\n").toString());
    }

    phase("6. Robolectric", t0);
    // ---- 6. Robolectric's build-system config (binary resources)
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_merged_assets", mergedAssets.toString());
    props.setProperty("android_custom_package", appPkg);
    // Placed under testClasses so it is on the test classpath only.
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    try (OutputStream o = Files.newOutputStream(cfg)) { props.store(o, "Generated by buildtools/AndroidResources.java"); }

    // Written last: fail exits before reaching this, and work was already cleared, so a failed run
    // never leaves a matching stamp.
    Files.writeString(stampFile, stamp);
    log(String.format("android resources: %d main + %d test AARs, %d res dirs, %d library R classes, fw API %d, %d ms",
        mainAars.size(), testAars.size(), resDirs.size(), pkgSyms.size(), fwApi, System.currentTimeMillis() - t0));
    // The summary is printed only when something was adapted or a library symbol had no final
    // value.
    if (!dropped.isEmpty() || missing > 0) {
      StringBuilder sb = new StringBuilder("  adapted for aapt 1 / framework API " + fwApi + ":");
      dropped.forEach((k, v) -> sb.append("\n    ").append(v).append(" x ").append(k));
      if (missing > 0) sb.append("\n    ").append(missing).append(" library R.txt symbols not in final table (set to 0)");
      log(sb.toString());
      // Per-AAR detail only with the verbose option.
      if (opt.containsKey("verbose")) droppedByAar.forEach((aar, what) -> log("  " + aar + ": " + what));
    }
  }

  // ------------------------------------------------------------------ resource filters

  static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
  /**
   * Group 1 is the optional type and group 2 the name; "?android:x" has no type and is treated as
   * an attr.
   */
  static final Pattern FW_REF = Pattern.compile("[@?]android:(?:(\\w+)/)?([\\w.]+)");

  /** true if every @android:type/name or ?android:[attr/]name in s is public in the framework jar. */
  static boolean fwRefsOk(String s) {
    // Returns false at the first non-public reference; text with no android: reference passes,
    // e.g. "@android:color/white" is looked up as "color/white".
    Matcher m = FW_REF.matcher(s);
    while (m.find()) {
      String type = m.group(1) == null ? "attr" : m.group(1);
      if (!fwPublic.contains(type + "/" + m.group(2))) return false;
    }
    return true;
  }

  /** @android:color/x unknown to the framework jar (API 31+ system_* palette) -> neutral grey literal. */
  static String placeholderColors(String t) {
    // Public colors are kept as written; each replaced reference is counted once.
    return replace(t, "@android:color/(\\w+)", m -> {
      if (fwPublic.contains("color/" + m.group(1))) return m.group(0);
      count("@android:color/<name unknown to framework-res, e.g. system_*> -> #FF808080");
      return "#FF808080";
    });
  }

  static String expandMacros(String t) {
    return MACRO_REF.matcher(t).replaceAll(m -> {
      String v = macros.get(m.group(1));
      if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
      return Matcher.quoteReplacement(v);
    });
  }

  /** res/values*: aapt2-only syntax rewritten to aapt 1 syntax; framework attrs newer than fwApi removed. */
  static String filterValues(String t) {
    // Definitions are removed with their leading whitespace before expansion; their bodies were
    // already gathered in main.
    t = replace(t, "\\s*<macro name=\"[^\"]+\">.*?</macro>", m -> { count("<macro> (inlined)"); return ""; });
    // Macros are expanded before the other rewrites so inlined values are filtered too.
    t = placeholderColors(expandMacros(t));
    // <id name="x"/> (aapt2) -> <item type="id" name="x"/>
    t = replace(t, "<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", m -> { count("<id> -> <item type=\"id\">"); return "<item type=\"id\" name=\"" + m.group(1) + "\"/>"; });
    // <dimen>30%</dimen> (aapt2 allows fractions in dimen) -> <item type="dimen" format="fraction">
    t = replace(t, "<dimen name=\"([^\"]+)\">\\s*(-?[\\d.]+%p?)\\s*</dimen>", m -> {
      // Example: <dimen name="w">30%</dimen> becomes <item name="w" type="dimen"
      // format="fraction">30%</item>; "%p" and negative values match too, and any other dimen is
      // left alone.
      count("fraction <dimen> -> <item format=\"fraction\">");
      return "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>";
    });
    // <attr name="android:x" format=".."/> inside declare-styleable: aapt 1 sees a redefinition
    t = replace(t, "<attr ([^>]*?)\\bname=\"(android:\\w+)\"([^>]*?)/>", m -> {
      // Example: <attr name="android:textColor" format="color"/> becomes <attr
      // name="android:textColor"/>; other attributes are kept and name goes last, giving the exact
      // form the next step matches.
      String attrs = (m.group(1) + " " + m.group(3)).replaceAll("format=\"[^\"]*\"", "").trim();
      if ((m.group(1) + m.group(3)).contains("format=")) count("format= on android: attr reference");
      return "<attr " + (attrs.isEmpty() ? "" : attrs + " ") + "name=\"" + m.group(2) + "\"/>";
    });
    // styleable entries for framework attrs unknown to the framework jar: keep the R.styleable
    // field (library code reads it) by pointing it at a local placeholder attr named android_x.
    t = replace(t, "<attr name=\"android:(\\w+)\"/>", m -> {
      // Example: a non-public android:foo becomes <attr name="android_foo"/>, and foo is queued
      // for the compat attrs.xml written in main.
      if (fwPublic.contains("attr/" + m.group(1))) return m.group(0);
      count("styleable attr android:" + m.group(1) + " -> placeholder attr android_" + m.group(1));
      placeholderAttrs.add(m.group(1));
      return "<attr name=\"android_" + m.group(1) + "\"/>";
    });
    // style items setting or referencing unknown framework attrs/resources
    t = replace(t, "\\s*<item name=\"android:(\\w+)\"\\s*>([^<]*)</item>", m -> {
      // The whole item and its leading whitespace go when the attr isn't public or its value
      // references a non-public framework resource; items whose value contains child elements
      // don't match.
      if (fwPublic.contains("attr/" + m.group(1)) && fwRefsOk(m.group(2))) return m.group(0);
      count("style item android:" + m.group(1) + " dropped (unknown framework attr/resource)");
      return "";
    });
    // \w+ excludes a colon, so this step only sees non-framework attrs and drops them just for
    // what their value references.
    t = replace(t, "\\s*<item name=\"(\\w+)\"\\s*>([^<]*)</item>", m -> {
      if (fwRefsOk(m.group(2))) return m.group(0);
      count("style item " + m.group(1) + " dropped (value references unknown framework resource)");
      return "";
    });
    return t;
  }

  /** layouts, drawables, colors, xml ...: drop unknown android: attributes, make @id forward references legal. */
  static String filterXml(String t) {
    // Unknown colors become grey first, so an attribute naming one survives the next step whenever
    // its attr is public.
    t = placeholderColors(expandMacros(t));
    // Every android:x="..." attribute, along with its leading whitespace, is dropped when x isn't
    // public or its value references a non-public framework resource.
    t = replace(t, "(\\s+)android:(\\w+)=\"([^\"]*)\"", m -> {
      if (fwPublic.contains("attr/" + m.group(2)) && fwRefsOk(m.group(3))) return m.group(0);
      count("xml attribute android:" + m.group(2) + " dropped");
      return "";
    });
    // aapt 1 rejects forward references "@id/x" to ids declared later with "@+id/x"
    return t.replace("=\"@id/", "=\"@+id/");
  }

  // ------------------------------------------------------------------ helpers

  static String replace(String t, String regex, Function<MatchResult, String> f) {
    // Compiled on every call with DOTALL so "." spans lines; the callback's result is quoted so $
    // and \ stay literal.
    return Pattern.compile(regex, Pattern.DOTALL).matcher(t).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
  }

  /**
   * Adds one to the total for this description and records it under the AAR being filtered.
   */
  static void count(String what) {
    dropped.merge(what, 1, Integer::sum);
    droppedByAar.computeIfAbsent(currentAar, k -> new TreeSet<>()).add(what);
  }

  static String req(String k) {
    String v = opt.get(k);
    // fail exits, so a return is reached only with a non-null value.
    if (v == null) fail("missing --" + k + "=...");
    return v;
  }

  static List<Path> paths(String s) {
    // Example: "a,b;c" gives three absolute paths; blank pieces are dropped, so "" gives an empty
    // list.
    return Arrays.stream(s.split("[,;" + File.pathSeparator + "]")).filter(x -> !x.isBlank()).map(x -> Paths.get(x).toAbsolutePath())
        .collect(Collectors.toList());
  }

  static List<Path> listAars(String dir) throws IOException {
    if (dir == null || !Files.isDirectory(Paths.get(dir))) return new ArrayList<>();
    try (Stream<Path> s = Files.list(Paths.get(dir))) {
      // Only direct children ending in .aar, sorted by path so the order, and thus the overwrite
      // order, is fixed.
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  /**
   * Returns a new list holding the lists' elements in argument order.
   */
  @SafeVarargs
  static <T> List<T> concat(List<T>... ls) {
    List<T> r = new ArrayList<>();
    for (List<T> l : ls) r.addAll(l);
    return r;
  }

  static void fingerprint(MessageDigest md, Path p) throws IOException {
    // Missing paths add nothing; a file or a whole tree is hashed by path, size and modification
    // time, sorted so the digest is stable, without reading contents.
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
        md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
    }
  }

  /**
   * Lets file callbacks throw IOException, which java.util.function.Consumer does not allow.
   */
  interface IOConsumer { void accept(Path p) throws IOException; }

  static void forEachFile(Path dir, IOConsumer c) throws IOException {
    // A missing folder is a no-op; files in the whole tree are collected and sorted before any
    // callback runs.
    if (!Files.isDirectory(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) c.accept(p);
    }
  }

  static List<String> unzip(Path zip, Path dest, Function<String, String> rename) throws IOException {
    List<String> written = new ArrayList<>();
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        String name = rename.apply(e.getName());
        // A null from rename skips the entry.
        if (name == null) continue;
        Path out = dest.resolve(name).normalize();
        // An entry whose normalized path leaves dest, e.g. "../x", aborts the unzip with an
        // IOException.
        if (!out.startsWith(dest.normalize())) throw new IOException("bad zip entry " + e.getName());
        Files.createDirectories(out.getParent());
        // Reads only the current entry's bytes from the zip stream.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        // Absolute paths are returned so the unpacked list can delete them later from any working
        // folder.
        written.add(out.toAbsolutePath().toString());
      }
    }
    return written;
  }

  static void copyTree(Path from, Path to) throws IOException {
    forEachFile(from, p -> {
      // Keeps each file's path relative to from and overwrites existing files.
      Path o = to.resolve(from.relativize(p).toString());
      Files.createDirectories(o.getParent());
      Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING);
    });
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so each folder is empty when it is
      // deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static String match(String s, String regex) {
    Matcher m = Pattern.compile(regex).matcher(s);
    // fail exits, so group 1 of the first match is returned only when one exists.
    if (!m.find()) fail("no match for " + regex);
    return m.group(1);
  }

  static String run(String... cmd) throws IOException, InterruptedException {
    Process p;
    try {
      // Errors are merged into the output so a failure message shows everything the tool printed.
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      // A start failure is rethrown with an install hint.
      throw new IOException("cannot run " + cmd[0] + " (apt-get install aapt android-framework-res)", e);
    }
    // Output is read fully before waitFor, so the tool cannot block on a full output pipe.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The command is cut to 200 characters in the message; the full output follows.
    if (p.waitFor() != 0) fail(String.join(" ", cmd).substring(0, Math.min(200, String.join(" ", cmd).length())) + " ...\n" + out);
    return out;
  }

  static void phase(String next, long t0) {
    // Logs the time since t0 and the phase about to start, only with the verbose option.
    if (opt.containsKey("verbose")) log((System.currentTimeMillis() - t0) + " ms, next: " + next);
  }

  static void log(String s) { System.out.println("[android-res] " + s); }

  static void fail(String s) {
    // Exits with status 1, so callers continue only when no error was found.
    System.err.println("[android-res] ERROR: " + s);
    System.exit(1);
  }
}
