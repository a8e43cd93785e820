/*
 * Gives each list row a lifecycle of its own that observers can follow. The row is CREATED in the
 * constructor, moves to RESUMED on bind and drops back to CREATED on unbind.
 */
package items;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A row with its own lifecycle: created with the holder, resumed while bound to item, stopped when
 * recycled.
 */
public abstract class ListItemViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {

    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * SpecAdapter sets this before each bind; it is null until the first bind.
     */
    public ListItem item;

    public ListItemViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public void bind(int position) {
        // From CREATED, LifecycleRegistry passes through ON_START to reach RESUMED, so observers
        // get both events.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void unbind() {
        // From RESUMED this dispatches ON_PAUSE and then ON_STOP, leaving the row in CREATED.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
