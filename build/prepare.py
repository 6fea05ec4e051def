#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources) before Kotlin and Java compile.

  prepare.py gated|full [target folder]

1. Sources: links the sources to compile into target/src/java: in the gated build those that
   build/gated.txt names, in the full build the whole of src/main/java; never the files of
   build/excluded.txt, and never the first commit's partial R.java files, which the generated
   R classes replace.
2. Libraries: Maven puts no AAR on a class path, so the classes of each AAR that
   maven-dependency-plugin copied to target/aar-files go into target/classes.
3. Resources: Debian's aapt compiles src/main/res with the AARs' res/ against Debian's
   framework-res.apk, writes R.java for the app's package, for every package the code takes an R
   from and for every library, and the resource file Robolectric reads (test_config.properties).
"""
import fnmatch
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ru.valvonex.client"


def read_list(name):
    path = os.path.join(ROOT, "build", name)
    if not os.path.exists(path):
        return []
    lines = (l.split("#", 1)[0].strip() for l in open(path, encoding="utf-8"))
    return PatternList(l for l in lines if l)


def matches(rel, patterns):
    if not isinstance(patterns, PatternList):
        patterns = PatternList(patterns)
    return rel in patterns.exact or any(
        fnmatch.fnmatchcase(rel, p) or rel.startswith(p.rstrip("*")) and p.endswith("/**")
        for p in patterns.wild)


class PatternList(list):
    """Patterns split once into plain paths (looked up in a set) and wildcard patterns."""
    def __init__(self, patterns):
        super().__init__(patterns)
        self.exact = set(p for p in self if not any(c in p for c in "*?["))
        self.wild = [p for p in self if p not in self.exact]


def r_packages():
    """Packages whose R the code uses: the first commit's R.java files and every `x.y.R` it names."""
    pkgs = set()
    pattern = re.compile(r"\b((?:[a-z][a-z0-9_]*\.)+)R\b(?:;|\.[a-z]+\b|[ \t]*$|[ \t]+as\b)", re.M)
    for dirpath, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            if f == "R.java":
                pkgs.add(os.path.relpath(dirpath, SRC).replace(os.sep, "."))
                continue
            try:
                text = open(os.path.join(dirpath, f), encoding="utf-8", errors="replace").read()
            except FileNotFoundError:
                continue
            for m in pattern.finditer(text):
                pkg = m.group(1).rstrip(".")
                if pkg.count(".") >= 1 and not pkg.startswith(("android.", "java.", "kotlin.")):
                    pkgs.add(pkg)
    return pkgs


def link_sources(mode):
    out = os.path.join(TARGET, "src", "java")
    shutil.rmtree(out, ignore_errors=True)
    gated = read_list("gated.txt")
    excluded = read_list("excluded.txt")
    count = 0
    for dirpath, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith((".kt", ".java")) or f == "R.java":
                continue
            src = os.path.join(dirpath, f)
            rel = os.path.relpath(src, SRC).replace(os.sep, "/")
            if mode == "gated" and not matches(rel, gated):
                continue
            if matches(rel, excluded):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            try:
                os.link(src, dst)
            except FileNotFoundError:  # deleted while the tree was walked
                continue
            except OSError:  # another file system
                shutil.copy2(src, dst)
            count += 1
    print(f"prepare: {count} sources ({mode})")


def aar_dirs():
    """Unpacks each AAR that maven-dependency-plugin copied to target/aar-files into target/aar/<name>."""
    files = os.path.join(TARGET, "aar-files")
    base = os.path.join(TARGET, "aar")
    dirs = []
    for f in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        d = os.path.join(base, f[:-len(".aar")])
        if not os.path.isdir(d):
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(d, [n for n in z.namelist()
                                 if n in ("classes.jar", "AndroidManifest.xml") or n.startswith(("res/", "libs/"))])
        dirs.append(d)
    return dirs


def unpack_aar_classes():
    classes = os.path.join(TARGET, "classes")
    libraries = os.path.join(TARGET, "aar-files.list")
    names = "\n".join(sorted(os.listdir(os.path.join(TARGET, "aar-files"))))
    if not os.path.exists(libraries) or open(libraries).read() != names:
        # another set of libraries: what came from the old one goes
        for d in ("classes", "aar", "res-libs"):
            shutil.rmtree(os.path.join(TARGET, d), ignore_errors=True)
        if os.path.exists(os.path.join(TARGET, "library-classes.list")):
            os.remove(os.path.join(TARGET, "library-classes.list"))
        open(libraries, "w").write(names)
    os.makedirs(classes, exist_ok=True)
    for d in aar_dirs():
        stamp = os.path.join(d, ".unpacked")
        if os.path.exists(stamp):
            continue
        jars = [os.path.join(d, "classes.jar")]
        libs = os.path.join(d, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    # Kotlin finds a library's top-level functions through META-INF/*.kotlin_module
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")
                                           or n.endswith(".kotlin_module")])
        open(stamp, "w").close()
    remove_stale_classes(classes)


