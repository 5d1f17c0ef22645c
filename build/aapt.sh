#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (listed in target/aars.txt), puts their classes beside the
# app's in target/classes, and runs Debian's aapt over the app's and the AARs' resources: R for the
# app and for each library package, and the resource apk that Robolectric loads.
set -e
target=$1
aars=$target/aars
rm -rf "$aars"
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S src/main/res)
pkgs=()
IFS=: read -ra files < "$target/aars.txt" || true
for aar in "${files[@]}"; do
  dir=$aars/${#pkgs[@]}
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d "$target/classes"
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  # androidx's values clash with the support library's; appcompat's drawables are still needed.
  case $aar in
    */androidx/appcompat/appcompat/*) rm -rf "$dir"/res/values* ;;
    */androidx/core/core/*) rm -rf "$dir/res" ;;
  esac
  [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.brirario.design.centea.alhafiz_app
PROPS
