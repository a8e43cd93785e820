/*
 * Each time the fragment reaches STARTED, it navigates from permissions to camera, and it stays
 * suspended until its lifecycle is destroyed.
 */
package app.ui

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import live.paleblue.aperture.PermissionsFragment
import live.paleblue.aperture.R

suspend fun PermissionsFragment.navigateToCamera() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        findNavController().navigate(R.id.action_permissions_to_camera, Bundle(), null)
    }
}
