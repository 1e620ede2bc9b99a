#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) after the AARs are copied into target/aar: puts their
# classes into target/classes (Robolectric's test-only AARs into target/test-classes), compiles the
# resources with Debian's aapt into target/resources.ap_ with the AARs' R classes, and writes
# Robolectric's test config and the server stand-in's certificate.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
  d=$t/aar/x/$(basename "$aar" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  out=$t/classes
  [[ $aar == */test/* ]] && out=$t/test-classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ "$out" = "$t/classes" ]; then
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$t"/classes/META-INF/MANIFEST.MF "$t"/test-classes/META-INF/MANIFEST.MF
# aapt1 reads neither <id name="x"/> nor a format on an android: attr.
find "$t/aar/x" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name=/<item type="id" name=/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_" \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm "$t/generated-sources/r/com/syvovex/testeadm/R.java"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.syvovex.testeadm\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
[ -f "$t/stub.p12" ] || keytool -genkeypair -keystore "$t/stub.p12" -storepass listacompra -alias stub \
  -keyalg RSA -dname CN=listas.example -ext SAN=dns:servidor.example,dns:listas.example -validity 3650
