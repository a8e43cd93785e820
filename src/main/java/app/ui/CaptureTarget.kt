package app.ui

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import live.paleblue.aperture.Calculator

/**
 * Meters each capture of the preview request: its exposure time, sensitivity and aperture give
 * the EV. A camera that reports no aperture in its results has its first available one.
 */
class CaptureTarget(private val characteristics: CameraCharacteristics) : CameraCaptureSession.CaptureCallback() {

    override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
        val exposureTime = result.get(CaptureResult.SENSOR_EXPOSURE_TIME) ?: return
        val sensitivity = result.get(CaptureResult.SENSOR_SENSITIVITY) ?: return
        val aperture = result.get(CaptureResult.LENS_APERTURE)
            ?: characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES)?.firstOrNull()
            ?: return
        Calculator.notifyEV(exposureTime, sensitivity, aperture)
    }
}
