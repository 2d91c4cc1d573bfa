#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies put in TARGET/aars/{main,test}: their classes go to
# target/classes (test ones to target/test-classes), their res stays for aapt, which then makes R
# and target/resources.ap_, the resources apk that Robolectric reads.
set -euo pipefail
target=$1
r=$target/generated-sources/r
for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target/aars/$scope"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    rm -rf "$classes/META-INF"
    # aapt 1 with the API 29 framework rejects <id name>, format= on android: attrs, and lStar.
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
  done
done
aars=$target/aars/main
mkdir -p "$r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -S "$aars/core/res" -S "$aars/recyclerview/res" -S "$aars/constraintlayout/res" \
  -S "$aars/customview-poolingcontainer/res" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages androidx.core:androidx.recyclerview:androidx.constraintlayout.widget:androidx.customview.poolingcontainer \
  -J "$r" -F "$target/resources.ap_"
# With lStar dropped, ContextCompat still reads ColorStateListItem_android_lStar: give it lStar's.
sed -i 's/^\(.*int ColorStateListItem_\)lStar\(.*\)$/&\n\1android_lStar\2/' "$r/androidx/core/R.java"
