package live.paleblue.aperture

import androidx.annotation.Keep

/**
 * The whole of res/raw/spec: ND filters, films by brand, and the "t" and "f" models that
 * MyApplication expands into three entries each.
 */
@Keep
data class Spec(
    val nd: List<SpecParam>,
    val i: List<ModelParam>,
    val t: List<SpecParam>,
    val f: List<SpecParam>
)
