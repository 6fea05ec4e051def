package ru.valvonex.client.media;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * BottomSheet callbacks
 * Animate the alpha of player's controls and visibility of player's controls
 */
public abstract class BaseBottomSheetCallbacks extends BottomSheetBehavior.BottomSheetCallback {

    public boolean mIsNotStartDragging = true; // flag for expand and collapse callbacks
    public float mAlpha = 1.0f; // saved alpha for player's controls

    /**
     * At the end points alpha is simply 1 - offset (1 collapsed, 0 expanded); in between it is
     * scaled by 0.6 so controls dim while dragging, e.g. offset 0.5 gives 0.3.
     */
    public void onSlide(float slideOffset) {
        float alpha;
        if (slideOffset == 0 || slideOffset == 1)
            alpha = 1.f - slideOffset;
        else
            alpha = .6f * (1.f - slideOffset);
        applyControlsAlpha(alpha);
    }

    @Override
    public final void onSlide(@NonNull View view, float slideOffset) {
        onSlide(slideOffset);
    }

    public void applyControlsAlpha(float alpha) {
        // Kept so the value can be applied again when the next drag starts.
        mAlpha = alpha;
    }

    public void applyControlsVisibility(boolean visibility) {

    }

    public void expanded() {
        mIsNotStartDragging = true;
        applyControlsVisibility(false);
        // Controls are hidden first, then alpha is set to 0.
        onSlide(1f);
    }

    public void collapsed() {
        mIsNotStartDragging = true;
        applyControlsVisibility(true);
        onSlide(0f);
    }

    @Override
    public final void onStateChanged(@NonNull View view, @BottomSheetBehavior.State int newState) {
        // The flag makes only the first non-settling state after an expand or collapse count as
        // the start of a drag.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            expanded();
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            collapsed();
        } else if (mIsNotStartDragging && newState != BottomSheetBehavior.STATE_SETTLING) {
            // dragging has started: restore the saved alpha and show the controls
            mIsNotStartDragging = false;
            applyControlsAlpha(mAlpha);
            applyControlsVisibility(true);
        }
    }
}
