package live.paleblue.aperture

import androidx.annotation.Keep

/**
 * One entry of an expanded model: suffix 0, 1 or 2 is how many thirds it lies above the model.
 */
@Keep
data class NumericSpec(
    val name: String,
    val value: Float,
    val suffix: Int
)
