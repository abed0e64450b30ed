#!/usr/bin/env python3
# setpom.py POM EXCLUDED_LIST : writes the list into the pom's not.compiled property
import sys,re
pom,lst=sys.argv[1],sys.argv[2]
files=[l.strip() for l in open(lst) if l.strip()]
p=open(pom).read()
body='\n'+''.join('      '+f.replace('$','?')+'\n' for f in files)+'    '
p=re.sub(r'(<not.compiled>).*?(</not.compiled>)',lambda m:m.group(1)+body+m.group(2),p,flags=re.S)
open(pom,'w').write(p)
