/*
 * Cancel callback that makes the fragment's controls view visible again through ViewUtils.showView
 * when the cancel fires.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import ru.valvonex.tools.view.OnCancelListener;
import ru.valvonex.utils.ViewUtils;

final class ControlsCancelListener implements OnCancelListener {

    private final PlayerControlsFragment fragment;

    @Override
    public final void onCancel() {
        ViewUtils.showView(fragment.mControlsView);
    }

    ControlsCancelListener(PlayerControlsFragment fragment) {
        this.fragment = fragment;
    }
}
