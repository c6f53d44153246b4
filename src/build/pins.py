#!/usr/bin/env python3
"""Writes <out>/values/public.xml and ids.xml so that aapt gives the app's resources exactly the ids of the
hand-written R.java. Usage: pins.py <R.java> <res dir> <out dir>
Every R.java id is declared (a pinned id must be defined in values); every other R.java field is pinned when
src/main/res defines it (aapt refuses a pin on an undefined resource)."""
import os, re, sys
import xml.etree.ElementTree as ET

rjava, res, out = sys.argv[1:4]
fields, kind = [], None
for line in open(rjava, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.match(r"\s*public static final int (\w+) = (0x7f[0-9a-fA-F]{6});", line)
    if m and kind != "styleable":
        fields.append((kind, m.group(1), m.group(2).lower()))

defined = {}  # (type, field name) -> resource name
for d in sorted(os.listdir(res)):
    base = d.split("-")[0]
    for f in sorted(os.listdir(os.path.join(res, d))):
        if base != "values":
            defined[(base, os.path.splitext(f)[0])] = os.path.splitext(f)[0]
            continue
        for el in ET.parse(os.path.join(res, d, f)).getroot().iter():
            name = el.get("name")
            if not name or name.startswith("android:"):
                continue
            t = el.get("type") or {"string-array": "array", "integer-array": "array", "declare-styleable": "styleable"}.get(el.tag, el.tag)
            defined[(t, name.replace(".", "_"))] = name

os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "ids.xml"), "w", encoding="utf-8") as w:
    w.write("<resources>\n")
    for t, n, _ in fields:
        if t == "id" and ("id", n) not in defined:
            w.write('  <item type="id" name="%s"/>\n' % n)
    w.write("</resources>\n")
with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as w:
    w.write("<resources>\n")
    for t, n, v in fields:
        if t == "id" or (t, n) in defined:
            w.write('  <public type="%s" name="%s" id="%s"/>\n' % (t, defined.get((t, n), n), v))
    w.write("</resources>\n")
