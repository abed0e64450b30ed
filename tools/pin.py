#!/usr/bin/env python3
"""pin.py -- pin resources to the numbers the code's constant tables give them.

usage: pin.py [--res DIR] [--src DIR] [--no-aars] [--map-only]

1. Reads every constant table under --src (the listed ones and any other class whose nested
   classes hold int resource numbers, also numbers set in static blocks) and maps each field to
   (resource type, name, number). The type comes from the nested class name (LayoutIds/LayoutRes
   -> layout, IdRes/ViewIds -> id, StringIds -> string, ...); int[] styleable arrays are skipped.
   Each number's type byte (0x7fTTEEEE) must agree with its type: a type that spans two type
   bytes keeps its main one, and a type byte claimed by two types stays with the bigger one; the
   rest is reported and skipped. Writes /work/tools/resmap.tsv (type, name, number in hex).
2. Scans --res (values files: string, color, dimen, style, item type=.., drawable, ...;
   file resources under layout*, drawable*, anim*, xml*, raw*, mipmap*, menu*, color*; every
   @+id/x in the XML files) and, unless --no-aars, the support libraries' res folders that
   /work/tools/r.sh passes to aapt too. For each defined resource the tables number it writes
   RES/values/public.xml (<public type name id/>), and for the pinned ids that exist only as
   @+id it writes RES/values/ids_pinned.xml (<item type="id" name="x"/>), since aapt 1 cannot
   pin such an id.
   aapt 1 also needs type 0x01 to be attr, so a table type on byte 0x01 (anim) is not pinned.
   Never written: two names on one number (aliases: the one that exists as a resource is pinned,
   if both do the first table's name), one name with two numbers, one type on two type bytes.
   Everything skipped is reported on stdout.
"""
import argparse
import collections
import glob
import os
import re
import sys
import xml.etree.ElementTree as ET

SRC = '/work/main/src/main/java'
RES = '/work/main/src/main/res'
AAR_RES = '/work/tools/aar/*/res'
RESMAP = '/work/tools/resmap.tsv'

TABLES = [
    'com/selvovel/ownerrent/findcar/R3.java',
    'com/selvovel/ownerrent/findcar/ResourceIds.java',
    'com/selvovel/ownerrent/u2market/ResourceIds.java',
    'com/selvovel/baserent/AppResources.java',
    'com/selvovel/res/AppResources.java',
    'com/selvovel/activitys/ActivityResourceIds.java',
    'com/selvovel/resource/R2.java',
    'com/solrino/usedcar/videoplaylib/R2.java',
]

# ---------------------------------------------------------------- Java table parsing

NUM = r'(0[xX][0-9a-fA-F]+|\d+)'


def blank_comments(s):
    """s with comments replaced by spaces (same length), strings kept."""
    out = []
    i, n = 0, len(s)
    while i < n:
        if s.startswith('//', i):
            j = s.find('\n', i)
            j = n if j < 0 else j
            out.append(' ' * (j - i))
            i = j
        elif s.startswith('/*', i):
            j = s.find('*/', i + 2)
            j = n if j < 0 else j + 2
            out.append(re.sub(r'[^\n]', ' ', s[i:j]))
            i = j
        elif s[i] in '"\'':
            q = s[i]
            j = i + 1
            while j < n and s[j] != q:
                j += 2 if s[j] == '\\' else 1
            out.append(s[i:j + 1])
            i = j + 1
        else:
            out.append(s[i])
            i += 1
    return ''.join(out)


def match_brace(c, i):
    d = 0
    for j in range(i, len(c)):
        if c[j] == '{':
            d += 1
        elif c[j] == '}':
            d -= 1
            if d == 0:
                return j
    raise ValueError('unbalanced braces')


