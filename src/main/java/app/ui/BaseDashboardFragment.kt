/*
 * Shows a horizontal snapping ruler of ticks with a value readout, and reports which tick sits at
 * the centre once scrolling stops. Subclasses give the item count, the labels and the selection
 * handling, and prepareItems runs before getItemCount and getItemName are read. scrollToIndex and
 * setValueText let subclasses move the ruler and fill in the value and suffix texts.
 */
package app.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import aperture.fragment.layout.LayoutFragment
import delegate.viewBinding
import live.paleblue.aperture.R
import live.paleblue.aperture.databinding.FragmentDashboardBinding

abstract class BaseDashboardFragment: LayoutFragment(R.layout.fragment_dashboard) {

    val binding: FragmentDashboardBinding by viewBinding(DashboardBinder)
    /**
     * Computed once, on first use, from the system display width and density; see
     * CenterOffsetFunction.
     */
    private val centerOffset by lazy(CenterOffsetFunction)

    abstract fun getItemCount(): Int

    abstract fun getItemName(index: Int): String

    abstract fun selectItem(index: Int)

    abstract fun prepareItems()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prepareItems()
        // Each item takes three ticks, minus the two after the last item: 4 items give ticks 0..9
        // with labels at 0, 3, 6 and 9, and getItemName receives these tick indexes. With no items
        // the range is empty.
        val range = 0..getItemCount() * 3 - 3
        // Only every third ruler tick carries a label
        val items = range.map { index ->
            if (index % 3 == 0) getItemName(index) else null
        }

        binding.modeList.apply {
            // Snapping lets a fling settle with a tick aligned instead of stopping between ticks.
            androidx.recyclerview.widget.LinearSnapHelper()
                .attachToRecyclerView(binding.modeList)

            adapter = RulerAdapter(centerOffset, items)

            addOnScrollListener(
                object: RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Selection happens only after scrolling stops.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // A 10 dp gap and a 20 dp block, converted to pixels with the system
                            // display density.
                            val gapWidth = (10 * Resources.getSystem().displayMetrics.density).toInt()
                            val blockWidth = (20 * Resources.getSystem().displayMetrics.density).toInt()
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                            val targetView = layoutManager.findViewByPosition(firstVisiblePosition)
                            if (targetView != null) {
                                // Pixel x of the right edge of the first visible item.
                                val blockX = targetView.x.toInt() + targetView.width
                                // At density 2, gap is 20 and block is 40. With centerOffset 300
                                // and blockX 250, this gives 70 / 40 = 1 by integer division, so
                                // firstVisiblePosition + 1 is selected.
                                val currentTarget = centerOffset + gapWidth - blockX
                                val blocksToCenter = currentTarget / blockWidth
                                recyclerView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
                                selectItem(firstVisiblePosition + blocksToCenter)
                            }
                        }
                    }
                }
            )
        }

    }

    fun scrollToIndex(index: Int) {
        with(binding.modeList.layoutManager as LinearLayoutManager) {
            // Places the item after index at centerOffset pixels from the list's left edge.
            scrollToPositionWithOffset(index + 1, centerOffset)
        }
    }

    fun setValueText(value: String?, suffix: String?) {
        binding.modeValue.text = value
        binding.modeSuffix.text = suffix
    }

}
