/*
 * Adapter for a ruler list with one spacer view at each end of its labels. Positions 1 to size map
 * to items[position - 1] and use view type 0. Positions 0 and size + 1 use spacerViewType 1 and
 * get a bare View that is spacerWidth wide. Ruler rows are inflated from item_ruler and wrapped in
 * ItemRulerBinding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import live.paleblue.aperture.databinding.ItemRulerBinding;
import live.paleblue.aperture.R;

public final class RulerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<String> items;
    public final int spacerWidth;
    public final int spacerViewType = 1;

    public RulerAdapter(int spacerWidth, List<String> items) {
        this.items = items;
        this.spacerWidth = spacerWidth;
    }

    @Override
    public final int getItemCount() {
        // One spacer at each end around the ruler items
        return this.items.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example with three items: the count is 5, positions 1, 2 and 3 are ruler items, and
        // positions 0 and 4 are spacers.
        boolean isRulerItem = 1 <= position && position < getItemCount() - 1;
        if (!isRulerItem) {
            return this.spacerViewType;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (1 <= position && position < getItemCount() - 1) {
            // The minus one skips the leading spacer, so position 1 reads items[0].
            String label = this.items.get(position - 1);
            ItemRulerBinding binding = ((RulerViewHolder) holder).binding;
            binding.ruleTitle.setText(label);
            // A non-null label shows the mark line and hides the tick line. A null label shows
            // only the tick line.
            binding.markLine.setVisibility(label != null ? View.VISIBLE : View.GONE);
            binding.tickLine.setVisibility(label != null ? View.GONE : View.VISIBLE);
            return;
        }
        // Spacers get spacerWidth as width and 0 as height. The holder cast relies on
        // getItemViewType having returned type 1 for this position.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(this.spacerWidth, 0);
        ((SpacerViewHolder) holder).spacerView.setLayoutParams(layoutParams);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        if (viewType == 0) {
            // The view is inflated without a parent, so no parent layout params apply until the
            // RecyclerView attaches it.
            View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_ruler, null, false);
            // missingId is set to the next id before each lookup, so the exception names the first
            // required child that is absent. For example, if mark_line is present but rule_title
            // is not, it names rule_title.
            int missingId = R.id.mark_line;
            View markLine = ViewBindings.findChildViewById(itemView, R.id.mark_line);
            if (markLine != null) {
                missingId = R.id.rule_title;
                TextView ruleTitle = ViewBindings.findChildViewById(itemView, R.id.rule_title);
                if (ruleTitle != null) {
                    missingId = R.id.tick_line;
                    View tickLine = ViewBindings.findChildViewById(itemView, R.id.tick_line);
                    if (tickLine != null) {
                        // The inflated root must be a LinearLayout, or this cast throws.
                        return new RulerViewHolder(new ItemRulerBinding((LinearLayout) itemView, markLine, ruleTitle, tickLine));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
        // Any view type other than 0 gets a bare spacer View.
        return new SpacerViewHolder(new View(recyclerView.getContext()));
    }

    public static final class RulerViewHolder extends RecyclerView.ViewHolder {

        public final ItemRulerBinding binding;
        public RulerViewHolder(ItemRulerBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class SpacerViewHolder extends RecyclerView.ViewHolder {

        public final View spacerView;
        public SpacerViewHolder(View view) {
            super(view);
            this.spacerView = view;
        }
    }

}
