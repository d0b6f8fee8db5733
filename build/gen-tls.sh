#!/usr/bin/env bash
# Makes the replacement server's TLS material at build time (nothing secret is committed):
# a self-signed certificate naming every host the app calls, and a trust store for the test JVM.
# Usage: gen-tls.sh <dir> <password> <hosts file>
set -euo pipefail
DIR=$1 PASS=$2 HOSTS=$3
mkdir -p "$DIR"
cp "$HOSTS" "$DIR/hosts"
[ -f "$DIR/server.p12" ] && [ -f "$DIR/truststore.p12" ] && exit 0
rm -f "$DIR/server.p12" "$DIR/truststore.p12" "$DIR/server.crt"
san=$(awk '$1 !~ /^#/ && NF >= 2 {print "dns:" $2}' "$HOSTS" | paste -sd, -)
keytool -genkeypair -alias local -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
  -ext "SAN=$san,ip:127.0.0.1" -keystore "$DIR/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" 2>/dev/null
keytool -exportcert -rfc -alias local -keystore "$DIR/server.p12" -storepass "$PASS" -file "$DIR/server.crt" 2>/dev/null
keytool -importcert -noprompt -alias local -file "$DIR/server.crt" -keystore "$DIR/truststore.p12" -storetype PKCS12 -storepass "$PASS" 2>/dev/null
