// Written by hand as the Android Gradle plugin would generate it from
// res/layout/fragment_dashboard.xml; app.ui.DashboardBinder looks the views up.
package live.paleblue.aperture.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * There is no bind or inflate: the public constructor takes the mode list and its three texts
 * already found, under a FrameLayout root.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final TextView modeSuffix;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView modeValue;

  public FragmentDashboardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView modeList,
      @NonNull TextView modeSuffix, @NonNull TextView modeText, @NonNull TextView modeValue) {
    this.rootView = rootView;
    this.modeList = modeList;
    this.modeSuffix = modeSuffix;
    this.modeText = modeText;
    this.modeValue = modeValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
