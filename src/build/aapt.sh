#!/bin/sh
# Run by Maven before javac (pom.xml): unpacks the AARs that Maven copied into target/aar and
# target/test-aar, mends the two forms in their resources that Debian's aapt cannot read, makes R for
# the app and each library with aapt, packs the compiled resources into target/resources.ap_ for
# Robolectric, and puts each AAR's classes where javac (target/classes) or surefire
# (target/test-classes) finds them.
# Arguments: the build directory and Debian's framework-res.apk.
set -e
target=$1
framework=$2
res=""
packages=""
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i \
            -e 's#<id name=#<item type="id" name=#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        res="$res -S $dir/res"
    fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    unzip -q -o "$dir/classes.jar" -d "$target/classes"
done
for aar in "$target"/test-aar/*.aar; do
    if [ ! -e "$target/aar/${aar##*/}" ]; then
        unzip -q -o -p "$aar" classes.jar > "$target/test-aar/classes.jar"
        unzip -q -o "$target/test-aar/classes.jar" -d "$target/test-classes"
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "${packages#:}" \
    -F "$target/resources.ap_"
