#!/usr/bin/env bash
# Called by Maven in generate-sources, after dependency:copy-dependencies put the AARs in
# target/aar-files/{main,test} (file names prefixed with the groupId). It
#  0. jetifies the non-androidx AARs (android.support.* -> androidx.*, like Gradle's
#     android.enableJetifier=true; SmartRefreshLayout 2.0.x still references android.support);
#  1. unpacks every AAR to target/aar/NAME and its classes.jar (and libs/*.jar) into
#     target/classes (main) or target/test-classes (test-only AARs): javac and surefire see them there;
#  2. compiles src/main/res plus every AAR's res/ with Debian's aapt into target/resources.ap_,
#     generating R.java (final int ids) for the app package and for each library package;
#  3. writes com/android/tools/test_config.properties, which Robolectric reads from the test class path.
# Usage: build-res.sh TARGET_DIR JETIFIER_CLASSPATH
set -euo pipefail
T=$(realpath -m "$1"); JETIFIER_CP=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }

# 0. jetifier (it leaves libraries that already reference androidx as they are)
shopt -s nullglob
TO_JETIFY=()
for f in "$T"/aar-files/main/*.aar; do
  case $(basename "$f") in androidx.*) ;; *) TO_JETIFY+=("$f") ;; esac
done
JET="$T/aar-files/jetified"; rm -rf "$JET"; mkdir -p "$JET"
if [ ${#TO_JETIFY[@]} -gt 0 ]; then
  java -cp "$JETIFIER_CP" "$(dirname "$0")/tools/Jetify.java" "$JET" "${TO_JETIFY[@]}"
fi

if command -v unzip >/dev/null; then x() { unzip -qo "$1" -d "$2"; }  # much faster than jar xf
else x() { (cd "$2" && jar xf "$1"); }; fi

RES_ARGS=(-S src/main/res); PKGS=()
unpack() {   # $1: main|test, $2: where the classes go
  local f d j
  mkdir -p "$2"
  for f in "$T/aar-files/$1"/*.aar; do
    [ -f "$JET/$(basename "$f")" ] && f="$JET/$(basename "$f")"
    d="$T/aar/$(basename "$f" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    x "$f" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$2"; done
    [ "$1" = main ] || continue
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
      # aapt (v1) does not know the <id name=".."/> shorthand of newer AARs
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        's#<id name="([^"]*)"[[:space:]]*(/>|></id>)#<item type="id" name="\1"/>#g' {} +
      RES_ARGS+=(-S "$d/res")
    fi
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  done
}
unpack main "$T/classes"
unpack test "$T/test-classes"

GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"

APP_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
