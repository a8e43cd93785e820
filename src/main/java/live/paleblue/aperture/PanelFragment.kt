/*
 * Runs the camera screen. Its buttons open the roll, ND and feedback panels, and once the preview
 * surface exists, initializeCamera runs in the view's lifecycle scope, where failures are only
 * logged. Nothing in this class assigns the lateinit camera, session or captureTarget, so
 * startRequest may run only after they are set. A HandlerThread started with the fragment backs
 * cameraHandler until onDestroy.
 */
package live.paleblue.aperture

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import androidx.lifecycle.lifecycleScope
import aperture.fragment.layout.FragmentUtils
import aperture.fragment.layout.LayoutFragment
import app.ui.CaptureTarget
import app.ui.NavigateToRollListener
import app.ui.initializeCamera
import delegate.viewBinding
import kotlinx.coroutines.launch
import live.paleblue.aperture.databinding.FragmentPanelBinding

/**
 * The camera screen: the metering preview, the exposure ruler and the buttons to the film, ND
 * filter and feedback panels.
 */
class PanelFragment : LayoutFragment(R.layout.fragment_panel) {

    val binding by viewBinding(FragmentPanelBinding::bind)

    /**
     * lazy, because requireContext throws until the fragment is attached.
     */
    val cameraManager: CameraManager by lazy {
        requireContext().applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /**
     * Started at construction, because an unstarted HandlerThread has no looper and cameraHandler
     * needs one.
     */
    private val cameraThread = HandlerThread("CameraThread").apply { start() }

    val cameraHandler = Handler(cameraThread.looper)

    lateinit var camera: CameraDevice

    lateinit var captureTarget: CaptureTarget

    lateinit var cameraSession: CameraCaptureSession

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rollButton.setOnClickListener(NavigateToRollListener(this))
        binding.ndButton.setOnClickListener { FragmentUtils.pushPanel(this, R.id.nd_fragment) }
        binding.feedbackButton.setOnClickListener { FragmentUtils.pushPanel(this, R.id.settings_fragment) }

        binding.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // This scope is cancelled when the view is destroyed, which ends a start that has
                // not finished.
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        initializeCamera(binding.surfaceView)
                    } catch (e: Exception) {
                        Log.w("PanelFragment", "Camera not started", e)
                    }
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) = Unit
        })
    }

    /**
     * Sends the preview request to surface, repeating or once. Its captures are metered by
     * captureTarget on handler, or on cameraHandler when handler is null.
     */
    fun startRequest(surface: Surface, repeating: Boolean, handler: Handler?) {
        val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            .apply { addTarget(surface) }
            .build()
        if (repeating) {
            // Every capture of the repeating request reaches captureTarget, so the EV keeps
            // following the preview.
            cameraSession.setRepeatingRequest(request, captureTarget, handler ?: cameraHandler)
        } else {
            cameraSession.capture(request, captureTarget, handler ?: cameraHandler)
        }
    }

    override fun onStop() {
        super.onStop()
        // The check skips the close when no camera was ever set, as happens without the
        // permission.
        if (::camera.isInitialized) {
            camera.close()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely still runs messages that are already due, then ends the looper; posts to
        // cameraHandler after that are refused.
        cameraThread.quitSafely()
    }
}
