#!/usr/bin/env bash
# Run by the pom (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to
# target/aar-files, puts their classes on the class paths (target/classes), has aapt make R for the
# app and every library package plus the resource APK, and writes Robolectric's test_config.properties.
set -eu
base=$(cd "${1:-.}" && pwd); t="${2:-$base/target}"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"
exec 9>"$t/.prepare.lock"; flock 9
res=(); pkgs=()
# The app's assets merged with the AARs' (threetenabp's time zone data), as the Android build does.
rm -rf "$t/assets" && mkdir -p "$t/assets" && cp -R "$base/src/main/assets/." "$t/assets/"
for f in "$t"/aar-files/*.aar; do
  d="$t/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
    done
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -R "$d/assets/." "$t/assets/"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -A "$t/assets" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$t/app.ap_"
mkdir -p "$t/classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n' "$t/app.ap_" \
  "$base/src/main/AndroidManifest.xml" "$t/assets" \
  > "$t/classes/com/android/tools/test_config.properties"
