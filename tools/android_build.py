#!/usr/bin/env python3
"""Android steps of the Maven build (run by antrun), with Debian's aapt v1.

  android_build.py main BASEDIR   unpack the runtime AARs (classes into target/classes, res/ rewritten
                                  for aapt v1), link src/main/res with them into target/app.ap_, write
                                  the R classes and copy the sources that the build compiles
  android_build.py test BASEDIR   unpack the test-only AARs' classes into target/test-classes

The sources compiled are src/main/java and the stand-ins in stubs/lib, less the files README.md lists
under "Files still out of the build"; they are copied to target/selected-sources, which Kotlin and
javac compile.
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def sh(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("%s failed:\n%s%s" % (cmd[0], r.stdout, r.stderr))
    return r.stdout


def explode_classes(aar_dir, out):
    """classes.jar and libs/*.jar of an unpacked AAR into out (kotlin_module kept for kotlinc)."""
    jars = [os.path.join(aar_dir, "classes.jar")] + glob.glob(os.path.join(aar_dir, "libs", "*.jar"))
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for n in z.namelist():
                if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.startswith("META-INF/versions/"):
                    continue
                z.extract(n, out)


def unpack(aar, dest):
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
    return dest


# ---- res/ of the AARs, rewritten for aapt v1 -------------------------------------------------

def framework_symbols():
    names = set()
    for line in sh("aapt", "dump", "resources", FRAMEWORK).splitlines():
        m = re.match(r"\s+spec resource 0x\w+ android:(\w+)/(\S+?):", line)
        if m:
            names.add(m.group(1) + "/" + m.group(2))
    return names


def rewrite_res(res, fw):
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[m.group(1)] = m.group(2).strip()

    def known_attr(m):
        return m.group(0) if "attr/" + m.group(1) in fw else ""

    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        values = os.path.basename(os.path.dirname(f)).startswith("values")
        s = open(f, encoding="utf-8").read()
        o = s
        for _ in range(3):
            s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        # framework colours newer than API 29 get a grey stand-in
        s = re.sub(r"@android:color/(\w+)", lambda m: m.group(0) if "color/" + m.group(1) in fw else "#FF888888", s)
        if values:
            s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'(<attr) format="[^"]*" (name="android:)', r"\1 \2", s)
            s = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r"\1", s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            s = re.sub(r'<attr name="android:(\w+)"\s*/>', known_attr, s)
            s = re.sub(r'<item name="android:(\w+)">[^<]*</item>', known_attr, s)
        else:
            s = re.sub(r'"@id/', '"@+id/', s)
            s = re.sub(r'\sandroid:(\w+)="[^"]*"', known_attr, s)
        if s != o:
            open(f, "w", encoding="utf-8").write(s)


def r_txt(path):
    """R.txt -> {(type, name): (javatype, value)}"""
    out = {}
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            p = line.rstrip("\n").split(" ", 3)
            if len(p) == 4:
                out[(p[1], p[2])] = (p[0], p[3])
    return out


def write_r(package, symbols, final, dest):
    """An R class for package holding the symbols with their final ids (what the Android plugin does)."""
    types = {}
    for (t, n), _ in sorted(symbols.items()):
        v = final.get((t, n))
        if v is None and t == "styleable" and "_android_lStar" in n:
            v = final.get((t, n.replace("_android_lStar", "_lStar")))
        if v is not None:
            types.setdefault(t, []).append((n, v))
    lines = ["package %s;" % package, "", "public final class R {"]
    for t, entries in types.items():
        lines.append("  public static final class %s {" % t)
        for n, (jt, v) in entries:
            lines.append("    public static %s %s = %s;" % (jt, n, v))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(dest, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


# ---- the sources the build compiles ----------------------------------------------------------

def left_out(base):
    pats, on = [], False
    for line in open(os.path.join(base, "README.md"), encoding="utf-8"):
        if line.startswith("## "):
            on = line.strip() == "## Files still out of the build"
        elif on:
            m = re.match(r"- `([^`]+)`", line)
            if m:
                pats.append(m.group(1))
    return pats


def select_sources(base, target):
    out = os.path.join(target, "selected-sources")
    shutil.rmtree(out, ignore_errors=True)
    pats = left_out(base)
    for src in (os.path.join(base, "src", "main", "java"), os.path.join(base, "stubs", "lib")):
        for root, _, files in os.walk(src):
            for f in files:
                rel = os.path.relpath(os.path.join(root, f), base)
                if any(fnmatch.fnmatch(rel, p) for p in pats):
                    continue
                d = os.path.join(out, os.path.relpath(root, src))
                os.makedirs(d, exist_ok=True)
                shutil.copy2(os.path.join(root, f), d)


def stamp_of(paths):
    h = hashlib.sha1()
    for p in paths:
        for root, _, files in sorted(os.walk(p)) if os.path.isdir(p) else [("", [], [p])]:
            for f in sorted(files):
                fp = os.path.join(root, f)
                h.update(fp.encode())
                h.update(str(os.path.getmtime(fp)).encode())
    return h.hexdigest()


def main(mode, base):
    target = os.path.join(base, "target")
    if mode == "test":
        for aar in sorted(glob.glob(os.path.join(target, "aar-files", "test", "*.aar"))):
            explode_classes(unpack(aar, os.path.join(target, "aars", "test", os.path.basename(aar)[:-4])),
                            os.path.join(target, "test-classes"))
        return
    select_sources(base, target)
    aars = sorted(glob.glob(os.path.join(target, "aar-files", "main", "*.aar")))
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    res = os.path.join(base, "src", "main", "res")
    stamp = os.path.join(target, "android-build.stamp")
    assets = os.path.join(base, "src", "main", "assets")
    now = stamp_of([manifest, res, os.path.join(base, "pom.xml")] + ([assets] if os.path.isdir(assets) else []) + aars)
    if os.path.exists(stamp) and open(stamp).read() == now and os.path.exists(os.path.join(target, "app.ap_")):
        return
    fw = framework_symbols()
    classes = os.path.join(target, "classes")
    libs = []
    for aar in aars:
        d = unpack(aar, os.path.join(target, "aars", "main", os.path.basename(aar)[:-4]))
        explode_classes(d, classes)
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
        r = None
        if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res")):
            r = os.path.join(target, "aar-res", os.path.basename(d), "res")
            if not os.path.isdir(r):
                shutil.copytree(os.path.join(d, "res"), r)
                rewrite_res(r, fw)
        libs.append((os.path.basename(d), pkg, r, os.path.join(d, "R.txt")))
    # app resources first, then material, then the rest (the first match wins in aapt v1)
    libs.sort(key=lambda l: (not l[0].startswith("material"), l[0]))
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "app.ap_"),
           "--output-text-symbols", target, "--extra-packages", os.environ.get("EXTRA_PACKAGES", "")]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-S", res] + [x for l in libs if l[2] for x in ("-S", l[2])]
    sh(*cmd)
    final = r_txt(os.path.join(target, "R.txt"))
    done = set()
    for _, pkg, _, rtxt in libs:
        if pkg not in done and os.path.exists(rtxt):
            done.add(pkg)
            write_r(pkg, r_txt(rtxt), final, gen)
    open(stamp, "w").write(now)


if __name__ == "__main__":
    main(sys.argv[1], os.path.abspath(sys.argv[2]))
