/*
 * Drives the whole app under Robolectric to check the camera screen: the launch and its back
 * stack, the permission round trip, the choice of preview size, and the EV worked out from
 * captures. addBackCamera registers one back camera with the camera service, and
 * ShadowPreviewSurfaceView gives the preview a real Surface so that a capture session can be
 * configured. createSurface fires the holder's surfaceCreated callbacks, then idles the main
 * looper and the panel's camera thread in turns until the camera is open and the session
 * configured. startCamera adds the camera and grants the permission before launch.
 */
package live.paleblue.aperture

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureResult
import android.util.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.navigation.NavController
import app.ui.SpecRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric's SurfaceView holder has no surface; the camera session needs one.
 */
@Implements(SurfaceView::class)
class ShadowPreviewSurfaceView : ShadowSurfaceView() {
    /**
     * lazy, so each shadow makes one Surface and getSurface returns that same one every time.
     */
    private val holder by lazy {
        // Every other SurfaceHolder method goes to the shadow's fake holder, so callbacks added
        // through getHolder land where createSurface finds them.
        object : SurfaceHolder by fakeSurfaceHolder {
            private val surface = Surface(SurfaceTexture(0))
            override fun getSurface() = surface
        }
    }

    @Implementation
    override fun getHolder(): SurfaceHolder = holder
}

/**
 * Every test here swaps in ShadowPreviewSurfaceView and runs on a 360x640 dp xhdpi screen, which
 * is 720x1280 pixels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowPreviewSurfaceView::class])
class CameraScreenTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    private fun addBackCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(characteristics)
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        // The sizes are not in size order, and 2400x1600 lies above 1920x1080, so the size tests
        // show that the choice does not depend on the list's order.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(Size(2400, 1600)).addOutputSize(Size(1920, 1080)).addOutputSize(Size(1440, 1080))
            .addOutputSize(Size(320, 240)).addOutputSize(Size(640, 480)).build())
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager).addCamera("0", characteristics)
    }

    private fun nav(activity: MainActivity): NavController = navHost(activity).navController

    /** The cameras Robolectric's camera service has opened in this test. */
    private fun openedCameras() =
        ReflectionHelpers.getStaticField<Set<*>>(ShadowCameraManager::class.java, "createdCameras").size

    /** The preview surface exists: the camera starts, its callbacks run on the camera thread. */
    private fun createSurface(panel: PanelFragment) {
        // This is the fake holder itself; the holder PanelFragment got delegates to it, so both
        // share one list of callbacks.
        val holder = Shadow.extract<ShadowSurfaceView>(panel.binding.surfaceView).fakeSurfaceHolder
        // toList loops over a copy, so a callback that adds or removes callbacks does not disturb
        // the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        // Opening the camera and configuring the session pass work between the main thread and the
        // camera thread, so both loopers are idled over several rounds. The final main idle runs
        // whatever the last camera round posted.
        repeat(4) {
            idle()
            shadowOf(panel.cameraHandler.looper).idle()
        }
        idle()
    }

    private fun startCamera(): PanelFragment {
        addBackCamera()
        // The grant comes before launch, so the panel opens the camera rather than sending the
        // user to the permissions screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return panel(launch().get()).also { createSurface(it) }
    }

    @Test
    fun theLaunchOpensTheCameraScreenOnceAlsoAfterASecondResume() {
        val controller = launch()
        // A pause and resume must not push the camera screen again; the start screen alone stays
        // beneath it.
        controller.pause().resume()
        idle()
        val nav = nav(controller.get())
        assertEquals(R.id.fragment_camera, nav.currentDestination!!.id)
        assertEquals(R.id.start_fragment, nav.previousBackStackEntry!!.destination.id)
    }

    @Test
    fun withoutThePermissionThePermissionsScreenAsksAndGrantingReturnsToTheCamera() {
        addBackCamera()
        val controller = launch()
        // The surface is still created without the permission, which lets the assertion below show
        // that no camera is opened.
        createSurface(panel(controller.get()))
        // a device refuses to open the camera without the permission: it is not tried
        assertEquals(0, openedCameras())
        // The request is first denied and then granted, and the same permission request is checked
        // on each round.
        for (answer in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            assertEquals(R.id.permissions_fragment, nav(controller.get()).currentDestination!!.id)
            val request = shadowOf(controller.get()).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            // The shadow grant is given before the result arrives, so any permission check after
            // it finds the camera allowed.
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            // The answer goes through the activity, which hands it to the RequestPermission
            // contract registered by PermissionsFragment.
            controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
            idle()
            // Refused, the screen stays and asks again when it comes back.
            if (answer == PackageManager.PERMISSION_DENIED) controller.recreate().also { idle() }
        }
        // After the grant the camera screen is on top again, with the start screen just beneath
        // it.
        assertEquals(R.id.fragment_camera, nav(controller.get()).currentDestination!!.id)
        assertEquals(R.id.start_fragment, nav(controller.get()).previousBackStackEntry!!.destination.id)
    }

    /**
     * This method's qualifiers replace the class's: 411x914 dp at xxxhdpi (4x) gives 1644x3656
     * pixels.
     */
    @Test
    @Config(qualifiers = "w411dp-h914dp-xxxhdpi")
    fun onALargerScreenThePreviewSizeStaysWithin1920x1080() {
        val panel = startCamera()
        // 1644x3656 screen: 2400x1600 would fit it, but not 1920x1080
        assertEquals(1920f / 1080f, panel.binding.surfaceView.aspectRatio)
    }

    @Test
    fun thePreviewStartsASessionAndEachCaptureGivesTheEvBehindTheNdFilter() {
        val panel = startCamera()
        // 720x1280 screen: 640x480 is the largest size that fits
        assertEquals(640f / 480f, panel.binding.surfaceView.aspectRatio)
        // The session was made on this very camera, which shows that all the panel's lateinit
        // fields are set.
        assertEquals(panel.camera, panel.cameraSession.device)

        // The request serves only as an argument; captureTarget does not read it.
        val request = panel.camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).build()
        // 1/100 s at ISO 200 and f/2: log2(4 / 0.01) - log2(2) = 7.64
        val result = TotalCaptureResultBuilder.newBuilder()
            .set(CaptureResult.SENSOR_EXPOSURE_TIME, 10_000_000L)
            .set(CaptureResult.SENSOR_SENSITIVITY, 200)
            .set(CaptureResult.LENS_APERTURE, 2f)
            .build()
        // The call is made directly with the built result, so the EV rests on exactly these three
        // values.
        panel.captureTarget.onCaptureCompleted(panel.cameraSession, request, result)
        // evValue is set through postValue and the listeners are told from a main-scope coroutine,
        // so both wait for the main looper to idle.
        idle()
        assertEquals(7.644f, SpecRegistry.evValue.value!!, 0.001f)
        // One capture is expected to give exactly one onRefresh.
        assertEquals(1, told.refreshed)

        // The fourth ND filter is selected; the next assertion expects it to take 3 stops, so the
        // EV becomes 7.644 - 3 = 4.644.
        SpecRegistry.selectedNdSpec = SpecRegistry.ndSpecs[3]
        panel.captureTarget.onCaptureCompleted(panel.cameraSession, request, result)
        idle()
        assertEquals(7.644f - 3, SpecRegistry.evValue.value!!, 0.001f)
        assertEquals(2, told.refreshed)
    }
}
