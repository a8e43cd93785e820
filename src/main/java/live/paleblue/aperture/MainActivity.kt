/*
 * Hosts the navigation graph and counts launches so it can ask for an in-app review on two of
 * them. On each resume it opens the camera screen once every spec list is loaded. The count is
 * kept in private preferences. The review runs as two chained asynchronous tasks: request, then
 * launch.
 */
package live.paleblue.aperture

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui.SpecRegistry
import com.google.android.play.core.review.ReviewManagerFactory
import live.paleblue.aperture.databinding.ActivityMainBinding
import startup.hook.activity.ActivityHook

class MainActivity : AppCompatActivity() {

    lateinit var mainBinding: ActivityMainBinding

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHook.attach(this)
        super.onCreate(savedInstanceState)
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)

        // nth is the count from before this launch, so 3 and 10 mean the fourth and eleventh
        // launches, and the new count is written first.
        val sp = getSharedPreferences("live.paleblue.aperture.session", MODE_PRIVATE)
        val nth = sp.getInt("launch_count", 0)
        sp.edit().putInt("launch_count", nth + 1).apply()
        if (nth == 3 || nth == 10) {
            val manager = ReviewManagerFactory.create(applicationContext ?: this)
            val request = manager.requestReviewFlow()
            // Launching needs the ReviewInfo from a successful request; a failed request just
            // skips the review.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        // The flow has finished.
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Posting with zero delay still defers the check until the current main-thread work,
        // including this resume, has finished.
        mainBinding.root.postDelayed({
            // The lists stay empty if MyApplication could not load the spec file, and then the
            // camera screen is not opened.
            if(SpecRegistry.apertureSpecs.isNotEmpty() &&
                SpecRegistry.isoSpecs.isNotEmpty() &&
                SpecRegistry.ndSpecs.isNotEmpty() &&
                SpecRegistry.focusSpecs.isNotEmpty()
            ) {
                navigateToCameraFragment()
            }
        }, 0)
    }

    private fun navigateToCameraFragment() {
        val navController = (supportFragmentManager.findFragmentById(R.id.fc_main) as NavHostFragment).navController
        // The camera screen stays on the back stack under the panels and the permissions screen.
        if(runCatching { navController.getBackStackEntry(R.id.fragment_camera) }.isSuccess)
            return

        navController.navigate(R.id.fragment_camera)
    }

}
