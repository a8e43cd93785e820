/*
 * Runs the supplied callback when the observed lifecycle owner is destroyed.
 */
package live.paleblue.core.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DestroyCallbackObserver(private val callback: () -> Unit) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        callback()
    }

}
