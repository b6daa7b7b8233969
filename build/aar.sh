#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (main) and target/aar-test (test only),
# puts their classes on the class path and runs Debian's aapt over the app's and the AARs' resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aar-x"
res_args=() ; pkgs=()
for aar in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$T/aar-x/$name"
  dest="$T/classes"; case "$aar" in "$T"/aar-test/*) [ -e "$T/aar/$name.aar" ] && continue; dest="$T/test-classes";; esac
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
  [ "$dest" = "$T/classes" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# Packages whose code names an R of its own or an imported one (README, "The R classes").
pkgs+=($(cat build/r-packages.txt))
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.ImageCutter.PhotoEditor.CutPastePhoto$' | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
