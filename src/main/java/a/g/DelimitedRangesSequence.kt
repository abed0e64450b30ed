package a.g

/**
 * Lazily yields the ranges of [input] that lie between the delimiters [getNextMatch] finds
 * (it returns the index and the length of the next delimiter at or after the given index, or
 * null). The ranges start at [startIndex]; a [limit] above 0 stops after that many ranges, the
 * last one then running to the end of the input. An empty delimiter advances the search by one so
 * that it cannot match at the same place twice.
 */
internal class DelimitedRangesSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: (input: CharSequence, currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1 not computed yet, 0 finished, 1 nextItem holds the next range
        var nextState: Int = -1
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var nextItem: IntRange? = null
        var counter: Int = 0

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }
            if ((limit > 0 && ++counter >= limit) || nextSearchIndex > input.length) {
                nextItem = currentStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = getNextMatch(input, nextSearchIndex)
                if (match == null) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val index = match.first
                    val length = match.second
                    nextItem = currentStartIndex until index
                    currentStartIndex = index + length
                    nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }

        override fun next(): IntRange {
            if (nextState == -1) {
                calcNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                calcNext()
            }
            return nextState == 1
        }
    }
}
