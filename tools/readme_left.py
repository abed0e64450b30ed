#!/usr/bin/env python3
# readme_left.py README WHY_TSV: rewrites the list of left-out files at the end of the README
import sys,collections,re
readme,why=sys.argv[1],sys.argv[2]
s=open(readme).read()
mark='each for the reason given below.\n'
s=s[:s.index(mark)+len(mark)]
groups=collections.OrderedDict()
for line in open(why):
    if not line.strip(): continue
    f,_,r=line.rstrip('\n').partition('\t')
    r=r.replace('|','/')
    if len(r)>110: r=r[:107]+'...'
    m=re.match(r'cannot find symbol symbol:\s+(class|variable|method) (\S+)',r)
    if m:
        r='needs %s `%s`, which is missing or left out' % (m.group(1), m.group(2))
    m=re.match(r'package (\S+) does not exist',r)
    if m:
        r='needs package `%s`, which is missing (or a shrunk name to mend)' % m.group(1)
    if '$$ViewBinder' in f:
        r='a ButterKnife 7 binder: the ButterKnife 8.8.1 runtime has no ViewBinder/Finder to run it; ButterKnife 8 looks for the _ViewBinding class'
    name=f.rsplit('/',1)[1]
    if name.startswith('TCLive') or name=='CloseClickListener.java':
        r=('a piece (anonymous class or listener) of the live-streaming screens (live publisher, full-screen live player, '
           'live end page), which are not in the tree: they would be whole screens on the Tencent live SDK (its pusher, '
           'player and IM log-in), an engine not rebuilt here; nothing else calls this piece')
    if name.startswith('OldCarOnSaleFragment'):
        r=('nothing creates this fragment; it needs CarSeriesContract, SeriesPresenter, CarListAdapter2, two event classes '
           'and members other classes lack (ListMerger.build(int,int), Dimens.EMPTY_VIEW_HEIGHT): more than small mends')
    groups.setdefault(f.rsplit('/',1)[0],[]).append((name,r))
out=[s]
for d,items in groups.items():
    out.append('\n`%s/`\n' % d)
    for f,r in items:
        out.append('- `%s`: %s\n' % (f, r or 'does not compile yet'))
open(readme,'w').write(''.join(out))
