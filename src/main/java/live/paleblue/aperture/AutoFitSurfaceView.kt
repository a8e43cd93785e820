/*
 * Measures a SurfaceView so its size keeps a set width-to-height ratio by growing one measured
 * side, never shrinking one. Callers set aspectRatio, and a value of zero keeps the sizes the
 * parent offers.
 */
package live.paleblue.aperture

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import kotlin.math.roundToInt

class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet // Ensure this is not null
) : SurfaceView(context, attrs, 0) {

    var aspectRatio: Float = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var finalWidth = MeasureSpec.getSize(widthMeasureSpec)
        var finalHeight = MeasureSpec.getSize(heightMeasureSpec)

        if (aspectRatio != 0f) {
            val ratio: Float
            // When wider than tall the ratio is used as is; otherwise it is inverted, so the
            // longer side stays longer.
            if (finalWidth > finalHeight) {
                ratio = aspectRatio
            }
            else {
                ratio = 1 / aspectRatio
            }
            // Example: 1000x800 with ratio 1.5 gives 1000 < 1200, so the width becomes 1200, wider
            // than offered.
            if (finalWidth < finalHeight * ratio) {
                finalWidth = (finalHeight * ratio).roundToInt()
            }
            else {
                finalHeight = (finalWidth / ratio).roundToInt()
            }

            Log.d("AutoFitSurfaceView", "Measured dimensions set: $finalWidth x $finalHeight")
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }
}
