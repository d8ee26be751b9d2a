#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths, compiles src/main/res with
# the AARs' res by Debian's aapt into R and target/resources.ap_, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
# Library packages of this project whose code reads an R of its own.
packages=com.ralsavia.widget:com.ixvorix.citylibrary:com.ixvorix.pay.keyboard:com.ixvorix.faultcode.keyboard
packages=$packages:com.tencent.ocr.sdk:com.tencent.ocr.sdk.base:com.tencent.ocr.sdk.pc:com.jalvetec.treeview

main_aars=$(tr ':' '\n' <"$target/aars-main.txt")
all_aars=$(tr ':' '\n' <"$target/aars-all.txt")
res_args=()
mkdir -p "$target/aar" "$target/classes" "$target/test-classes"
for aar in $all_aars; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if grep -qxF "$aar" <<<"$main_aars"; then out=$target/classes; else out=$target/test-classes; fi
  if [ ! -e "$dir/.done" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]; fi
    done
    # Built against the old support library: pointed at AndroidX as Gradle's jetifier would.
    case $name in refresh-layout-kernel-*) java "$base/tools/Jetify.java" "$out/com/scwang/smart/refresh/layout";; esac
    if [ -d "$dir/res" ]; then
      # Three things Debian's aapt v1 can't read in newer AARs.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ "$out" = "$target/classes" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$out" = "$target/classes" ] && packages=$packages:$pkg
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# R goes to a scratch folder first and only the R files that changed are copied on, so that a build
# with no resource change doesn't compile them again.
rm -rf "$target/r-new"
mkdir -p "$target/r-new" "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$framework" -J "$target/r-new" --extra-packages "$packages" \
  -F "$target/resources.ap_"

# The pom excludes the first commit's copies of these R files by path, which would exclude aapt's too:
# aapt's go under another folder of the same source root.
for r in androidx/lifecycle/runtime androidx/recyclerview com/tencent/ocr/sdk com/tencent/ocr/sdk/base com/tencent/ocr/sdk/pc; do
  mkdir -p "$target/r-new/aapt/$r"
  mv "$target/r-new/$r/R.java" "$target/r-new/aapt/$r/R.java"
done
changed=0
while read -r f; do
  if ! cmp -s "$target/r-new/$f" "$target/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$target/generated-sources/r/$f")"
    cp "$target/r-new/$f" "$target/generated-sources/r/$f"
    changed=1
  fi
done < <(cd "$target/r-new" && find . -name R.java)
# javac copies R's numbers into each class that reads them: when they change, the classes built from
# our sources go, so that a build compiling only stale sources compiles them all again.
if [ "$changed" = 1 ]; then
  for root in src/main/java stubs/java; do
    (cd "$root" && find . -name '*.java' ! -name R.java ! -name 'R$*.java') | while read -r f; do
      rm -f "$target/classes/${f%.java}.class" "$target/classes/${f%.java}"\$*.class
    done
  done
fi

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat >"$config/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixvorix.repair
EOF
