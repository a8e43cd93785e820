/*
 * Shows the film list on a dialog-style screen. A SpecAdapter is filled from
 * SpecRegistry.isoSpecs, one row per spec with its brand icon, brand and name, and the close
 * button navigates up.
 */
package live.paleblue.aperture

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.SpecItem
import app.ui.SpecRegistry
import aperture.fragment.layout.LayoutFragment
import aperture.fragment.layout.RecyclerDividers
import aperture.list.SpecAdapter
import delegate.viewBinding
import live.paleblue.aperture.databinding.FragmentDialogBinding

class IOSSelectionFragment: LayoutFragment(R.layout.fragment_dialog) {
    private val binding by viewBinding(FragmentDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.setText(getString(R.string.film))

        RecyclerDividers.addDividers(binding.listView)
        binding.listView.adapter = SpecAdapter(requireContext()).apply {
            items.clear()
            // Each item keeps its position in SpecRegistry.isoSpecs, which only points at the
            // right spec while that list keeps its order.
            items.addAll(SpecRegistry.isoSpecs.mapIndexed { index, it ->
                SpecItem(
                    it.icon,
                    it.brand,
                    it.name,
                    index
                )
            })
            // The whole list was replaced, so a full data-set change is signalled.
            notifyDataSetChanged()
        }

        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
