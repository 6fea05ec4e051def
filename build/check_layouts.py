#!/usr/bin/env python3
"""Lists the views the build's code looks up in a layout that the layout does not hold.

  python3 build/check_layouts.py [AAR_DIR]   (prints nothing and exits 0 when every layout holds its views)

AAR_DIR holds the libraries unpacked by a build (default target/aar, which build/prepare.py fills): their layouts
and ids tell a library view's ids from the app's.

Heuristic, per source file of the build (src/main/java but build/excluded.txt):
- code: the layouts a file names (R.layout.X, or a number public_*.xml gives a layout name) and the ids it
  looks up (findViewById, ViewUtils.findView, requireViewById, a view binding's findChildViewById), with
  those of its superclasses in the build (their layouts count unless the file overrides the method that
  returns them, as a dialog's getLayoutId); an id looked up that none of these layouts holds (with their
  <include>s and ViewStubs) is listed, unless the code sets it on a view itself or it is a library view's
  (only a library's layouts declare it, or the file extends a library class whose layouts do).
  Abstract classes are checked through their subclasses.
- data binding: each `*BindingImpl` a DataBinderMapperImpl returns for the tag "layout[-q]/X_0": the layout
  res/layout[-q]/X.xml carries that root tag, a view tagged binding_N for each slot the Impl reads that is
  neither the root nor found by id, each id of its sViewsWithIds, and an <include> of each layout of its sIncludes.
"""
import bisect, glob, os, re, sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, "src", "main", "res")
SRC = os.path.join(ROOT, "src", "main", "java")
A = "{http://schemas.android.com/apk/res/android}"


def strip_comments(s):
    """The source with its comments blanked (string literals kept)."""
    return re.sub(r'//[^\n]*|/\*.*?\*/|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'',
                  lambda m: m.group(0) if m.group(0)[0] in "\"'" else " ", s, flags=re.S)


def public_names():
    names = {}
    for f in glob.glob(os.path.join(RES, "values", "public*.xml")):
        for e in ET.parse(f).getroot().iter("public"):
            names[int(e.get("id"), 16)] = (e.get("type"), e.get("name"))
    return names


def ref_name(text, kind, numbers):
    """The resource name `text` (R.kind.X or a number) names, else None."""
    m = re.fullmatch(r"(?:[\w.]*\.)?R\." + kind + r"\.(\w+)", text.strip())
    if m:
        return None if text.strip().startswith("android.R.") else m.group(1)
    m = re.fullmatch(r"(0x[0-9a-fA-F]+|\d+)", text.strip())
    if m:
        t = numbers.get(int(m.group(1), 0))
        if t and t[0] == kind:
            return t[1]
    return None


def read_layouts(res_dirs):
    """{(folder, name): info}; the first res dir that has a layout wins (the app's before the libraries')."""
    layouts = {}
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, "layout*", "*.xml")):
            key = (os.path.basename(os.path.dirname(f)), os.path.basename(f)[:-4])
            if key in layouts:
                continue
            try:
                root = ET.parse(f).getroot()
            except ET.ParseError:
                continue
            # a <merge>'s roots are its children, tagged layout/<name>_N as data binding tags them
            first = root[0] if root.tag == "merge" and len(root) else root
            info = {"ids": set(), "tags": set(), "includes": set(), "root_tag": first.get(A + "tag"),
                    "file": f}
            for e in root.iter():
                for attr in ("id", "inflatedId"):
                    v = e.get(A + attr) or ""
                    if "id/" in v:
                        info["ids"].add(v.split("/")[-1])
                if e.get(A + "tag"):
                    info["tags"].add(e.get(A + "tag"))
                if e.tag in ("include", "ViewStub") and (e.get("layout") or e.get(A + "layout")):
                    info["includes"].add((e.get("layout") or e.get(A + "layout")).split("/")[-1])
            layouts[key] = info
    return layouts


def held_ids(layouts, name, seen=None):
    """The ids of layout `name` (default folder) with those of the layouts it includes."""
    seen = seen if seen is not None else set()
    info = layouts.get(("layout", name))
    if info is None or name in seen:
        return set()
    seen.add(name)
    ids = set(info["ids"])
    for inc in info["includes"]:
        ids |= held_ids(layouts, inc, seen)
    return ids


def library_ids(aar):
    ids = set()
    for f in glob.glob(os.path.join(aar, "*", "res", "**", "*.xml"), recursive=True):
        try:
            text = open(f, encoding="utf-8", errors="ignore").read()
        except OSError:
            continue
        ids.update(re.findall(r'"@\+id/(\w+)"', text))
        ids.update(re.findall(r'<item[^>]*type="id"[^>]*name="(\w+)"', text))
        ids.update(re.findall(r'<item[^>]*name="(\w+)"[^>]*type="id"', text))
        ids.update(re.findall(r'<id\s+name="(\w+)"', text))
    return ids


