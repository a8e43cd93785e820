package live.paleblue.aperture

import app.ui.SpecRegistry
import org.junit.After

/**
 * SpecRegistry is process-wide and Robolectric runs MyApplication.onCreate for every test in one
 * process: each test leaves it empty for the next start-up.
 */
abstract class AppTest {

    @After
    fun clearRegistry() {
        SpecRegistry.shutterSpecs.clear()
        SpecRegistry.isoSpecs.clear()
        SpecRegistry.apertureSpecs.clear()
        SpecRegistry.focusSpecs.clear()
        SpecRegistry.spectrumListeners.clear()
        SpecRegistry.evValue.value = 0f
    }
}
