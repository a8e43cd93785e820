/*
 * List row holder that fills a title, subtitle and icon from a SpecItem. It keeps the row's view
 * state across rebinding: unbind saves the hierarchy state into the item's savedState array, and
 * bind restores it from there before setting the texts.
 */
package app.ui;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import live.paleblue.aperture.databinding.ListItemBinding;
import items.ListItem;
import items.ListItemViewHolder;

public final class InfoViewHolder extends ListItemViewHolder {

    public final ListItemBinding binding;

    public InfoViewHolder(ListItemBinding viewBinding) {
        super(viewBinding);
        binding = viewBinding;
    }

    @Override
    public final void bind(int position) {
        super.bind(position);
        // item is read after super.bind, and nothing is bound when it is null.
        ListItem listItem = item;
        if (listItem != null) {
            View view = itemView;
            // Hierarchy state is keyed by view id, so it is restored only for views that have an
            // id and have saving enabled.
            if (view.getId() != View.NO_ID) {
                if (view.isSaveEnabled()) {
                    view.restoreHierarchyState(listItem.savedState.getValue());
                }
            }
            // The item must be a SpecItem, or this cast throws ClassCastException.
            SpecItem specItem = (SpecItem) listItem;

            binding.titleText.setText(specItem.title);
            binding.subtitleText.setText(specItem.subtitle);
            binding.iconImage.setImageResource(specItem.iconRes);
        }
    }

    @Override
    public final void unbind() {
        super.unbind();
        ListItem listItem = item;
        if (listItem != null) {
            SparseArray<Parcelable> value = listItem.savedState.getValue();
            // With no saved-state array there is nothing to save into, so the save is skipped.
            if (value != null) {
                View view = itemView;
                if (view.getId() == View.NO_ID || !view.isSaveEnabled()) {
                    return;
                }
                view.saveHierarchyState(value);
            }
        }
    }
}
