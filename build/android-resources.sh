#!/usr/bin/env bash
# Unpacks each AAR given as an argument into target/aar/<group's last part>.<artifactId>, puts its
# classes into target/classes, then makes R.java (this app, com.cyteto.adnew and every AAR's
# package) and the resource APK with aapt, and tells Robolectric where they are.
set -euo pipefail
res=() packages=com.cyteto.adnew
mkdir -p target/aar target/classes target/generated-sources/r target/test-classes/com/android/tools
for aar in "$@"; do
    version_dir=$(dirname "$aar") artifact_dir=$(dirname "$version_dir")
    dir=target/aar/$(basename "$(dirname "$artifact_dir")").$(basename "$artifact_dir")
    rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes -x 'META-INF/*'
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages=$packages:$package
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$packages"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.cyteto.chinamovie
PROPERTIES
