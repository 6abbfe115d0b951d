#!/bin/sh
# Unpack each AAR's classes into target/classes; link resources with aapt.
set -e
cd target; S=""; P=""; A=""
mkdir -p classes generated-sources/r
for f in aar/*.aar; do
  d=${f%.aar}; unzip -qo $f -d $d
  case $d in aar/monitor|aar/espresso*) continue;; esac
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
  [ -d $d/res ] || continue
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
[ -d ../src/main/assets ] && A="-A ../src/main/assets"
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F app.ap_ \
  --extra-packages ${P#:}
