/*
 * Handles taps on a spec list row by finding which selection screen the row sits in and acting on
 * the row's item. The view's fragment ancestry is searched twice, once for an ND screen and once
 * for an IOS screen. On an ND screen the choice is applied at once: it is stored in SpecRegistry,
 * observers are notified, the index is saved to preferences, and back is dispatched. On an IOS
 * screen a confirmation dialog is shown, and SpecSelectionListener takes over if the user
 * confirms.
 */
package aperture.selection.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import aperture.fragment.layout.FragmentUtils.dispatchBackPressed
import app.ui.InfoViewHolder
import app.ui.SpecItem
import app.ui.SpecRegistry
import app.ui.SpecSelectionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import live.paleblue.aperture.databinding.ListItemBinding
import live.paleblue.aperture.IOSSelectionFragment
import live.paleblue.aperture.NDSelectionFragment
import live.paleblue.aperture.R

class SpecSelectionClickListener(private val binding: ListItemBinding, private val viewHolder: InfoViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        var ndFragment: NDSelectionFragment? = null
        var parent: Fragment? = null
        // findFragment throws when the view is not attached under a fragment; that case becomes
        // null, so the ND branch is skipped.
        try {
            parent = view.findFragment()
        } catch (e: Exception) {
            parent = null
        }
        if (parent != null) {
            // Walk up the fragment hierarchy, falling back to the hosting activity
            var fragment: Fragment? = parent
            while (fragment != null) {
                ndFragment = fragment as? NDSelectionFragment
                if (ndFragment != null) {
                    break
                }
                fragment = fragment.parentFragment
            }
            // Reached only when no ancestor fragment matched.
            if (fragment == null) {
                ndFragment = parent.activity as? NDSelectionFragment
            }
        }
        // Inside run, requireContext and this refer to the found fragment.
        ndFragment?.run {
            // Throws ClassCastException if the bound item is not a SpecItem.
            val item = viewHolder.item as SpecItem
            val context = requireContext()
            // item.index must fall within the ND spec list, or this throws.
            val selectedSpec = SpecRegistry.ndSpecs[item.index]
            SpecRegistry.selectedNdSpec = selectedSpec
            // Observers run after selectedNdSpec is assigned, so they see the new spec.
            SpecRegistry.specObservers.forEach { it.onNotify() }
            // apply() writes in the background; the saved index is what gets restored later under
            // this key.
            context.getSharedPreferences("spec", Context.MODE_PRIVATE)
                .edit()
                .putInt("live.paleblue.aperture.manualND", item.index)
                .apply()
            // Runs last, once the choice is stored and broadcast.
            dispatchBackPressed(this)
        }
        // A separate search, not an else branch: a view nested under both screen types triggers
        // both handlers.
        var iosFragment: IOSSelectionFragment? = null
        var filmParent: Fragment? = null
        try {
            filmParent = view.findFragment()
        } catch (e: Exception) {
            filmParent = null
        }
        if (filmParent != null) {
            var fragment: Fragment? = filmParent
            while (fragment != null) {
                iosFragment = fragment as? IOSSelectionFragment
                if (iosFragment != null) {
                    break
                }
                fragment = fragment.parentFragment
            }
            if (fragment == null) {
                iosFragment = filmParent.activity as? IOSSelectionFragment
            }
        }
        iosFragment?.run {
            val item = viewHolder.item as SpecItem
            // Fills the film_selected string with the item's subtitle.
            val prompt = requireContext().resources.getString(R.string.film_selected, item.subtitle)
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(prompt)
                .setPositiveButton(R.string.confirm, SpecSelectionListener(item, this))
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
        }
    }
}
