/*
 * Ends the coroutine's wait for a capture session: it resumes with the session on success, and
 * with an exception naming the camera when configuration fails.
 */
package app.ui

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the waiting initializeCamera with the configured session of camera.
 */
class SessionStateCallback(
    private val continuation: Continuation<CameraCaptureSession>,
    private val camera: CameraDevice
) : CameraCaptureSession.StateCallback() {

    override fun onConfigured(session: CameraCaptureSession) {
        continuation.resume(session)
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
        // The camera is kept only so that this error can name its id.
        continuation.resumeWithException(RuntimeException("Camera ${camera.id} session configuration failed"))
    }
}
