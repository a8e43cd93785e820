/*
 * Smaller areas sort first: 1280x720 (921600 pixels) comes before 1920x1080 (2073600 pixels), and
 * equal areas compare as 0.
 */
package app.ui;

import android.util.Size;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders sizes by pixel count
public final class PixelCountComparator implements Comparator<Size> {

    @Override
    public final int compare(Size size, Size other) {
        return ComparisonsKt.compareValues(
                 size.getHeight() *
                 size.getWidth(),
                other.getHeight() *
                        other.getWidth());
    }
}
