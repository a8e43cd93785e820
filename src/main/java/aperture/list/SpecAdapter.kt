/*
 * Makes each row with the factory that ListState.map holds for its view type and ties the row's
 * lifecycle to the hosting fragment's view lifecycle. Binding gives the row its item and resumes
 * it; recycling stops it.
 */
package aperture.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.RecyclerView
import items.ListItem
import items.ListItemViewHolder
import live.paleblue.core.ui.viewmodel.HandleLifecycleObserver

/**
 * Shows items with the rows that ListState makes. Each row's lifecycle ends with the view of the
 * screen that holds the list.
 */
class SpecAdapter(context: Context) : RecyclerView.Adapter<ListItemViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    val items = mutableListOf<ListItem>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        // getValue throws NoSuchElementException for a view type that has no factory, so
        // ListState.map must be filled before the first row is made.
        val holder = ListState.map.getValue(viewType)(inflater, parent)
        parent.findFragment<Fragment>().viewLifecycleOwner.lifecycle.addObserver(HandleLifecycleObserver(holder))
        return holder
    }

    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) {
        // The item is set first, so bind finds it in place.
        holder.item = items[position]
        holder.bind(position)
    }

    override fun onViewRecycled(holder: ListItemViewHolder) {
        holder.unbind()
    }
}
