#!/bin/bash
# Unpacks the Android libraries (aar), puts their classes (and the jars in their libs/) on the
# class path and makes R for the app and each library with Debian's aapt; R2 (ButterKnife's name)
# is a copy of the app's R. The test scope brings Robolectric's androidx.test aars too.
set -e
mvn -q dependency:copy-dependencies -DincludeScope=test -DincludeTypes=aar -DoutputDirectory=target/aar-files
S=(); P=()
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d target/classes; done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${S[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -F target/resources.ap_
r=target/generated-sources/r/com/jalsario/janes/journey/differences
sed 's/public final class R {/public final class R2 {/' $r/R.java > $r/R2.java
mkdir -p target/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/classes/com/android/tools/test_config.properties
