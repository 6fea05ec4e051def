#!/usr/bin/env python3
"""Lists the resource numbers written as literals in src/main/java that reach no resource of the type
the code reads (README, "Numeric resource ids").

  python3 build/check_literals.py [R.java]   (default: target/generated-sources/r/ru/valvonex/client/R.java)

A literal (0x7f...... or its decimal form) in a built file (build/excluded.txt left out, comments
skipped) keeps its resource only through a <public> entry of src/main/res/values/public_*.xml: any
other number is whatever aapt put there, or nothing. The type the code reads is the call's where
the literal is its argument (getString, painterResource, findViewById, a binding's sViewsWithIds,
...), else the type byte of the first numbering. Prints part, file:line, the number, the type read
and what the number reaches (R's field where nothing pins it), then the count per part; exits 1
when any is left.
"""
import os
import re
import sys
from collections import Counter

from prepare import read_list, matches
from report import part_of

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
VALUES = os.path.join(ROOT, "src", "main", "res", "values")
R_JAVA = os.path.join(ROOT, "target", "generated-sources", "r", "ru", "valvonex", "client", "R.java")
FIRST = {0x01: "anim", 0x02: "animator", 0x03: "array", 0x04: "attr", 0x05: "bool", 0x06: "color",
         0x07: "dimen", 0x08: "drawable", 0x09: "font", 0x0a: "id", 0x0b: "integer", 0x0d: "layout",
         0x11: "plurals", 0x12: "raw", 0x13: "string", 0x14: "style", 0x16: "xml"}
CALLS = {
    "string": "getString getText stringResource setText setTitle setMessage setSubtitle setCaption setCaptionText "
              "setPositiveButton setNegativeButton setNeutralButton setLeftButton setRightButton",
    "plurals": "getQuantityString getQuantityText pluralStringResource",
    "dimen": "getDimension getDimensionPixelSize getDimensionPixelOffset dimensionResource",
    "color": "getColor getColorStateList colorResource getColorFromResource",
    "drawable": "getDrawable painterResource setImageResource setBackgroundResource",
    "integer": "getInteger integerResource", "bool": "getBoolean", "font": "getFont", "raw": "RawRes openRawResource",
    "layout": "inflate setContentView", "xml": "addPreferencesFromResource getXml",
    "id": "findViewById findChildViewById requireViewById findFragmentById getTag setTag",
    "array": "getStringArray getIntArray obtainTypedArray",
}
CALL_TYPE = {c: t for t, cs in CALLS.items() for c in cs.split()}
LITERAL = re.compile(r"\b(0x7f[0-9a-fA-F]{6}|21[34]\d{7})\b")
COMMENT = re.compile(r"//[^\n]*|/\*.*?\*/", re.S)


def pinned():
    ids = {}
    for f in sorted(os.listdir(VALUES)):
        if f.startswith("public"):
            for t, n, v in re.findall(r'<public type="(\w+)" name="([\w.]+)" id="(0x[0-9a-f]+)"',
                                      open(os.path.join(VALUES, f), encoding="utf-8").read()):
                ids[int(v, 16)] = (t, n)
    return ids


def generated(path):
    ids, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r"\s*public static (?:final )?class (\w+)", line)
        kind = m.group(1) if m else kind
        m = re.match(r"\s*public static final int (\w+)=0x([0-9a-f]{8});", line)
        if m and kind != "styleable":
            ids[int(m.group(2), 16)] = (kind, m.group(1))
    return ids


def read_type(text, start, value):
    """The type the code reads the literal at start as: the enclosing call's, else the first numbering's."""
    depth = 0
    for i in range(start - 1, -1, -1):
        if text[i] in ";{}" and depth == 0:
            break
        if text[i] in ")]":
            depth += 1
        elif text[i] in "([" and depth > 0:
            depth -= 1
        elif text[i] in "([":
            m = re.search(r"([\w.]+)\s*(?:<[^<>]*>)?\s*$", text[max(0, i - 200):i])
            name = m.group(1) if m else ""
            if name.endswith("INTERNAL_LAYOUT_ID_LOOKUP.put"):
                return "layout"
            if re.search(r"(?i)viewswithids\.put$|sparseIntArray\.put$", name):
                return "id"
            if name.split(".")[-1] in CALL_TYPE:
                return CALL_TYPE[name.split(".")[-1]]
    return FIRST.get(value >> 16 & 0xff, "?")


def main():
    pins, gen = pinned(), generated(sys.argv[1] if len(sys.argv) > 1 else R_JAVA)
    excluded, found = read_list("excluded.txt"), []
    for d, _, files in os.walk(SRC):
        for f in sorted(files):
            rel = os.path.relpath(os.path.join(d, f), SRC).replace(os.sep, "/")
            if not f.endswith((".kt", ".java")) or f == "R.java" or matches(rel, excluded):
                continue
            text = COMMENT.sub(lambda m: re.sub(r"[^\n]", " ", m.group(0)), open(os.path.join(d, f), encoding="utf-8").read())
            for m in LITERAL.finditer(text):
                v = int(m.group(1), 0) if m.group(1).startswith("0x") else int(m.group(1))
                if not 0x7f010000 <= v < 0x7f170000:
                    continue
                want, pin = read_type(text, m.start(), v), pins.get(v)
                if pin and (pin[0] == want or want == "drawable" and pin[0] == "color"):
                    continue
                reach = "pinned %s.%s" % pin if pin else "R.%s.%s" % gen[v] if v in gen else "no resource"
                found.append((part_of(rel), "%s:%d" % (rel, text.count("\n", 0, m.start()) + 1), "0x%08x" % v, want, reach))
    for row in sorted(found):
        print("\t".join(row))
    counts = Counter(r[0] for r in found)
    print("literals reaching no resource of the type read: %d (%s)" % (
        len(found), ", ".join("%s %d" % kv for kv in sorted(counts.items()))))
    sys.exit(1 if found else 0)


if __name__ == "__main__":
    main()
