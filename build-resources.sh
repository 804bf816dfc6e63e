#!/usr/bin/env bash
# Does for Maven what the Android build would: unpacks the AARs that Maven copied to TARGET/aar,
# puts their classes where javac and the tests see them, and has Debian's aapt make R (the app's
# and each AAR's) and the resources apk that Robolectric loads.
# Usage: build-resources.sh TARGET (Maven's build directory)
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
    echo "build-resources.sh: needs Debian's aapt and android-framework-res" >&2; exit 1; }

rm -rf "$target/aar-unpacked" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=()
# aar-test holds every AAR; those of the app are in aar too, the others serve the tests alone.
for aar in "$target"/aar-test/*.aar; do
    dir=$target/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$target/aar/$(basename "$aar")" ]; then
        (cd "$target/classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    else
        (cd "$target/test-classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
    fi
done

aapt package -f -m -J "$target/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" --auto-add-overlay -I "$framework" \
    -A "$root/src/main/assets" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.app.bonustracker
EOF
