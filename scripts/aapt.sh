#!/bin/bash
# Unpacks the AARs that Maven copied into <target>/aars, puts their classes into <target>/classes
# and builds R for the app and each library package with Debian's aapt.
set -e
target=$1
gen=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$gen" "$target/aar-unpacked"
resargs=()
packages="com.library.base:com.library.common:com.alleno.titleview"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
# Only the activity-result classes of activity 1.2 (see pom.xml).
if [ ! -d "$target/classes/androidx/activity/result" ]; then
  unzip -q -o "$target"/activity-result/activity-*.aar classes.jar -d "$target/activity-result"
  unzip -q -o "$target/activity-result/classes.jar" 'androidx/activity/result/*' -d "$target/classes"
fi
# The app's assets (fonts) go into the package, where Robolectric reads them.
[ -d src/main/assets ] && resargs+=(-A src/main/assets)
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  --auto-add-overlay --extra-packages "$packages" -I "$framework" -F "$target/resources.ap_"
