#!/bin/bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aars (classes.jar into target/classes, res/ for aapt),
# then compiles src/main/res and the manifest with Debian's aapt into target/app.ap_ and writes
# R.java for the app, for video.slow.motion.speed and for every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar
res_args=()
packages=video.slow.motion.speed
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -qo "$dir/classes.jar" -d $T/classes
    fi
    # Debian's aapt knows no <id name="..."/> tag: write it as the <item type="id"> it stands for.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="$packages:$pkg"
done
# The app's view ids keep the numbers of the given video/slow/motion/speed/R$id.java: each of its
# names is declared as an id and made public at its number, so aapt gives the app R the same values.
mkdir -p $T/id-res/values
python3 - 'src/main/java/video/slow/motion/speed/R$id.java' $T/id-res/values/public.xml <<'PY'
import re, sys
ids = re.findall(r'int (\w+) = (\d+);', open(sys.argv[1]).read())
with open(sys.argv[2], 'w') as out:
    out.write('<resources>\n')
    for name, value in ids:
        out.write('<item type="id" name="%s"/><public type="id" name="%s" id="0x%08x"/>\n' % (name, name, int(value)))
    out.write('</resources>\n')
PY
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml \
  -S src/main/res -S $T/id-res "${res_args[@]}" \
  -I $FRAMEWORK \
  -F $T/app.ap_ \
  --extra-packages "$packages"
# video/slow/motion/speed/R$id.java is a given class whose binary name is R.id of that
# package: the generated R for that package leaves its id class out so that the given one stands.
python3 - "$T/generated-sources/r/video/slow/motion/speed/R.java" <<'PY'
import re, sys
path = sys.argv[1]
text = open(path).read()
text = re.sub(r'\n    public static final class id \{.*?\n    \}\n', '\n', text, flags=re.S)
open(path, 'w').write(text)
PY
