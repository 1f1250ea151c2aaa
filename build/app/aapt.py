"""Packages the app's and the libraries' resources with Debian's aapt (v1) and writes R for each package.

Usage: aapt.py <project top> <libs target> <target>. The libs module has unpacked each library's res/
(with the fixes aapt v1 needs) and listed the packages; this writes R under target/generated-sources/r,
the .ap_ file, and the test config through which Robolectric finds them.
"""
import os, subprocess, sys

top, libs, target = map(os.path.abspath, sys.argv[1:4])
gen = os.path.join(target, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
manifest = os.path.join(top, "src/main/AndroidManifest.xml")
apk = os.path.join(target, "app.ap_")
assets = os.path.join(top, "src/main/assets")
cmd = ["aapt", "package", "-f", "-m", "-M", manifest, "-S", os.path.join(top, "src/main/res")]
for name in sorted(os.listdir(os.path.join(libs, "res"))):
    cmd += ["-S", os.path.join(libs, "res", name)]
cmd += ["--auto-add-overlay", "--extra-packages", open(os.path.join(libs, "packages.txt")).read().strip(),
        "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen, "-F", apk, "-A", assets]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n"
            f"android_merged_assets={assets}\nandroid_custom_package=com.belvifen.quran.somaliquran\n")
