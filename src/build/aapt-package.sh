#!/bin/bash
# Usage: aapt-package.sh <basedir> <builddir> <framework-res.apk>
# Expects the .aar files in <builddir>/aar-files (maven-dependency-plugin copy-dependencies); unzips each to <builddir>/aars/<name>/
# 1. copies each AAR's classes.jar (+ libs/*.jar) content into <builddir>/classes (javac/surefire classpath)
# 2. runs aapt 'package' over app res + every AAR res -> <builddir>/resources.ap_ and R.java sources
set -euo pipefail
BASE="$1"; OUT="$2"; FRAMEWORK="$3"
AARS="$OUT/aars"; GEN="$OUT/generated-sources/aapt"; CLASSES="$OUT/classes"
mkdir -p "$CLASSES" "$GEN"
rm -rf "$AARS"; mkdir -p "$AARS"
for f in "$OUT"/aar-files/*.aar; do n=$(basename "$f" .aar); unzip -qo "$f" -d "$AARS/$n"; done
# aapt2-era AAR values that aapt 1 rejects:
#  <id name="x"/>                      -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> (re-declaring a framework attr's format) -> <attr name="android:alpha"/>
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g'
#  ^ androidx.core >= 1.7: framework attr android:lStar (API 31) unknown to the API 29 framework-res.apk. A local attr
#    named "android_lStar" keeps the R field name R.styleable.ColorStateListItem_android_lStar that core's code reads.
#  forward id references in layouts ("@id/x" before "@+id/x", allowed by aapt2) -> "@+id/x"
find "$AARS" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
# ids pinned to the hand-written R.java's values (see pins.py); app res first, so it wins over the libraries'
python3 "$BASE/src/build/pins.py" "$BASE/src/main/java/com/news/fatafat/R.java" "$BASE/src/main/res" "$OUT/pins"
RES_ARGS=(-S "$BASE/src/main/res" -S "$OUT/pins")
PKGS=()
for d in $(ls -d "$AARS"/*/ | sort); do
  d="${d%/}"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$CLASSES" -x 'META-INF/*'; fi
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES" -x 'META-INF/*'; done; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # an R class for every library that has resources itself or in its R.txt (symbols of its dependencies), as AGP does
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
rm -rf "$GEN"; mkdir -p "$GEN"
set -x
aapt package -f -m --auto-add-overlay --no-crunch \
  --min-sdk-version 21 --target-sdk-version 29 \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$OUT/resources.ap_" \
  --output-text-symbols "$OUT"
set +x
# aapt writes the same full R.java (~5000 fields, ~2 MB) for the app and for every --extra-packages package.
# Keep ONE full copy as com.news.fatafat.aapt.R (nested classes made non-final) and replace each library's R with
# empty subclasses: library bytecode does getstatic androidx/appcompat/R$attr.x, and JVM field resolution finds x in
# the superclass. Cuts ~85 MB of generated source (javac time) to ~2 MB.
FULL="$GEN/com/news/fatafat/R.java"
mkdir -p "$GEN/com/news/fatafat/aapt"
sed -e 's/^package com\.news\.fatafat;/package com.news.fatafat.aapt;/' \
    -e 's/^public final class R {/public class R {/' \
    -e 's/^    public static final class \([a-z_]*\) {/    public static class \1 {/' "$FULL" > "$GEN/com/news/fatafat/aapt/R.java"
NESTED=$(sed -n 's/^    public static final class \([a-z_]*\) {.*/\1/p' "$FULL")
for pkg in "${PKGS[@]}"; do
  f="$GEN/${pkg//.//}/R.java"
  { echo "package $pkg;"; echo "public final class R {"
    for c in $NESTED; do echo "    public static final class $c extends com.news.fatafat.aapt.R.$c {}"; done
    echo "}"; } > "$f"
done
# the app's own R class is hand-written (src/main/java/com/news/fatafat/R.java): drop aapt's copy, but first check
# that every R.java field that aapt defines got the same value (i.e. it is pinned in public.xml)
awk '/static final class/ { t = $5 } match($0, /int [A-Za-z0-9_]+ *= *0x7[fF][0-9a-fA-F]+/) { v = substr($0, RSTART + 4, RLENGTH - 4); gsub(/ /, "", v); split(v, a, "="); print t, a[1], tolower(a[2]) }' \
  "$BASE/src/main/java/com/news/fatafat/R.java" | sort > "$OUT/R-handwritten.txt"
awk '$1 == "int" && $2 != "styleable" { print $2, $3, tolower($4) }' "$OUT/R.txt" | sort > "$OUT/R-aapt.txt"
MISMATCH=$(join <(awk '{print $1":"$2, $3}' "$OUT/R-handwritten.txt" | sort) <(awk '{print $1":"$2, $3}' "$OUT/R-aapt.txt" | sort) | awk '$2 != $3' || true)
if [ -n "$MISMATCH" ]; then echo "R.java fields that aapt assigned another value (pin them in res/values/public.xml): type:name R.java aapt" >&2; echo "$MISMATCH" >&2; exit 1; fi
rm -f "$FULL"
