package live.paleblue.aperture

import androidx.annotation.Keep

/**
 * A named value of the spec. An ND filter's value is the stops of light it takes away.
 */
@Keep
data class SpecParam(
    val name: String,
    val value: Float
)
