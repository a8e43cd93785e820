/*
 * Drives measurement of widgets through one reusable MeasureResult. measure fills that result from
 * a widget, adjusts its modes, passes it to the measurer and copies the answers back onto the
 * widget. performLayout sizes the container and starts its layout. collectMatchParentWidgets
 * gathers the children that need mode-3 handling.
 */
package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class WidgetMeasurer {

  public final w.e_2 layout;

  public final ArrayList<w.d> measuredWidgets = new ArrayList<>();
  public final MeasureResult measureResult = new MeasureResult();

  public WidgetMeasurer(w.e_2 layout) {
    this.layout = layout;
  }

  /**
   * The shared measureResult is overwritten on each call, so values read from it are valid only
   * until the next measure.
   */
  public final boolean measure(int level, w.d widget, Measurer measurer) {

    final int[] dimensionBehaviours = widget.V;
    measureResult.widthMode = dimensionBehaviours[0];
    measureResult.heightMode = dimensionBehaviours[1];
    measureResult.width = widget.q();
    measureResult.height = widget.l();
    measureResult.needsMeasure = false;
    measureResult.index = level;

    // Example: a widget in mode 3 on width with Z = 2 and u_3[0] = 4 is passed to the measurer in
    // mode 1 instead.
    final boolean widthMatchParent = (measureResult.widthMode == 3);
    final boolean heightMatchParent = (measureResult.heightMode == 3);
    final boolean horizontalRatio = (widthMatchParent && widget.Z > 0);
    final boolean verticalRatio = (heightMatchParent && widget.Z > 0);

    final int[] matchConstraintDefaults = widget.u_3;
    if (horizontalRatio && matchConstraintDefaults[0] == 4) {
      measureResult.widthMode = 1;
    }
    if (verticalRatio && matchConstraintDefaults[1] == 4) {
      measureResult.heightMode = 1;
    }

    ((ConstraintLayout.b_2) measurer).b(widget, measureResult);

    // Set the measured dimensions on the widget.
    widget.N(measureResult.resultWidth);
    widget.K(measureResult.resultHeight);
    widget.F = measureResult.wrapContent;
    widget.F = ((widget.d0 = measureResult.baseline) > 0);

    // The index is reset after the measurer runs, so a later reader doesn't see this call's level.
    measureResult.index = 0;

    return measureResult.needsMeasure;
  }

  /**
   * Padding values e0 and f0 are cleared before N and K are called with the new sizes, then put
   * back afterwards.
   */
  public final void performLayout(w.e_2 layout, int level, int widthSize, int heightSize) {
    final int paddingX = layout.e0;
    final int paddingY = layout.f0;
    layout.e0 = 0;
    layout.f0 = 0;
    layout.N(widthSize);
    layout.K(heightSize);
    // Negative saved values are restored as 0; for example, -5 becomes 0 and 8 stays 8.
    layout.e0 = ((paddingX < 0) ? 0 : paddingX);
    layout.f0 = ((paddingY < 0) ? 0 : paddingY);
    this.layout.v0 = level;
    this.layout.Q();
  }

  /**
   * Collect the container's children whose horizontal or vertical behaviour is 3.
   */
  public final void collectMatchParentWidgets(w.e_2 layout) {
    // The list is cleared first, so it holds only this container's matching children, not an
    // earlier run's.
    measuredWidgets.clear();
    final int count = layout.s0.size();
    for (int i = 0; i < count; i++) {
      final w.d widget = layout.s0.get(i);
      if (widget.V[0] == 3 || widget.V[1] == 3) {
        measuredWidgets.add(widget);
      }
    }
    layout.u0.b = true;
  }

  public interface Measurer {
  }

  public static final class MeasureResult {
    public int widthMode;
    public int heightMode;
    public int width;
    public int height;
    public int resultWidth;
    public int resultHeight;
    public int baseline;
    public boolean wrapContent;
    public boolean needsMeasure;
    public int index;

  }

}
