package app.ui

import android.util.Size

/**
 * A size with its sides ordered by length, so portrait and landscape sizes compare alike.
 */
class NormalizedSize(width: Int, height: Int) {
    val size = Size(width, height)
    val longSide = maxOf(width, height)
    val shortSide = minOf(width, height)
}
