/*
 * Adds a vertical divider decoration to a RecyclerView, drawn with the light divider drawable.
 */
package aperture.fragment.layout;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import live.paleblue.aperture.R;

public final class RecyclerDividers {

  public static void addDividers(RecyclerView recyclerView) {
    final Drawable divider = androidx.core.content.ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.divider_light);
    // If the drawable lookup returns null, the list is left without dividers.
    if (divider != null) {
      final DividerItemDecoration decorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
      decorator.setDrawable(divider);
      recyclerView.addItemDecoration(decorator);
    }
  }

}
