#!/usr/bin/env python3
"""Unpacks the AARs that aar/pom.xml fetched: joins their jars into one jar for the compiler and
the tests, and has Debian's aapt package their res/ folders with the app's manifest into resources.ap_,
writing R.java for the app and for each library package (gen/), with the ids of that package.
Usage: aar.py AAR_DIR OUT_DIR MANIFEST"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
aars, out, manifest = sys.argv[1:4]
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
seen, packages, res_dirs = set(), [], []
with zipfile.ZipFile(os.path.join(out, 'android-libs.jar'), 'w', zipfile.ZIP_DEFLATED) as joined:
    for name in sorted(os.listdir(aars)):
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            files = aar.namelist()
            for jar in [f for f in files if f == 'classes.jar' or re.fullmatch(r'libs/[^/]+\.jar', f)]:
                with zipfile.ZipFile(aar.open(jar)) as classes:
                    for entry in classes.namelist():
                        if entry not in seen and not entry.endswith('/'):
                            seen.add(entry)
                            joined.writestr(entry, classes.read(entry))
            if not any(f.startswith('res/') and not f.endswith('/') for f in files):
                continue
            packages.append(re.search(r'package="([^"]+)"', aar.read('AndroidManifest.xml').decode()).group(1))
            res = os.path.join(out, 'res', name[:-4])
            for f in files:
                if f.startswith('res/') and not f.endswith('/'):
                    data = aar.read(f)
                    if f.endswith('.xml'):
                        # API 29's aapt knows neither <id name=.../> nor android:lStar
                        text = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', data.decode())
                        data = re.sub(r'\s*(android:lStar="[^"]*"|<attr name="android:lStar"\s*/>)', '', text).encode()
                    path = os.path.join(res, f[4:])
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    open(path, 'wb').write(data)
            res_dirs.append(res)
os.makedirs(os.path.join(out, 'gen'))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
       '-J', os.path.join(out, 'gen'), '-F', os.path.join(out, 'resources.ap_'),
       '--extra-packages', ':'.join(sorted(set(packages)))]
app_res = os.path.join(os.path.dirname(manifest), 'res')
for res in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:
    cmd += ['-S', res]
subprocess.run(cmd, check=True)
shutil.copy(manifest, os.path.join(out, 'AndroidManifest.xml'))
print(len(seen), 'classes and files,', len(res_dirs), 'resource folders')
