#!/usr/bin/env bash
# Android build step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
#  1. unzips every AAR that maven-dependency-plugin copied to target/aars/{main,test}/*.aar
#  2. explodes their classes.jar (+ libs/*.jar) into target/classes (main) / target/test-classes (test-only AARs),
#     which puts them on the compile and test class path (Maven never puts an AAR on a class path)
#  3. runs Debian's aapt (v1) over src/main/res + the AARs' res/:
#       -> target/generated-sources/r/**/R.java (app package + every library package that has resources)
#       -> target/resources.ap_ (binary AndroidManifest.xml + resources.arsc + res/, read by Robolectric)
# Usage: android-prep.sh <basedir> <build dir>
set -euo pipefail
export LC_ALL=C   # deterministic glob order = deterministic -S overlay order
BASEDIR=$1
TARGET=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "android-prep.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }

# --- 1+2: unpack AARs, explode classes ------------------------------------------------------
explode() {  # $1 = dir with *.aar, $2 = class output dir
  local src=$1 out=$2 aar dir jar
  mkdir -p "$out"
  shopt -s nullglob
  for aar in "$src"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      unzip -qq -o "$jar" -d "$out"
    done
  done
  shopt -u nullglob
  rm -f "$out/META-INF/MANIFEST.MF"   # keep META-INF/services etc., drop the jars' manifests
}
explode "$TARGET/aars/main" "$TARGET/classes"
explode "$TARGET/aars/test" "$TARGET/test-classes"

# --- 3: aapt --------------------------------------------------------------------------------
res_args=(-S "$BASEDIR/src/main/res")   # the first -S wins over the overlays that follow
pkgs=()
for dir in "$TARGET"/aars/main/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # a library with a non-empty R.txt reads fields of its own <package>.R at run time
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

gen=$TARGET/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")


"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$TARGET/resources.ap_"
