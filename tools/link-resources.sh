#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar-files, patches their res/ for aapt 1 (Android 10),
# links app + library resources into target/resources.ap_, generates the libraries' R.java
# (not the app's: its R.java is committed with ids pinned by res/values/public.xml),
# puts the AAR classes in target/classes and writes Robolectric's test_config.properties.
# usage: link-resources.sh BASEDIR   (run by exec-maven-plugin in generate-sources)
# Adapted from ../shared/android-build: ids of the committed R.java pinned by a generated public.xml.
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$BASE/target
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
# AARs whose classes belong on the test class path only (surefire adds them), not in target/classes
TEST_ONLY=" monitor espresso-idling-resource "
# resource precedence: first -S wins; libraries that override others' resources go first
FIRST="material appcompat"

rm -rf "$T/aars"; mkdir -p "$T/aars" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n
  mkdir -p "$d"; (cd "$d" && jar xf "$f")
  if [ -d "$d/res" ]; then
    # aapt2-only syntax -> aapt 1 syntax
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # forward references to ids declared later in the same file
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # API 31 system palette colors are not in framework-res 29
    find "$d/res" -name '*.xml' -exec sed -i -E 's#@android:color/system_[a-z0-9_]+#@android:color/black#g' {} +
  fi
  case "$TEST_ONLY" in *" $n "*) continue;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
  done
done

SARGS=(); PKGS=()
ORDERED=$(for n in $FIRST; do [ -d "$T/aars/$n" ] && echo $n; done; ls "$T/aars" | grep -vxF -f <(printf '%s\n' $FIRST))
for n in $ORDERED; do
  d=$T/aars/$n
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  SARGS+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# pin the committed R.java's ids: a <public> line per entry, and each id declared
PUB=$T/generated-res/values; mkdir -p "$PUB"
python3 - "$BASE" "$PUB/public.xml" <<'PY'
import re, sys, glob
base, out = sys.argv[1], sys.argv[2]
r = open(glob.glob(base + '/src/main/java/**/R.java', recursive=True)[0]).read()
styles = set(re.findall(r'<style name="([^"]+)"', ''.join(open(f).read() for f in glob.glob(base + '/src/main/res/values*/*.xml'))))
lines = []
for typ, body in re.findall(r'static final class (\w+) \{(.*?)\n    \}', r, re.S):
    for name, rid in re.findall(r'int (\w+) = (0x[0-9a-f]+);', body):
        if typ == 'style':
            name = next((s for s in styles if s.replace('.', '_') == name), name)
        if typ == 'id':
            lines.append('<item type="id" name="%s"/>' % name)
        lines.append('<public type="%s" name="%s" id="%s"/>' % (typ, name, rid))
open(out, 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
PY
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" -S "$T/generated-res" "${SARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -J "$GEN" -F "$T/resources.ap_"
rm -f "$GEN/${APP_PKG//.//}/R.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "linked ${#PKGS[@]} library res dirs into target/resources.ap_"
