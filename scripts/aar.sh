#!/bin/bash
# Puts AAR dependencies to work in a plain Maven build (run by maven-antrun-plugin at generate-sources):
#  1. unpacks each AAR that maven-dependency-plugin:copy-dependencies copied to target/aar-files
#     into target/aar/<name>/ (classes.jar, libs/*.jar, res/, AndroidManifest.xml);
#  2. runs aapt (Debian packages "aapt" and "android-framework-res") over src/main/res plus every
#     AAR's res/, writing R.java for the app and for every AAR package (--extra-packages) to
#     target/generated-sources/r, and the linked resources to target/resources.ap_ for Robolectric;
#  3. unzips each classes.jar (and libs/*.jar) into target/classes, where javac and surefire see it;
#     test-scoped AARs (target/aar-files-test, e.g. androidx.test:monitor) go to target/test-classes.
# usage: aar.sh <basedir> <build-dir>
set -euo pipefail
base="$1"; target="$2"
fw="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # <aar-files dir> <unpack dir> <classes dest>
  local src="$1" dst="$2" classes="$3" f n j
  mkdir -p "$dst" "$classes"
  shopt -s nullglob
  for f in "$src"/*.aar; do
    n=$(basename "$f" .aar)
    rm -rf "${dst:?}/$n"; mkdir -p "$dst/$n"
    unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$dst/$n" 2>/dev/null || true
    for j in "$dst/$n"/classes.jar "$dst/$n"/libs/*.jar; do
      [ -f "$j" ] || continue
      # 11: the jar holds nothing but META-INF (support-v4 is such an empty shell)
      unzip -qo "$j" -x 'META-INF/*' -d "$classes" > /dev/null 2>&1 || [ $? -eq 11 ]
    done
  done
}
unpack "$target/aar-files" "$target/aar" "$target/classes"
[ -d "$target/aar-files-test" ] && unpack "$target/aar-files-test" "$target/aar-test" "$target/test-classes"

args=(-S "$base/src/main/res")
pkgs=()
for d in "$target"/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" -A "$base/src/main/assets" \
  -I "$fw" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
