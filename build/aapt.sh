#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aars (classes into target/classes, res/ kept for aapt),
# then has Debian's aapt make R.java for the app and each library, and the resource APK Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars; unpacked=target/aar-unpacked; gen=target/generated-sources/r
rm -rf "$unpacked" "$gen"; mkdir -p "$unpacked" "$gen" target/classes
res=(); packages=()
for aar in $(find "$aars" -name '*.aar' | sort); do
    rel=${aar#"$aars"/}; dir=$unpacked/${rel//\//_}
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d target/classes -x 'META-INF/*'; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -J "$gen" -F target/resources.ap_
