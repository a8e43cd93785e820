/*
 * Base fragment that inflates the given layout resource on creation.
 */
package aperture.fragment.layout

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class LayoutFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId)
