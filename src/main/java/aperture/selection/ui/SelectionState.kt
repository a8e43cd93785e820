package aperture.selection.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.InfoViewHolder
import items.ListItemViewHolder
import live.paleblue.aperture.databinding.ListItemBinding

/**
 * The selection screens' rows: an icon, a title and a subtitle, picked with a tap.
 */
object SelectionState {
    val map: Map<Int, (LayoutInflater, ViewGroup) -> ListItemViewHolder> = mapOf(
        0 to { inflater, parent ->
            val binding = ListItemBinding.inflate(inflater, parent, false)
            InfoViewHolder(binding).also { binding.root.setOnClickListener(SpecSelectionClickListener(binding, it)) }
        }
    )
}
