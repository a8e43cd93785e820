/*
 * Checks that start-up fills the registry's spec lists and picks defaults of film index 4 and tick
 * 9 when nothing is saved. After the registry is cleared and two indices are committed, a second
 * onCreate must restore those picks from preferences.
 */
package live.paleblue.aperture

import app.ui.SpecRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest : AppTest() {

    @Test
    fun startUpFillsTheRegistryFromTheSpecAndRestoresSavedPicks() {
        assertEquals(SpecParam("None", 0f), SpecRegistry.ndSpecs[0])
        assertEquals(ISOSpec("Velvia 50", 50f, "Fujifilm"), SpecRegistry.isoSpecs[6])
        assertEquals(NumericSpec("1/2000", 0.0005f * 1.667f, 2), SpecRegistry.apertureSpecs[5])
        assertEquals(4f * 1.1545f, SpecRegistry.focusSpecs[10].value, 0.001f)
        assertSame(SpecRegistry.isoSpecs[4], SpecRegistry.selectedIsoSpec)
        assertSame(SpecRegistry.focusSpecs[9], SpecRegistry.selectedExposureSpec)

        clearRegistry()
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // commit writes synchronously, so the values are already stored when onCreate reads them.
        app.getSharedPreferences("spec", 0).edit()
            .putInt("live.paleblue.aperture.manualI", 7)
            .putInt("live.paleblue.aperture.manualND", 3)
            .commit()
        // onCreate is called by hand, so the picks come from the indices just saved: 7 selects
        // that film and 3 selects ND8.
        app.onCreate()
        assertEquals("Provia 100F", SpecRegistry.selectedIsoSpec.name)
        assertEquals(SpecParam("ND8", 3f), SpecRegistry.selectedNdSpec)
    }
}
