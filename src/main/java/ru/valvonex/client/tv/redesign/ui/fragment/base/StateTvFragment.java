package ru.valvonex.client.tv.redesign.ui.fragment.base;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import android.view.View;

/**
 *
 * This class separate fragment lifecycle from moment his become shown by user and hidden from user screen;
 */
public abstract class StateTvFragment extends Fragment {

    /**
     * This is the view that had focus at the last onStop, and it is restored when the fragment is
     * shown again.
     */
    View mFocusedView;

    @CallSuper
    @Override
    public final void onStart() {
        super.onStart();
        // A hidden fragment defers its start hook and focus restore until onHiddenChanged shows
        // it.
        if (!isHidden()) {
            restoreStateOnShow();
            onStartInner();
        }
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        if (!isHidden()) {
            // Focus is saved before the inner stop hook runs.
            saveStateOnHide();
            onStopInner();
        }
    }

    @CallSuper
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding saves focus, so showing restores the view saved when the fragment was hidden.
        if (hidden) {
            saveStateOnHide();
            onStopInner();
        } else {
            restoreStateOnShow();
            onStartInner();
        }
    }

    /**
     * Calls when fragment will be show to user
     */
    protected void onStartInner() {
        // It is need for different implementations.
    }

    /**
     * Calls when fragment will be hide from user
     */
    protected void onStopInner() {
        // It is need for different implementations.
    }

    public final void saveStateOnHide() {
        if (getView() != null) {
            mFocusedView = getView().findFocus();
        }
    }

    public final void restoreStateOnShow() {
        if (mFocusedView != null) {
            // The request is posted until after layout, and focus is requested only if the view is
            // not already focused when the post runs.
            mFocusedView.post(() -> {
                if (mFocusedView != null && !mFocusedView.isFocused()) {
                    mFocusedView.requestFocus();
                }
            });
        }
    }
}
