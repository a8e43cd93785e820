// Written by hand as the Android Gradle plugin would generate it from res/layout/fragment_panel.xml.
package live.paleblue.aperture.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.paleblue.aperture.AutoFitSurfaceView;
import live.paleblue.aperture.R;

/**
 * Holds the panel layout's three buttons and its preview AutoFitSurfaceView under a FrameLayout
 * root; PanelFragment binds it from its view.
 */
public final class FragmentPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final Button ndButton;

  @NonNull
  public final Button rollButton;

  @NonNull
  public final AutoFitSurfaceView surfaceView;

  private FragmentPanelBinding(@NonNull FrameLayout rootView, @NonNull Button feedbackButton,
      @NonNull Button ndButton, @NonNull Button rollButton,
      @NonNull AutoFitSurfaceView surfaceView) {
    this.rootView = rootView;
    this.feedbackButton = feedbackButton;
    this.ndButton = ndButton;
    this.rollButton = rollButton;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanelBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and stop at the first missing view, so only that one is
    // reported even when several are absent.
    int id = R.id.feedback_button;
    Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
    if (feedbackButton != null) {
      id = R.id.nd_button;
      Button ndButton = ViewBindings.findChildViewById(rootView, id);
      if (ndButton != null) {
        id = R.id.roll_button;
        Button rollButton = ViewBindings.findChildViewById(rootView, id);
        if (rollButton != null) {
          id = R.id.surface_view;
          // The generic lookup is cast to AutoFitSurfaceView on assignment, so a plain view with
          // this id fails here with ClassCastException.
          AutoFitSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
          if (surfaceView != null) {
            // The cast of rootView fails unless the layout's root is a FrameLayout.
            return new FragmentPanelBinding((FrameLayout) rootView, feedbackButton, ndButton,
                rollButton, surfaceView);
          }
        }
      }
    }
    // For example, with only the surface view missing, id still holds R.id.surface_view, and the
    // message ends in id/surface_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
