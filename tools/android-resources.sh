#!/usr/bin/env bash
# Android resource step for the plain-Maven build (run by maven-antrun-plugin in generate-sources).
#   1. explodes every AAR that maven-dependency-plugin copied to target/aars/{main,test}/
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes,
#      because Maven never puts an .aar on a class path
#   3. runs Debian's aapt2 (package aapt) over every AAR's res, the stand-ins' res (stubs/*/res) and the app's res
#      (each later one overlaying the earlier), writing R.java for the app package and for every AAR package
#      (--extra-packages) and the resource APK Robolectric loads. aapt2 keeps the ids res/values/public.xml pins,
#      attrs included (aapt v1 can't place attrs at the checked-in cardview R's type 0x04).
# Usage: android-resources.sh <target-dir> <AndroidManifest.xml> <app res dir> <stubs dir>
set -euo pipefail
shopt -s nullglob
export LC_ALL=C
target=$1 manifest=$2 appres=$3 stubs=$4
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

libres=() packages=()
for scope in main test; do
  classes="$target/classes"; [ "$scope" = test ] && classes="$target/test-classes"
  mkdir -p "$classes"
  for aar in "$target/aars/$scope"/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" -x META-INF/MANIFEST.MF >/dev/null 2>&1 || [ $? -eq 11 ]
    done
    [ "$scope" = test ] && continue
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && libres+=("$dir/res")
    # the checked-in src/main/java/androidx/cardview/R.java is the one androidx.cardview.R
    [ "$pkg" = androidx.cardview ] || packages+=("$pkg")
  done
done

gen="$target/generated-sources/r" flat="$target/aapt2"
rm -rf "$gen" "$flat" && mkdir -p "$gen" "$flat"
extra=$(IFS=:; echo "${packages[*]}")
overlays=() n=0
for res in "${libres[@]}" "$stubs"/*/res "$appres"; do
  n=$((n + 1))
  aapt2 compile --dir "$res" -o "$flat/$n.zip"
  overlays+=(-R "$flat/$n.zip")
done
assets=()
[ -d "$(dirname "$appres")/assets" ] && assets=(-A "$(dirname "$appres")/assets")
aapt2 link --auto-add-overlay --manifest "$manifest" -I "$framework" "${overlays[@]}" "${assets[@]}" \
  --extra-packages "$extra" --java "$gen" -o "$target/resources.ap_" 2>&1 | { grep -v "warn: generated id" || true; }
echo "aapt2: R for the app and ${#packages[@]} library packages -> $target/resources.ap_"
