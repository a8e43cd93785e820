// Written by hand as the Android Gradle plugin would generate it from res/layout/item_ruler.xml;
// app.ui.RulerAdapter looks the views up.
package live.paleblue.aperture.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRulerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View markLine;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final View tickLine;

  public ItemRulerBinding(@NonNull LinearLayout root, @NonNull View markLine,
      @NonNull TextView ruleTitle, @NonNull View tickLine) {
    this.root = root;
    this.markLine = markLine;
    this.ruleTitle = ruleTitle;
    this.tickLine = tickLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
