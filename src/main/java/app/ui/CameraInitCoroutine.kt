/*
 * Opens the first back-facing, backward-compatible camera, sizes the preview surface and starts a
 * capture session with a preview request. It returns without doing anything when no camera
 * matches. The steps run in order: pick a size, open the device and suspend until it is handed
 * back, build a CaptureTarget, then suspend again for the session, which needs the opened camera.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import aperture.fragment.layout.FragmentUtils.pushPermissions
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import live.paleblue.aperture.AutoFitSurfaceView
import live.paleblue.aperture.PanelFragment

suspend fun PanelFragment.initializeCamera(preview: AutoFitSurfaceView) {
    val cameraId = cameraManager.cameraIdList.firstOrNull { id ->
        val char = cameraManager.getCameraCharacteristics(id)
        val capabilities = char.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        val backwardCompatible = capabilities?.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE) ?: false
        val facingBack = char.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        backwardCompatible && facingBack
    } ?: return

    val characteristics = cameraManager.getCameraCharacteristics(cameraId)

    val display = preview.display
    val point = Point()
    display.getRealSize(point)
    var size = NormalizedSize(point.x, point.y)

    // Never look for a preview size above the default resolution
    if (size.longSide >= ResolutionConstants.DEFAULT_RESOLUTION.longSide || size.shortSide >= ResolutionConstants.DEFAULT_RESOLUTION.shortSide) {
        // If either side reaches its limit, the whole size is replaced, not only that side.
        size = ResolutionConstants.DEFAULT_RESOLUTION
    }

    val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
    // Output sizes are sorted with PixelCountComparator and reversed, and the first one that fits
    // within size on both the long and the short side is taken. first throws if no size fits.
    val previewSize = map
        .getOutputSizes(SurfaceHolder::class.java)
        .sortedWith(PixelCountComparator())
        .map { NormalizedSize(it.width, it.height) }
        .reversed()
        .first { it.longSide <= size.longSide && it.shortSide <= size.shortSide }
        .size

    val width = previewSize.width
    val height = previewSize.height
    require(width > 0 && height > 0) { "Size cannot be negative" }
    preview.aspectRatio = width.toFloat() / height
    preview.holder.setFixedSize(width, height)
    preview.requestLayout()

    // Without CAMERA permission, the permission flow is pushed and the coroutine fails with a
    // RuntimeException, so initializeCamera throws instead of opening the camera.
    camera = suspendCancellableCoroutine { continuation ->
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pushPermissions(this)
            if (continuation.isActive) {
                continuation.resumeWithException(RuntimeException("No camera permission"))
            }
            return@suspendCancellableCoroutine
        }
        cameraManager.openCamera(cameraId, CameraDeviceCallback(continuation), cameraHandler)
    }
    captureTarget = CaptureTarget(characteristics)

    val surfaces = listOf(binding.surfaceView.holder.surface)
    // The session's only output is binding.surfaceView's surface, and its callbacks run on
    // cameraHandler through HandlerExecutor.
    cameraSession = suspendCoroutine<CameraCaptureSession> { continuation ->
        val outputs = surfaces.map { OutputConfiguration(it) }
        val config = SessionConfiguration(
            SessionConfiguration.SESSION_REGULAR,
            outputs, HandlerExecutor(cameraHandler), SessionStateCallback(continuation, camera))
        camera.createCaptureSession(config)
    }

    val surface = preview.holder.surface

    // The request targets preview's holder surface, which is the session's output surface only
    // when preview is binding.surfaceView.
    startRequest(surface, true, null)
}
