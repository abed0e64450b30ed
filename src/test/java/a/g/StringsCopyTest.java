/*
 * Checks the Kotlin-style CharSequence helpers in CharSequencesKt: split by one or more delimiters
 * with a limit, turned into lists with SequencesKt.toList, and indexOf, lastIndexOf and substring
 * by range, with and without ignoring case.
 */
package a.g;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

import kotlin.sequences.SequencesKt;

/**
 * The copied Kotlin string functions: split by several delimiters, with a limit, and search with
 * and without case.
 */
public class StringsCopyTest {

    @Test
    public void splitAndSearch() {
        // A limit of 0 puts no cap on the parts, and two adjacent delimiters leave an empty string
        // between them instead of being merged.
        assertEquals(Arrays.asList("a", "b", "", "c"),
                SequencesKt.toList(CharSequencesKt.split("a,b,,c", new String[]{","}, false, 0)));
        // With limit 2 splitting stops after the first match, so the rest keeps its later
        // delimiter: "a--b--c" gives "a" and "b--c".
        assertEquals(Arrays.asList("a", "b--c"),
                SequencesKt.toList(CharSequencesKt.split("a--b--c", new String[]{"--"}, false, 2)));
        assertEquals(Arrays.asList("x", "y", "z"),
                SequencesKt.toList(CharSequencesKt.split("x;y|z", new String[]{";", "|"}, false, 0)));
        // Searching from index 2 skips the match at 1 and finds the one at 3.
        assertEquals(3, CharSequencesKt.indexOf("xabab", "ab", 2, false));
        // With ignoreCase true, "ab" matches "AB" at index 1.
        assertEquals(1, CharSequencesKt.indexOf("XAB", "ab", 0, true));
        // The search runs backwards from index 5, so the match at 3 is found before the one at 0.
        assertEquals(3, CharSequencesKt.lastIndexOf("abcabc", "abc", 5, false));
        // IntRange includes both ends, so 2..4 takes three characters.
        assertEquals("cde", CharSequencesKt.substring("abcdef", new kotlin.ranges.IntRange(2, 4)));
    }
}
