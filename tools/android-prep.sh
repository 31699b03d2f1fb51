#!/usr/bin/env bash
# Android resources without Gradle/SDK; Maven runs it (exec-maven-plugin, phase generate-sources).
#  1. unpack every AAR Maven resolved (jetify the support-library ones), put its classes.jar + libs/*.jar
#     on the class path (compile/runtime AARs -> target/classes, test-only AARs -> target/test-classes)
#  2. AGP's manifest merger merges the app manifest with every AAR's (providers, services...);
#     aapt (v1) links the app res + every AAR's res against the framework table (-I) into the resources APK,
#     and writes R.java for the app package and $EXTRA_PACKAGES (all symbols) and R.txt
#  3. R.java for every AAR package: the symbols of its R.txt, with the ids of the app's R.txt
#  4. com/android/tools/test_config.properties on the test class path (Robolectric binary resources)
# Env (from pom.xml): BASEDIR AAR_LIST TEST_AAR_LIST TOOLS_CP FRAMEWORK APP_PACKAGE EXTRA_PACKAGES MIN_SDK TARGET_SDK MANIFEST_PLACEHOLDERS
set -euo pipefail
T=$BASEDIR/target; OUT=$T/android; AAR=$OUT/aar; GEN=$T/generated-sources/r; SRC=$BASEDIR/src/main
mkdir -p "$AAR" "$T/classes" "$T/test-classes/com/android/tools"