def app_layout_ids(layouts):
    ids = set()
    for (folder, _), info in layouts.items():
        if info["file"].startswith(RES):
            ids |= info["ids"]
    return ids


def build_sources():
    excluded = set()
    with open(os.path.join(ROOT, "build", "excluded.txt")) as f:
        for line in f:
            line = line.split("#")[0].strip()
            if line:
                excluded.add(line)
    for d, _, files in os.walk(SRC):
        for f in files:
            path = os.path.join(d, f)
            rel = os.path.relpath(path, SRC)
            if f.endswith((".kt", ".java")) and f != "R.java" and rel not in excluded:
                yield rel, path


METHOD = re.compile(r"\bfun\s+(?:<[^>]*>\s*)?(?:[\w.]+\.)?(\w+)\s*\("
                    r"|^[ \t]*(?:@\w+\s+)*(?:(?:public|protected|private|static|final|synchronized)\s+)*"
                    r"(?!(?:return|new|else|throw)\b)\w[\w<>\[\],.? ]*[ \t]+(?!(?:if|for|while|switch|catch|synchronized)\b)(\w+)"
                    r"[ \t]*\([^;{}=]*\)\s*(?:throws[^{;]*)?\{", re.M)
ACTIVITY = re.compile(r"(?:\b(?:activity|mActivity|mActivityView|window|decorView)[!?]*|"
                      r"\b(?:getActivity|requireActivity|getWindow)\(\)|\b(?!this\b)\w+[!?]*\.(?:view|getView\(\))[!?]*)\s*\.\s*$")
LOOKUP = re.compile(r"\b(?:findViewById|findView|requireViewById|findChildViewById)\s*(?:<[^<>()]*>)?\s*\(")
ARG = r"((?:[\w.]*\.)?R\.id\.\w+|0x[0-9a-fA-F]+|\d{9,})"


def arity(text, i):
    """The number of arguments of the parenthesized list that opens at or after text[i]."""
    i = text.index("(", i)
    depth, commas, empty = 0, 0, True
    for c in text[i:i + 2000]:
        if c in "(<[{":
            depth += 1
        elif c in ")>]}":
            depth -= 1
            if depth == 0:
                break
        elif c == "," and depth == 1:
            commas += 1
        elif not c.isspace() and depth >= 1:
            empty = False
    return 0 if empty else commas + 1


def methods_of(text):
    """[(start, name/arity)] of the methods a source declares."""
    return sorted((m.start(), f"{m.group(1) or m.group(2)}/{arity(text, m.end(1) if m.group(1) else m.end(2))}")
                  for m in METHOD.finditer(text))


def code_lookups(text, numbers):
    """(layouts named, ids looked up, ids set on views) of one source file."""
    layouts = set()
    for m in re.finditer(r"(?<![\w.])((?:[\w.]*\.)?R\.layout\.\w+|0x7f[0-9a-fA-F]{6}|21\d{8})\b", text):
        n = ref_name(m.group(1), "layout", numbers)
        if n:
            layouts.add(n)
    starts = methods_of(text)
    looked = {}  # id -> the methods that look it up
    for m in LOOKUP.finditer(text):
        if ACTIVITY.search(text[max(0, m.start() - 40):m.start()]):
            continue  # a look-up in the activity's window or another fragment's view: not the file's layouts
        args = text[m.end():m.end() + 200]
        a = re.match(r"\s*(?:[^,()]+(?:\([^()]*\))?\s*,\s*)?" + ARG + r"\s*\)", args)
        if a:
            n = ref_name(a.group(1), "id", numbers)
            if n:
                i = bisect.bisect(starts, (m.start(), "")) - 1
                looked.setdefault(n, set()).add(starts[i][1] if i >= 0 else "")
    if "findChildViewById" in text:  # a view binding: `id = R.id.X;` before each look-up
        for m in re.finditer(r"\bid\s*=\s*" + ARG + r"\s*;", text):
            n = ref_name(m.group(1), "id", numbers)
            if n:
                looked.setdefault(n, set()).add("")
    set_ids = set()
    for m in re.finditer(r"(?:\.id\s*=\s*|\bsetId\s*\(\s*|\bid\s*=\s*)" + ARG, text):
        if "findChildViewById" in text and re.match(r"\bid\s*=", m.group(0)):
            continue
        n = ref_name(m.group(1), "id", numbers)
        if n:
            set_ids.add(n)
    return layouts, looked, set_ids


