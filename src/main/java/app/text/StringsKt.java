/*
 * String helpers: a substring test that accepts any CharSequence, a search that can ignore case,
 * and taking the text after the last occurrence of character code 46. containsText uses
 * String.indexOf when the needle is a String and a char-by-char scan for other sequences.
 */
package app.text;

import kotlin.ranges.IntProgression;

public abstract class StringsKt extends StringsBase {

    public static boolean containsText(String str, CharSequence charSequence) {
        boolean isString = charSequence instanceof String;
        if (isString) {
            if (StringsKt.indexOfIgnoreCase(str, 0, (String)charSequence, false) < 0) {
                return false;
            }
        } else {
            // For a non-String needle, each start i from 0 to str.length() is tried by comparing
            // chars. For example, str abc with a StringBuilder holding bc fails at i 0 and matches
            // at i 1. An empty needle matches at 0.
            int length = str.length();
            int last = IntProgression.Companion.fromClosedRange(0, Math.min(length, str.length()), 1).getLast();
            int i;
            found: {
                if (isString) {
                    if (last >= 0) {
                        i = 0;
                        while (true) {
                            String other = (String)charSequence;
                            if (other.regionMatches(0, str, i, other.length())) {
                                break found;
                            }
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                } else if (last >= 0) {
                    i = 0;
                    while (true) {
                        int otherLength = charSequence.length();
                        mismatch: {
                            // Skips starts where the needle would run past the end of str, so
                            // charAt never goes out of range.
                            if (i >= 0 && charSequence.length() - otherLength >= 0 && i <= str.length() - otherLength) {
                                for (int j = 0; j < otherLength; j++) {
                                    if (charSequence.charAt(j) != str.charAt(i + j)) {
                                        break mismatch;
                                    }
                                }
                                break found;
                            }
                        }
                        if (i == last) {
                            break;
                        }
                        i++;
                    }
                }
                i = -1;
            }
            if (i < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * With ignoreCase false this is plain indexOf from i. With true, a negative start is clamped
     * to 0, -1 is returned when i exceeds the length of str, and regionMatches ignoring case is
     * tried at each index up to that length. For example, Hello and LLO give 2.
     */
    public static final int indexOfIgnoreCase(String str, int i, String string, boolean ignoreCase) {
        if (!ignoreCase) {
            return str.indexOf(string, i);
        }
        if (i < 0) {
            i = 0;
        }
        int last = IntProgression.Companion.fromClosedRange(i, Math.min(str.length(), str.length()), 1).getLast();
        if (i > last) {
            return -1;
        }
        int index = i;
        while (true) {
            int length = string.length();
            if (ignoreCase) {
                if (string.regionMatches(ignoreCase, 0, str, index, length)) {
                    return index;
                }
            } else if (string.regionMatches(0, str, index, length)) {
                return index;
            }
            if (index == last) {
                return -1;
            }
            index++;
        }
    }

    public static String substringAfterLastDot(String value) {
        // Searches backward from the last index. An empty value gives -1 and is returned
        // unchanged, and a match at the final character yields an empty string.
        int lastIndexOf = value.lastIndexOf(46, value.length() - 1);
        if (lastIndexOf == -1) {
            return value;
        }
        String substring = value.substring(lastIndexOf + 1, value.length());
        return substring;
    }
}
