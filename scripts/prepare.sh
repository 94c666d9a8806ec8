#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): unpacks the AARs onto the class path, makes R and
# target/resources.apk with one aapt call, points Robolectric at them, and makes the stand-in
# server's hosts file and certificate (see shared/BUILD.md).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-x"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$T/aar-x/$name"
  case $name in monitor-*|espresso-*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  if [[ ! -f $dir/.done ]]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [[ -f $jar ]] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true; done
    touch "$dir/.done"
  fi
  [[ $out == "$T/classes" ]] || continue
  [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]] && res+=(-S "$dir/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
# The jcvideoplayer stand-in (stubs/java) has no res of its own; its R holds the app's ids, as after a merge.
extra="$extra:fm.jiecao.jcvideoplayer_lib"
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=video.downloader.freevideodownloader
PROPS
# The stand-in server: every host the app names resolves to this machine, over a certificate of ours.
S=$T/standin; mkdir -p "$S"
printf '127.0.0.1 localhost\n%s %s\n' "${STANDIN_IP:-127.0.0.1}" "$(tr '\n' ' ' < stubs/hosts.txt)" > "$S/hosts"
if [[ ! -f $S/truststore.p12 || stubs/hosts.txt -nt $S/truststore.p12 ]]; then
  rm -f "$S/server.p12" "$S/truststore.p12"
  san=$(sed 's/^/dns:/' stubs/hosts.txt | paste -sd, -)
  keytool -genkeypair -keystore "$S/server.p12" -storetype PKCS12 -storepass standin -keypass standin \
    -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=$san" >/dev/null 2>&1
  keytool -exportcert -keystore "$S/server.p12" -storepass standin -alias standin -file "$S/standin.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$S/truststore.p12" -storetype PKCS12 -storepass standin \
    -alias standin -file "$S/standin.cer" >/dev/null 2>&1
fi
