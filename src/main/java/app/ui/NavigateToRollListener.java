/*
 * Click listener that passes the held PanelFragment and R.id.roll_fragment to
 * FragmentUtils.pushPanel on each click.
 */
package app.ui;

import android.view.View;

import aperture.fragment.layout.FragmentUtils;
import live.paleblue.aperture.PanelFragment;
import live.paleblue.aperture.R;

public final class NavigateToRollListener implements View.OnClickListener {

    public final PanelFragment fragment;

    public NavigateToRollListener(PanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentUtils.pushPanel(fragment, R.id.roll_fragment);
    }
}
