package live.paleblue.aperture

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ExposureFragment
import app.ui.RulerAdapter
import app.ui.SpecRegistry
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ExposureRulerTest : AppTest() {

    private fun exposureFragment(controller: ActivityController<MainActivity> = launch()) =
        panel(controller.get()).childFragmentManager.fragments.single() as ExposureFragment

    @Test
    fun scrollingStopsOnATickThatBecomesTheSelectionAndIsSaved() {
        val fragment = exposureFragment()
        val list = fragment.binding.modeList
        val adapter = list.adapter as RulerAdapter
        // 9 f-number models: ticks 0..24, labelled every third, and a spacer at each end
        assertEquals(27, adapter.itemCount)
        assertEquals(listOf("1.4", null, null, "2"), adapter.items.take(4))
        // resumed on the saved tick 9 (f/4): 720 px screen, (720 - 168) / 2 = 276 px from the start
        val layoutManager = list.layoutManager as LinearLayoutManager
        assertEquals(276f, layoutManager.findViewByPosition(10)!!.x)
        // the red dot marks the tick that is selected: both centres at 360 - 64 = 296 px
        val dot = fragment.requireView().findViewById<View>(R.id.red_dot)
        fun underTheDot(tick: Int) = layoutManager.findViewByPosition(tick + 1)!!.let { it.x + it.width / 2f }
        assertEquals(296f, dot.x + dot.width / 2f, 1f)
        assertEquals(296f, underTheDot(9), 1f)

        list.smoothScrollBy(85, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val selected = SpecRegistry.focusSpecs.indexOf(SpecRegistry.selectedExposureSpec)
        assertEquals(11, selected)
        assertEquals(296f, underTheDot(selected), 1f)
        assertEquals(true, told.refreshed > 0)
        val prefs = fragment.requireContext().getSharedPreferences("spec", 0)
        assertEquals(11, prefs.getInt("live.paleblue.aperture.manualF", -1))
    }

    @Test
    fun afterAPauseAndResumeTheValueStillFollowsTheMeteredLight() {
        val controller = launch()
        val fragment = exposureFragment(controller)
        controller.pause().resume()
        // metered at 1/125 s, ISO 200 and f/4: the saved film (Gold 200) at f/4 (tick 9) needs 1/125
        Calculator.notifyEV(8_000_000L, 200, 4f)
        idle()
        assertEquals("1/125", fragment.binding.modeValue.text.toString())
    }

    @Test
    fun theValueShowsTheNearestShutterTimeOrWhereTheListEnds() {
        val fragment = exposureFragment()
        fun show(ev: Float, film: Int, tick: Int?): String {
            SpecRegistry.evValue.value = ev
            SpecRegistry.selectedIsoSpec = SpecRegistry.isoSpecs[film]
            SpecRegistry.selectedExposureSpec = tick?.let { SpecRegistry.focusSpecs[it] }
            fragment.onRefresh()
            return "${fragment.binding.modeValue.text}|${fragment.binding.modeSuffix.text}"
        }
        // Ektar 100 at f/8 (tick 15): t = 64 / 2^EV
        assertEquals("1/500|", show(15f, 3, 15))
        assertEquals("1/500|+1/3", show(14.5f, 3, 15))
        // longer than the longest time (30 s): the computed time itself
        assertEquals("2048.0|", show(-5f, 3, 15))
        // shorter than the shortest time: that time, to one decimal
        assertEquals("0.0|", show(20f, 3, 15))
        // no ruler value: nothing
        assertEquals("|", show(15f, 3, null))
    }
}
