/*
 * A dashboard ruler over SpecRegistry.focusSpecs. Selecting a tick sets the selected exposure
 * spec, saves the tick index and refreshes every registered observer. While resumed the fragment
 * is itself an observer, and any notify, selection or refresh recomputes the readout from EV,
 * exposure and ISO. The computed aperture is matched to the nearest aperture spec, or shown raw
 * when it is out of range.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.pow
import live.paleblue.aperture.ExposureResult
import live.paleblue.aperture.NumericSpec
import live.paleblue.aperture.R

class ExposureFragment: BaseDashboardFragment(), SpecObserver {

    override fun selectItem(index: Int) {
        val context = requireContext()
        SpecRegistry.selectedExposureSpec = SpecRegistry.focusSpecs[index]
        for (listener in SpecRegistry.specObservers) {
            listener.onRefresh()
        }
        val prefs = context.getSharedPreferences("spec", Context.MODE_PRIVATE)
        // The stored value is the ruler tick index, saved under a key named manualF.
        prefs.edit().putInt("live.paleblue.aperture.manualF", index).apply()
    }

    /**
     * Each item spans three ticks, so a list of 12 specs gives 4 items and ticks 0..9.
     */
    override fun getItemCount(): Int = SpecRegistry.focusSpecs.size / 3

    override fun prepareItems() {
    }

    override fun getItemName(index: Int): String = SpecRegistry.focusSpecs[index].name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.modeText.text = getString(R.string.t)

        onSelectionChanged()
        onNotify()
    }

    override fun onResume() {
        super.onResume()
        // The fragment is registered only between onResume and onPause, so refreshes do not reach
        // it while it is paused.
        SpecRegistry.specObservers += this
        SpecRegistry.selectedExposureSpec
            ?.let { spec -> scrollToIndex(SpecRegistry.focusSpecs.indexOf(spec)) }
    }

    override fun onPause() {
        super.onPause()
        SpecRegistry.specObservers -= this
    }

    fun updateExposure() {
        val ev = SpecRegistry.evValue.value ?: 0f
        val t = SpecRegistry.selectedExposureSpec?.value
        val iso = SpecRegistry.selectedIsoSpec?.value

        val result = if (t != null && iso != null) {
            val minF = SpecRegistry.apertureSpecs.first()
            val maxF = SpecRegistry.apertureSpecs.last()
            // Aperture value matching the selected exposure, ISO and EV
            val n = t * t / 2.0.pow(log2(iso / 100.0) + ev).toFloat()
            when {
                // Above the last aperture spec's value, the raw n is shown. Below the first spec's
                // value, that first spec is shown, formatted to one decimal.
                n > maxF.value -> ExposureResult(ExposureState.Exceed, NumericSpec(n.toString(), n, 0))
                n < minF.value -> ExposureResult(ExposureState.Overflow, minF)
                else -> ExposureResult(ExposureState.Normal, SpecRegistry.apertureSpecs.minByOrNull { abs(it.value - n) })
            }
        } else {
            ExposureResult(ExposureState.Unknown)
        }

        when (result.state) {
            ExposureState.Normal -> {
                result.value?.let { spec ->
                    val suffix = if (spec.suffix > 0) "+${spec.suffix}/3" else null
                    setValueText(spec.name, suffix)
                }
            }
            ExposureState.Exceed -> {
                setValueText(result.value?.name, null)
            }
            ExposureState.Overflow -> {
                result.value?.let { spec ->
                    val f = String.format("%.1f", spec.value)
                    setValueText(f, null)
                }
            }
            else -> setValueText(null, null)
        }
    }

    override fun onNotify() {
        updateExposure()
    }

    override fun onSelectionChanged() {
        updateExposure()
    }

    override fun onRefresh() {
        updateExposure()
    }

}
