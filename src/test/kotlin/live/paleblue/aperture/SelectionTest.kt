/*
 * Drives the camera panel's film and ND buttons through navigation and checks each list's rows. A
 * film is chosen only through a confirm dialog: cancel leaves the pick, preferences and screen
 * unchanged, while confirm selects it, saves its index and returns to the camera. An ND row is
 * selected, saved and closed with a single tap. Both lists' close buttons lead back to the camera
 * screen.
 */
package live.paleblue.aperture

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.InfoViewHolder
import app.ui.SpecRegistry
import live.paleblue.aperture.databinding.FragmentPanelBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SelectionTest : AppTest() {

    /**
     * JUnit makes a new instance for each test, so each test starts with a freshly launched
     * activity and camera screen.
     */
    private val activity = launch().get()
    private val navHost = navHost(activity)
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("spec", 0)

    private fun screen() = navHost.navController.currentDestination!!.id

    /** Taps a camera screen button and gives the list of the screen it opened. */
    private fun open(button: (FragmentPanelBinding) -> View): RecyclerView {
        // idle lets the navigation run, and single() then requires the host to hold exactly one
        // child fragment.
        button(panel(activity).binding).performClick()
        idle()
        return navHost.childFragmentManager.fragments.single().requireView().findViewById(R.id.list_view)!!
    }

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position) as InfoViewHolder

    /**
     * The message is read before the button is pressed, because pressing it dismisses the dialog.
     */
    private fun tapInDialog(row: InfoViewHolder, button: Int): String {
        row.itemView.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(button).performClick()
        idle()
        return message
    }

    @Test
    fun aConfirmedFilmBecomesTheIsoAndCancelChangesNothing() {
        val list = open { it.rollButton }
        assertEquals(R.id.roll_fragment, screen())
        // Twelve film rows are expected, with one item decoration on the list.
        assertEquals(12, list.adapter!!.itemCount)
        assertEquals(1, list.itemDecorationCount)
        val row = row(list, 1)
        assertEquals("Kodak", row.binding.titleText.text.toString())
        assertEquals("Portra 400", row.binding.subtitleText.text.toString())
        assertEquals(R.drawable.icon_kodak, shadowOf(row.binding.iconImage.drawable).createdFromResId)
        // brands match in any case; any other brand has the fallback icon
        assertEquals(R.drawable.icon_fujifilm, ISOSpec("Velvia 50", 50f, "FUJIFILM").icon)
        assertEquals(R.drawable.icon_ilfold, ISOSpec("HP5 Plus", 400f, "Ilford").icon)

        // Cancel returns the dialog's question, and the pick stays at the start-up default of
        // index 4 with no selection counted.
        assertEquals("Use Portra 400?", tapInDialog(row, DialogInterface.BUTTON_NEGATIVE))
        assertSame(SpecRegistry.isoSpecs[4], SpecRegistry.selectedIsoSpec)
        assertEquals(0, told.selected)
        assertEquals(R.id.roll_fragment, screen())

        // Row position 1 maps straight to isoSpecs[1], and that index is what is saved under
        // manualI.
        tapInDialog(row, DialogInterface.BUTTON_POSITIVE)
        assertSame(SpecRegistry.isoSpecs[1], SpecRegistry.selectedIsoSpec)
        assertEquals(1, told.selected)
        assertEquals(1, prefs.getInt("live.paleblue.aperture.manualI", -1))
        assertEquals(R.id.fragment_camera, screen())
        // the rows' lifecycles end with the list's screen
        assertEquals(Lifecycle.State.DESTROYED, row.lifecycle.currentState)
    }

    @Test
    fun aTappedNdFilterIsSelectedAndSaved() {
        val list = open { it.ndButton }
        assertEquals(R.id.nd_fragment, screen())
        assertEquals(7, list.adapter!!.itemCount)
        // Row 3 is ND8, which matches ndSpecs[3] and the index saved under manualND.
        val row = row(list, 3)
        assertEquals("ND8", row.binding.titleText.text.toString())
        assertEquals(R.drawable.icon_filter, shadowOf(row.binding.iconImage.drawable).createdFromResId)

        row.itemView.performClick()
        idle()
        assertSame(SpecRegistry.ndSpecs[3], SpecRegistry.selectedNdSpec)
        // The ND path is checked through told.notified, where the film path uses told.selected.
        assertEquals(1, told.notified)
        assertEquals(3, prefs.getInt("live.paleblue.aperture.manualND", -1))
        assertEquals(R.id.fragment_camera, screen())
    }

    @Test
    fun theCloseButtonOfEitherListReturnsToTheCamera() {
        // Each pass begins on the camera screen because the previous pass closed back to it.
        for (button in listOf<(FragmentPanelBinding) -> View>({ it.rollButton }, { it.ndButton })) {
            open(button)
            navHost.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.close_button)!!.performClick()
            idle()
            assertEquals(R.id.fragment_camera, screen())
        }
    }
}
