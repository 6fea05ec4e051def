#!/usr/bin/env python3
"""Grows the gated build: finds the files among the candidates that compile, closed under their
references, and adds them to build/gated.txt.

  python3 build/gate.py PATTERN...     (patterns relative to src/main/java, e.g. com/dorsaren/**;
                                       @FILE reads them from FILE, one a line)
  python3 build/gate.py --recheck [PATTERN...]
                                      (keeps of build/gated.txt what still compiles, with the candidates)

Compiles what build/gated.txt holds plus the candidates, drops every candidate that has an error,
and compiles again, until what is left compiles; then writes the kept files into build/gated.txt.
"""
import os
import re
import subprocess
import sys

from prepare import PatternList, matches, read_list

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
GATED = os.path.join(ROOT, "build", "gated.txt")
OUT = os.path.join(ROOT, "target-gate")


def candidates(patterns):
    patterns = PatternList(l.strip() for p in patterns
                           for l in (open(p[1:]) if p.startswith("@") else [p]) if l.strip())
    excluded = read_list("excluded.txt")
    files = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), SRC).replace(os.sep, "/")
            if f.endswith((".kt", ".java")) and f != "R.java" and matches(rel, patterns) \
                    and not matches(rel, excluded):
                files.append(rel)
    return files


def compile_errors(header, files, round_no):
    open(GATED, "w").write(header + "".join(f + "\n" for f in sorted(files)))
    log = subprocess.run(["mvn", "-B", f"-Dbuild.dir={OUT}", "compile"], cwd=ROOT,
                         stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True).stdout
    bad = set()
    for m in re.finditer(r"^\[ERROR\] (?:file://)?\S*?/src/java/(\S+?\.(?:kt|java))[:\[]", log, re.M):
        bad.add(m.group(1))
    ok = "BUILD SUCCESS" in log
    os.makedirs(OUT, exist_ok=True)
    open(os.path.join(OUT, "gate.log"), "w").write(log)
    open(os.path.join(OUT, f"gate-{round_no}.log"), "w").write(log)
    return ok, bad, log


# top-level declarations only (they start their line); nested ones are named through their outer class
DECLARATION = re.compile(r"^(?:[a-z@][\w ]*?)?(?:class|interface|object|typealias|enum|record)\s+(?!class\b|interface\b)(\w+)", re.M)
COMMENT = re.compile(r"/\*.*?\*/|//[^\n]*", re.S)
IMPORT = re.compile(r"^import\s+(?:static\s+)?([\w.]+)", re.M)
WORD = re.compile(r"\b([A-Z]\w+)\b")
QUALIFIED = re.compile(r"\b(ru\.valvonex\.(?:[a-z]\w*\.)+[A-Z]\w*)")


def users(files):
    """For each of the files, the files among them that name one of its classes: by import, or by
    simple name in the same package (a static view, so it may name too many); and for each, the
    files declaring each app class it imports or names by its full name (an empty set where no file
    does)."""
    texts = {f: open(os.path.join(SRC, f), encoding="utf-8", errors="replace").read() for f in files}
    declared = {}
    for f, text in texts.items():
        package = os.path.dirname(f).replace("/", ".")
        for name in {os.path.basename(f).split(".")[0]} | set(DECLARATION.findall(text)):
            declared.setdefault(package + "." + name, set()).add(f)
    result = {f: set() for f in files}
    imports = {f: [] for f in files}
    packages = {os.path.dirname(f).replace("/", ".") for f in files}
    for f, text in texts.items():
        package = os.path.dirname(f).replace("/", ".")
        code = COMMENT.sub("", text)  # a name in a comment is no use
        imported = set(IMPORT.findall(text)) | set(QUALIFIED.findall(code))
        for name in imported | {package + "." + w for w in WORD.findall(code)}:
            for g in declared.get(name, ()):
                if g != f:
                    result[g].add(f)
        imports[f] = [declared.get(name, set()) for name in imported
                      if name in declared or undeclared_app_class(name, packages)]
    return result, imports


def undeclared_app_class(name, packages):
    """Whether a full name is a class of one of the app's packages (not its generated R or BR)."""
    package, _, simple = name.rpartition(".")
    return (name.startswith("ru.valvonex.") and package in packages and simple[:1].isupper()
            and simple not in ("R", "BR"))


def named_by(start, within, used_by):
    """The files of start that are within, and the files within that name one of them, in turn."""
    found, stack = set(), list(start)
    while stack:
        f = stack.pop()
        if f in within and f not in found:
            found.add(f)
            stack.extend(used_by.get(f, ()))
    return found


def main():
    original = open(GATED).read()
    header = "".join(l for l in original.splitlines(True) if l.startswith("#"))
    kept = set(l.strip() for l in original.splitlines() if l.strip() and not l.startswith("#"))
    patterns = [a for a in sys.argv[1:] if a != "--recheck"]
    todo = set(candidates(patterns)) - kept if patterns else set()
    if "--recheck" in sys.argv:  # what is gated already is only a candidate again
        kept, todo = set(), todo | kept
    used_by, imports = users(set(candidates(["**"])) | kept)
    round_no = 0
    while True:
        round_no += 1
        # a candidate importing a class of the tree whose files are all left out can't compile
        left_out = True
        while left_out:
            left_out = {f for f in todo if any(not (files & (kept | todo)) for files in imports.get(f, ()))}
            todo -= left_out
        # what each round compiles, so that a later run can start from it (@FILE)
        os.makedirs(OUT, exist_ok=True)
        open(os.path.join(OUT, f"candidates-{round_no}.txt"), "w").write("".join(f + "\n" for f in sorted(todo)))
        ok, bad, log = compile_errors(header, kept | todo, round_no)
        if ok:
            break
        if not bad:
            open(GATED, "w").write(original)
            sys.exit("gate: the build failed without naming a file:\n" + log[-5000:])
        # a candidate that names a dropped one goes with it: the compiler would find that out
        # one round later each; a gated file that fails (changed since) goes with the files,
        # gated or not, that name it
        dropped = named_by(bad, todo, used_by)
        if bad & kept:
            print("gate: files already gated fail: " + " ".join(sorted(bad & kept)), flush=True)
            dropped |= named_by(bad & kept, kept | todo, used_by)
            kept -= dropped
        todo -= dropped
        print(f"gate: dropped {len(bad)} and {len(dropped) - len(bad & dropped)} that name them, "
              f"{len(todo)} candidates left", flush=True)
    print(f"gate: {len(todo)} files added to build/gated.txt")


if __name__ == "__main__":
    main()
