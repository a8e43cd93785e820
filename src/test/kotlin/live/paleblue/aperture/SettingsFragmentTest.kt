/*
 * Opens the feedback screen from the camera panel and checks its title. Its two contact buttons
 * must each start an outside intent with the expected action and data. The close button must then
 * return to the camera screen.
 */
package live.paleblue.aperture

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest : AppTest() {

    @Test
    fun theFeedbackScreenOpensTheAccountPageAndMailAndClosesBackToTheCamera() {
        val activity = launch().get()
        val navHost = navHost(activity)
        panel(activity).binding.feedbackButton.performClick()
        idle()
        val settings = navHost.childFragmentManager.fragments.single() as SettingsFragment
        assertEquals("Feedback", settings.requireView().findViewById<TextView>(R.id.title)!!.text.toString())

        settings.binding.xButton.performClick()
        // nextStartedActivity removes the intent it returns, so the next call sees only the mail
        // intent. No idle is needed because the start is recorded at once.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://x.com/example_account", page.dataString)

        settings.binding.emailButton.performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // SENDTO with a mailto address opens a mail app rather than a browser.
        assertEquals("mailto:contact@app.example", mail.dataString)

        settings.binding.closeButton.performClick()
        // idle lets the close button's navigation finish before the destination is read.
        idle()
        assertEquals(R.id.fragment_camera, navHost.navController.currentDestination!!.id)
    }
}