def parse_table(path):
    """[(outer, inner, name, number)] for int fields of the nested classes of path's class."""
    c = blank_comments(open(path, encoding='utf-8').read())
    m = re.search(r'\bclass\s+(\w+)[^{]*\{', c)
    if not m:
        return []
    outer = m.group(1)
    ob = m.end() - 1
    oe = match_brace(c, ob)
    res = []
    pos = ob + 1
    pat = re.compile(r'\bclass\s+(\w+)[^{;]*\{')
    while True:
        m = pat.search(c, pos, oe)
        if not m:
            break
        b = m.end() - 1
        e = match_brace(c, b)
        inner = m.group(1)
        body = c[b + 1:e]
        blocks = []
        for sm in re.finditer(r'\bstatic\s*\{', body):
            bb = sm.end() - 1
            blocks.append((bb, match_brace(body, bb)))
        inblock = lambda p: any(x <= p <= y for x, y in blocks)
        for fm in re.finditer(r'\b((?:(?:public|private|protected|static|final)\s+)+)int\s+(\w+)\s*(?:=\s*' + NUM + r'\s*)?;', body):
            if inblock(fm.start()):
                continue
            if fm.group(3):
                res.append((outer, inner, fm.group(2), int(fm.group(3), 0)))
        for x, y in blocks:
            for am in re.finditer(r'\b(\w+)\s*=\s*' + NUM + r'\s*;', body[x:y]):
                res.append((outer, inner, am.group(1), int(am.group(2), 0)))
        pos = e + 1
    return res


def type_of_class(inner):
    """resource type of a nested table class, or None (styleable, unknown)."""
    n = inner.lower()
    n = re.sub(r'\d+$', '', n)
    if 'styleable' in n:
        return None
    for key, typ in (('string', 'string'), ('layout', 'layout'), ('drawable', 'drawable'),
                     ('color', 'color'), ('dimen', 'dimen'), ('animator', 'animator'),
                     ('anim', 'anim'), ('style', 'style'), ('attr', 'attr'), ('mipmap', 'mipmap'),
                     ('menu', 'menu'), ('raw', 'raw'), ('xml', 'xml'), ('bool', 'bool'),
                     ('integer', 'integer'), ('array', 'array'), ('plurals', 'plurals'),
                     ('interpolator', 'interpolator'), ('font', 'font')):
        if key in n:
            return typ
    if n in ('id', 'ids', 'idres', 'viewids', 'viewid', 'view', 'views'):
        return 'id'
    return None


def discover_tables(src):
    """Other classes of resource numbers: nested classes with at least 10 int fields whose values
    lie in the app package range 0x7f000000..0x7fffffff (0x7fffffff itself excluded)."""
    found = []
    for root, _, files in os.walk(src):
        for f in files:
            if not f.endswith('.java'):
                continue
            p = os.path.join(root, f)
            rel = os.path.relpath(p, src)
            if rel in TABLES:
                continue
            try:
                txt = open(p, encoding='utf-8').read()
            except (UnicodeDecodeError, OSError):
                continue
            if len(re.findall(r'=\s*(?:0[xX]7[fF][0-9a-fA-F]{6}|21[34]\d{7})\s*;', txt)) < 10:
                continue
            try:
                rows = parse_table(p)
            except ValueError:
                continue
            cnt = collections.Counter(r[1] for r in rows if 0x7f000000 <= r[3] < 0x7fffffff)
            if any(v >= 10 and type_of_class(k) for k, v in cnt.items()):
                found.append(rel)
    return sorted(found)


# ---------------------------------------------------------------- resource scanning

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style',
              'drawable': 'drawable', 'bool': 'bool', 'integer': 'integer',
              'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'plurals': 'plurals', 'fraction': 'fraction', 'attr': 'attr'}
FILE_DIRS = ('layout', 'drawable', 'anim', 'animator', 'xml', 'raw', 'mipmap', 'menu', 'color',
             'interpolator', 'font')
SKIP_VALUE_FILES = ('public.xml', 'ids_pinned.xml')


