package aperture.fragment.layout;

import android.app.Dialog;

import androidx.activity.ComponentActivity;
import androidx.activity.n_2;
import androidx.fragment.app.l_2;
import androidx.fragment.app.s_2;
import androidx.fragment.app.x_2;

import i1.d0_2;

import live.paleblue.aperture.PanelFragment;
import live.paleblue.aperture.R;

public final class FragmentUtils {

  /**
   * Navigates with the h_present animation set; the pop animations run when the panel is popped.
   */
  public static void pushPanel(PanelFragment fragment, int fragmentId) {
    n_2.f1(fragment)
        .h(fragmentId, null, new d0_2(
            false, false, -1, false, false,
            R.anim.h_present_enter,
            R.anim.h_present_exit,
            R.anim.h_present_popenter,
            R.anim.h_present_popexit
        ));
  }

  public static void pushPermissions(androidx.fragment.app.n_2 fragment) {
    n_2.f1(fragment)
        .h(R.id.permissions_fragment, null, new d0_2(
            false, false, -1, false, false,
            R.anim.h_slide_enter,
            R.anim.h_slide_exit,
            R.anim.h_slide_popenter,
            R.anim.h_slide_popexit
        ));
  }

  /**
   * Dispatch <code>onBackPressed()</code> to the nearest compatible parent.
   */
  public static void dispatchBackPressed(LayoutFragment fragment) {
    // Starts with the fragment itself, then walks up the G chain to the nearest l_2 ancestor.
    androidx.fragment.app.n_2 dialog;
    if ((Object) fragment instanceof l_2) {
      dialog = fragment;
    } else {
      dialog = fragment.G;
      while (dialog != null && !(dialog instanceof l_2)) {
        dialog = dialog.G;
      }
    }
    // When an l_2 is found, only its s0 dialog gets the back press, and nothing happens if s0 is
    // null. Otherwise the host activity reached through E handles it, and with no manager or host
    // the call does nothing.
    if (dialog != null) {
      final Dialog dialogHack = ((l_2)dialog).s0;
      if (dialogHack != null) {
        dialogHack.onBackPressed();
      }
    } else {
      x_2 fragmentManager = fragment.E;
      ComponentActivity activity = (fragmentManager != null) ? (s_2) fragmentManager.l : null;
      if (activity != null) {
        activity.onBackPressed();
      }
    }
  }

}
