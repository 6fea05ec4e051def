/*
 * Focus listener that stores the introduction button's focus state in the fragment's shared flag,
 * then calls hideControlsWithDelay on both gain and loss of focus.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.view.View;

final class IntroductionFocusChangeListener implements View.OnFocusChangeListener {

    private final PlayerControlsFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean focused) {
        fragment.mIsIntroductionButtonFocused = focused;
        fragment.hideControlsWithDelay();
    }

    IntroductionFocusChangeListener(PlayerControlsFragment fragment) {
        this.fragment = fragment;
    }
}
