/*
 * Lazily yields the parts of input between matches from finder, like a split. Each range runs from
 * the previous match's end to the next match's start, and a last range runs to the end of input.
 * finder returns a match's start and length, or null when none is left. The iterator works out one
 * range ahead and caches it, so hasNext and next may be called in any order.
 */
package regex.match

internal class MatchRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = MatchRangeIterator()

    private inner class MatchRangeIterator: Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextRange: IntRange? = null
        var counter = 0

        // Out-of-bounds start indexes are clamped into the input.
        var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
        var rangeOffset: Int = nextSearchIndex

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextRange = null
            } else {
                // With a positive limit, the limit-th range takes the rest unsplit, so limit 2
                // yields at most two ranges. A search index past the end, left by an empty match
                // at the end, also ends here.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    // last one
                    nextRange = IntRange(rangeOffset, input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val match = finder(input, nextSearchIndex)
                    if (match == null) {
                        nextRange = IntRange(rangeOffset, input.lastIndex)
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        // A match right at rangeOffset gives an empty range.
                        nextRange = rangeOffset until index
                        rangeOffset = index + length
                        // An empty match moves the search on by one so the same spot is not
                        // matched again, while the next range still starts at the match.
                        nextSearchIndex = rangeOffset + if (length == 0) 1 else 0
                    }
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextRange
            nextRange = null
            nextState = -1
            // nextState 1 always comes with a range set in calcNext, so this is non-null.
            return result!!
        }
    }
}
