# Puts the AARs' classes in target/classes; Debian's aapt makes R and target/app.apk.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen classes
res= packages=
for a in dependency/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -exec sed -i 's/<id /<item type="id" /g' {} +
    res="$res -S $d/res"
  fi
  [ -s $d/R.txt ] && packages=$packages:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages ${packages#:} -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk
javac -d classes $(find gen -name R.java)
