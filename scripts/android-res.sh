#!/usr/bin/env bash
# Part of the Maven build (pom.xml runs it in generate-sources, and with "test" in
# generate-test-resources). Unpacks the AARs that dependency:copy-dependencies put in target/aars:
# their classes go into target/classes (the class path of kotlinc, javac and surefire), their res
# is cleaned for Debian's aapt v1, and aapt makes R (target/generated-sources/r) and
# target/resources.ap_ from src/main/res and every AAR's res.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target

if [ "${1:-}" = test ]; then
  # Robolectric brings androidx.test (monitor, espresso-idling-resource) as AARs.
  mkdir -p $t/test-classes
  for aar in $t/test-aars/*/*.aar; do
    [ -f "$aar" ] || continue
    d=$t/test-aars-unpacked/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/test-classes
  done
  exit 0
fi

rm -rf $t/aars-unpacked $t/generated-sources/r
mkdir -p $t/aars-unpacked $t/generated-sources/r $t/classes
res=()
pkgs=()
for aar in $t/aars/*/*.aar; do
  d=$t/aars-unpacked/$(basename "$aar" .aar)
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# aapt v1 reads neither <id name=".."/>, nor a format on an android: attr, nor "@id/" to an id
# that no values file declares.
find $t/aars-unpacked -path '*/res/values*/*.xml' -exec perl -0pi -e '
  s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/(<attr\s[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g;
  s/(<attr)\s+format="[^"]*"(\s+name="android:)/$1$2/g;' {} +
find $t/aars-unpacked -path '*/res/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
