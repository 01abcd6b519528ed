#!/usr/bin/env bash
# Generates R with Debian's aapt from src/main/res and the unpacked AARs' resources, puts every AAR's
# classes on the class path (target/classes) and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes/com/android/tools"
res=(-S "$base/src/main/res")
pkgs=()
for aar in "$target"/aar/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes" -x 'META-INF/*'
  if [ -d "$aar/res" ]; then
    # aapt v1 rejects <id name="..."/>; write it as <item type="id" .../>
    grep -rl '<id name=' "$aar/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g' || true
    res+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=spyware.detector.remove.antihacker
PROPS
