#!/usr/bin/env python3
"""Android build steps that Maven can't do, run before `mvn`:

1. Every AAR in the dependency graph gets a jar beside it in the local repository (classes.jar plus
   libs/*.jar), and the POMs lose their aar type/packaging, so that Maven puts the classes on the
   classpath. Repeated until the graph names no AAR.
2. aapt (Debian's aapt 1 against framework-res API 29) compiles the app's res with every AAR's res
   into target/resources.ap_ and writes com.galtavex.zmcash.R; each library package gets an R with
   the final ids; BuildConfig is written; Robolectric's test_config.properties points at the result.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
GEN = os.path.join(TARGET, "generated-sources", "android")
REPO = os.path.expanduser("~/.m2/repository")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.galtavex.zmcash"
# Packages whose R the app's classes import besides the app's own (the base module).
EXTRA_R_PACKAGES = ["com.dreamlin.base"]
# Hand-written R$... classes of the first commit stand for these nested types.
DROP_TYPES = ["anim", "animator", "bool"]


def mvn(*args):
    subprocess.run(["mvn", "-B", "-q"] + list(args), cwd=ROOT, check=True)


def tree():
    out = os.path.join(TARGET, "deps.txt")
    for attempt in range(5):
        # POMs that name their dependencies as aar escape dependencyManagement until stripped; the
        # failed runs download them.
        try:
            mvn("org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree", "-DoutputFile=" + out)
            break
        except subprocess.CalledProcessError:
            if attempt == 4:
                raise
            strip_aar_types()
    deps = []
    for line in open(out, encoding="utf-8"):
        m = re.search(r"([\w.\-]+):([\w.\-]+):(\w+):([\w.\-]+):(\w+)", line)
        if m:
            deps.append(m.groups())
    return deps


def artifact_dir(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v)


def is_aar(g, a, v):
    d = artifact_dir(g, a, v)
    if os.path.exists(os.path.join(d, "%s-%s.aar" % (a, v))):
        return True
    pom = os.path.join(d, "%s-%s.pom" % (a, v))
    return os.path.exists(pom) and "<packaging>aar</packaging>" in open(pom, encoding="utf-8", errors="replace").read()


def fetch_aars(coords):
    """Downloads the .aar files in one Maven run, through a throw-away POM without transitives."""
    work = os.path.join(TARGET, "aar-fetch")
    os.makedirs(work, exist_ok=True)
    deps = "".join(
        "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>aar</type>"
        "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        % c for c in coords)
    with open(os.path.join(work, "pom.xml"), "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>x</groupId><artifactId>aar-fetch</artifactId><version>1</version><packaging>pom</packaging>'
                '<dependencies>%s</dependencies></project>' % deps)
    subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(work, "pom.xml"),
                    "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"], check=True)


def make_jar(g, a, v):
    d = artifact_dir(g, a, v)
    aar = os.path.join(d, "%s-%s.aar" % (a, v))
    jar = os.path.join(d, "%s-%s.jar" % (a, v))
    if not os.path.exists(jar):
        seen = set()
        with zipfile.ZipFile(aar) as z, zipfile.ZipFile(jar + ".tmp", "w", zipfile.ZIP_DEFLATED) as out:
            inner = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for name in inner:
                with zipfile.ZipFile(z.open(name)) as cj:
                    for e in cj.infolist():
                        if e.filename not in seen and not e.is_dir():
                            seen.add(e.filename)
                            out.writestr(e.filename, cj.read(e.filename))
        os.replace(jar + ".tmp", jar)
    pom = os.path.join(d, "%s-%s.pom" % (a, v))
    if os.path.exists(pom):
        text = open(pom, encoding="utf-8").read()
        new = text.replace("<packaging>aar</packaging>", "")
        if new != text:
            open(pom, "w", encoding="utf-8").write(new)


def strip_aar_types():
    for dirpath, _, files in os.walk(REPO):
        for f in files:
            if f.endswith(".pom"):
                p = os.path.join(dirpath, f)
                text = open(p, encoding="utf-8", errors="replace").read()
                if "<type>aar</type>" in text:
                    open(p, "w", encoding="utf-8").write(text.replace("<type>aar</type>", ""))


def resolve_aars():
    done = set()
    while True:
        deps = tree()
        aars = sorted({(g, a, v) for g, a, t, v, s in deps if t == "aar" or is_aar(g, a, v)} - done)
        if not aars:
            return [(g, a, v) for g, a, t, v, s in deps if s != "test"]
        missing = [c for c in aars if not os.path.exists(os.path.join(artifact_dir(*c), "%s-%s.aar" % (c[1], c[2])))]
        if missing:
            fetch_aars(missing)
        for c in aars:
            make_jar(*c)
        strip_aar_types()
        done.update(aars)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen = set()
        lines = []
        for line in m.group(0).split("\n"):
            am = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if am:
                if am.group(1) in seen:
                    continue
                seen.add(am.group(1))
                if am.group(1).startswith("android:"):
                    line = re.sub(r'\s+format="[^"]*"', "", line)
            lines.append(line)
        return "\n".join(lines)
    return re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", styleable, text)


def unpack_res(coords):
    """Unpacks each AAR's res (with the rewrites aapt 1 needs) and returns (res dir, package, R.txt) per AAR."""
    base = os.path.join(TARGET, "aar-res")
    libs = []
    for g, a, v in coords:
        aar = os.path.join(artifact_dir(g, a, v), "%s-%s.aar" % (a, v))
        if not os.path.exists(aar):
            continue
        out = os.path.join(base, "%s_%s" % (g, a))
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            for n in z.namelist():
                if (n.startswith("res/") and not n.endswith("/")) or n in ("R.txt", "AndroidManifest.xml"):
                    z.extract(n, out)
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(out, "res")
        if os.path.isdir(res):
            for dirpath, _, files in os.walk(res):
                for f in files:
                    if not f.endswith(".xml"):
                        continue
                    p = os.path.join(dirpath, f)
                    text = open(p, encoding="utf-8").read()
                    folder = os.path.basename(dirpath)
                    if folder.startswith("values"):
                        new = fix_values(text)
                    elif folder.startswith("layout"):
                        new = re.sub(r'"@id/', '"@+id/', text)
                    else:
                        new = text
                    if new != text:
                        open(p, "w", encoding="utf-8").write(new)
        rtxt = os.path.join(out, "R.txt")
        libs.append((res if os.path.isdir(res) else None, package, rtxt if os.path.exists(rtxt) else None))
    return libs


