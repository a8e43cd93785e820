/*
 * Gives the left offset in pixels that centres an 84 dp item on screen: 1080 px at density 2.75
 * gives 424.
 */
package app.ui

import android.content.res.Resources

internal object CenterOffsetFunction: () -> Int {

    override fun invoke(): Int {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val itemWidth = (84 * Resources.getSystem().displayMetrics.density).toInt()
        return (screenWidth - itemWidth) / 2
    }
}
