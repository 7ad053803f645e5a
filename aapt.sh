#!/usr/bin/env bash
# Run by Maven in target/ (generate-sources): Maven puts no AAR on a class path, so this unzips
# each AAR's classes into classes/, makes R for the app and every AAR from all their res with
# Debian's aapt, and tells Robolectric where the manifest and the resource apk are.
# $1: the project's folder; $2: the framework-res.apk to link against.
set -e
base=$1
mkdir -p classes generated-sources/r test-classes/com/android/tools
res=()
packages=com.example.zonghenggongkao
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d classes -x 'META-INF/*'; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$packages" -J generated-sources/r -I "$2" -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.example.zonghenggongkao\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