def scan_res(resdir, report, label):
    """{type: set(names)} defined in resdir, and the set of ids defined only as @+id."""
    defined = collections.defaultdict(set)
    plus_ids = set()
    if not os.path.isdir(resdir):
        return defined, plus_ids
    for d in sorted(os.listdir(resdir)):
        full = os.path.join(resdir, d)
        if not os.path.isdir(full):
            continue
        base = d.split('-')[0]
        for f in sorted(os.listdir(full)):
            p = os.path.join(full, f)
            if f.startswith('.'):
                continue
            if base == 'values':
                if not f.endswith('.xml') or (resdir == RES_MAIN and f in SKIP_VALUE_FILES and d == 'values'):
                    continue
                try:
                    root = ET.parse(p).getroot()
                except ET.ParseError as e:
                    report.append('unreadable values file %s: %s' % (p, e))
                    continue
                for el in root:
                    name = el.get('name')
                    if not name:
                        continue
                    tag = el.tag
                    if tag == 'item':
                        t = el.get('type')
                        if t:
                            defined[t].add(name)
                    elif tag == 'declare-styleable':
                        continue
                    elif tag in VALUE_TAGS:
                        defined[VALUE_TAGS[tag]].add(name)
            elif base in FILE_DIRS:
                name = f.split('.')[0]
                defined[base].add(name)
                if f.endswith('.xml'):
                    try:
                        txt = open(p, encoding='utf-8', errors='replace').read()
                    except OSError:
                        continue
                    for m in re.finditer(r'"@\+id/([A-Za-z0-9_.]+)"', txt):
                        plus_ids.add(m.group(1))
    return defined, plus_ids


