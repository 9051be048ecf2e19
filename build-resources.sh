#!/usr/bin/env bash
# Unpacks the AndroidX AARs (classes into target/classes) and links the app's
# resources and assets with theirs through aapt: R.java and target/resources.ap_.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/generated-sources/r $t/unpacked
res=() pkgs=()
for aar in $t/aars/*.aar; do
  d=$t/unpacked/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
# The offline lists' asset database, made from its schema.
mkdir -p $t/assets/database
rm -f $t/assets/database/shibboleth.db
sqlite3 $t/assets/database/shibboleth.db < src/main/database/shibboleth.sql
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A $t/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"

# The stand-in server's TLS key for the backend host names, and a trust store holding its certificate.
if [ ! -f $t/stub-truststore.p12 ]; then
  san=$(grep -v '^#' stubs/hosts | tr ' ' '\n' | grep '\.' | grep -v '^127' | sed 's/^/dns:/' | paste -sd,)
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin -ext "SAN=$san" \
    -storetype PKCS12 -keystore $t/stub-keystore.p12 -storepass changeit -keypass changeit 2>/dev/null
  keytool -exportcert -alias standin -keystore $t/stub-keystore.p12 -storepass changeit -file $t/stub.cer 2>/dev/null
  keytool -importcert -noprompt -alias standin -file $t/stub.cer -storetype PKCS12 -keystore $t/stub-truststore.p12 -storepass changeit >/dev/null 2>&1
fi
