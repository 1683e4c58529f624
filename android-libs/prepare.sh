#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes in this module's jar
# (the test AARs' classes in its test-jar), and runs Debian's aapt over the app's resources and
# the libraries' resources: R classes for the app and each library, and resources.ap_ with
# test_config.properties for Robolectric.
# Usage: prepare.sh TARGET_DIR APP_SRC_MAIN FRAMEWORK_RES_APK
set -e
T=$1; MAIN=$2; FRAMEWORK=$3
AAR=$T/aar; rm -rf "$AAR" "$T/gen-r"; mkdir -p "$AAR" "$T/classes" "$T/test-classes" "$T/gen-r"

# unzip exits 1 on an empty jar and 11 when nothing matched: both are fine here.
unpack_jar() { unzip -q -o "$1" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' -d "$2" || [ $? -le 11 ]; }

res_args=(); packages=()
for f in "$T"/aars/all/*.aar; do
  n=$(basename "$f" .aar); d=$AAR/$n
  mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  if [ -e "$T/aars/main/$n.aar" ]; then out=$T/classes; main=1; else out=$T/test-classes; main=0; fi
  [ -f "$d/classes.jar" ] && unpack_jar "$d/classes.jar" "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unpack_jar "$j" "$out"; done
  [ $main = 1 ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # framework-res.apk (API 29) lacks android:lStar; aapt 1 rejects <id name=".."/> in overlays
    # and a format given again to an android: attribute.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e '/android:lStar/d' \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res_args+=(-S "$d/res")
  fi
  if { [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; } || [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages+=("$p")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
app_res=(); [ -d "$MAIN/res" ] && app_res=(-S "$MAIN/res")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MAIN/AndroidManifest.xml" \
  "${app_res[@]}" "${res_args[@]}" -I "$FRAMEWORK" -J "$T/gen-r" -F "$T/resources.ap_" \
  --extra-packages "$extra"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath "$MAIN/AndroidManifest.xml")
android_resource_apk=$(realpath "$T/resources.ap_")
android_custom_package=ir.dorbenor.mycarapp
PROPS