def binding_checks(sources, layouts, numbers):
    """Problems of the layouts that data-binding Impls bind."""
    impl_for = {}  # Impl simple name -> [(folder, layout)]
    impl_text = {}
    for rel, path in sources:
        name = os.path.basename(path).rsplit(".", 1)[0]
        if name == "DataBinderMapperImpl":
            text = open(path, encoding="utf-8", errors="ignore").read()
            pkg = rel[:rel.rindex(os.sep)].replace(os.sep, ".")
            imports = dict((i.split(".")[-1], i) for i in re.findall(r"^\s*import\s+([\w.]+)", text, flags=re.M))
            for m in re.finditer(r'"(layout[\w-]*)/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return\s+new\s+([\w.]+)\(', text):
                cls = m.group(3)
                full = cls if "." in cls else imports.get(cls, pkg + ".databinding." + cls)
                impl_for.setdefault(full, set()).add((m.group(1), m.group(2)))
        elif name.endswith("BindingImpl") or re.search(r"Binding\w+Impl$", name):
            impl_text[rel[:rel.rindex(".")].replace(os.sep, ".")] = strip_comments(open(path, encoding="utf-8", errors="ignore").read())
    problems = []
    for impl, targets in sorted(impl_for.items()):
        text = impl_text.get(impl)
        if text is None:
            continue
        by_id = {}
        for m in re.finditer(r"\b\w*[vV]iewsWithIds[!?]*\.put\(\s*" + ARG + r"\s*,\s*(\d+)\s*\)", text):
            by_id[int(m.group(2))] = ref_name(m.group(1), "id", numbers) or m.group(1)
        includes = {}
        for m in re.finditer(r"setIncludes\s*\(", text):
            args, depth = [""], 0
            for c in text[m.end():m.end() + 3000]:  # the call's arguments, split at its top-level commas
                if c in "([{":
                    depth += 1
                elif c in ")]}":
                    depth -= 1
                    if depth < 0:
                        break
                if c == "," and depth == 0:
                    args.append("")
                else:
                    args[-1] += c
            if len(args) < 4:
                continue
            for k in (1, 2):  # an array given by a variable: `String[] names = {...}`, `int ids_0[] = {...}`
                v = args[k].strip()
                d = re.fullmatch(r"\w+", v) and re.search(r"\b" + v + r"\s*(?:\[\s*\])?\s*=\s*(?:new\s+\w+\s*\[\s*\]\s*)?\{([^}]*)\}", text)
                if d:
                    args[k] = d.group(1)
            for i, n in zip((int(x) for x in re.findall(r"\b\d+\b", args[2])), re.findall(r'"(\w+)"', args[1])):
                includes[i] = n
        slots = {int(x) for x in re.findall(r"\bbindings\s*\[\s*(\d+)\s*\]", text)}
        for folder, layout in sorted(targets):
            info = layouts.get((folder, layout))
            where = f"{folder}/{layout} ({impl.split('.')[-1]})"
            if info is None:  # a configuration with no layout of its own takes the default one
                if ("layout", layout) not in layouts:
                    problems.append(f"{where}: no such layout")
                continue
            lacks = []
            if info["root_tag"] != f"{folder}/{layout}_0":
                lacks.append(f"root tag {folder}/{layout}_0")
            ids = set(info["ids"])
            for inc in info["includes"]:
                ids |= held_ids(layouts, inc)
            for slot, vid in sorted(by_id.items()):
                if vid not in ids:
                    lacks.append(f"id {vid} (slot {slot})")
            for slot in sorted(slots):
                if slot == 0 or slot in by_id or slot in includes:
                    continue
                if f"binding_{slot}" not in info["tags"] and f"{folder}/{layout}_{slot}" not in info["tags"]:
                    lacks.append(f"tag binding_{slot}")
            for slot, inc in sorted(includes.items()):
                if inc not in info["includes"]:
                    lacks.append(f"include {inc} (slot {slot})")
            if lacks:
                problems.append(f"{where}: lacks " + ", ".join(lacks))
    return problems


LAYOUT_METHOD = re.compile(r"(?:\bfun\s+|\bint\s+)(\w+)\s*\(\s*\)[^{;=]*(?:=|\{\s*return\b)[^;}\n]*?"
                           r"(?<![\w.])((?:[\w.]*\.)?R\.layout\.\w+|0x7f[0-9a-fA-F]{6}|21\d{8})\b")


