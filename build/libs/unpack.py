"""Unpacks the AARs that copy-dependencies put in <target>/aar: merges every classes.jar into <target>/libs.jar
and copies each library's res/ with the three fixes Debian's aapt (v1) needs (BUILD.md) to <target>/res/<name>,
listing the library packages in <target>/packages.txt."""
import os, re, sys, zipfile

target = sys.argv[1]
aars = sorted(f for f in os.listdir(os.path.join(target, "aar")) if f.endswith(".aar"))
done = os.path.join(target, "packages.txt")
if os.path.exists(done) and all(os.path.getmtime(os.path.join(target, "aar", a)) < os.path.getmtime(done) for a in aars):
    sys.exit(0)
packages, seen = [], set()
with zipfile.ZipFile(os.path.join(target, "libs.jar.tmp"), "w", zipfile.ZIP_DEFLATED) as merged:
    for aar in aars:
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(target, "aar", aar)) as z:
            manifest = z.read("AndroidManifest.xml").decode()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            if "classes.jar" in z.namelist():
                with zipfile.ZipFile(z.open("classes.jar")) as classes:
                    for entry in classes.namelist():
                        if entry.endswith(".class") and entry not in seen:
                            seen.add(entry)
                            merged.writestr(entry, classes.read(entry))
            for entry in z.namelist():
                if not entry.startswith("res/") or entry.endswith("/"):
                    continue
                folder = entry.split("/")[1]
                data = z.read(entry)
                if entry.endswith(".xml"):
                    text = data.decode("utf-8")
                    if folder.startswith("values"):
                        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                        text = re.sub(r'(<attr[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r"\1", text)
                        text = re.sub(r'(<attr[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")', r"\1\2", text)
                    elif folder.startswith("layout"):
                        text = text.replace('"@id/', '"@+id/')
                    data = text.encode("utf-8")
                out = os.path.join(target, "res", name, entry[4:])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(data)
os.replace(os.path.join(target, "libs.jar.tmp"), os.path.join(target, "libs.jar"))
with open(os.path.join(target, "packages.txt"), "w") as f:
    f.write(":".join(sorted(set(packages))))
