#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource number that the code's id tables hold.

The tables (app/layoutids/LayoutIds, DrawableIds, VipViewIds, ...) are classes under src/main/java
with fields `public static int name = 21xxxxxxxx;`. The number's type byte names the resource type
(0x7fTTEEEE). A number is pinned when the merged resources (app and libraries, as the last build's
generated R of the app package lists them) hold that name, so aapt v1 gives it exactly that number.
Run from the project's root after a build (`mvn generate-sources`), then build again.
"""
import os, re, sys

TYPES = {0x03: 'array', 0x05: 'bool', 0x08: 'drawable', 0x0a: 'id', 0x0d: 'layout', 0x12: 'raw', 0x13: 'string'}
R_JAVA = 'target/generated-sources/r/weather/forecast/alert/storm/radar/R.java'
OUT = 'src/main/res/values/public.xml'

existing, cur = set(), None
for line in open(R_JAVA, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cur = m.group(1)
    m = re.match(r'\s*public static (?:final )?int (\w+)\s*=', line)
    if m and cur:
        existing.add((cur, m.group(1)))

pins = {}
for dp, _, fn in os.walk('src/main/java'):
    for f in fn:
        if f.endswith('.java'):
            src = open(os.path.join(dp, f), encoding='utf-8').read()
            for name, value in re.findall(r'public static int (\w+) = (21\d{8});', src):
                value = int(value)
                kind = TYPES.get((value >> 16) & 0xff)
                if kind is None or (value >> 24) != 0x7f:
                    sys.exit(f'{dp}/{f}: {name} = {value}: no resource type for 0x{value:08x}')
                if pins.setdefault((kind, name), value) != value:
                    sys.exit(f'{kind}/{name} is given two numbers: 0x{pins[(kind, name)]:08x} and 0x{value:08x}')

with open(OUT, 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/public-ids.py from the code\'s id tables: do not edit. -->\n<resources>\n')
    for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
        if (kind, name) in existing:
            out.write(f'    <public type="{kind}" name="{name}" id="0x{value:08x}" />\n')
    out.write('</resources>\n')