aapt2_to_aapt1() {  # rewrite the AAPT2-only syntax that aapt v1 rejects (AAR res were written for AAPT2)
  local r=$1 macros=$1/../macros.sed
  # <macro name="m">?attr/x</macro> (Material 1.7+): inline every @macro/m, drop the macro
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$r" \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_]|$)~\2\\1~g#' > "$macros" || true
  find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E -f "$macros" \
    -e '/<macro name=/d' -e '/<attr name="android:lStar"\/>/d' \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?#<attr name="\2"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
  # aapt v1 rejects "@id/x" before the "@+id/x" that declares it: make every such reference "@+id/"
  find "$r" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

stale() { [ ! -f "$2/META-INF/aar/$(basename "$1" .aar)" ] || [ "$1" -nt "$2/META-INF/aar/$(basename "$1" .aar)" ]; }
unzip_aar() { local d=$AAR/$(basename "$1" .aar); rm -rf "$d"; unzip -q -o "$1" -d "$d"; }
install_aar() {  # $1 = .aar, $2 = class dir: classes on the class path, res made aapt-v1 friendly
  local d=$AAR/$(basename "$1" .aar)
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
  # the framework table (Debian's framework-res.apk) is API 29: resources for API 30+ can't link against it,
  # and core's android:lStar (API 31) is read through its own lStar attr
  [ -d "$d/res" ] && rm -rf "$d"/res/*-v3[0-9]* && aapt2_to_aapt1 "$d/res"
  mkdir -p "$2/META-INF/aar"; touch "$2/META-INF/aar/$(basename "$1" .aar)"
}

command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] || { echo "android-prep: needs apt-get install -y aapt unzip android-framework-res"; exit 1; }
IFS=: read -ra main_aars < "$AAR_LIST" || true        # Maven's order: mostly dependents before dependencies
IFS=: read -ra all_aars < "$TEST_AAR_LIST" || true    # + test-only AARs (androidx.test:monitor ...): classes only
declare -A MAIN; for f in "${main_aars[@]}"; do MAIN[$f]=1; done
TODO=(); JET=()
for f in "${all_aars[@]}"; do
  [[ $f == *.aar ]] || continue
  cls=$T/classes; [ -n "${MAIN[$f]:-}" ] || cls=$T/test-classes
  stale "$f" "$cls" || continue
  unzip_aar "$f"; TODO+=("$f")
  d=$AAR/$(basename "$f" .aar)                        # support-library AARs (SmartRefreshLayout 2.x...): jetify
  if [[ $f != */androidx/* && $f != */com/google/android/material/* ]] && \
     { [ "$( [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac 'android/support/')" != 0 ] || grep -rqs 'android\.support\.' "$d/res"; }; then
    mkdir -p "$OUT/jetified"; JET+=("$f" "$OUT/jetified/$(basename "$f")")
  fi
done
if [ ${#JET[@]} -gt 0 ]; then
  java -cp "$(cat "$TOOLS_CP")" "$BASEDIR/tools/Jetify.java" "${JET[@]}"
  for ((i = 1; i < ${#JET[@]}; i += 2)); do unzip_aar "${JET[i]}"; done
  echo "android-prep: jetified $(( ${#JET[@]} / 2 )) AARs"
fi
for f in "${TODO[@]}"; do
  if [ -n "${MAIN[$f]:-}" ]; then install_aar "$f" "$T/classes"; else install_aar "$f" "$T/test-classes"; fi
done
RES=(); LIBS=()
for f in "${main_aars[@]}"; do
  [[ $f == *.aar ]] || continue; d=$AAR/$(basename "$f" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  [ -s "$d/R.txt" ] && LIBS+=("$d")
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF

# nothing changed since the last run: keep R.java untouched, so javac has nothing new to compile
if [ -f "$OUT/stamp" ] && [ -d "$GEN" ] && cmp -s "$AAR_LIST" "$OUT/stamp" \
   && [ -z "$(find "$SRC/res" "$SRC/AndroidManifest.xml" "$SRC/assets" "$BASEDIR/pom.xml" "$0" -newer "$OUT/stamp" 2>/dev/null | head -1)" ]; then
  echo "android-prep: resources up to date"; exit 0
fi

rm -rf "$OUT/res" "$GEN"; mkdir -p "$GEN"
cp -r "$SRC/res" "$OUT/res"; aapt2_to_aapt1 "$OUT/res"     # the app's res were written for AAPT2 too
MANIFESTS=(); for f in "${main_aars[@]}"; do [[ $f == *.aar ]] && MANIFESTS+=("$AAR/$(basename "$f" .aar)/AndroidManifest.xml"); done
PH=(); for kv in ${MANIFEST_PLACEHOLDERS:-}; do PH+=(--placeholder "$kv"); done   # e.g. "appName=Foo k=v"
java -cp "$(cat "$TOOLS_CP")" com.android.manifmerger.Merger --main "$SRC/AndroidManifest.xml" \
  --libs "$(IFS=:; echo "${MANIFESTS[*]}")" --property PACKAGE="$APP_PACKAGE" \
  --property MIN_SDK_VERSION="$MIN_SDK" --property TARGET_SDK_VERSION="$TARGET_SDK" "${PH[@]}" --out "$OUT/AndroidManifest.xml"
ASSETS=(); [ -d "$SRC/assets" ] && ASSETS=(-A "$SRC/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$OUT/AndroidManifest.xml" -S "$OUT/res" "${RES[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" \
  ${EXTRA_PACKAGES:+--extra-packages "$EXTRA_PACKAGES"} -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"

for d in "${LIBS[@]}"; do                                  # library R classes, as AGP makes them
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  [ -z "$p" ] || [ -f "$GEN/${p//.//}/R.java" ] && continue
  mkdir -p "$GEN/${p//.//}"
  awk -v pkg="$p" '
    NR == FNR { k = $2 " " $3; t[k] = $1; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v
      if ($3 ~ /^ColorStateListItem_lStar$/) { t[$2 " ColorStateListItem_android_lStar"] = $1; val[$2 " ColorStateListItem_android_lStar"] = v }
      next }
    ($2 " " $3) in val { k = $2 " " $3; if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " t[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
      print "}" }' "$OUT/R.txt" "$d/R.txt" > "$GEN/${p//.//}/R.java"
done

cp "$AAR_LIST" "$OUT/stamp"
echo "android-prep: linked $(( ${#RES[@]} / 2 )) AAR res dirs; R classes: $(find "$GEN" -name R.java | wc -l)"
