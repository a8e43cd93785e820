// Written by hand as the Android Gradle plugin would generate it from res/layout/fragment_settings.xml.
package live.paleblue.aperture.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.paleblue.aperture.R;

/**
 * Holds the settings layout's title and its close, email and x buttons under a LinearLayout root,
 * found by bind.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button xButton;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull Button emailButton, @NonNull TextView title, @NonNull Button xButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailButton = emailButton;
    this.title = title;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each step first sets id and then looks it up, so whichever lookup fails leaves its own id
    // for the message below.
    int id = R.id.close_button;
    Button closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton != null) {
      id = R.id.email_button;
      Button emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton != null) {
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          // x_button is looked up last, so it is reported only when the three views before it were
          // all found.
          id = R.id.x_button;
          Button xButton = ViewBindings.findChildViewById(rootView, id);
          if (xButton != null) {
            // The cast of rootView throws ClassCastException unless the layout's root is a
            // LinearLayout.
            return new FragmentSettingsBinding((LinearLayout) rootView, closeButton, emailButton,
                title, xButton);
          }
        }
      }
    }
    // The missing view's full resource name goes into the NullPointerException, for example ending
    // in id/email_button when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
