#!/usr/bin/env python3
"""Writes the public.xml that pins resources to the numbers the code holds.

The code keeps some R values as plain numbers (app/constants/ViewIds, app/debug/DrawableIds and
ResourceIds, app/resources/AppResourceIds, app/resources2/*ResourceIds). Each resource of those
tables that exists among the resource folders given (the app's, then the AARs') is pinned to its
number, so that aapt gives it that id. Run by build/prepare.sh:

    pins.py OUT.xml RES_DIR...
"""
import glob, os, re, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TABLES = ['app/constants/ViewIds.java', 'app/debug/DrawableIds.java', 'app/debug/ResourceIds.java',
          'app/resources/AppResourceIds.java'] + sorted(
          glob.glob(os.path.join(ROOT, 'src/main/java/app/resources2/*ResourceIds.java')))
# The type byte of a number (0x7fTTnnnn) tells the table's type.
TYPES = {0x03: 'array', 0x05: 'bool', 0x08: 'drawable', 0x09: 'id', 0x11: 'string'}
VALUE_TAGS = {'enum': 'id', 'flag': 'id', 'string': 'string', 'bool': 'bool', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'drawable': 'drawable'}

def table_numbers():
    pins = {}
    for t in TABLES:
        src = open(os.path.join(ROOT, 'src/main/java', t) if not t.startswith('/') else t).read()
        for name, num in re.findall(r'\b(\w+)\s*=\s*(213\d{7})\s*;', src):
            n = int(num)
            kind = TYPES.get((n >> 16) & 0xff)
            if kind:
                pins[(kind, name)] = n
    return pins

def defined(res_dirs):
    have = set()
    for res in res_dirs:
        for d in glob.glob(os.path.join(res, '*')):
            base = os.path.basename(d).split('-')[0]
            for f in glob.glob(os.path.join(d, '*')):
                name = os.path.basename(f).split('.')[0]
                if base in ('drawable', 'mipmap'):
                    have.add(('drawable', name))
                if not f.endswith('.xml'):
                    continue
                text = open(f, encoding='utf-8', errors='replace').read()
                for m in re.finditer(r'@\+id/(\w+)', text):
                    have.add(('id', m.group(1)))
                if base == 'values':
                    for tag, name in re.findall(r'<([\w-]+)\s+name="(\w+)"', text):
                        if tag in VALUE_TAGS:
                            have.add((VALUE_TAGS[tag], name))
                    for typ, name in re.findall(r'<item\s+type="(\w+)"\s+name="(\w+)"', text):
                        have.add((typ, name))
                    for name, typ in re.findall(r'<item\s+name="(\w+)"\s+type="(\w+)"', text):
                        have.add((typ, name))
    return have

def main():
    out, res_dirs = sys.argv[1], sys.argv[2:]
    pins, have = table_numbers(), defined(res_dirs)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- Written by build/pins.py -->', '<resources>']
    for (kind, name), n in sorted(pins.items(), key=lambda kv: kv[1]):
        if (kind, name) in have:
            if kind == 'id':  # aapt reads an @+id of a layout only after public.xml
                lines.append('    <item type="id" name="%s"/>' % name)
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, n))
    lines.append('</resources>')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write('\n'.join(lines) + '\n')

if __name__ == '__main__':
    main()
