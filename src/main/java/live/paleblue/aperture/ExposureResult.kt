/*
 * Pairs an exposure state with an optional value, null by default.
 */
package live.paleblue.aperture

import androidx.annotation.Keep
import app.ui.ExposureState

@Keep
data class ExposureResult(
    val state: ExposureState,
    val value: NumericSpec? = null
)
