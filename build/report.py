#!/usr/bin/env python3
"""Full-tree report: compiles the whole of src/main/java and prints the errors per part.

  python3 build/report.py [--k1] [--check] [--parse]

Builds in target-full (beside the gated build in target): Kotlin through Maven's full profile,
then every Java file with javac against the same class path (Kotlin's classes where Kotlin got
through). All errors go to target-full/errors.txt, one per line as `part<TAB>file:line<TAB>message`;
the counts per part are printed. --k1 reports with Kotlin's K1 front end (language version 1.9),
for a tree on which K2 stops on a crash instead of listing errors. --check fails where a part has
more errors than build/error-counts.txt records (the ratchet). --parse counts again from the logs
of the last run (target-full/kotlin.log, javac.log) without compiling.
"""
import os
import re
import subprocess
import sys
from collections import Counter

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, "target-full")
SOURCES = os.path.join(OUT, "src", "java")
PARTS = ["L", "C", "U", "P", "S1", "S2", "T", "A"]
U_PACKAGES = ("uikit", "dskt", "compose", "uikittest", "reusablecomponents", "arch", "screen",
              "nonsdkutils", "ext", "screenpreviewer")


def part_of(rel):
    """The part (../shared/GUIDE.md, "The parts") that a path under src/main/java belongs to."""
    p = rel.split("/")
    if p[:2] != ["ru", "valvonex"]:
        return "L"
    if p[2] == "client" and len(p) > 3:
        if p[3] == "screensimpl":
            return "S1" if len(p) == 5 or p[4][0] <= "k" else "S2"
        return "T" if p[3] == "tv" else "A"
    if p[2] in U_PACKAGES:
        return "U"
    if p[2].startswith("screen") or p[2] == "pages":
        return "P"
    return "C"


def rel_path(path):
    path = path.replace("file://", "")
    for base in (SOURCES, os.path.join(ROOT, "src", "main", "java")):
        if path.startswith(base + "/"):
            return path[len(base) + 1:]
    return os.path.relpath(path, ROOT)


def kotlin_errors(k1, parse_only):
    if parse_only:
        log = open(os.path.join(OUT, "kotlin.log")).read()
    else:
        cmd = ["mvn", "-B", "-Pfull", f"-Dbuild.dir={OUT}", "compile"]
        if k1:
            cmd.append("-Dkotlin.compiler.languageVersion=1.9")
        log = subprocess.run(cmd, cwd=ROOT, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True).stdout
        open(os.path.join(OUT, "kotlin.log"), "w").write(log)
    errors, seen = [], set()
    for m in re.finditer(r"^\[ERROR\] (file://\S+?\.kt):(\d+):(\d+) (.*)$", log, re.M):
        if m.group(0) not in seen:  # Maven prints each error again in its closing summary
            seen.add(m.group(0))
            errors.append((rel_path(m.group(1)), m.group(2), m.group(4)))
    # Maven's own javac step failing after Kotlin got through is counted from javac below
    java_step = "maven-compiler-plugin" in log and "kotlin-maven-plugin" not in log.split("Failed to execute goal", 1)[-1][:200]
    if not errors and "BUILD SUCCESS" not in log and not java_step:
        tail = [l for l in log.splitlines() if l.startswith("[ERROR]")][:5]
        errors.append(("(build)", "0", " ".join(tail)[:2000] or "Kotlin stopped without listing errors"))
    return errors