# ---------------------------------------------------------------- main

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--res', default=RES)
    ap.add_argument('--src', default=SRC)
    ap.add_argument('--no-aars', action='store_true')
    ap.add_argument('--map-only', action='store_true')
    ap.add_argument('--resmap', default=RESMAP)
    a = ap.parse_args()
    global RES_MAIN
    RES_MAIN = a.res
    report = []

    # 1. tables
    tables = [t for t in TABLES if os.path.exists(os.path.join(a.src, t))]
    for t in TABLES:
        if t not in tables:
            report.append('table missing: %s' % t)
    extra = discover_tables(a.src)
    for t in extra:
        report.append('table found besides the listed ones: %s' % t)
    rows = []  # (type, name, number, where)
    for t in tables + extra:
        for outer, inner, name, num in parse_table(os.path.join(a.src, t)):
            typ = type_of_class(inner)
            where = '%s.%s' % (t[:-5].replace('/', '.'), inner)
            if typ is None:
                report.append('not a resource class, skipped: %s.%s' % (where, name))
                continue
            if num == 0:
                report.append('number 0, skipped: %s %s (%s)' % (typ, name, where))
                continue
            if not (0x7f000000 <= num <= 0x7fffffff):
                report.append('number outside the app package, skipped: %s %s %d (%s)' % (typ, name, num, where))
                continue
            rows.append((typ, name, num, where))

    # type bytes: each type one byte, each byte one type
    bytes_of = collections.defaultdict(collections.Counter)
    for typ, name, num, where in rows:
        bytes_of[typ][(num >> 16) & 0xff] += 1
    main_byte = {}
    for typ, cnt in bytes_of.items():
        b, _ = cnt.most_common(1)[0]
        main_byte[typ] = b
        for ob, n in cnt.items():
            if ob != b:
                report.append('CONFLICT type %s uses type byte 0x%02x (%d entries) besides 0x%02x: those skipped' % (typ, ob, n, b))
    owner = {}
    for typ in sorted(main_byte, key=lambda t: -bytes_of[t][main_byte[t]]):
        b = main_byte[typ]
        if b in owner:
            report.append('CONFLICT type byte 0x%02x claimed by %s and %s: %s skipped' % (b, owner[b], typ, typ))
            continue
        owner[b] = typ
    good = [r for r in rows if owner.get((r[2] >> 16) & 0xff) == r[0]]
    skipped_bytes = [r for r in rows if owner.get((r[2] >> 16) & 0xff) != r[0]]
    for r in skipped_bytes:
        report.append('  skipped (type byte): %s %s 0x%08x (%s)' % (r[0], r[1], r[2], r[3]))

    # one number per (type, name)
    nums = collections.defaultdict(dict)  # (type,name) -> {num: [where]}
    order = []
    for typ, name, num, where in good:
        k = (typ, name)
        if k not in nums:
            order.append(k)
        nums[k].setdefault(num, []).append(where)
    entries = {}
    for k in order:
        if len(nums[k]) > 1:
            report.append('CLASH %s %s has numbers %s: not pinned' % (k[0], k[1], ', '.join(
                '0x%08x (%s)' % (n, ', '.join(w)) for n, w in sorted(nums[k].items()))))
            continue
        entries[k] = next(iter(nums[k]))

    with open(a.resmap, 'w') as f:
        for (typ, name) in sorted(entries, key=lambda k: (entries[k], k)):
            f.write('%s\t%s\t0x%08x\n' % (typ, name, entries[(typ, name)]))
    report.append('resmap: %d entries -> %s' % (len(entries), a.resmap))
    if a.map_only:
        print('\n'.join(report))
        return

    # 2. defined resources
    defined, plus_ids = scan_res(a.res, report, 'main')
    lib_defined = collections.defaultdict(set)
    if not a.no_aars:
        for d in sorted(glob.glob(AAR_RES)):
            ld, lp = scan_res(d, report, d)
            for t, names in ld.items():
                lib_defined[t] |= names
            plus_ids |= lp
    ids_in_values = set(defined.get('id', set())) | lib_defined.get('id', set())
    all_defined = collections.defaultdict(dict)  # type -> {field name: resource name}
    for src_defs in (defined, lib_defined):
        for t, names in src_defs.items():
            for n in names:
                all_defined[t].setdefault(n.replace('.', '_'), n)
    for n in plus_ids:
        all_defined['id'].setdefault(n.replace('.', '_'), n)

    # aliases: one (type, number) -> several names
    by_num = collections.defaultdict(list)
    for k, num in entries.items():
        by_num[(k[0], num)].append(k[1])
    pins = {}  # (type, resname) -> num
    for typ in sorted(set(t for t, _ in by_num)):
        if typ != 'attr' and (main_byte[typ] == 0x01):
            # aapt 1 aborts ("First type is not attr!") unless type 0x01 is attr
            report.append('CONFLICT type %s is on type byte 0x01, which aapt 1 keeps for attr: none of its %d '
                          'entries pinned' % (typ, sum(1 for t, _ in entries if t == typ)))
    for (typ, num), names in sorted(by_num.items(), key=lambda x: x[0][1]):
        if typ != 'attr' and ((num >> 16) & 0xff) == 0x01:
            continue
        present = [n for n in names if n in all_defined.get(typ, {})]
        if not present:
            continue
        if len(names) > 1:
            report.append('alias %s 0x%08x: %s; pinned %s%s' % (
                typ, num, ' / '.join(names), present[0],
                '' if len(present) == 1 else ' (also defined: %s, left unpinned)' % ', '.join(present[1:])))
        pins[(typ, all_defined[typ][present[0]])] = num

    # final safety: no id twice, no type on two bytes, no byte on two types
    seen_id = {}
    tb = {}
    for (typ, name), num in sorted(pins.items(), key=lambda x: x[1]):
        if num in seen_id:
            raise SystemExit('internal: 0x%08x twice (%s, %s)' % (num, seen_id[num], name))
        seen_id[num] = name
        b = (num >> 16) & 0xff
        if tb.setdefault(typ, b) != b:
            raise SystemExit('internal: type %s on two bytes' % typ)
    if len(set(tb.values())) != len(tb):
        raise SystemExit('internal: one type byte for two types')

    vals = os.path.join(a.res, 'values')
    os.makedirs(vals, exist_ok=True)
    with open(os.path.join(vals, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by /work/tools/pin.py -->\n<resources>\n')
        for (typ, name), num in sorted(pins.items(), key=lambda x: x[1]):
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (typ, name, num))
        f.write('</resources>\n')
    only_plus = sorted(name for (typ, name) in pins if typ == 'id' and name not in ids_in_values)
    with open(os.path.join(vals, 'ids_pinned.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by /work/tools/pin.py: ids defined only as @+id, so that public.xml can pin them -->\n<resources>\n')
        for n in only_plus:
            f.write('    <item type="id" name="%s" />\n' % n)
        f.write('</resources>\n')
    per_type = collections.Counter(t for t, _ in pins)
    report.append('public.xml: %d pinned (%s); ids_pinned.xml: %d ids' % (
        len(pins), ', '.join('%s %d' % kv for kv in sorted(per_type.items())), len(only_plus)))
    print('\n'.join(report))


RES_MAIN = RES
if __name__ == '__main__':
    main()