def read_rtxt(path):
    entries = []
    for line in open(path, encoding="utf-8"):
        parts = line.strip().split(" ", 3)
        if len(parts) == 4:
            entries.append(parts)  # java type, res type, name, value
    return entries


def write_r(package, entries, final):
    by_type = {}
    for jtype, rtype, name, _ in entries:
        key = (rtype, name)
        if key in final and (jtype, name) not in [(j, n) for j, n in by_type.get(rtype, [])]:
            by_type.setdefault(rtype, []).append((jtype, name))
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for jtype, name in by_type[rtype]:
            value = final[(rtype, name)][1]
            if jtype == "int[]":
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    d = os.path.join(GEN, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def run_aapt(libs):
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for res, _, _ in libs:
        if res:
            cmd += ["-S", res]
    cmd += ["-A", os.path.join(ROOT, "src/main/assets"), "-I", FRAMEWORK, "-J", GEN,
            "-F", os.path.join(TARGET, "resources.ap_"), "--output-text-symbols", TARGET]
    subprocess.run(cmd, check=True)
    app_r = os.path.join(GEN, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    for t in DROP_TYPES:
        text = re.sub(r"\n    public static final class %s \{[\s\S]*?\n    \}" % t, "", text)
    open(app_r, "w", encoding="utf-8").write(text)
    entries = read_rtxt(os.path.join(TARGET, "R.txt"))
    final = {(rtype, name): (jtype, value) for jtype, rtype, name, value in entries}
    for _, package, rtxt in libs:
        if rtxt and package != APP_PACKAGE:
            write_r(package, read_rtxt(rtxt), final)
    for package in EXTRA_R_PACKAGES:
        write_r(package, [e for e in entries if e[1] in ("id", "layout")], final)


def write_build_config():
    d = os.path.join(GEN, *APP_PACKAGE.split("."))
    open(os.path.join(d, "BuildConfig.java"), "w", encoding="utf-8").write(
        "package %s;\n\npublic final class BuildConfig {\n"
        "  public static final boolean DEBUG = false;\n"
        "  public static final String APPLICATION_ID = \"%s\";\n"
        "  public static final String BUILD_TYPE = \"release\";\n"
        "  public static final String FLAVOR = \"market\";\n"
        "  public static final int VERSION_CODE = 119;\n"
        "  public static final String VERSION_NAME = \"1.1.9\";\n}\n" % (APP_PACKAGE, APP_PACKAGE))


def write_test_config():
    d = os.path.join(TARGET, "android-test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_merged_resources=%s\n" % os.path.join(ROOT, "src/main/res"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    if not os.path.exists(FRAMEWORK) or not shutil.which("aapt"):
        sys.exit("aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res")
    os.makedirs(TARGET, exist_ok=True)
    coords = resolve_aars()
    libs = unpack_res(coords)
    run_aapt(libs)
    write_build_config()
    write_test_config()


if __name__ == "__main__":
    main()
