#!/usr/bin/env bash
# Android part of the Maven build: puts the AARs' classes on the class paths, runs aapt (v1) over
# the app's and the AARs' res/ (R of each package but androidx.cardview, whose R the project holds)
# and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1 out=$2 app_pkg=$3 framework=$4
gen=$out/generated-sources/r
rm -rf "$out/aar" "$out/aar-test" "$gen"
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$gen"

unpack() { # $1 = dir with *.aar, $2 = unpack root, $3 = class output dir
  local f d
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d "$3"; fi
    done
  done
}
unpack "$out/aar-files" "$out/aar" "$out/classes"
unpack "$out/aar-files-test" "$out/aar-test" "$out/test-classes"

# the two constructs of AAR values that aapt v1 rejects: <id name=".."/> and re-declared framework attrs
find "$out/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +

# aapt v1 makes an @+id only where it meets it, so every referenced id is declared up front
ids=$out/aapt-ids/res/values
rm -rf "$out/aapt-ids"; mkdir -p "$ids"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@id/[A-Za-z0-9_.]+' "$base/src/main/res" "$out"/aar/*/res | sed 's#@id/##' | sort -u \
    | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/aapt_ids.xml"

res_args=(-S "$base/src/main/res")
for aar in "$out"/aar/*; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then res_args+=(-S "$aar/res"); fi
done
res_args+=(-S "$out/aapt-ids/res")

pkgs=$(for j in "$out"/aar/*/classes.jar "$out"/aar/*/libs/*.jar; do
         if [ -e "$j" ]; then unzip -p "$j" | grep -aoE '[A-Za-z_][A-Za-z0-9_/]*/R\$[a-z]+' || true; fi
       done | sed 's#/R\$.*##' | sort -u | tr / . \
       | grep -vxE "android|com\.android\..*|${app_pkg//./\\.}|androidx\.cardview" || true)

aapt package -f -m --auto-add-overlay -I "$framework" -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -J "$gen" --custom-package "$app_pkg" \
  --extra-packages "$(echo "$pkgs" | paste -sd: -)" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOC
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
EOC
