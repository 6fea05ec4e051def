/*
 * Collapses and expands the main page app bar as a RecyclerView scrolls through its first
 * toolbar-height pixels. Scroll offset is mapped to a position from 0 to 1. In the first half the
 * target slides up while the logo and beta label (children 1 and 2) shrink and fade. In the second
 * half the red background (child 0) slides left. setTargetView must be called before scrolling
 * starts, and onScrolled does nothing until its posted task has measured the toolbar. The current
 * look can be saved to a Bundle and restored from it through the Parcelable SavedState under one
 * key.
 */
package ru.valvonex.client.screensimpl.main;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import ru.valvonex.screenmain.R;

/**
 * Дочерние элементы целевой вью: 0 — красный фон, 1 — логотип, 2 — надпись beta.
 */
public final class MainPageAppBarHelper extends RecyclerView.OnScrollListener {

    private FrameLayout mTargetView;
    /**
     * Last normalized position, from 0 to 1, used to skip view updates when the position has not
     * changed.
     */
    private float mLastScrollPosition;
    private int mAppBarHeight;
    /**
     * Negative pixel offset that child 0 reaches when fully collapsed: a third of its width, so a
     * width of 200 gives -66.
     */
    private int mTargetWidthRedBackground;

    public final void setTargetView(final FrameLayout targetView) {
        mTargetView = targetView;
        // Posting defers measuring until the view has been laid out, because before that getWidth
        // returns 0 and the background offset would be 0.
        mTargetView.post(() -> {
            mAppBarHeight = mTargetView.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
            mTargetWidthRedBackground = (int) -(mTargetView.getChildAt(0).getWidth() * 0.33f);
        });
    }

    @Override
    public final void onScrolled(final @NotNull RecyclerView recyclerView, final int dx, final int dy) {
        // Skips events that arrive before the posted task has run; this also keeps the division
        // below from using a zero height.
        if (mAppBarHeight == 0)
            return;

        final int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        // The top padding does not count as scroll, so the offset is 0 at the very top.
        final int verticalScrollOffset = computeVerticalScrollOffset;

        // Example with a toolbar height of 168: an offset of 42 gives 0.25, and any offset of 168
        // or more gives 1.
        float normalizedScrollPosition;
        if (verticalScrollOffset == 0) {
            normalizedScrollPosition = 0;
        } else if (verticalScrollOffset < mAppBarHeight) {
            normalizedScrollPosition = (float) verticalScrollOffset / mAppBarHeight;
        } else {
            normalizedScrollPosition = 1;
        }

        // Once the bar is fully collapsed, further scrolling keeps the position at 1, so the views
        // are not rewritten on every event.
        if (mLastScrollPosition != normalizedScrollPosition) {
            if (normalizedScrollPosition == 0) {
                showAppBar();
            } else if (normalizedScrollPosition == 1) {
                // Fully collapsed: the bar is moved up by its whole height, the logo and label are
                // hidden, and the background sits at its full offset.
                mTargetView.setTranslationY(-mAppBarHeight);
                mTargetView.getChildAt(1).setScaleX(0);
                mTargetView.getChildAt(1).setScaleY(0);
                mTargetView.getChildAt(1).setAlpha(0);
                mTargetView.getChildAt(2).setScaleX(0);
                mTargetView.getChildAt(2).setScaleY(0);
                mTargetView.getChildAt(2).setAlpha(0);
                mTargetView.getChildAt(0).setTranslationX(mTargetWidthRedBackground);
            } else if (normalizedScrollPosition <= 0.5f) {
                // From 0 to 0.5 the scale and alpha fall linearly from 1 to 0, so 0.25 gives 0.5,
                // and the bar rises by position times height, 42 px for 168.
                final float alphaLogo = (1 - 2 * normalizedScrollPosition);
                mTargetView.getChildAt(1).setScaleX(alphaLogo);
                mTargetView.getChildAt(1).setScaleY(alphaLogo);
                mTargetView.getChildAt(1).setAlpha(alphaLogo);
                mTargetView.getChildAt(2).setScaleX(alphaLogo);
                mTargetView.getChildAt(2).setScaleY(alphaLogo);
                mTargetView.getChildAt(2).setAlpha(alphaLogo);
                // Resets the background in case the list scrolled back from the second half.
                mTargetView.getChildAt(0).setTranslationX(0);
                mTargetView.setTranslationY(-mAppBarHeight * normalizedScrollPosition);
            } else {
                mTargetView.getChildAt(1).setScaleX(0);
                mTargetView.getChildAt(1).setScaleY(0);
                mTargetView.getChildAt(1).setAlpha(0);
                mTargetView.getChildAt(2).setScaleX(0);
                mTargetView.getChildAt(2).setScaleY(0);
                mTargetView.getChildAt(2).setAlpha(0);
                float translationX = 0f;

                if (normalizedScrollPosition >= 0.5f) {
                    // In this branch the position is above 0.5, so the factor runs from 0 to 1.
                    // For example, 0.75 gives 0.5, which moves the background to -33 when the full
                    // offset is -66.
                    translationX = (normalizedScrollPosition - 0.5f) * 2f;
                }
                mTargetView.getChildAt(0).setTranslationX(translationX * mTargetWidthRedBackground);
                mTargetView.setTranslationY(-mAppBarHeight * normalizedScrollPosition);
            }
        }
        mLastScrollPosition = normalizedScrollPosition;
    }

