#!/usr/bin/env bash
# Build step run by the pom (generate-sources): sources, AAR classes, R and Robolectric's resource apk.
# Env: T (target dir), APP_PKG, EXTRA_PKGS (colon list), FW_RES (framework-res.apk).
set -euo pipefail
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW_RES" ] || { echo "$FW_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$T/merged-assets"
mkdir -p "$T/aars" "$T/jetified" "$T/merged-assets" "$T/classes" "$T/test-classes/com/android/tools"
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
cp src/main/AndroidManifest.xml "$T/AndroidManifest.xml"
# 1. AARs: classes into target/classes (test-only ones into target/test-classes), res and assets for aapt
RES=(-S src/main/res); PKGS=(${EXTRA_PKGS//:/ })
main=":$(cat "$T/aar-main.txt"):"
IFS=':' read -ra ALL <<< "$(cat "$T/aar-test.txt")"
for f in "${ALL[@]}"; do
  [ -n "$f" ] || continue
  name=$(basename "$f" .aar); d="$T/aars/$name"
  if [ ! -f "$d.done" ]; then
    rm -rf "$d"
    case "$name" in
      refresh-*) # SmartRefreshLayout is built on the support library
        java -cp "$(cat "$T/jetifier-cp.txt")" tools/Jetify.java "$f" "$T/jetified/$name.aar" >/dev/null
        unzip -qo "$T/jetified/$name.aar" -d "$d" ;;
      *) unzip -qo "$f" -d "$d" ;;
    esac
    if [ -d "$d/res" ]; then
      # aapt2-era syntax that aapt v1 rejects
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
          -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d.done"
  fi
  case "$main" in *":$f:"*) dest="$T/classes" ;; *) dest="$T/test-classes" ;; esac
  if [ ! -f "$dest/.aar-$name" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi; done
    touch "$dest/.aar-$name"
  fi
  case "$main" in *":$f:"*) ;; *) continue ;; esac
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/merged-assets/"; fi
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then PKGS+=("$(pkg_of "$d/AndroidManifest.xml")"); fi
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/merged-assets/"; fi
extra=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx -e "$APP_PKG" -e '' | paste -sd: - || true)
# 2. one aapt call: R for the app and every library package, and the resource apk, with the same ids;
#    R is compiled here, once per change of the resources (about 100 MB of source)
sum=$( (find src/main/res src/main/assets src/main/AndroidManifest.xml -type f -print0 2>/dev/null | sort -z | xargs -0 sha1sum; echo "${RES[*]} $extra") | sha1sum | cut -d' ' -f1)
if [ "$(cat "$T/r.sum" 2>/dev/null)" != "$sum" ]; then
  rm -rf "$T/generated-sources/r" "$T/r-classes"; mkdir -p "$T/generated-sources/r" "$T/r-classes"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$T/AndroidManifest.xml" "${RES[@]}" -A "$T/merged-assets" -I "$FW_RES" \
    -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"
  find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
  javac -nowarn -encoding UTF-8 -d "$T/r-classes" @"$T/r-sources.txt"
  # javac inlines R's ids: sources compiled against the old ones are compiled again
  rm -rf "$T/maven-status"
  echo "$sum" > "$T/r.sum"
fi
cp -r "$T/r-classes/." "$T/classes/"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$T/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOP
