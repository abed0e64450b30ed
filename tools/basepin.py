#!/usr/bin/env python3
"""basepin.py BASE_R.java RESDIR UNPINNED_R.java: pins every resource of RESDIR (a copy of src/main/res) that the last
landed build had to the number it had there, so classes compiled then (their R numbers are inlined)
still find their resources; new resources take free numbers. Writes RESDIR/values/public.xml and
ids_pinned.xml (ids that exist only as @+id get an <item type="id"/>, as aapt 1 needs)."""
import re, sys, os, glob, subprocess
base_r, res = sys.argv[1], sys.argv[2]
base = {}
cls = None
for line in open(base_r, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: cls = m.group(1); continue
    m = re.match(r'\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);', line)
    if m and cls != 'styleable': base[(cls, m.group(1))] = m.group(2)
# what the current resources define: ask aapt for the symbols of an unpinned run
for f in ('public.xml', 'ids_pinned.xml'):
    p = os.path.join(res, 'values', f)
    if os.path.exists(p): os.remove(p)
out = sys.argv[3]
now = set()
cls = None
for line in open(out, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m: cls = m.group(1); continue
    m = re.match(r'\s*public static final int (\w+)\s*=', line)
    if m and cls != 'styleable': now.add((cls, m.group(1)))
declared = set()
for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
    declared |= set(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="id"', open(f, encoding='utf-8').read()) and
                    [a or b for a, b in re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"|<item[^>]*name="([^"]+)"[^>]*type="id"', open(f, encoding='utf-8').read())])
styles = {}
for f in glob.glob(os.path.join(res, 'values*', '*.xml')) + glob.glob('/work/tools/aar/*/res/values*/*.xml'):
    for n in re.findall(r'<style[^>]*name="([^"]+)"', open(f, encoding='utf-8').read()):
        styles[n.replace('.', '_')] = n
pub, ids = [], []
for (t, n), v in sorted(base.items()):
    if (t, n) in now and t != 'attr':
        pub.append('  <public type="%s" name="%s" id="%s"/>' % (t, styles.get(n, n) if t == 'style' else n, v))
        if t == 'id' and n not in declared: ids.append('  <item type="id" name="%s"/>' % n)
open(os.path.join(res, 'values', 'public.xml'), 'w').write('<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
open(os.path.join(res, 'values', 'ids_pinned.xml'), 'w').write('<resources>\n' + '\n'.join(ids) + '\n</resources>\n')
