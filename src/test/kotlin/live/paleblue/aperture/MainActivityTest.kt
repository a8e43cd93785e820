/*
 * Launches and destroys the main activity twelve times over the same session preferences. Each
 * launch must raise "launch_count" by exactly one, and a review request may be logged only on
 * launches 4 and 11.
 */
package live.paleblue.aperture

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    @Test
    fun eachLaunchIsCountedAndAReviewIsAskedOnTheFourthAndEleventhOnly() {
        val session = RuntimeEnvironment.getApplication().getSharedPreferences("live.paleblue.aperture.session", 0)
        // The filter keeps each launch number whose PlayCore log shows a review request, and the
        // log is cleared first so that earlier launches don't count.
        val askedOn = (1..12).filter { launch ->
            ShadowLog.clear()
            // Without the Play Store the real library's request fails, which the launch survives.
            Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
            assertEquals(launch, session.getInt("launch_count", 0))
            ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview") }
        }
        assertEquals(listOf(4, 11), askedOn)
    }
}
