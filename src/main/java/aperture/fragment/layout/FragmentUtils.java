package aperture.fragment.layout;

import android.app.Dialog;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import live.paleblue.aperture.PanelFragment;
import live.paleblue.aperture.R;

public final class FragmentUtils {

  /**
   * Navigates with the h_present animation set; the pop animations run when the panel is popped.
   */
  public static void pushPanel(PanelFragment fragment, int fragmentId) {
    NavHostFragment.findNavController(fragment)
        .navigate(fragmentId, null, new NavOptions(
            false, false, -1, false, false,
            R.anim.h_present_enter,
            R.anim.h_present_exit,
            R.anim.h_present_popenter,
            R.anim.h_present_popexit
        ));
  }

  public static void pushPermissions(Fragment fragment) {
    NavHostFragment.findNavController(fragment)
        .navigate(R.id.permissions_fragment, null, new NavOptions(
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
    // Starts with the fragment itself, then walks up the parent chain to the nearest DialogFragment.
    Fragment dialog;
    if ((Object) fragment instanceof DialogFragment) {
      dialog = fragment;
    } else {
      dialog = fragment.getParentFragment();
      while (dialog != null && !(dialog instanceof DialogFragment)) {
        dialog = dialog.getParentFragment();
      }
    }
    // When a DialogFragment is found, only its dialog gets the back press, and nothing happens if
    // it has none. Otherwise the host activity handles it, and with no manager or host
    // the call does nothing.
    if (dialog != null) {
      final Dialog fragmentDialog = ((DialogFragment)dialog).getDialog();
      if (fragmentDialog != null) {
        fragmentDialog.onBackPressed();
      }
    } else {
      FragmentManager fragmentManager = fragment.getFragmentManager();
      ComponentActivity activity = (fragmentManager != null) ? fragment.getActivity() : null;
      if (activity != null) {
        activity.onBackPressed();
      }
    }
  }

}
