/*
 * Each time a new view lifecycle owner is observed, a DestroyCallbackObserver wrapping the same
 * listener is attached to that owner's lifecycle.
 */
package aperture.fragment.layout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import live.paleblue.core.ui.DestroyCallbackObserver;

public final class ViewDestroyObserver implements Observer<LifecycleOwner> {

  public final Function0<Unit> listener;

  public ViewDestroyObserver(Function0<Unit> listener) {
    this.listener = listener;
  }

  @Override
  public final void onChanged(LifecycleOwner viewLifecycleOwner) {
    // A null owner is skipped, so nothing is attached for it.
    if (viewLifecycleOwner != null) {
      final Lifecycle viewLifecycle = viewLifecycleOwner.getLifecycle();
      viewLifecycle.addObserver(new DestroyCallbackObserver(listener));
    }
  }

}
