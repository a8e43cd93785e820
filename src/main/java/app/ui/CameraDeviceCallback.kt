package app.ui

import android.hardware.camera2.CameraDevice
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting initializeCamera with the opened camera, or with the camera's error.
 */
class CameraDeviceCallback(private val continuation: CancellableContinuation<CameraDevice>) :
    CameraDevice.StateCallback() {

    /**
     * A camera that opens after initializeCamera gave up waiting is closed again.
     */
    override fun onOpened(camera: CameraDevice) {
        if (continuation.isActive) {
            continuation.resume(camera)
        } else {
            camera.close()
        }
    }

    override fun onDisconnected(camera: CameraDevice) {
        camera.close()
    }

    override fun onError(camera: CameraDevice, error: Int) {
        if (continuation.isActive) {
            continuation.resumeWithException(RuntimeException("Camera ${camera.id} error $error"))
        }
    }
}