def remove_stale_classes(classes):
    """What an earlier compile left in target/classes goes, so that a source no longer in the
    build can't be found there as a class: only the libraries' classes (listed as unpacked) stay."""
    listing = os.path.join(TARGET, "library-classes.list")
    compiled = [os.path.relpath(os.path.join(d, f), classes) for d, _, fs in os.walk(classes)
                for f in fs if f.endswith((".class", ".kotlin_module"))]
    if not os.path.exists(listing):
        open(listing, "w").write("\n".join(compiled))
        return
    libraries = set(open(listing).read().split("\n"))
    for f in compiled:
        if f not in libraries:
            os.remove(os.path.join(classes, f))


# Libraries of the old support library and ExoPlayer 2 bring attrs that clash with AndroidX and
# Media3 ones of the same name; their classes stay on the class path, their resources stay out,
# but for ExoPlayer 2's UI (the ads SDK's player view inflates its layouts): its resources come
# last, so that a resource of the same name in another library wins, and its attrs that another
# library defines are only named there (LATE_RES).
OLD_RES = ("appcompat-v7-", "design-", "support-", "animated-vector-drawable-", "recyclerview-v7-",
           "transition-28", "cardview-v7-", "constraint-layout-1.", "exoplayer-", "coordinatorlayout-28",
           "customview-28", "viewpager-28", "drawerlayout-28", "slidingpanelayout-28",
           "swiperefreshlayout-28", "asynclayoutinflater-28", "loader-28", "documentfile-28",
           "localbroadcastmanager-28", "print-28", "interpolator-28", "cursoradapter-28",
           "versionedparcelable-28", "collections-28", "legacy-support", "gridlayout-v7")
LATE_RES = ("exoplayer-ui-",)


def defined_attrs(res_dirs):
    names = set()
    for r in res_dirs:
        for dirpath, _, files in os.walk(r):
            if os.path.basename(dirpath).startswith("values"):
                for f in files:
                    if f.endswith(".xml"):
                        text = open(os.path.join(dirpath, f), encoding="utf-8").read()
                        names.update(re.findall(r'<attr\b[^>]*?name="([^":]+)"[^>]*?format=', text))
                        names.update(re.findall(r'<attr\b[^>]*?name="([^":]+)"[^>/]*>\s*<(?:enum|flag)', text))
    return names


def late_res(lib_dir, attrs):
    """A LATE_RES library's sanitized res/, with its attrs that `attrs` holds named, not defined."""
    out = sanitized_res(lib_dir)
    attr = r'<attr\b[^>]*?name="([^":]+)"[^>/]*(?:/>|>.*?</attr>)'
    for dirpath, _, files in os.walk(out):
        if os.path.basename(dirpath).startswith("values"):
            for f in files:
                path = os.path.join(dirpath, f)
                text = open(path, encoding="utf-8").read()

                def name_only(m):
                    return f'<attr name="{m.group(1)}"/>' if m.group(1) in attrs else m.group(0)
                parts = re.split(r"(<declare-styleable\b.*?</declare-styleable>)", text, flags=re.S)
                for i, part in enumerate(parts):
                    if i % 2:
                        parts[i] = re.sub(attr, name_only, part, flags=re.S)
                    else:
                        parts[i] = re.sub(attr, lambda m: "" if m.group(1) in attrs else m.group(0), part,
                                          flags=re.S)
                if "".join(parts) != text:  # an unchanged file keeps its time, and aapt its stamp
                    os.unlink(path)
                    open(path, "w", encoding="utf-8").write("".join(parts))
    return out


# Framework attrs newer than API 29 that libraries name in a declare-styleable: they take the
# library's own attr of that name, and R keeps the field name the library's classes read.
POST_29_ATTRS = ("lStar",)


def dedupe_attrs(match):
    seen = set()

    def once(m):
        name = re.search(r'name="([^"]+)"', m.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return m.group(0)
    return re.sub(r"<attr\b[^>]*/>|<attr\b[^>]*[^/]>.*?</attr>", once, match.group(0), flags=re.S)


def sanitized_res(lib_dir):
    """The library's res/ as Debian's aapt (v1), which knows the framework of API 29, reads it:
    `<id>` written as `<item type="id">`, aapt2's `<macro>` expanded where it is used, an attr named twice in one
    declare-styleable named once, a framework attr's format not
    restated, `@id/` read as `@+id/` (aapt2 takes ids declared later in a layout), folders for API 30 and later left out. Other files are linked."""
    src = os.path.join(lib_dir, "res")
    out = os.path.join(TARGET, "res-libs", os.path.basename(lib_dir))
    if os.path.isdir(out):
        return out
    macros = {}
    for dirpath, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                text = open(os.path.join(dirpath, f), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))

    def expand(text):
        for _ in range(5):
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)).strip(), text)
        return text
    for dirpath, _, files in os.walk(src):
        rel = os.path.relpath(dirpath, src)
        api = re.search(r"-v(\d+)$", rel)
        if api and int(api.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(out, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(dirpath, f), os.path.join(out, rel, f)
            if os.path.basename(dirpath).startswith("values") and f.endswith(".xml"):
                text = open(s, encoding="utf-8").read()
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r"<macro\b[^>]*/>|<macro\b.*?</macro>", "", text, flags=re.S)
                text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", dedupe_attrs, text, flags=re.S)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr name="android:(%s)"/>' % "|".join(POST_29_ATTRS), r'<attr name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                              r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
                open(d, "w", encoding="utf-8").write(expand(text))
            elif f.endswith(".xml") and re.search(rb"@macro/|\"@id/", open(s, "rb").read()):
                text = expand(open(s, encoding="utf-8").read())
                open(d, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))
            else:
                os.link(s, d)
    return out


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


