package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import aperture.fragment.layout.FragmentUtils;
import live.paleblue.aperture.IOSSelectionFragment;

public final class SpecSelectionListener implements DialogInterface.OnClickListener {
    public final SpecItem item;
    public final IOSSelectionFragment fragment;

    public SpecSelectionListener(SpecItem item, IOSSelectionFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = fragment.requireContext();
        int index = item.index;
        // The index comes from the item, not from the dialog's which argument. It must be valid in
        // isoSpecs, or get throws.
        SpecRegistry.selectedIsoSpec = SpecRegistry.isoSpecs.get(index);

        // Observers run after the selection is replaced, so they see the new spec.
        for (SpecObserver observer : SpecRegistry.specObservers) {
            observer.onSelectionChanged();
        }

        // Persists the index in the private "spec" preferences. apply() writes in the background.
        context.getSharedPreferences("spec", Context.MODE_PRIVATE).edit()
                .putInt("live.paleblue.aperture.manualI", index)
                .apply();

        // Closes the selection screen by dispatching back.
        FragmentUtils.dispatchBackPressed(fragment);
    }
}
