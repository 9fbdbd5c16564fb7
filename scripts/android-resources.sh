#!/bin/sh
# Run by Maven (process-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/dependency, puts their classes in target/classes, and links the app's and the libraries'
# resources with Debian's aapt into target/android/resources.ap_ (read by Robolectric).
# The committed R.java keeps its ids: each resource the app defines is pinned to it in public.xml.
set -e
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
A=$T/android
rm -rf "$A"
mkdir -p "$A/aar" "$A/r" "$A/ext/res/values" "$A/pub/values" "$T/classes"

res_dirs=""
packages=""
for aar in "$T"/dependency/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$A/aar/$name"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        # aapt2's <id name=".."/> is unknown to aapt1
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
        res_dirs="$res_dirs -S $dir/res"
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$pkg"
    fi
done

# framework-res.apk (API 29) lacks android:attr/lStar, which core 1.8 uses; its API 35 id is given here.
cat > "$A/ext/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$A/ext/res/values/attrs.xml" <<'EOF'
<resources>
    <attr name="lStar"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt p -x -M "$A/ext/AndroidManifest.xml" -S "$A/ext/res" -I "$FRAMEWORK" -F "$A/ext.apk"

# Pin every resource the app defines to its R.java id.
R=src/main/java/com/melrivik/reckitapplication/R.java
PUB="$A/pub/values/public.xml"
echo '<resources>' > "$PUB"
awk '/static final class/ { type = $5 } /public static int/ { sub(";", "", $6); print type, $4, $6 }' "$R" |
while read -r type name value; do
    id=$(printf '0x%08x' "$value")
    case $type in
        id)
            echo "    <item type=\"id\" name=\"$name\"/>" >> "$PUB"
            defined=yes ;;
        style)
            name=$(echo "$name" | tr _ .)
            grep -qs "<style name=\"$name\"" src/main/res/values/*.xml && defined=yes || defined=no ;;
        layout|drawable|mipmap|xml)
            ls src/main/res/$type*/"$name".* >/dev/null 2>&1 && defined=yes || defined=no ;;
        *)
            grep -qs "name=\"$name\"" src/main/res/values/*.xml && defined=yes || defined=no ;;
    esac
    if [ "$defined" = yes ]; then
        echo "    <public type=\"$type\" name=\"$name\" id=\"$id\"/>" >> "$PUB"
    fi
done
echo '</resources>' >> "$PUB"

aapt p -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I "$FRAMEWORK" -I "$A/ext.apk" \
    -S "$A/pub" -S src/main/res $res_dirs \
    -F "$A/resources.ap_" -J "$A/r" \
    --custom-package androidx.core --extra-packages "$packages" > "$A/aapt.log" 2>&1 ||
    { cat "$A/aapt.log"; exit 1; }
