/*
 * When the observed owner is destroyed, passes an ON_DESTROY event to the view holder's
 * lifecycleRegistry so that its lifecycle ends too.
 */
package live.paleblue.core.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import items.ListItemViewHolder

class HandleLifecycleObserver(private val viewHolder: ListItemViewHolder) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        viewHolder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

}
