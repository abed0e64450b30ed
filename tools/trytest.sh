#!/bin/bash
# usage: trytest.sh NAME TEST.java... [-- EXTRA_MAIN.java...]
# Runs Robolectric tests against the last landed build (/tmp/base: its classes, test classes and class path)
# plus the CURRENT tree: resources (src/main/res, aapt into /tmp/tt-NAME), the manifest
# (src/main/AndroidManifest.xml rebuilt with every /work/tools/manifest-*.txt), and every main/stub source
# the tests reach, compiled fresh (javac -sourcepath src/main/java:stubs, -Xprefer:source).
# Classes only loaded by name (activities started by intent, X_ViewBinding, adapters made by reflection)
# are not reached by javac: list their .java files after "--" so your latest versions are used.
# Resources the landed build had keep its numbers (basepin.py), so its classes find them.
# Every R class is compiled fresh from this aapt run (ids of library resources move when resources are added).
# Kotlin sources are not recompiled (the landed build's classes are used).
# Own folder /tmp/tt-NAME; safe side by side. Prints javac errors, then JUnit's report.
n=${1:?name}; shift
tests=(); extra=(); sep=0
for a in "$@"; do if [ "$a" = "--" ]; then sep=1; elif [ $sep = 1 ]; then extra+=("$a"); else tests+=("$a"); fi; done
d=/tmp/tt-$n; rm -rf $d; mkdir -p $d/r $d/r0 $d/classes $d/cfg/com/android/tools
cd /work/main
python3 /work/tools/manifest.py --out $d/AndroidManifest.xml
S=""; for a in /work/tools/aar/*/res; do S="$S -S $a"; done
PK=$(grep -o '<app.extra.packages>[^<]*' /tmp/base/pom.xml | sed 's/<app.extra.packages>//')
AP=$(ls -d /work/tools/aar/*/ | while read a; do [ -f $a/AndroidManifest.xml ] && grep -o 'package="[^"]*"' $a/AndroidManifest.xml | head -1 | sed 's/package="//; s/"//'; done | sort -u | paste -sd:)
cp -r src/main/res $d/res && rm -f $d/res/values/public.xml $d/res/values/ids_pinned.xml
aapt package -f -m --auto-add-overlay -M $d/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S $d/res $S -J $d/r0 > $d/aapt.log 2>&1 || { echo "AAPT FAILED"; head -30 $d/aapt.log; exit 1; }
python3 /work/tools/basepin.py /tmp/base/R.java $d/res $d/r0/com/selvovel/ownerrent/R.java
for i in 1 2 3; do  # drop pins aapt calls undefined (names made by aapt itself), then build for real
  aapt package -f -m --auto-add-overlay -M $d/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S $d/res $S -J $d/r0 > $d/aapt.log 2>&1 && break
  grep -o 'Public symbol [a-z]*/[A-Za-z0-9_.]* declared here is not defined' $d/aapt.log | awk '{print $3}' \
    | awk -F/ '{print "type=\""$1"\" name=\""$2"\""}' > $d/undef.txt
  [ -s $d/undef.txt ] || break
  grep -vFf $d/undef.txt $d/res/values/public.xml > $d/p.xml; mv $d/p.xml $d/res/values/public.xml
done
aapt package -f -m --auto-add-overlay -M $d/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S $d/res $S -A src/main/assets -J $d/r -F $d/resources.ap_ --extra-packages $PK:$AP > $d/aapt.log 2>&1 \
  || { echo "AAPT FAILED"; head -30 $d/aapt.log; exit 1; }
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.selvovel.ownerrent\n' \
  $d/AndroidManifest.xml $d/resources.ap_ > $d/cfg/com/android/tools/test_config.properties
TSP=src/test/java; for t in /work/tools/tests-*/; do TSP=$TSP:$t; done
CP=/tmp/base/classes:/tmp/base/test-classes:$(cat /work/tools/cp.txt):$(tr : "\n" < /tmp/base/testcp.txt | grep -v "/com/google/android/android/" | paste -sd:)
javac -nowarn -encoding UTF-8 -proc:none -implicit:class -Xprefer:source -Xmaxerrs 200 -cp "$CP" \
  -sourcepath src/main/java:stubs:$d/r:$TSP -d $d/classes "${tests[@]}" "${extra[@]}" $(find $d/r -name R.java) > $d/javac.log 2>&1
grep -q "error:" $d/javac.log && { grep -A3 "error:" $d/javac.log | head -80; echo "COMPILE FAILED"; exit 1; }
classes=$(for t in "${tests[@]}"; do sed -n 's/^package \(.*\);/\1/p' $t | head -1 | tr -d '\r' | sed "s|\$|.$(basename $t .java)|"; done)
java -Drobolectric.usePreinstrumentedJars=false -Dhttp.agent=Dalvik/2.1.0 \
  -cp "$d/cfg:$d/classes:/tmp/base/classes:/tmp/base/test-classes:$(cat /tmp/base/testcp.txt)" \
  org.junit.runner.JUnitCore $classes 2>&1 | grep -v "^\s*at org.junit\|^\s*at java.base\|^\s*at jdk.internal\|^\s*at org.robolectric" | head -${LINES_MAX:-150}
