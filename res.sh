# Unpacks AAR classes; links resources into R classes and target/res.apk.
set -e
t=target; mkdir -p $t/gen $t/classes $t/aar; s="-S src/main/res"; p=
for a in $(sed -n 's/.*=\(.*\.aar\)$/\1/p' $t/deps.properties); do
 d=$t/aar/$(basename $a .aar); unzip -qo $a -d $d
 for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes; done
 [ -d $d/res ] && s="$s -S $d/res" && find $d/res -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
 p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml $s -I /usr/share/android-framework-res/framework-res.apk -J $t/gen --extra-packages ${p#:} -F $t/res.apk
javac -d $t/classes $(find $t/gen -name R.java)
