package live.paleblue.aperture

import app.ui.NotifyEvContinuation
import app.ui.SpecRegistry
import kotlin.math.log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object Calculator {

    private val mainScope = MainScope()

    /**
     * Posts the EV at ISO 100 of a capture (exposure time in nanoseconds) to SpecRegistry.evValue,
     * less the stops of the selected ND filter, then tells the listeners on the main thread.
     * For example, 1/100 s at ISO 100 and f/2 give log2(4 / 0.01) = 8.64.
     */
    fun notifyEV(exposureTime: Long, sensitivity: Int, aperture: Float) {
        val ev = log2(aperture * aperture / (exposureTime / 1e9)) - log2(sensitivity / 100.0)
        val nd = SpecRegistry.selectedNdSpec?.value ?: 0f
        SpecRegistry.evValue.postValue((ev - nd).toFloat())
        @Suppress("UNCHECKED_CAST")
        mainScope.launch(block = NotifyEvContinuation(null) as suspend CoroutineScope.() -> Unit)
    }
}