def java_errors(parse_only, kotlin_failed=True):
    if not parse_only:
        run_javac()
    log = open(os.path.join(OUT, "javac.log")).read()
    kotlin_names = kotlin_declarations()
    errors = []
    # an error names its symbol a few lines below it ("symbol: class X", "package X does not exist")
    for m in re.finditer(r"^(\S+\.java):(\d+): error: (.*)$((?:\n(?!\S+\.java:\d+: ).*){0,4})", log, re.M):
        msg, rest = m.group(3), m.group(4)
        sym = re.search(r"symbol:\s+\w+ ([\w.$]+)", rest) or re.match(r"package ([\w.]+) does not exist", msg)
        if sym:
            name = sym.group(1).split(".")[0]
            msg += f": {sym.group(1)}"
            if kotlin_failed and name in kotlin_names:  # javac can't see Kotlin's classes while Kotlin fails
                msg = "[Kotlin class] " + msg
        errors.append((rel_path(m.group(1)), m.group(2), msg))
    return errors


def kotlin_declarations():
    names = set()
    decl = re.compile(r"\b(?:class|interface|object|typealias)\s+`?([\w$]+)")
    for d, _, fs in os.walk(SOURCES):
        for f in fs:
            if f.endswith(".kt"):
                names.add(f[:-3])
                names.update(decl.findall(open(os.path.join(d, f), encoding="utf-8", errors="replace").read()))
    return names


def run_javac():
    cp_file = os.path.join(OUT, "classpath.txt")
    subprocess.run(["mvn", "-B", "-q", "-Pfull", f"-Dbuild.dir={OUT}", "dependency:build-classpath",
                    f"-Dmdep.outputFile={cp_file}", "-Dmdep.includeScope=compile"], cwd=ROOT, check=True)
    classpath = os.path.join(OUT, "classes") + os.pathsep + open(cp_file).read().strip()
    files = [os.path.join(d, f) for d, _, fs in os.walk(SOURCES) for f in fs if f.endswith(".java")]
    files += [os.path.join(d, f) for base in (os.path.join(OUT, "generated-sources", "r"),
                                             os.path.join(ROOT, "stubs", "java"))
              for d, _, fs in os.walk(base) for f in fs if f.endswith(".java")]
    args = os.path.join(OUT, "javac-files.txt")
    open(args, "w").write("\n".join(files))
    out_dir = os.path.join(OUT, "javac-classes")
    os.makedirs(out_dir, exist_ok=True)
    result = subprocess.run(["javac", "-proc:none", "-nowarn", "-encoding", "UTF-8", "--release", "17",
                             "-XDshould-stop.ifError=FLOW",  # flow errors (unreported exceptions) too
                             "-Xmaxerrs", "1000000", "-d", out_dir, "-cp", classpath, "@" + args],
                            capture_output=True, text=True)
    open(os.path.join(OUT, "javac.log"), "w").write(result.stderr)


def main():
    os.makedirs(OUT, exist_ok=True)
    parse_only = "--parse" in sys.argv
    kotlin = kotlin_errors("--k1" in sys.argv, parse_only)
    errors = kotlin + java_errors(parse_only, kotlin_failed=bool(kotlin))
    counts = Counter(part_of(f) if f != "(build)" else "build" for f, _, _ in errors)
    with open(os.path.join(OUT, "errors.txt"), "w") as f:
        for path, line, msg in errors:
            f.write(f"{part_of(path) if path != '(build)' else 'build'}\t{path}:{line}\t{msg}\n")
    waiting = Counter(part_of(f) for f, _, msg in errors if msg.startswith("[Kotlin class]"))
    print("part  errors  (of which javac's naming a Kotlin class)")
    for part in PARTS + (["build"] if counts["build"] else []):
        print(f"{part:<5} {counts[part]}  ({waiting[part]})")
    print(f"all   {sum(counts.values())}   (each error: {os.path.relpath(OUT, ROOT)}/errors.txt)")
    if "--check" in sys.argv:
        recorded = dict(l.split() for l in open(os.path.join(ROOT, "build", "error-counts.txt"))
                        if l.strip() and not l.startswith("#"))
        over = [p for p in PARTS if counts[p] > int(recorded.get(p, 0))]
        if over:
            sys.exit(f"more errors than build/error-counts.txt records in: {' '.join(over)}")


if __name__ == "__main__":
    main()
