#!/bin/bash
# mkexp.sh DIR : a runnable copy of /work/main in DIR (tracked + untracked files, tests from
# /work/main/src/test and /work/tools/tests-*/ that compile), the pom's not.compiled list set to what
# does not compile. Then: cd DIR && mvn -B -o test -Dtest=SomeTest
set -e
D=${1:?dir}; rm -rf $D; mkdir -p $D
cd /work/main && git ls-files -z -co --exclude-standard | grep -zv "^src/test/java" | tar --null -cf - -T - | tar -xf - -C $D
if [ ! -f $D/src/main/java/com/selvovel/dbm/helper/RecommendTracker.java ]; then
  mkdir -p $D/src/main/java/com/selvovel/dbm/helper
  echo 'package com.selvovel.dbm.helper; public class RecommendTracker { public static void handleUri(android.net.Uri u, android.app.Activity a) {} }' > $D/src/main/java/com/selvovel/dbm/helper/RecommendTracker.java
  sed -i 's/^        setSwipeBackEnabled(false);/        \/\/setSwipeBackEnabled(false);/' $D/src/main/java/com/selvovel/dbm/ui/activity/GuideActivity.java
fi
python3 /work/tools/manifest.py --out $D/src/main/AndroidManifest.xml
cd $D
python3 /work/tools/pin.py --res $D/src/main/res --src $D/src/main/java > $D/pin.log 2>&1
ROOT=$D W=$D.fix python3 /work/tools/fixpoint.py | tail -1
python3 /work/tools/setpom.py pom.xml $D.fix/excluded.txt
mkdir -p src/test/java; cp -r /work/main/src/test/java/. src/test/java/ 2>/dev/null || true
for t in /work/tools/tests-*/; do cp -r $t/. src/test/java/; done
find src/test/java -name "*.md" -delete
mvn -B -o -q test-compile -Dmaven.test.skip=false > $D.build.log 2>&1 || true
# drop test files that do not compile
for i in 1 2 3 4 5; do
  bad=$(grep -oE "src/test/java/[^:]+\.java" $D.build.log | sort -u)
  [ -z "$bad" ] && break
  echo "dropping tests that do not compile: $bad"; rm -f $bad
  mvn -B -o -q test-compile > $D.build.log 2>&1 || true
done
echo "ready: cd $D && mvn -B -o test -Dtest=..."
