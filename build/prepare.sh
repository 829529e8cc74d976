#!/usr/bin/env bash
# Run by Maven at generate-sources (pom.xml): the sources to compile, then R and the resource APK from aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target

# 0. The AARs that Maven copied to target/aar-files: each unpacked, and its classes put in
#    target/aar-classes (target/test-aar-classes for the tests' own, test-*.aar). target/classes
#    starts anew from them, so no class of a file that has left the build stays behind.
new=
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  [ "$d/.unpacked" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; touch "$d/.unpacked"; new=1; }
done
if [ -n "$new" ] || [ ! -d "$T/aar-classes" ]; then
  rm -rf "$T/aar-classes" "$T/test-aar-classes"
  for d in "$T"/aar/*/; do
    out="$T/aar-classes"; [[ $(basename "$d") == test-* ]] && out="$T/test-aar-classes"
    mkdir -p "$out"; unzip -q -o "$d/classes.jar" -d "$out"; rm -f "$out/META-INF/MANIFEST.MF"
  done
fi
rm -rf "$T/classes"
mkdir -p "$T/classes" "$T/test-classes"
cp -r "$T/aar-classes/." "$T/classes/"
cp -r "$T/test-aar-classes/." "$T/test-classes/"

# 1. Sources: src/main/java and stubs/java, less the files of the "Left out" list in README.md.
rm -rf "$T/app-src" && mkdir -p "$T/app-src"
cp -r src/main/java/. "$T/app-src/"
[ -d stubs/java ] && cp -r stubs/java/. "$T/app-src/"
sed -n '/^## Left out/,/^## [^L]/s/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' README.md | while read -r p; do
  rm -rf "$T/app-src/$p"
done

# 2. Resources: the app's res/ (a copy, with the pins) first, then each AAR's res/ without the folders for API 30 and up,
#    which Debian's framework-res (API 29) can't read.
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "prepare.sh: needs aapt and $FW (apt-get install aapt android-framework-res)" >&2; exit 1; }
rm -rf "$T/aar-res" "$T/res" && mkdir -p "$T/aar-res" "$T/generated-sources/r"
cp -r src/main/res "$T/res"
args=(-S "$T/res")
resdirs=("$T/res")
pkgs=()
for d in "$T"/aar/*/; do
  [[ $(basename "$d") == test-* ]] && continue
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    args+=(-S "$T/aar-res/$name"); resdirs+=("$T/aar-res/$name")
  fi
done
# The resources whose numbers the code holds are pinned to them (build/pins.py).
python3 build/pins.py "$T/res/values/public.xml" "${resdirs[@]}"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/app.ap_"

# 3. Robolectric reads the resource APK and the manifest through this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.telmera.fsdapp
P
