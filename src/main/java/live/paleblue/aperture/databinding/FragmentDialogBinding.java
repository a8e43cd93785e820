// Written by hand as the Android Gradle plugin would generate it from res/layout/fragment_dialog.xml.
package live.paleblue.aperture.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import live.paleblue.aperture.R;

/**
 * Holds the dialog layout's title, list and close button under a LinearLayout root; bind is the
 * only way to make one.
 */
public final class FragmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView title;

  private FragmentDialogBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton,
      @NonNull RecyclerView listView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.listView = listView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup leaves it naming exactly the
    // view that is missing.
    int id = R.id.close_button;
    // findChildViewById searches the descendants of rootView but not rootView itself.
    Button closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton != null) {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView != null) {
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          // The cast throws ClassCastException when the layout root is not a LinearLayout.
          return new FragmentDialogBinding((LinearLayout) rootView, closeButton, listView, title);
        }
      }
    }
    // getResourceName gives the full package:id/name form, so a missing list view is reported with
    // its id/list_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
