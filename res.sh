#!/bin/sh
# Links the app's resources with those of its AARs into target/resources.ap_ and writes R.java files.
set -e
T=target; rm -rf $T/aar-res $T/r; mkdir -p $T/aar-res $T/r
S=""; P=""
for a in $T/aars/*.aar; do
  n=$(basename $a .aar); d=$T/aar-res/$n
  mkdir -p $d; unzip -q -o $a 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  [ -d $d/res ] || continue
  find $d/res -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; /<macro /d; s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g; s#android:lStar="[^"]*"##g' {} +
  find $d/res -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  S="$S -S $d/res"
done
# The project's own R packages (one res/ folder, the same R in each).
P="$P:ch.valneza.unity.domain:ch.valneza.unity.ui:ch.valneza.unitystory:ch.valneza.unity.paywall:ch.valneza.unity.inapp:ch.valneza.unity.settings:ch.valneza.unity.location.prompt:ch.valneza.unity.firebase.events:ch.valneza.piano:ch.brivetro.config"
python3 - $T/aar-res <<'PY'
import re,glob,sys
for f in glob.glob(sys.argv[1]+'/*/res/values*/*.xml'):
    s=open(f).read()
    def dedupe(m):
        seen=set(); out=[]
        for a in re.split(r'(?=<attr )', m.group(0)):
            k=re.match(r'<attr name="([^"]+)"\s*/>',a)
            if k and k.group(1) in seen: a=a[k.end():]
            elif k: seen.add(k.group(1))
            out.append(a)
        return ''.join(out)
    open(f,'w').write(re.sub(r'<declare-styleable.*?</declare-styleable>',dedupe,s,flags=re.S))
PY
aapt package -f -m --auto-add-overlay -J $T/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${P#:}" -F $T/resources.ap_
