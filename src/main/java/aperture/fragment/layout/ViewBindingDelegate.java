/*
 * Gives a fragment lazy, cached access to its view binding. getValue builds the binding from the
 * fragment's current view on first use. It rebuilds whenever that view changes, and a lifecycle
 * callback registered in the constructor clears the cache.
 */
package aperture.fragment.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import live.paleblue.core.ui.ViewDestroyListener;

public final class ViewBindingDelegate<T extends ViewBinding> {

  public final Function1<? super View, ? extends T> viewBinder;
  public T binding;

  public ViewBindingDelegate(
      Fragment fragment,
      Function1<? super View, ? extends T> viewBinder
  ) {
    this.viewBinder = viewBinder;
    // Nulling the cached binding forces the next getValue to bind again instead of returning a
    // binding that holds a dead view.
    final Function0<Unit> onDestroy = new Function0<Unit>() {
      @Override
      public Unit invoke() {
        binding = null;
        return Unit.INSTANCE;
      }
    };
    fragment.getLifecycle().addObserver(new ViewDestroyListener(fragment, onDestroy));
  }

  public T getValue(Fragment thisRef, KProperty<?> property) {
    final View view = thisRef.requireView();
    if (binding != null) {
      // A cached binding is reused only if its root is the fragment's current view; a recreated
      // view makes the old binding stale.
      if (binding.getRoot() == view) {
        return binding;
      } else {
        binding = null;
      }
    }
    final LifecycleOwner viewLifecycleOwner = thisRef.getViewLifecycleOwner();
    // DESTROYED is the only lifecycle state below INITIALIZED, so this rejects binding once the
    // view lifecycle has ended.
    if (viewLifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.INITIALIZED) < 0) {
      throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
    }
    final T inflated = viewBinder.invoke(view);
    binding = inflated;
    // Data bindings get the view lifecycle owner so their observed data stops updating when the
    // view is destroyed.
    if (binding instanceof ViewDataBinding) {
      ((ViewDataBinding) binding).setLifecycleOwner(thisRef.getViewLifecycleOwner());
    }
    return inflated;
  }

}
