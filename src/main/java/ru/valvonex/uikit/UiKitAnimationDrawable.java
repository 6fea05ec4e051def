/*
 * Copies every frame and duration of a given AnimationDrawable and refuses to select any frame
 * from the last one on, recording that point in mFinished.
 */
package ru.valvonex.uikit;

import android.graphics.drawable.AnimationDrawable;

public final class UiKitAnimationDrawable extends AnimationDrawable {

    public boolean mFinished = false;

    public UiKitAnimationDrawable(final AnimationDrawable defaultAnimation) {
        for (int i = 0; i < defaultAnimation.getNumberOfFrames(); i++) {
            addFrame(defaultAnimation.getFrame(i), defaultAnimation.getDuration(i));
        }
    }

    @Override
    public final boolean selectDrawable(final int index) {
        // Any index at or past the last frame returns false without switching frames and marks the
        // animation finished.
        if (index >= getNumberOfFrames() - 1) {
            if (!mFinished) {
                mFinished = true;
            }
            return false;
        }
        return super.selectDrawable(index);
    }

    public interface AnimationFinishedListener {
    }
}
