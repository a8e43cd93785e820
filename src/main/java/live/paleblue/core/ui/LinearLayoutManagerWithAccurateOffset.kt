/*
 * Reports scroll offsets that count the real pixel sizes of items that have scrolled past. After
 * each layout it caches every attached child's width and height by adapter position. Each offset
 * method adds the cached sizes of all positions before the first visible item to how far that item
 * sits past the start edge.
 */
package live.paleblue.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Size

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWithAccurateOffset(
    context: Context,
    attributeSet: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Entries are keyed by adapter position and are only ever added or overwritten, never removed.
     * A position that has never been laid out adds zero to the offset.
     */
    private val itemSizes: MutableMap<Int, Size> = mutableMapOf()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Cache Sizes
        for (childIndex in 0 until childCount) {
            getChildAt(childIndex)?.let { child ->
                itemSizes[getPosition(
                    child
                )] = Size(
                    child.width,
                    child.height
                )
            }
        }
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        // With no attached children there is no reference item, so the offset is 0.
        if (childCount == 0) return 0
        val firstVisibleItemPosition = findFirstVisibleItemPosition()
        // A partly scrolled-out first item has a negative x, and the negation below turns it into
        // a positive offset.
        val firstVisibleItemOffset = findViewByPosition(firstVisibleItemPosition)?.x?.toInt() ?: 0
        // Example: items 0–2 cached at width 100 and item 3 first visible at x = -20 give 20 +
        // 300 = 320.
        val pixelsBeforeVisiblePosition =
            (0 until firstVisibleItemPosition).sumOf { itemSizes[it]?.width ?: 0 }
        return -firstVisibleItemOffset + pixelsBeforeVisiblePosition
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val firstVisibleItemPosition = findFirstVisibleItemPosition()
        // The vertical offset is computed the same way as the horizontal one, using the y position
        // and cached heights.
        val firstVisibleItemOffset = findViewByPosition(firstVisibleItemPosition)?.y?.toInt() ?: 0
        val pixelsBeforeVisiblePosition =
            (0 until firstVisibleItemPosition).sumOf { itemSizes[it]?.height ?: 0 }
        return -firstVisibleItemOffset + pixelsBeforeVisiblePosition
    }
}
