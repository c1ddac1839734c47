#!/usr/bin/env python3
"""Writes <out>/values/public.xml, which pins every resource that the res folders define to the id
that the committed R.java gives it, and declares each R.id as an id item, so aapt's table matches R.java.
Usage: public_xml.py OUT_DIR LIBRARY_RES_DIR (run from the project root; reads src/main/res too)."""
import os, re, sys

R_JAVA = 'src/main/java/com/ralvivia/udexpressmail/R.java'
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'bool': 'bool',
              'integer': 'integer', 'plurals': 'plurals'}

def r_ids():
    ids, kind = {}, None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = m.group(2)
    return ids

def defined(res_dirs):
    found, value_ids = {}, set()
    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            path = os.path.join(res, folder)
            for name in os.listdir(path):
                text = open(os.path.join(path, name), encoding='utf-8', errors='replace').read() if name.endswith('.xml') else ''
                if kind != 'values':
                    found[(kind, name.split('.')[0])] = name.split('.')[0]
                    continue
                for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?)/?>', text):
                    m = re.search(r'\bname="([^"]+)"', attrs)
                    if not m:
                        continue
                    t = re.search(r'\btype="([^"]+)"', attrs)
                    kind2 = t.group(1) if tag == 'item' and t else VALUE_TAGS.get(tag)
                    if kind2 and not (tag == 'attr' and ':' in m.group(1)):
                        found[(kind2, m.group(1).replace('.', '_'))] = m.group(1)
                        if kind2 == 'id':
                            value_ids.add(m.group(1))
    return found, value_ids

def main():
    out = os.path.join(sys.argv[1], 'values')
    os.makedirs(out, exist_ok=True)
    ids = r_ids()
    found, value_ids = defined(['src/main/res', sys.argv[2]])
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if kind == 'id' and name not in value_ids:
            lines.append('    <item type="id" name="%s"/>' % name)
        if kind == 'id' or (kind, name) in found:
            lines.append('    <public type="%s" name="%s" id="%s"/>' % (kind, found.get((kind, name), name), value))
    lines.append('</resources>')
    with open(os.path.join(out, 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')

if __name__ == '__main__':
    main()