# Fields the old support library's classes read (its resources stay out) that AndroidX names otherwise: each
# takes the value of its AndroidX twin in the library's R (AppCompatDrawableManager's static set-up reads the handles).
SUPPORT_TWINS = {
    "android.support.v7.appcompat": {
        "color": {"abc_input_method_navigation_guard": "abc_decor_view_status_guard"},
        "drawable": {f"abc_text_select_handle_{s}_mtrl_{t}": f"abc_text_select_handle_{s}_mtrl"
                     for s in ("left", "middle", "right") for t in ("dark", "light")}},
    "android.support.constraint": {
        "styleable": {"ConstraintLayout_placeholder_emptyVisibility": "ConstraintLayout_placeholder_placeholder_emptyVisibility"}},
}


def write_r_classes(gen, packages):
    """aapt writes the app's R; every other package's R (the code's own and each library's) is a
    view of it: its nested classes extend the app's, so each id has one value, held once."""
    app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    text = open(app_r, encoding="utf-8").read()
    text = re.sub(r"public static final class (\w+) \{", r"public static class \1 {", text)
    for attr in POST_29_ATTRS:
        text = re.sub(r"(public static final int (\w+)_(%s) = (\d+);)" % attr,
                      r"\1\n        public static final int \2_android_\3 = \4;", text)
    open(app_r, "w", encoding="utf-8").write(text)
    types = re.findall(r"public static class (\w+) \{", text)
    for pkg in packages:
        path = os.path.join(gen, *pkg.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        twins = SUPPORT_TWINS.get(pkg, {})
        body = "".join(f"    public static class {t} extends {APP_PACKAGE}.R.{t} {{" + "".join(
            f"\n        public static final int {n} = {APP_PACKAGE}.R.{t}.{v};" for n, v in twins.get(t, {}).items())
            + ("\n    " if twins.get(t) else "") + "}\n" for t in types)
        with open(path, "w", encoding="utf-8") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


def run_aapt():
    libs, late = [], []
    for d in aar_dirs():
        man = os.path.join(d, "AndroidManifest.xml")
        pkg = manifest_package(man) if os.path.exists(man) else None
        res = os.path.isdir(os.path.join(d, "res")) and not os.path.basename(d).startswith(OLD_RES)
        if os.path.isdir(os.path.join(d, "res")) and os.path.basename(d).startswith(LATE_RES):
            late.append(d)
        elif pkg:
            libs.append((pkg, sanitized_res(d) if res else None))
    res_dirs = [RES] + [r for _, r in libs if r]
    attrs = defined_attrs(res_dirs)
    for d in late:
        libs.append((manifest_package(os.path.join(d, "AndroidManifest.xml")), late_res(d, attrs)))
        res_dirs.append(libs[-1][1])
    packages = sorted((r_packages() | {p for p, _ in libs}) - {APP_PACKAGE})
    gen = os.path.join(TARGET, "generated-sources", "r")
    apk = os.path.join(TARGET, "resources.ap_")
    key = hashlib.sha1()
    for r in res_dirs + [MANIFEST] + ([ASSETS] if os.path.isdir(ASSETS) else []):
        for dirpath, _, files in os.walk(r) if os.path.isdir(r) else [(os.path.dirname(r), [], [os.path.basename(r)])]:
            for f in sorted(files):
                p = os.path.join(dirpath, f)
                key.update(f"{p}:{os.path.getmtime(p)}".encode())
    key.update(":".join(packages).encode())
    stamp = os.path.join(TARGET, "aapt.stamp")
    if os.path.exists(stamp) and open(stamp).read() == key.hexdigest() and os.path.exists(apk):
        return
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", apk]
    for r in res_dirs:
        cmd += ["-S", r]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr[-20000:])
        sys.exit("prepare: aapt failed")
    write_r_classes(gen, packages)
    open(stamp, "w").write(key.hexdigest())
    config = os.path.join(TARGET, "classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def main():
    mode = sys.argv[1] if len(sys.argv) > 1 else "gated"
    link_sources(mode)
    unpack_aar_classes()
    run_aapt()


if __name__ == "__main__":
    main()
