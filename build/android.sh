#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path,
# makes R.java and the resource package with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$top/target}"
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "android.sh: installing aapt and android-framework-res"
  (apt-get update -q && apt-get install -y -q aapt android-framework-res) >/dev/null
fi

mkdir -p "$t/classes" "$t/test-aars/classes" "$t/generated-sources/r"
# AARs are copied as groupId.artifactId-version.aar (two share an artifactId and version); drop
# copies left from a build that named them artifactId-version.aar
for aar in "$t/aar-files"/*.aar; do
  n=$(basename "$aar")
  if ls "$t/aar-files"/*."$n" >/dev/null 2>&1; then rm -rf "$aar" "$t/aars/${n%.aar}"; fi
done
for kind in aars test-aars; do
  for aar in "$t/${kind%s}-files"/*.aar; do
    [ -f "$aar" ] || continue
    d="$t/$kind/$(basename "$aar" .aar)"
    [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "$aar")
  done
done
for jar in "$t"/aars/*/classes.jar "$t"/aars/*/libs/*.jar; do
  [ -f "$jar" ] || continue
  stamp="$jar.unpacked"
  [ "$stamp" -nt "$jar" ] && continue
  (cd "$t/classes" && unzip -qo "$jar") && touch "$stamp"
done
rm -rf "$t/classes/META-INF"
for jar in "$t"/test-aars/*/classes.jar; do
  [ -f "$jar" ] && (cd "$t/test-aars/classes" && unzip -qo "$jar")
done

res=(-S "${APP_RES_DIR:-$top/src/main/res}")
pkgs=()
for d in "$t"/aars/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$extra"

mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_resources=$top/src/main/res
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.ch.changhai
PROPS
