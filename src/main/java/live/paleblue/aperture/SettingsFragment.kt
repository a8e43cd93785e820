/*
 * Shows the feedback screen, where one button closes it through the navigation back stack and two
 * buttons hand off to other apps: a profile page opened with a view intent, and an email draft
 * started with a mailto intent.
 */
package live.paleblue.aperture

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.navigation.fragment.findNavController

import aperture.fragment.layout.LayoutFragment

import live.paleblue.aperture.databinding.FragmentSettingsBinding

import delegate.viewBinding

class SettingsFragment : LayoutFragment(R.layout.fragment_settings) {

    val binding by viewBinding(FragmentSettingsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.text = getString(R.string.feedback)

        // Popping returns to whichever destination opened this screen.
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }

        binding.xButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, "https://x.com/example_account".toUri())
            startActivity(intent)
        }

        binding.emailButton.setOnClickListener {
            // Pairing SENDTO with a mailto URI limits the apps that can handle the intent to those
            // accepting that scheme.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = "mailto:contact@app.example".toUri()
            startActivity(intent)
        }
    }
}
