/*
 * Binds the dashboard layout by looking up five views by id and casting them into a
 * FragmentDashboardBinding. Each lookup throws a NullPointerException that names the missing
 * resource, so a layout that lacks any of the five fails at bind time.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import live.paleblue.aperture.R
import live.paleblue.aperture.databinding.FragmentDashboardBinding

internal object DashboardBinder: (View) -> FragmentDashboardBinding {

    override fun invoke(view: View): FragmentDashboardBinding {
        val modeList = view.findViewById<View>(R.id.mode_list)
        if (modeList == null) {
            throw NullPointerException(("Missing required view with ID: " + view.resources.getResourceName(R.id.mode_list)))
        }
        val modeSuffix = view.findViewById<View>(R.id.mode_suffix)
        if (modeSuffix == null) {
            throw NullPointerException(("Missing required view with ID: " + view.resources.getResourceName(R.id.mode_suffix)))
        }
        val modeText = view.findViewById<View>(R.id.mode_text)
        if (modeText == null) {
            throw NullPointerException(("Missing required view with ID: " + view.resources.getResourceName(R.id.mode_text)))
        }
        val modeValue = view.findViewById<View>(R.id.mode_value)
        if (modeValue == null) {
            throw NullPointerException(("Missing required view with ID: " + view.resources.getResourceName(R.id.mode_value)))
        }
        val redDot = view.findViewById<View>(R.id.red_dot)
        if (redDot == null) {
            throw NullPointerException(("Missing required view with ID: " + view.resources.getResourceName(R.id.red_dot)))
        }
        // The root must be a FrameLayout, mode_list a RecyclerView and the three mode views
        // TextViews, or the casts throw ClassCastException. red_dot is only checked for presence.
        return FragmentDashboardBinding(
            view as FrameLayout,
            modeList as RecyclerView,
            modeSuffix as TextView,
            modeText as TextView,
            modeValue as TextView
        )
    }
}
