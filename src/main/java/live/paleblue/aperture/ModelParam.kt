/*
 * Groups spec entries under the brand they belong to.
 */
package live.paleblue.aperture

import androidx.annotation.Keep

@Keep
data class ModelParam(
    val brand: String,
    val models: List<SpecParam>
)
