#!/bin/bash
# usage: check.sh NAME FILE...   -- regenerates R into /tmp/chk-NAME/r and compiles FILEs (pulling
# in what they reference from src/main/java and stubs) into /tmp/chk-NAME/classes.
# Prints errors to stdout. Uses only its own /tmp folder, so helpers can run it side by side.
n=${1:?name}; shift
d=/tmp/chk-$n; rm -rf $d/classes; mkdir -p $d/classes $d/r
/work/tools/r.sh $d/r > $d/aapt.log 2>&1 || { echo "AAPT FAILED:"; cat $d/aapt.log | head -30; }
cd /work/main
javac -nowarn -encoding UTF-8 -proc:none -implicit:class -Xmaxerrs 5000 -cp "$(cat /work/tools/cp.txt)" \
  -sourcepath src/main/java:stubs:$d/r -d $d/classes "$@" 2>&1
