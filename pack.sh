#!/bin/sh
# Packs src/main/res into target/resources.ap_ with aapt, each resource at the id that R.java gives it.
set -e
rm -rf target/res && mkdir -p target && cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" }
  /class [a-z]+ \{/ { type = $5 }
  / int .* = 0x/ {
    sub(";", "", $7)
    print "  <public type=\"" type "\" name=\"" $5 "\" id=\"" $7 "\"/>"
    if (type == "id") print "  <item type=\"id\" name=\"" $5 "\"/>"
  }
  END { print "</resources>" }' $(find src/main/java -name R.java) > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
