#!/usr/bin/env bash
# Android resource step for the plain-Maven build (run by maven-antrun-plugin in generate-sources).
#   1. explodes every AAR that maven-dependency-plugin copied to target/aars/{main,test}/
#   2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes,
#      because Maven never puts an .aar on a class path
#   3. runs Debian's aapt (v1) over the app's res, the stand-ins' res (stubs/*/res) and every AAR's res,
#      writing R.java for the app package and for every AAR package (--extra-packages) and the resource
#      APK Robolectric loads.
# Usage: android-resources.sh <target-dir> <AndroidManifest.xml> <app res dir> <stubs dir>
set -euo pipefail
shopt -s nullglob
export LC_ALL=C
target=$1 manifest=$2 appres=$3 stubs=$4
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

resdirs=() packages=()
for res in "$stubs"/*/res; do resdirs+=(-S "$res"); done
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
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 rejects a format= on an android: attr inside declare-styleable (aapt2 accepts it)
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      # aapt v1 knows no <id name="x"/> tag (lifecycle 2.3, savedstate 1.1): the same as <item type="id">
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      # aapt v1 rejects forward "@id/x" references in layouts; "@+id/x" is the same id
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
      resdirs+=(-S "$dir/res")
    fi
    # the checked-in src/main/java/androidx/cardview/R.java is the one androidx.cardview.R
    [ "$pkg" = androidx.cardview ] || packages+=("$pkg")
  done
done

gen="$target/generated-sources/r"
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$(dirname "$appres")/assets" ] && assets=(-A "$(dirname "$appres")/assets")
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -S "$appres" "${resdirs[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"
echo "aapt: R for the app and ${#packages[@]} library packages -> $target/resources.ap_"
