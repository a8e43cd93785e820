package delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import aperture.fragment.layout.ViewBindingDelegate

/**
 * The fragment's view binding, made by viewBinder from the fragment's view on first use and
 * dropped when that view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBinder: (View) -> T) = ViewBindingDelegate(this, viewBinder)
