/*
 * One film stock with its speed value and brand. The icon is picked from the brand, ignoring case,
 * and any other brand gets a fallback icon.
 */
package live.paleblue.aperture

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class ISOSpec(
    val name: String,
    val value: Float,
    val brand: String
) {

    @get:DrawableRes val icon get() = when (brand.lowercase()) {
        "kodak" -> R.drawable.icon_kodak
        "fujifilm" -> R.drawable.icon_fujifilm
        else -> R.drawable.icon_ilfold
    }

}
