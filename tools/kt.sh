#!/bin/bash
# usage: kt.sh NAME FILE.kt...  -- compiles Kotlin files (Java sources of src/main/java and stubs visible) into /tmp/chk-NAME/kt
n=${1:?name}; shift
d=/tmp/chk-$n; mkdir -p $d/kt $d/r
[ -f $d/r/com/selvovel/ownerrent/R.java ] || /work/tools/r.sh $d/r >/dev/null 2>&1
cd /work/main
CP=$(cat /work/tools/cp.txt | tr : "\n" | grep -v test-parameter-injector | paste -sd:)
java -cp /root/.m2/repository/org/jetbrains/annotations/17.0.0/annotations-17.0.0.jar:/root/.m2/repository/org/jetbrains/kotlin/kotlin-compiler/1.9.25/kotlin-compiler-1.9.25.jar:$(ls ~/.m2/repository/org/jetbrains/kotlin/kotlin-stdlib/1.9.25/*.jar | head -1):$(find ~/.m2/repository/org/jetbrains/kotlin/kotlin-script-runtime/1.9.25 ~/.m2/repository/org/jetbrains/kotlin/kotlin-reflect/1.6.10 ~/.m2/repository/org/jetbrains/intellij/deps/trove4j ~/.m2/repository/org/jetbrains/kotlin/kotlin-daemon-embeddable/1.9.25 -name "*.jar" 2>/dev/null | tr '\n' ':') org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 1.8 -nowarn -cp "$CP" -d $d/kt "$@" src/main/java stubs $d/r 2>&1 | grep -v "^warning"
