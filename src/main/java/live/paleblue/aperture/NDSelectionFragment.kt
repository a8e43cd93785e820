/*
 * Shows the ND filter list on a dialog-style screen. A SpecAdapter is filled from
 * SpecRegistry.ndSpecs, and the close button navigates back up.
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

class NDSelectionFragment: LayoutFragment(R.layout.fragment_dialog) {
    private val binding by viewBinding(FragmentDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.setText(getString(R.string.nd_filter))

        RecyclerDividers.addDividers(binding.listView)
        binding.listView.adapter = SpecAdapter(requireContext()).apply {
            // Clearing first makes the rows match the current ND list exactly, whatever the
            // adapter already held.
            items.clear()
            // Each item's index is its position in SpecRegistry.ndSpecs. Every row shares the
            // filter icon and has no second line.
            items.addAll(SpecRegistry.ndSpecs.mapIndexed { index, it ->
                SpecItem(
                    R.drawable.icon_filter,
                    it.name,
                    null,
                    index
                )
            })
            // Every row was replaced at once, so the whole data set is reported as changed.
            notifyDataSetChanged()
        }

        binding.closeButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
