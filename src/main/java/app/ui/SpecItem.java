package app.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import items.ListItem;

/**
 * A row of a selection list: index is the spec's position in its SpecRegistry list.
 */
public final class SpecItem extends ListItem {
    @DrawableRes
    public final int iconRes;
    public final String title;
    @Nullable
    public final String subtitle;
    public final int index;

    public SpecItem(@DrawableRes int iconRes, String title, @Nullable String subtitle, int index) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.index = index;
    }
}
