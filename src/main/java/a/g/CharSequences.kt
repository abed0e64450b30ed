/*
 * Extension helpers for searching and splitting CharSequence text. indexOf and lastIndexOf hand
 * plain case-sensitive String searches to the platform String methods, and route everything else
 * to indexOfCharSequence, which checks each candidate position with a region match. split builds
 * its ranges through rangesDelimitedBy, whose lookup lambda calls findAnyOfImpl from the current
 * position. Each range is then turned into text with substring(IntRange).
 */
package a.g

/**
 * Is -1 for an empty sequence.
 */
public val CharSequence.lastIndex: Int
    get() = this.length - 1
/**
 * The range is inclusive, so 1..3 on "hello" becomes subSequence(1, 4), which gives "ell".
 */
public fun CharSequence.substring(range: IntRange): String {
    return this.subSequence(range.start, range.endInclusive + 1).toString()
}
/**
 * Returns false instead of throwing when either region falls outside its sequence. For example,
 * "abc" at offset 1 against "bc" at offset 0 with length 2 passes the bounds check (1 > 3 - 2 is
 * false) and then matches 'b' and 'c'.
 */
internal fun CharSequence.regionMatchesImpl(thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean {
    if (otherOffset < 0 || thisOffset < 0 || thisOffset > this.length - length || otherOffset > other.length - length)
        return false

    for (index in 0 until length) {
        if (!this[thisOffset + index].equals(other[otherOffset + index], ignoreCase))
            return false
    }

    return true
}
private fun CharSequence.indexOfCharSequence(other: CharSequence, startIndex: Int, endIndex: Int, ignoreCase: Boolean, last: Boolean = false): Int {
    // A forward search runs from startIndex up to and including endIndex, clamped to 0..length, so
    // an empty pattern can match at length. A backward search runs from startIndex, capped at
    // lastIndex, down to endIndex, floored at 0.
    val indices = if (!last) (startIndex.coerceAtLeast(0)..endIndex.coerceAtMost(this.length)) else startIndex.coerceAtMost(lastIndex) downTo endIndex.coerceAtLeast(0)

    if (this is String && other is String) {
        for (index in indices) {
            if (other.regionMatches(0, this, index, other.length, ignoreCase))
                return index
        }
    } else {
        for (index in indices) {
            if (other.regionMatchesImpl(0, this, index, other.length, ignoreCase))
                return index
        }
    }
    return -1
}
private fun CharSequence.findAnyOfImpl(strings: Collection<String>, startIndex: Int, ignoreCase: Boolean, last: Boolean): Pair<Int, String>? {
    // A single case-sensitive delimiter goes through indexOf/lastIndexOf in this file, which can
    // use the platform String search.
    if (!ignoreCase && strings.size == 1) {
        val string = strings.single()
        val index = if (!last) indexOf(string, startIndex) else lastIndexOf(string, startIndex)
        return if (index < 0) null else index to string
    }

    // Positions are the outer loop, so the earliest position wins. At one position the first
    // listed delimiter wins: "a--b" with ["-", "--"] yields 1 to "-".
    val indices = if (!last) (startIndex.coerceAtLeast(0)..this.length) else startIndex.coerceAtMost(lastIndex) downTo 0

    if (this is String) {
        for (index in indices) {
            for (string in strings) {
                if (string.regionMatches(0, this, index, string.length, ignoreCase))
                    return index to string
            }
        }
    } else {
        for (index in indices) {
            for (string in strings) {
                if (string.regionMatchesImpl(0, this, index, string.length, ignoreCase))
                    return index to string
            }
        }
    }
    return null
}
public fun CharSequence.indexOf(string: String, startIndex: Int = 0, ignoreCase: Boolean = false): Int {
    // the platform String search, not this extension
    return if (!ignoreCase && this is String)
        (this as java.lang.String).indexOf(string, startIndex)
    else
        indexOfCharSequence(string, startIndex, length, ignoreCase)
}
public fun CharSequence.lastIndexOf(string: String, startIndex: Int = lastIndex, ignoreCase: Boolean = false): Int {
    // the platform String search, not this extension
    return if (!ignoreCase && this is String)
        (this as java.lang.String).lastIndexOf(string, startIndex)
    else
        indexOfCharSequence(string, startIndex, 0, ignoreCase, last = true)
}
private fun CharSequence.rangesDelimitedBy(delimiters: Array<out String>, startIndex: Int = 0, ignoreCase: Boolean = false, limit: Int = 0): Sequence<IntRange> {
    require(limit >= 0) { "Limit must be non-negative, but was $limit." }
    val delimitersList = delimiters.asList()

    // The lambda gives the match position and the delimiter length, or null when no delimiter
    // remains from currentIndex.
    return DelimitedRangesSequence(this, startIndex, limit, { input, currentIndex ->
        input.findAnyOfImpl(delimitersList, currentIndex, ignoreCase, last = false)?.let { it.first to it.second.length }
    })
}
public fun CharSequence.split(vararg delimiters: String, ignoreCase: Boolean = false, limit: Int = 0): Sequence<String> {
    return rangesDelimitedBy(delimiters, ignoreCase = ignoreCase, limit = limit).map { this.substring(it) }
}
