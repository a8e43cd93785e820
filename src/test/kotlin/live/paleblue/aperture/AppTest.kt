package live.paleblue.aperture

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.ui.SpecObserver
import app.ui.SpecRegistry
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * SpecRegistry is process-wide and Robolectric runs MyApplication.onCreate for every test in one
 * process: each test leaves it empty for the next start-up.
 */
abstract class AppTest {

    /** Counts what SpecRegistry's listeners are told. */
    class Told : SpecObserver {
        var notified = 0
        var refreshed = 0
        var selected = 0
        override fun onNotify() { notified++ }
        override fun onRefresh() { refreshed++ }
        override fun onSelectionChanged() { selected++ }
    }

    protected val told = Told().also { SpecRegistry.specObservers += it }

    @After
    fun clearRegistry() {
        SpecRegistry.ndSpecs.clear()
        SpecRegistry.isoSpecs.clear()
        SpecRegistry.apertureSpecs.clear()
        SpecRegistry.focusSpecs.clear()
        SpecRegistry.specObservers.clear()
        SpecRegistry.evValue.value = 0f
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Launches the app as Android would; it opens the camera screen. */
    protected fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    protected fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fc_main) as NavHostFragment

    protected fun panel(activity: MainActivity) =
        navHost(activity).childFragmentManager.fragments.single() as PanelFragment
}
