#!/usr/bin/env bash
# Run by Maven at process-sources (pom.xml), argument: the compile class path. Kotlin and Java together:
# kotlinc reads both and writes the Kotlin classes, javac follows. This is the embeddable compiler,
# the one that the parcelize plugin is built for. kotlinc leaves its own output folder off the class
# path, so it writes apart and its classes are then copied beside the AARs' in target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/kotlin-classes"
echo "$1" > "$T/classpath.txt"   # for build/left-out.py
java -Xmx3g -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -jvm-target 17 -no-stdlib -no-reflect -nowarn \
  -Xplugin="$T/kotlin-plugins/parcelize.jar" \
  -classpath "$1:$T/classes" -d "$T/kotlin-classes" "$T/app-src" "$T/generated-sources/r"
cp -r "$T/kotlin-classes/." "$T/classes/"
