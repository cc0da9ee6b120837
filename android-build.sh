#!/bin/sh
# Unpacks the AARs that Maven copied, puts their classes into the class output, and packages the
# manifest with src/main/res and the AARs' res into the resource package that Robolectric reads.
# Usage: android-build.sh TARGET_DIR
set -e
t=$1
rm -rf "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=""
pkgs=""
for f in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' >/dev/null
    # aapt 1 knows ids only as <item type="id">, takes no format on android: attrs in a styleable,
    # no forward @id reference,
    # and no android:lStar, which Android 10's framework lacks
    [ -d "$d/res/values" ] && sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' "$d"/res/values/*.xml
    for l in "$d"/res/layout*; do [ -d "$l" ] && sed -i 's|"@id/|"@+id/|g' "$l"/*.xml; done
  fi
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    case "$p" in com.chad.library|com.gyf.immersionbar|"") ;; *) pkgs="$pkgs:$p" ;; esac
  fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" \
  -m -J "$t/generated-sources/r" --extra-packages "${pkgs#:}"
# The app's own R class is the one in src/main/java.
rm -rf "$t/generated-sources/r/com/zenbetix/fwcjngjvey"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.zenbetix.fwcjngjvey
PROPS
