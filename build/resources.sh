#!/usr/bin/env bash
# Unpacks the aars that Maven copied, puts their classes on the class path, compiles the app's resources
# with every aar's (Debian's aapt, which writes R for each package), writes Robolectric's test config and
# builds the native `keys` stand-in. Called by the pom in generate-sources: resources.sh <basedir> <target>.
set -euo pipefail
base=$1; target=$2
aars=$target/aars; out=$target/aar
stamp=$target/resources.stamp
sum=$(cat "$base/pom.xml" "$base/build/resources.sh" "$base/src/main/AndroidManifest.xml" \
      $(find "$base/src/main/res" "$base/stubs/keys" -type f | sort) | sha1sum | cut -c1-40)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -d "$target/classes/androidx" ]; then exit 0; fi
rm -rf "$out"; mkdir -p "$out" "$target/classes" "$target/test-classes"
res=(); pkgs=()
for a in "$aars"/*.aar; do
  n=$(basename "$a" .aar); d=$out/$n
  mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  case "$n" in
    monitor*|espresso-idling-resource*) unzip -q -o "$d/classes.jar" -d "$target/test-classes" -x 'META-INF/*'; continue;;
  esac
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/classes" -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    # aapt knows only the older form of an id declaration
    find "$d/res" -name 'values*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r" "$base/src/main/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=xyz.eutvpn.app
PROPS
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$target/native/libkeys.so" "$base/stubs/keys/keys.c"
echo "$sum" > "$stamp"
