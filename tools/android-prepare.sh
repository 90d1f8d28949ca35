#!/usr/bin/env bash
# Build step run by Maven in the initialize phase (see pom.xml): unpacks the AARs, puts their classes on
# the class path (target/classes, test AARs in target/test-classes), links the app's and the AARs'
# resources with Debian's aapt 1 into target/resources.ap_ and compiles the R classes, and copies the
# .kt sources for kapt (which must not see the committed twins of generated classes).
set -euo pipefail
FRAMEWORK_RES="$1"
T=target
rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/gen" "$T/kapt-src" "$T/jarjar"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/gen" "$T/kapt-src" "$T/jarjar"

unpack() { # aar-file classes-dir [unzip exclusion]
  local d="$T/aar/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  case "$(basename "$1")" in dagger-android-*) return ;; esac   # rewritten by jarjar in pom.xml
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x "${3:-META-INF/MANIFEST.MF}"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF'; done
  return 0
}
for a in "$T"/aars/*.aar; do unpack "$a" "$T/classes"; done
# (androidx.test's Kotlin 2 module files break Kotlin 1.7 test compiles)
for a in "$T"/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes" 'META-INF/*'; done

# aapt 1 can't read three aapt2-only forms found in the AARs' resources.
res_args=(); pkgs=()
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"( */>|></id>)#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]*") format="[^"]*"#\1#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$d/res" -type f -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$d/res" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}"):br.com.frg   # PrescriptionDetailBottomSheetDialogFragment uses br.com.frg.R
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK_RES" -J "$T/gen" -F "$T/resources.ap_"
find "$T/gen" -name R.java > "$T/gen/sources.txt"
javac -nowarn -source 8 -target 8 -d "$T/classes" @"$T/gen/sources.txt" 2>&1 | grep -v '^warning' || true
[ -f "$T/classes/br/com/garderia/R.class" ]

# kapt reads only the .kt files.
(cd src/main/java && find . -name '*.kt' -exec cp --parents {} "../../../$T/kapt-src/" \;)
