/*
 * Links an observer of the fragment's view lifecycle owner LiveData to the lifecycle this listener
 * observes. The observer is registered on create and removed on destroy.
 */
package live.paleblue.core.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import aperture.fragment.layout.ViewDestroyObserver

class ViewDestroyListener(private val fragment: Fragment, onViewDestroyed: () -> Unit) :
    DefaultLifecycleObserver {

    private val observer = ViewDestroyObserver(onViewDestroyed)

    override fun onCreate(owner: LifecycleOwner) {
        fragment
            .viewLifecycleOwnerLiveData
            .observeForever(observer)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // observeForever is not tied to any lifecycle, so this removal is what detaches the
        // observer.
        fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
    }

}
