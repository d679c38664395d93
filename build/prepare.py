#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Unpacks every AAR that copy-dependencies put in target/aars: classes.jar (and libs/*.jar) into
   target/classes, res/ into target/aar/<name>/res, patched so that Debian's aapt (v1) reads it.
2. Runs aapt over src/main/res and every library's res: one resource table (target/ecar.ap_) and the
   R classes of the app and of every library package (target/generated-sources/r).
3. Writes pe.quavenia.ecar.BuildConfig from the pom's properties.
4. Links the source folders the pom lists into target/src, the tree that Kotlin and javac compile.

Usage: prepare.py <basedir> <versionCode> <versionName> password=<password> <source folders...>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base, version_code, version_name, password = sys.argv[1:5]
password = password[len("password="):]
sources = sys.argv[5:]
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(classes, exist_ok=True)


def patch_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def patch_res(res):
    for d in glob.glob(os.path.join(res, '*-v*')):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            new = patch_values(new, macros)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def _parents(path, root):
    while path != root:
        path = os.path.dirname(path)
        yield path


packages = []
res_dirs = []
for aar in sorted(glob.glob(os.path.join(aars, '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    if not os.path.exists(os.path.join(out, '.done')):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        if os.path.isdir(os.path.join(out, 'res')):
            patch_res(os.path.join(out, 'res'))
        open(os.path.join(out, '.done'), 'w').close()
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    pkg = re.search(r'package="([^"]+)"', manifest)
    if pkg and pkg.group(1) not in packages:
        packages.append(pkg.group(1))
    res = os.path.join(out, 'res')
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)

# The code imports three R packages of its own; one resource table serves them all.
extra = ['pe.quavenia.ecar', 'lib.visanet.com.pe.visanetlib'] + packages
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
       '-S', os.path.join(base, 'src/main/res')]
for r in res_dirs:
    cmd += ['-S', r]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-F', os.path.join(target, 'ecar.ap_'),
        '-J', gen, '--extra-packages', ':'.join(extra)]
r = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
if r.returncode:
    sys.exit('aapt failed:\n' + r.stdout)

build_config = os.path.join(gen, 'pe', 'quavenia', 'ecar', 'BuildConfig.java')
os.makedirs(os.path.dirname(build_config), exist_ok=True)
with open(build_config, 'w', encoding='utf-8') as f:
    f.write('package pe.quavenia.ecar;\n\n/** Written by build/prepare.py from the pom\'s properties. */\n'
            'public final class BuildConfig {\n'
            '  public static final boolean DEBUG = false;\n'
            '  public static final String APPLICATION_ID = "com.centinel.ecar";\n'
            f'  public static final int VERSION_CODE = {version_code};\n'
            f'  public static final String VERSION_NAME = "{version_name}";\n'
            f'  public static final String PASSWORD = "{password}";\n'
            '}\n')

# The tree compiled: each listed folder or file of src/main/java, linked at its package path. A folder
# listed after a file inside it is linked child by child, so both stand.
def link(origin, dest):
    if not os.path.lexists(dest):
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(origin, dest)
    elif os.path.isdir(origin) and os.path.isdir(dest) and not os.path.islink(dest):
        for child in os.listdir(origin):
            link(os.path.join(origin, child), os.path.join(dest, child))


src = os.path.join(target, 'src')
shutil.rmtree(src, ignore_errors=True)
os.makedirs(src)
for s in sources:
    s = s.strip().strip('/')
    if not s:
        continue
    origin = os.path.join(base, 'src/main/java', s)
    if not os.path.exists(origin):
        sys.exit('listed source not found: ' + s)
    if not any(p.startswith(src) and os.path.islink(p) for p in _parents(os.path.join(src, s), src)):
        link(origin, os.path.join(src, s))
