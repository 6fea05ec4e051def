/*
 * Animation listener bound to one fragment. When the animation ends it calls the fragment's
 * isOnBackground() and ignores the result.
 */
package ru.valvonex.client.material.viewmodel;

import android.view.animation.Animation;

import ru.valvonex.tools.SimpleAnimationListener;

class BasePresentableFragment$1 extends SimpleAnimationListener {
    public final BasePresentableFragment mFragment;

    public BasePresentableFragment$1(BasePresentableFragment fragment, boolean isGoingBack) {
        super();
        mFragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        mFragment.isOnBackground();
    }
}
