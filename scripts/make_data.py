"""Builds src/main/assets/QuranSomali_V2.zip (Quran.db for AyahLoader, Surah.db for BookDbHelper) and
src/main/res/values/arrays.xml from the npm package quran-json, and prints the juz starts (lists.EmojiCompatListener)
and the surah meanings (listbase.ListBaseSuper) that the Java code holds.

Usage, from the repository root: python3 scripts/make_data.py
"""
import json, os, shutil, sqlite3, subprocess, tarfile, tempfile, zipfile

VERSION = 1  # the helpers' database version, stored as user_version so their onCreate does not run
JUZ = [(1, 1), (2, 142), (2, 253), (3, 93), (4, 24), (4, 148), (5, 82), (6, 111), (7, 88), (8, 41),
       (9, 93), (11, 6), (12, 53), (15, 1), (17, 1), (18, 75), (21, 1), (23, 1), (25, 21), (27, 56),
       (29, 46), (33, 31), (36, 28), (39, 32), (41, 47), (46, 1), (51, 31), (58, 1), (67, 1), (78, 1)]

tmp = tempfile.mkdtemp()
subprocess.run(["npm", "pack", "--silent", "quran-json@3.1.2"], cwd=tmp, check=True, stdout=subprocess.DEVNULL)
tarfile.open(os.path.join(tmp, "quran-json-3.1.2.tgz")).extractall(tmp)
load = lambda name: json.load(open(os.path.join(tmp, "package", "dist", name), encoding="utf-8"))
english, transliteration = load("quran_en.json"), load("quran_transliteration.json")

db = sqlite3.connect(os.path.join(tmp, "Quran.db"))
db.execute("CREATE TABLE Quran (pos INTEGER PRIMARY KEY, surah INTEGER, ayat INTEGER, indopak TEXT,"
           " utsmani TEXT, englishPro TEXT, englishT TEXT, bookMark TEXT)")
rows, starts = [], {}
for surah, spoken in zip(english, transliteration):
    for verse, said in zip(surah["verses"], spoken["verses"]):
        rows.append((len(rows) + 1, surah["id"], verse["id"], verse["text"], verse["text"],
                     said["transliteration"], verse["translation"], "F"))
        starts[surah["id"], verse["id"]] = len(rows)
db.executemany("INSERT INTO Quran VALUES (?, ?, ?, ?, ?, ?, ?, ?)", rows)
db.execute("PRAGMA user_version = %d" % VERSION)
db.commit()
db.close()

db = sqlite3.connect(os.path.join(tmp, "Surah.db"))
db.execute("CREATE TABLE Surah (pos INTEGER PRIMARY KEY, name TEXT, revelation TEXT, verse INTEGER, nameAr TEXT)")
db.executemany("INSERT INTO Surah VALUES (?, ?, ?, ?, ?)", [(s["id"], s["transliteration"],
               s["type"].capitalize(), s["total_verses"], s["name"]) for s in english])
db.execute("PRAGMA user_version = %d" % VERSION)
db.commit()
db.close()

os.makedirs("src/main/assets", exist_ok=True)
with zipfile.ZipFile("src/main/assets/QuranSomali_V2.zip", "w", zipfile.ZIP_DEFLATED) as out:
    for name in ("Quran.db", "Surah.db"):
        out.writestr(zipfile.ZipInfo(name, (1980, 1, 1, 0, 0, 0)), open(os.path.join(tmp, name), "rb").read(),
                     zipfile.ZIP_DEFLATED, 9)

os.makedirs("src/main/res/values", exist_ok=True)
with open("src/main/res/values/arrays.xml", "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n    <string-array name="surah_names">\n')
    out.writelines("        <item>%s</item>\n" % s["transliteration"].replace("'", "\\'") for s in english)
    out.write("    </string-array>\n</resources>\n")

shutil.rmtree(tmp)
first = [starts[juz] for juz in JUZ]
print("juz starts:", ", ".join(map(str, first)), "of", len(rows))
print("meanings:", ",\n".join(json.dumps(s["translation"]) for s in english))
