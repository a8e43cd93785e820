package aperture.fragment.layout;

import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import live.paleblue.core.ui.ViewBindingDelegateKt$addOnViewDestroyListener$1$viewLifecycleOwnerLiveDataObserver$1$1;

import v6.a_2;

public final class ViewDestroyObserver implements v_2<o_2> {

  public final a_2 listener;

  public ViewDestroyObserver(a_2 listener) {
    this.listener = listener;
  }

  @Override
  public final void b(o_2 viewLifecycleOwner) {
    final a_2 localRef = this.listener;
    // A null owner is ignored. Otherwise the listener is attached to that owner's lifecycle, so
    // each new view owner gets its own registration.
    if (viewLifecycleOwner != null) {
      final androidx.lifecycle.i_2 viewLifecycle = viewLifecycleOwner.u();
      viewLifecycle.a(new ViewBindingDelegateKt$addOnViewDestroyListener$1$viewLifecycleOwnerLiveDataObserver$1$1(localRef));
    }
  }

}
