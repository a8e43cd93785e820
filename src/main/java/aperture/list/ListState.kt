package aperture.list

import android.view.LayoutInflater
import android.view.ViewGroup
import items.ListItemViewHolder

/**
 * How SpecAdapter makes its rows, by view type. MyApplication hands in the selection screens' rows.
 */
object ListState {
    var map: Map<Int, (LayoutInflater, ViewGroup) -> ListItemViewHolder> = emptyMap()
}
