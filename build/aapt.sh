#!/bin/bash
# Links src/main/res + every unpacked AAR's res/ with Debian's aapt (aapt1) against the API-29
# framework-res.apk; writes target/resources.ap_ and R classes for every library package.
# The committed R.java stays the app's R: a first link lists what the resources define, and every
# name of it that R.java also names is pinned to R.java's id by a generated values/public.xml.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AARS=$T/aars
OUT=$T/generated-sources/aapt
RAW=$T/aapt-r
RES=$T/app-res
APP_R=src/main/java/com/dranetra/resumebuilder/cv/cvmaker/R.java
rm -rf "$OUT" "$RAW" "$AARS" "$RES" "$T/test-aars"; mkdir -p "$OUT" "$RAW" "$AARS" "$T/merged-assets" "$T/classes" "$T/test-classes"
# Unpack each AAR (copied by maven-dependency-plugin) and put its classes on the class path:
# compile-scope AARs into target/classes, test-only ones into target/test-classes.
for f in "$T"/aar-files/all/*.aar; do
  n=$(basename "$f" .aar)
  if [ -f "$T/aar-files/main/$n.aar" ]; then dir="$AARS/$n"; dest="$T/classes"; else dir="$T/test-aars/$n"; dest="$T/test-classes"; fi
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$OLDPWD/$f")
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$dest" && jar xf "$OLDPWD/$j"); fi
  done
done
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"
# aapt1 does not know AGP-era value syntax; rewrite it in the unpacked copies.
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g'
find "$AARS" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
# Resource priority: first -S wins. App first, then material (it overrides appcompat), then the rest.
ORDER=$(ls -d $AARS/*/ | sort | awk '/material/{print 0, $0; next}{print 1, $0}' | sort -k1,1n -k2 | cut -d' ' -f2)
S=(); PKGS=()
for d in $ORDER; do
  d=${d%/}
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/merged-assets/"; fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
cp -r src/main/res "$RES"
link() {
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S "$RES" "${S[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$EXTRA" "$@"
}
# R.java's entries as type.name=0x..., aapt's style names with dots written as underscores
flat() { grep -oE 'class [a-z_]+|int [A-Za-z0-9_]+ *= *0x[0-9a-fA-F]+' "$1" | tr -d ' ' | awk '/^class/ {t=substr($0,6); next} {sub(/^int/,""); print t "." $0}' | sort; }
# First link: which of R.java's names do the resources define? Pin those to R.java's ids.
mkdir -p "$T/aapt-first"
link -J "$T/aapt-first"
names() { flat "$1" | cut -d= -f1 | sort -u; }
comm -12 <(names $APP_R) <(names "$T/aapt-first/com/dranetra/resumebuilder/cv/cvmaker/R.java") > "$T/pinned.txt"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  flat $APP_R | tr '=' ' ' | while read -r key id; do
    if grep -qxF "$key" "$T/pinned.txt"; then
      type=${key%%.*}; name=${key#*.}
      # a style's R field has underscores where its resource name has dots
      if [ "$type" = style ]; then name=$(grep -ohE "<style name=\"${name//_/[._]}\"" -r "$RES" | head -1 | cut -d'"' -f2); fi
      # an id made only by @+id in a layout must be declared as a value too
      if [ "$type" = id ]; then echo "    <item type=\"id\" name=\"$name\" />"; fi
      echo "    <public type=\"$type\" name=\"$name\" id=\"$id\" />"
    fi
  done
  echo '</resources>'
} > "$RES/values/public.xml"
link -J "$RAW" -F "$T/resources.ap_"
# The app's own R.java is committed in src/main/java; drop aapt's copy, keep the libraries' R classes.
cp -r "$RAW/." "$OUT/"
rm -f "$OUT/com/dranetra/resumebuilder/cv/cvmaker/R.java"
# Check: every id in the committed R.java that aapt gives must equal aapt's.
differ=$(comm -23 <(flat $APP_R | awk -F= 'NR==FNR {pin[$1]; next} $1 in pin' "$T/pinned.txt" -) <(flat "$RAW/com/dranetra/resumebuilder/cv/cvmaker/R.java"))
if [ -n "$differ" ]; then echo "committed R.java differs from aapt's ids: $differ" >&2; exit 1; fi

cp src/main/AndroidManifest.xml "$T/AndroidManifest.xml"
