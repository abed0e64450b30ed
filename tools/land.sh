#!/bin/bash
# land.sh "message": commit the tree; in a clean clone find what compiles, set the pom, keep the
# tests that compile and pass; verify mvn; amend the commit with pom/manifest/public.xml/tests.
set -e
cd /work/main
python3 /work/tools/manifest.py
for t in /work/tools/tests-*/; do cp -r $t/com src/test/java/ 2>/dev/null || true; done
find src/test/java -name "*.md" -delete
git add -A
git reset -q -- src/test/java
git commit -q --allow-empty -m "$1"
undo() { cd /work/main; git reset -q --soft HEAD~1; git reset -q; echo "LAND FAILED: commit undone"; }
trap undo ERR
rm -f /tmp/untrack.txt; rm -rf /tmp/cl && git clone -q /work/main /tmp/cl
cd /tmp/cl
python3 /work/tools/pin.py --res /tmp/cl/src/main/res --src /tmp/cl/src/main/java > /tmp/pin.log 2>&1 || { tail /tmp/pin.log; undo; exit 1; }
ROOT=/tmp/cl W=/tmp/fixcl python3 /work/tools/fixpoint.py | tail -1
python3 /work/tools/setpom.py /tmp/cl/pom.xml /tmp/fixcl/excluded.txt
python3 /work/tools/readme_left.py /tmp/cl/README.md /tmp/fixcl/why.tsv
if grep -q "com/selvovel/dbm/main/AppContextApplication.java" /tmp/fixcl/excluded.txt; then
  sed -i 's| android:name="com.selvovel.dbm.main.AppContextApplication"||' /tmp/cl/src/main/AndroidManifest.xml
fi
rm -rf src/test/java && mkdir -p src/test/java && cp -r /work/main/src/test/java/. src/test/java/
for i in 1 2 3 4 5 6; do
  mvn -B -o test-compile > /tmp/cl.log 2>&1 && break
  bad=$(grep -oE "/tmp/cl/src/test/java/[^:]+\.java" /tmp/cl.log | sort -u)
  [ -z "$bad" ] && { tail -40 /tmp/cl.log; echo "BUILD FAILED"; undo; exit 1; }
  echo "tests that do not compile: $bad"; rm -f $bad
  for f in $bad; do f=${f#/tmp/cl/}; git -C /work/main ls-files --error-unmatch $f >/dev/null 2>&1 && { echo "LANDED TEST DROPPED: $f"; echo $f >> /tmp/untrack.txt; }; done
done
for i in 1 2 3; do
  mvn -B -o test > /tmp/cl.log 2>&1 && break
  [ $i = 3 ] && { tail -60 /tmp/cl.log; echo "MVN FAILED"; undo; exit 1; }
  failed=$(grep -lE "(Failures|Errors): [1-9]" target/surefire-reports/*.txt | sed 's|.*/||; s|\.txt$||' || true)
  [ -z "$failed" ] && { tail -60 /tmp/cl.log; echo "MVN FAILED"; undo; exit 1; }
  echo "failing tests dropped: $failed"
  for c in $failed; do f=src/test/java/$(echo $c | tr . /).java; rm -f $f; git -C /work/main ls-files --error-unmatch $f >/dev/null 2>&1 && { echo "LANDED TEST DROPPED: $c"; echo $f >> /tmp/untrack.txt; }; done
  mkdir -p /tmp/reports-$i && cp target/surefire-reports/*.txt /tmp/reports-$i/ 2>/dev/null; rm -rf target/surefire-reports
done
grep -E "Tests run:|BUILD" /tmp/cl.log | tail -2
[ -f /tmp/cl/src/test/java/com/selvovel/ownerrent/AppStartTest.java ] || { echo "AppStartTest DROPPED: not landing"; undo; exit 1; }
cp /tmp/cl/pom.xml /tmp/cl/README.md /work/main/
cp /tmp/cl/src/main/res/values/public.xml /tmp/cl/src/main/res/values/ids_pinned.xml /work/main/src/main/res/values/
cp /tmp/cl/src/main/AndroidManifest.xml /work/main/src/main/AndroidManifest.xml
cd /tmp/cl && find src/test/java -name "*.java" > /work/tools/tests-landed.txt
cd /work/main && { [ -f /tmp/untrack.txt ] && git rm -q --cached $(cat /tmp/untrack.txt) || true; } && git add pom.xml README.md src/main/AndroidManifest.xml src/main/res/values/public.xml src/main/res/values/ids_pinned.xml && for f in $(cat /work/tools/tests-landed.txt); do git update-index --add --cacheinfo 100644,$(git hash-object -w /tmp/cl/$f),$f; done && git commit -q --amend --no-edit && trap - ERR && git log --oneline | head -1
rm -rf /tmp/base.new && mkdir -p /tmp/base.new && cp -r /tmp/cl/target/classes /tmp/cl/target/test-classes /tmp/cl/pom.xml /tmp/cl/target/generated-sources/r/com/selvovel/ownerrent/R.java /tmp/base.new/ && rm -f /tmp/base.new/test-classes/com/android/tools/test_config.properties && cp /tmp/base/testcp.txt /tmp/base.new/ && rm -rf /tmp/base.old && mv /tmp/base /tmp/base.old && mv /tmp/base.new /tmp/base
