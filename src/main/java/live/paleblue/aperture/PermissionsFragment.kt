package live.paleblue.aperture

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import aperture.fragment.layout.LayoutFragment
import app.ui.navigateToCamera
import kotlinx.coroutines.launch

/**
 * Asks for the camera permission and, once it is granted, returns to the camera screen. Refused,
 * it stays.
 */
class PermissionsFragment : LayoutFragment() {

    private val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            lifecycleScope.launch { navigateToCamera() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermission.launch(Manifest.permission.CAMERA)
    }
}
