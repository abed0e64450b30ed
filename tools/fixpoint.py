#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles (with stubs/ and R):
drops each file with an error and retries until clean. Prints the excluded list.
usage: fixpoint.py [--keep-out FILE] ; writes /tmp/fix/excluded.txt"""
import os, re, subprocess, shutil, sys, glob
ROOT=os.environ.get('ROOT','/work/main'); SRC=ROOT+'/src/main/java'; W=os.environ.get('W','/tmp/fix')
KC=os.path.expanduser('~/.m2/repository/org/jetbrains/annotations/17.0.0/annotations-17.0.0.jar')+':'+os.popen("ls ~/.m2/repository/org/jetbrains/kotlin/kotlin-compiler/1.9.25/*.jar").read().strip()
KCP=KC+':'+':'.join(glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/1.9.25/*.jar'))+glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-script-runtime/1.9.25/*.jar'))+glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/intellij/deps/trove4j/*/*.jar'))+glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar')))
CP=open('/work/tools/cp.txt').read().strip()
CP=':'.join(p for p in CP.split(':') if 'test-parameter-injector' not in p)
keep_out=set()
if len(sys.argv)>2 and sys.argv[1]=='--keep-out':
    keep_out=set(l.strip() for l in open(sys.argv[2]) if l.strip())
allf=[]
for d,_,fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java') or f.endswith('.kt'):
            allf.append(os.path.relpath(os.path.join(d,f),SRC))
cand=set(allf)-keep_out
shutil.rmtree(W,ignore_errors=True); os.makedirs(W)
subprocess.run(['/work/tools/r.sh',W+'/r',ROOT],stdout=subprocess.DEVNULL,check=True)
stubs=[os.path.join(d,f) for d,_,fs in os.walk(ROOT+'/stubs') for f in fs if f.endswith('.java')]
it=0
why={}
while True:
    it+=1
    s=W+'/src'; shutil.rmtree(s,ignore_errors=True)
    for f in cand:
        os.makedirs(os.path.dirname(s+'/'+f),exist_ok=True); shutil.copy(SRC+'/'+f,s+'/'+f)
    out=W+'/classes'; shutil.rmtree(out,ignore_errors=True); os.makedirs(out)
    bad=set()
    kts=[f for f in cand if f.endswith('.kt')]
    if kts:
        r=subprocess.run(['java','-cp',KCP,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','1.8','-nowarn','-Xnullability-annotations=@android.annotation:ignore','-cp',CP,'-d',out,s,ROOT+'/stubs',W+'/r'],capture_output=True,text=True)
        for m in re.finditer(r'^('+re.escape(W)+r'/src/\S+?\.(?:kt|java)):\d+:\d+: error: (.*)$',r.stdout+r.stderr,re.M):
            bad.add(os.path.relpath(m.group(1),s)); why.setdefault(os.path.relpath(m.group(1),s),m.group(2))
        if r.returncode!=0 and not bad:
            print('kotlin failed without file errors:',(r.stdout+r.stderr)[-2000:]); sys.exit(1)
    if not bad:
        javas=[s+'/'+f for f in cand if f.endswith('.java')]
        rf=[os.path.join(d,f) for d,_,fs in os.walk(W+'/r') for f in fs if f.endswith('.java')]
        open(W+'/args','w').write('\n'.join(javas+stubs+rf))
        r=subprocess.run(['javac','-nowarn','-encoding','UTF-8','-proc:none','--release','8','-Xmaxerrs','100000','-cp',out+':'+CP,'-d',out,'@'+W+'/args'],capture_output=True,text=True)
        log=r.stdout+r.stderr
        lines=log.splitlines()
        for i,l in enumerate(lines):
            m=re.match(r'^(\S+?\.java):\d+: error: (.*)$',l)
            if not m: continue
            p=m.group(1)
            if p.startswith(s+'/'):
                rel=os.path.relpath(p,s); bad.add(rel)
                msg=m.group(2)
                if i+3<len(lines) and 'symbol:' in lines[i+3]: msg+=' '+lines[i+3].strip()
                why.setdefault(rel,msg)
            else:
                print('ERROR OUTSIDE src:',p); print(log[:3000]); sys.exit(1)
        if r.returncode!=0 and not bad:
            print(log[-3000:]); sys.exit(1)
    print('iter',it,'cand',len(cand),'bad',len(bad),flush=True)
    if not bad: break
    cand-=bad
exc=sorted(set(allf)-cand)
open(W+'/excluded.txt','w').write('\n'.join(exc)+'\n')
open(W+'/why.tsv','w').write(''.join(f+'\t'+why.get(f,'')+'\n' for f in exc))
print('compiled',len(cand),'excluded',len(exc))
