#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs that Maven copied, puts their classes.jar on the class path,
# makes the resource table and every R class with aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r $T/test-classes/com/android/tools
res=(); assets=(); pkgs=()
for f in $T/aars-main/*.aar $T/aars-test/*.aar; do
  name=$(basename "$f" .aar)
  [ -d "$T/aar/$name" ] && continue
  d=$T/aar/$name
  unzip -qo "$f" -d "$d"
  case "$f" in */aars-main/*) dest=$T/classes ;; *) dest=$T/test-classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
  if [ "$dest" = $T/classes ]; then
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -d "$d/assets" ] && assets+=(-A "$d/assets")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
# The pom leaves the committed copies of these two R classes out of the compile, and that exclude
# matches aapt's own copies too: compile aapt's here.
javac -nowarn -d $T/classes $T/generated-sources/r/androidx/cardview/R.java $T/generated-sources/r/com/example/ivbaranov/ma/R.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.garnolor.spurerp
PROPS