def super_name(text):
    """The first class a file declares extends (Java `extends X`, Kotlin `class A(...) : X(`), else None."""
    m = re.search(r"\bclass\s+\w+", text)
    if not m:
        return None
    i, depth = m.end(), 0
    while i < len(text):  # past type parameters and the primary constructor
        c = text[i]
        if c in "<(":
            depth += 1
        elif c in ">)":
            depth -= 1
        elif depth == 0 and c in "{:" or depth == 0 and text.startswith("extends", i):
            break
        i += 1
    rest = text[i:i + 300]
    m = re.match(r"(?:extends\s+([\w.]+)|:\s*([\w.]+)\s*(?:<[^{]*?>)?\s*\()", rest)
    return m and (m.group(1) or m.group(2))


def class_info(rel, text, numbers):
    """What the check needs of one source file: its layouts, look-ups and superclass."""
    layouts, looked, set_ids = code_lookups(text, numbers)
    pkg = re.search(r"^\s*package\s+([\w.]+)", text, flags=re.M)
    methods = {}
    for m in LAYOUT_METHOD.finditer(text):
        n = ref_name(m.group(2), "layout", numbers)
        if n:
            methods[m.group(1)] = n
    return {"pkg": pkg.group(1) if pkg else "", "layouts": layouts, "looked": looked, "set": set_ids,
            "imports": dict((i.split(".")[-1], i) for i in re.findall(r"^\s*import\s+([\w.]+)", text, flags=re.M)),
            "super": super_name(text), "methods": methods,
            "declared": {n for _, n in methods_of(text)},
            "super_calls": {f"{m.group(1)}/{arity(text, m.end(1))}" for m in re.finditer(r"\bsuper\.(\w+)\s*\(", text)},
            "abstract": bool(re.search(r"\babstract\s+(?:\w+\s+)*class\s", text)),
            # a layout inflated from a variable (one the arguments or a configuration give) is not known here
            "runtime_layout": bool(re.search(r"\binflate\s*\(\s*(?!R\b)[a-z]\w*\s*,", text))}


def superclass(info, by_name):
    """The file of the build that declares the superclass of `info`, else None (a library's or none)."""
    name = info["super"]
    if not name:
        return None
    full = name if "." in name else info["imports"].get(name, info["pkg"] + "." + name)
    return by_name.get(full)


def main():
    aar = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target", "aar")
    if not glob.glob(os.path.join(aar, "*", "res")):
        sys.exit(f"check_layouts: no unpacked libraries in {aar} (build first: mvn -B test)")
    numbers = public_names()
    res_dirs = [RES] + sorted(glob.glob(os.path.join(aar, "*", "res")))
    layouts = read_layouts(res_dirs)
    lib_ids = library_ids(aar)
    app_ids = app_layout_ids(layouts)
    sources = list(build_sources())
    infos, by_name = {}, {}
    for rel, path in sources:
        text = strip_comments(open(path, encoding="utf-8", errors="ignore").read())
        infos[rel] = class_info(rel, text, numbers)
        by_name[rel[:rel.rindex(".")].replace(os.sep, ".")] = rel
    problems = []
    for rel in sorted(infos):
        info = infos[rel]
        names, looked, set_ids = set(info["layouts"]), set(info["looked"]), set(info["set"])
        overridden = set(info["methods"])
        replaced = info["declared"] - info["super_calls"]  # methods whose superclass version does not run
        sup, seen, library_super = superclass(info, by_name), {rel}, info["super"] is not None
        while sup and sup not in seen:  # the superclass's look-ups, in its layouts this class does not replace
            seen.add(sup)
            s = infos[sup]
            names |= {n for n in s["layouts"] if all(s["methods"].get(m) != n for m in overridden)}
            looked |= {i for i, ms in s["looked"].items() if ms - replaced}
            set_ids |= s["set"]
            overridden |= set(s["methods"])
            replaced |= s["declared"] - s["super_calls"]
            library_super = s["super"] is not None
            sup = superclass(s, by_name)
        names = {n for n in names if ("layout", n) in layouts}
        if not names or not looked or info["abstract"]:  # an abstract class is checked in its subclasses
            continue
        held = set()
        for n in names:
            held |= held_ids(layouts, n)
        # an id only a library's layouts declare, or one of a library superclass's layout, is a library view's
        missing = {i for i in looked - held - set_ids
                   if (i in app_ids and not (library_super and i in lib_ids)) or i not in lib_ids}
        if info["runtime_layout"]:
            missing = {i for i in missing if i not in app_ids}
        if missing:
            problems.append(f"{rel}: {', '.join(sorted(names))} hold no {', '.join(sorted(missing))}")
    problems += binding_checks(sources, layouts, numbers)
    for p in problems:
        print(p)
    sys.exit(1 if problems else 0)


if __name__ == "__main__":
    main()
