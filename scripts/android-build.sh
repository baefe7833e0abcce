#!/bin/bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. copies src/main/java and stubs/ into target/src, leaving out the pom's build.excludes;
#  2. unpacks the AARs that copy-dependencies put in target/aar onto the class paths;
#  3. links the app's resources with the libraries' through Debian's aapt, writing R for the app
#     package and every package in r.packages;
#  4. points Robolectric at the linked resources.
# Arguments: app package, colon-separated extra R packages, excluded paths (one a line).
set -e
PKG=$1; EXTRA=$2; EXCLUDES=$3
t=target
rm -rf $t/src; mkdir -p $t/src $t/classes $t/test-classes
cp -r src/main/java/. $t/src/
[ -d stubs ] && cp -r stubs/. $t/src/
for f in $EXCLUDES; do rm -rf "$t/src/$f"; done
find $t/src -name '*.md' -delete

S=(); P=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  if [ ! -f $d/.done ] || [ $a -nt $d/.done ]; then
    rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
    if [ -d $d/res ]; then
      find $d/res -path '*values*' -name '*.xml' -exec sed -i -E \
        's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find $d/res -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch $d/.done
  fi
  if [ -f $d/classes.jar ]; then
    case $(basename $d) in androidx.test.*) unzip -q -o $d/classes.jar -d $t/test-classes;;
                           *) unzip -q -o $d/classes.jar -d $t/classes;; esac
  fi
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S+=(-S $d/res); P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/src \
  --extra-packages "$EXTRA:$(IFS=:; echo "${P[*]}")" -F $t/resources.ap_
mkdir -p $t/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PKG" > $t/test-classes/com/android/tools/test_config.properties
