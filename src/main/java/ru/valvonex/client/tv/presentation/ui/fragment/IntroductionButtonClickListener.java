/*
 * Click listener that sends the introduction button's title, read at click time and turned into a
 * String, to the player presenter; the clicked view is ignored.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.view.View;

final class IntroductionButtonClickListener implements View.OnClickListener {

    private final PlayerControlsFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.mPlayerViewPresenter.onIntroductionButtonClicked(fragment.mIntroductionButton.getTitle().toString());
    }

    IntroductionButtonClickListener(PlayerControlsFragment fragment) {
        this.fragment = fragment;
    }
}
