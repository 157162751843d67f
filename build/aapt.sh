#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path (target/classes),
# and links src/main/res with every AAR's res through Debian's aapt: R.java to target/generated-sources/r,
# the resource APK to target/resources.ap_, and Robolectric's test_config.properties.
set -e
base="$1"
t="$base/target"
mkdir -p "$t/aar-x" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=""
pkgs=""
for aar in "$t"/aar/*.aar; do
    n=$(basename "$aar" .aar)
    d="$t/aar-x/$n"
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        (cd "$d" && unzip -qo "$aar")
        if [ -f "$d/classes.jar" ]; then (cd "$t/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*'); fi
        if [ -d "$d/res" ]; then
            find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        fi
    fi
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then res_args="$res_args -S $d/res"; fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res_args \
    $( [ -d "$base/src/main/assets" ] && echo "-A $base/src/main/assets" ) \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${pkgs#:}" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.lw.hitechthemer.launcher
PROPS
