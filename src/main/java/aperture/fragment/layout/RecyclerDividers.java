package aperture.fragment.layout;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l_2;

import live.paleblue.aperture.R;

public final class RecyclerDividers {

  public static void addDividers(RecyclerView recyclerView) {
    // If the drawable cannot be loaded, no decoration is added.
    final Drawable divider = e0.a_2.b_2.b(recyclerView.getContext(), R.drawable.divider_light);
    if (divider != null) {
      final l_2 decorator = new l_2(recyclerView.getContext());
      decorator.a = divider;
      recyclerView.g(decorator);
    }
  }

}
