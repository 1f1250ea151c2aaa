/*
 * Gives the English meanings of the surah names as a new list on every call, in surah order, so
 * one caller's edits never reach another's copy.
 */
package listbase;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The meanings of the 114 surah names (quran-json's translations, as scripts/make_data.py prints
 * them), index surah - 1.
 */
public final class SurahMeanings {
    /**
     * The copy into an ArrayList matters: the Arrays.asList view has a fixed size, so add or
     * remove on it would throw UnsupportedOperationException, while the copy accepts them. Because
     * the whole list is rebuilt on each call, a lookup such as getNames().get(surah - 1) allocates
     * every entry each time, so a caller that looks up many names can keep one copy.
     */
    public static ArrayList<String> getNames() {
        // The order sets the index: "The Opener" is index 0 and "The Cow" index 1, so surah 2
        // reads get(1). The escaped quotes in the letter names stay in the text as literal quote
        // marks.
        return new ArrayList<String>(Arrays.asList(
                "The Opener", "The Cow", "Family of Imran", "The Women", "The Table Spread", "The Cattle",
                "The Heights", "The Spoils of War", "The Repentance", "Jonah", "Hud", "Joseph", "The Thunder",
                "Abraham", "The Rocky Tract", "The Bee", "The Night Journey", "The Cave", "Mary", "Ta-Ha",
                "The Prophets", "The Pilgrimage", "The Believers", "The Light", "The Criterion", "The Poets",
                "The Ant", "The Stories", "The Spider", "The Romans", "Luqman", "The Prostration",
                "The Combined Forces", "Sheba", "Originator", "Ya Sin", "Those who set the Ranks",
                "The Letter \"Saad\"", "The Troops", "The Forgiver", "Explained in Detail", "The Consultation",
                "The Ornaments of Gold", "The Smoke", "The Crouching", "The Wind-Curved Sandhills",
                "Muhammad", "The Victory", "The Rooms", "The Letter \"Qaf\"", "The Winnowing Winds",
                "The Mount", "The Star", "The Moon", "The Beneficent", "The Inevitable", "The Iron",
                "The Pleading Woman", "The Exile", "She that is to be examined", "The Ranks", "The Congregation, Friday",
                "The Hypocrites", "The Mutual Disillusion", "The Divorce", "The Prohibition", "The Sovereignty",
                "The Pen", "The Reality", "The Ascending Stairways", "Noah", "The Jinn", "The Enshrouded One",
                "The Cloaked One", "The Resurrection", "The Man", "The Emissaries", "The Tidings",
                "Those who drag forth", "He Frowned", "The Overthrowing", "The Cleaving", "The Defrauding",
                "The Sundering", "The Mansions of the Stars", "The Nightcommer", "The Most High", "The Overwhelming",
                "The Dawn", "The City", "The Sun", "The Night", "The Morning Hours", "The Relief",
                "The Fig", "The Clot", "The Power", "The Clear Proof", "The Earthquake", "The Courser",
                "The Calamity", "The Rivalry in world increase", "The Declining Day", "The Traducer",
                "The Elephant", "Quraysh", "The Small kindnesses", "The Abundance", "The Disbelievers",
                "The Divine Support", "The Palm Fiber", "The Sincerity", "The Daybreak", "Mankind"));
    }
}
