/*
 * Reads the raw spec JSON with Moshi at startup and fills SpecRegistry, expanding entries into the
 * lists the screens use. It then restores the saved selections by index. Aperture and focus
 * entries each become three NumericSpec values tagged 0, 1 and 2. An IOException is reported and
 * leaves the lists empty, and the selection map link is set either way.
 */
package live.paleblue.aperture

import android.app.Application
import aperture.list.ListState
import aperture.selection.ui.SelectionState
import app.ui.SpecRegistry
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import kotlin.math.sqrt
import okio.buffer
import okio.source
import reporting.ErrorReporter

class MyApplication: Application() {

    override fun onCreate() {
        super.onCreate()

        try {
            // use closes the raw stream even if parsing throws.
            val spec = resources.openRawResource(R.raw.spec).use { inputStream ->
                Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(Spec::class.java)
                    .fromJson(inputStream.source().buffer())
            }
            // fromJson gives null for a JSON null document, and then nothing is loaded.
            spec?.let { spec ->
                SpecRegistry.ndSpecs.addAll(spec.nd)
                // Film models are flattened under their group's brand, keeping file order.
                SpecRegistry.isoSpecs.addAll(spec.i.flatMap { isoModel ->
                    isoModel.models.map { model ->
                        ISOSpec(
                            model.name,
                            model.value,
                            isoModel.brand
                        )
                    }
                })
                // Linear steps: value 2.0 gives 2.0, about 2.67 and about 3.33.
                SpecRegistry.apertureSpecs.addAll(spec.t.flatMap { apertureModel ->
                    listOf(
                        NumericSpec(apertureModel.name, apertureModel.value, 0),
                        NumericSpec(apertureModel.name, apertureModel.value * 1.333f, 1),
                        NumericSpec(apertureModel.name, apertureModel.value * 1.667f, 2)
                    )
                })
                // Steps by the square root of the factor: value 4.0 gives 4.0, sqrt(16×1.333)≈4.62
                // and sqrt(16×1.667)≈5.16.
                SpecRegistry.focusSpecs.addAll(spec.f.flatMap { exposureModel ->
                    listOf(
                        NumericSpec(exposureModel.name, exposureModel.value, 0),
                        NumericSpec(
                            exposureModel.name,
                            sqrt(exposureModel.value * exposureModel.value * 1.333f),
                            1
                        ),
                        NumericSpec(
                            exposureModel.name,
                            sqrt(exposureModel.value * exposureModel.value * 1.667f),
                            2
                        )
                    )
                })

                val sp = getSharedPreferences("spec", MODE_PRIVATE)
                // Saved values are positions in the lists just built, so aperture and focus
                // positions count three variants per entry. An index outside a list throws, and
                // only IOException is caught here.
                SpecRegistry.selectedIsoSpec = SpecRegistry.isoSpecs[sp.getInt("live.paleblue.aperture.manualI", 4)]
                SpecRegistry.selectedApertureSpec = SpecRegistry.apertureSpecs[sp.getInt("live.paleblue.aperture.manualT", 15)]
                SpecRegistry.selectedExposureSpec = SpecRegistry.focusSpecs[sp.getInt("live.paleblue.aperture.manualF", 9)]
                SpecRegistry.selectedNdSpec = SpecRegistry.ndSpecs[sp.getInt("live.paleblue.aperture.manualND", 0)]
            }
        } catch (e: IOException) {
            ErrorReporter.report()
        }

        ListState.map = SelectionState.map
    }

}
