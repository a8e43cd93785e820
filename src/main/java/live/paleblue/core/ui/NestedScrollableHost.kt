/*
 * Lets a scrollable first child inside a ViewPager2 keep gestures along the pager's axis while it
 * can still scroll. On touch down it records the position and stops ancestors from intercepting.
 * Once a move passes the touch slop, it gives the gesture back to ancestors if the move runs
 * mainly across the pager's axis or the child cannot scroll that way. If there is no pager
 * ancestor, or the child cannot scroll in either direction, default intercept handling applies.
 */
package live.paleblue.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX: Float = 0f
    private var downY: Float = 0f

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * Walks up the view parents to the nearest ViewPager2, returning null if none is found.
     */
    private fun getParentViewPager(): ViewPager2? {
        var v = parent as? View
        while (v != null && v !is ViewPager2) v = v.parent as? View
        return v as? ViewPager2
    }

    private fun canScroll(orientation: Int, delta: Float): Boolean {
        // The direction is opposite to the finger's motion: dx = +30 (finger moving right) checks
        // canScrollHorizontally(-1).
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // Any other orientation throws.
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        getParentViewPager()?.let { viewPager ->
            val orientation = viewPager.orientation
            // The unit deltas probe both directions.
            if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) return super.onInterceptTouchEvent(
                e
            )
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    // Ancestors are blocked from the start so that the pager cannot take the
                    // gesture before the direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - downX
                    val dy = e.y - downY
                    val isHorizontalScroll = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    // Movement along the pager's axis is halved. With touchSlop 8, a horizontal
                    // pager needs dx > 16 before the axis test runs.
                    val scaledDx = abs(dx) * if (isHorizontalScroll) 0.5f else 1f
                    val scaledDy = abs(dy) * if (isHorizontalScroll) 1f else 0.5f
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // For a horizontal pager, a mostly vertical move makes both sides true, so
                        // ancestors may intercept. For a vertical pager, a mostly horizontal move
                        // does the same.
                        if (isHorizontalScroll == (scaledDy > scaledDx) || !canScroll(
                                orientation,
                                if (isHorizontalScroll) dx else dy
                            )
                        ) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

}