    /**
     * Fully expanded state, used when the list is back at the top and when there is nothing to
     * restore.
     */
    private void showAppBar() {
        mTargetView.setTranslationY(0);
        mTargetView.getChildAt(1).setScaleX(1);
        mTargetView.getChildAt(1).setScaleY(1);
        mTargetView.getChildAt(1).setAlpha(1);
        mTargetView.getChildAt(2).setScaleX(1);
        mTargetView.getChildAt(2).setScaleY(1);
        mTargetView.getChildAt(2).setAlpha(1);
        mTargetView.getChildAt(0).setTranslationX(0);
    }

    /**
     * Saves the current view properties rather than the scroll offset, so restoring reproduces the
     * look without recomputing it. If the bundle already has a SavedState under the key, that
     * object is overwritten and put back. mTargetView must already be set.
     */
    public final void saveScrollPosition(final Bundle bundle) {
        final SavedState savedState;

        if (bundle.containsKey("app_bar_scroll_position")) {
            savedState = bundle.getParcelable("app_bar_scroll_position");
        } else {
            savedState = new SavedState();
        }
        savedState.mLogoScaleX = mTargetView.getChildAt(1).getScaleX();
        savedState.mLogoScaleY = mTargetView.getChildAt(1).getScaleY();
        savedState.mLogoAlpha = mTargetView.getChildAt(1).getAlpha();
        savedState.mBetaTextViewScaleX = mTargetView.getChildAt(2).getScaleX();
        savedState.mBetaTextViewScaleY = mTargetView.getChildAt(2).getScaleY();
        savedState.mBetaTextViewAlpha = mTargetView.getChildAt(2).getAlpha();
        savedState.mRedBackgroundTranslationX = mTargetView.getChildAt(0).getTranslationX();
        savedState.mTargetViewTranslationY = mTargetView.getTranslationY();

        bundle.putParcelable("app_bar_scroll_position", savedState);
    }

    public final void restoreScrollPosition(final Bundle bundle) {
        if (bundle.containsKey("app_bar_scroll_position")) {
            // Applies the saved properties as they are. mLastScrollPosition is left unchanged, so
            // the next scroll event that changes the normalized position recomputes all views.
            final MainPageAppBarHelper.SavedState savedState = bundle.getParcelable("app_bar_scroll_position");

            mTargetView.setTranslationY(savedState.mTargetViewTranslationY);
            mTargetView.getChildAt(1).setScaleX(savedState.mLogoScaleX);
            mTargetView.getChildAt(1).setScaleY(savedState.mLogoScaleY);
            mTargetView.getChildAt(1).setAlpha(savedState.mLogoAlpha);
            mTargetView.getChildAt(2).setScaleX(savedState.mBetaTextViewScaleX);
            mTargetView.getChildAt(2).setScaleY(savedState.mBetaTextViewScaleY);
            mTargetView.getChildAt(2).setAlpha(savedState.mBetaTextViewAlpha);
            mTargetView.getChildAt(0).setTranslationX(savedState.mRedBackgroundTranslationX);
        } else {
            showAppBar();
        }
    }

    /**
     * Parcelable copy of the eight view properties that make up the app bar's visual state.
     */
    static final class SavedState implements Parcelable {
        private float mLogoScaleX;
        private float mLogoScaleY;
        private float mLogoAlpha;
        private float mBetaTextViewScaleX;
        private float mBetaTextViewScaleY;
        private float mBetaTextViewAlpha;
        private float mRedBackgroundTranslationX;
        private float mTargetViewTranslationY;

        private SavedState() {
        }

        private SavedState(final Parcel p) {
            // The fields are read in the same order writeToParcel writes them; if either order
            // changes without the other, values land in the wrong fields.
            mLogoScaleX = p.readFloat();
            mLogoScaleY = p.readFloat();
            mLogoAlpha = p.readFloat();
            mBetaTextViewScaleX = p.readFloat();
            mBetaTextViewScaleY = p.readFloat();
            mBetaTextViewAlpha = p.readFloat();
            mRedBackgroundTranslationX = p.readFloat();
            mTargetViewTranslationY = p.readFloat();
        }

        @Override
        public final void writeToParcel(final Parcel out, final int flags) {
            out.writeFloat(mLogoScaleX);
            out.writeFloat(mLogoScaleY);
            out.writeFloat(mLogoAlpha);
            out.writeFloat(mBetaTextViewScaleX);
            out.writeFloat(mBetaTextViewScaleY);
            out.writeFloat(mBetaTextViewAlpha);
            out.writeFloat(mRedBackgroundTranslationX);
            out.writeFloat(mTargetViewTranslationY);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        /**
         * Android uses this creator to rebuild a SavedState from a Parcel, for example when
         * getParcelable reads the bundle.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public final SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public final SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }
}
