package aperture.fragment.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.n_2;
import androidx.fragment.app.q0_2;

import l6.m_2;

import live.paleblue.core.ui.ViewBindingDelegateKt$addOnViewDestroyListener$1;

import v6.l_2;

/**
 * Binds the fragment's view lazily and clears the binding when that view is destroyed, so the
 * binding is rebuilt for the next view.
 */
public final class ViewBindingDelegate<T extends t1.a_2> {

  public final l_2<View, T> viewBinder;
  public T binding;

  public ViewBindingDelegate(
      n_2 fragment,
      l_2<? super View, ? extends T> viewBinder
  ) {
    this.viewBinder = (l_2<View, T>) (l_2) viewBinder;
    final v6.a_2 onDestroy = new v6.a_2() {
      @Override
      public m_2 w() {
        binding = null;
        return m_2.a;
      }
    };
    fragment.Y.a(new ViewBindingDelegateKt$addOnViewDestroyListener$1(fragment, onDestroy));
  }

  public T getValue(n_2 thisRef, d7.k_2<?> property) {
    final View view = thisRef.P();
    if (binding != null) {
      // A binding whose root is not the current view belongs to an earlier view and is not
      // returned.
      if (binding.getRoot() == view) {
        return binding;
      } else {
        aa.a_2.a.b();
      }
    }
    final q0_2 viewLifecycleOwner = thisRef.o();
    viewLifecycleOwner.e();
    // Binding is refused once the view lifecycle state is below INITIALIZED.
    if (viewLifecycleOwner.o.d.compareTo(androidx.lifecycle.i_2.b_2.INITIALIZED) < 0) {
      throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
    }
    final T inflated = viewBinder.v(view);
    binding = inflated;
    if (binding instanceof ViewDataBinding) {
      ((ViewDataBinding) binding).J2(thisRef.o());
    }
    return inflated ;
  }

}
