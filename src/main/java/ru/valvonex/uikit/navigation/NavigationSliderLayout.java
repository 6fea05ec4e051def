/*
 * Manages a stack of child views in which the top child is the visible screen and the child
 * beneath it shows dimmed and shifted left. Adding a child slides it in from the right through the
 * layout transition, while a second animator set dims and shifts the child below; removing the top
 * child reverses both. A ViewDragHelper lets the user drag the top child right from the left edge,
 * and the background's dim and offset follow the drag. When the drag settles, the layout either
 * restores the background or removes the top child. A per-index map of black overlay drawables and
 * a lock flag, both updated by add, remove and the transition listener, are shared by every path.
 */
package ru.valvonex.uikit.navigation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import ru.valvonex.uikit.ViewDragHelper;
import ru.valvonex.utils.ResourceUtils;

public class NavigationSliderLayout extends FrameLayout {

    /**
     * Callbacks carry no arguments, so listeners must query the layout for details; each one is
     * skipped while no listener is set.
     */
    public interface OnSlideListener {
        void onClosed();
        void onOpened();
        void onSlideChange();
        void onStateChanged();
    }

    /**
     * Screen size in pixels, derived from the configuration's dp size; it serves as the slide
     * distance, the drag range and the overlay bounds.
     */
    public int mScreenWidth;
    public int mScreenHeight;
    public ViewDragHelper mDragHelper;
    public boolean mIsLocked = false;
    /**
     * Maps a child index to the black overlay drawable attached to that child, and must be
     * reindexed whenever children shift.
     */
    public final SparseArray mOverlayDrawables = new SparseArray();
    public OnSlideListener mSlideListener;

    public NavigationSliderLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public NavigationSliderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationSliderLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        final Resources resources = getResources();
        // Reads the configuration once at construction, so the stored size does not follow later
        // size changes.
        mScreenWidth = ResourceUtils.dipToPx(resources, resources.getConfiguration().screenWidthDp);
        mScreenHeight = ResourceUtils.dipToPx(resources, resources.getConfiguration().screenHeightDp);

        mDragHelper = ViewDragHelper.create(this, mViewDragCallbacks);
        // Sets the minimum fling velocity to 400 dp per second, scaled to pixels by display
        // density.
        mDragHelper.setMinVelocity(400 * resources.getDisplayMetrics().density);
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);

        // Keeps a multi-touch gesture from being split between children, so the drag helper sees
        // one pointer stream.
        setMotionEventSplittingEnabled(false);
        setWillNotDraw(false);
        // The 400 ms transition matches the 400 ms animator sets built below, so the slide and the
        // background dim run in step.
        setLayoutTransition(new LayoutTransition());
        getLayoutTransition().setDuration(400);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIsLocked)
            return false;
        boolean shouldIntercept = false;
        // Any exception from the helper is treated as no interception rather than ending the
        // gesture.
        try {
            shouldIntercept = mDragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception ex) {
            // ignored: treated as not intercepting
        }
        return shouldIntercept && !mIsLocked;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (mIsLocked) {
            return false;
        }
        try {
            mDragHelper.processTouchEvent(event);
            return true;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    public void setSlideListener(OnSlideListener listener) {
        mSlideListener = listener;
    }

    /**
     * Both branches abort any drag in progress, so a capture never outlives a change of lock
     * state.
     */
    public void setLocked(boolean flag) {
        if (flag) {
            mDragHelper.abort();
            mIsLocked = true;
        } else {
            mDragHelper.abort();
            mIsLocked = false;
        }
    }

    @Override
    public final void removeView(View view) {
        // Animates by default; removeCurrentView passes false because after a drag-close the top
        // child has already slid off screen.
        removeView(view, true);
    }

    public final void removeCurrentView() {
        removeView(getCurrentChild(), false);
    }

    public final void removeView(View view, boolean isAnimated) {
        final Animator anim;
        // Animates only when the top child is removed and a child remains beneath it to reveal.
        if (isAnimated && getChildCount() > 1 && view == getCurrentChild()) {
            anim = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat("translationX", 0.0f, mScreenWidth)
            );
            // The extra animator is built before removal, so count minus two still indexes the
            // background child.
            anim.addListener(new AnimatorListener(getExtendedDisappearingAnimations()));
        } else {
            anim = null;
        }
        // The animator must be set before super.removeView, because the transition picks it up
        // when the child is removed.
        getLayoutTransition().setAnimator(LayoutTransition.DISAPPEARING, anim);
        final int removedIndex = indexOfChild(view);
        super.removeView(view);
        // After removal the count equals the index of the slot that was last. Entries above the
        // removed child shift down one slot, and that last slot's overlay entry is dropped.
        final int childIndex = getChildCount();
        // For example, removing index 1 of three children leaves a count of 2, so slot 1 takes
        // slot 2's drawable and slot 2 is dropped; a view that is not a child gives index -1,
        // which skips the shift.
        for (int i = removedIndex; i >= 0 && i < childIndex; i++) {
            mOverlayDrawables.put(i, mOverlayDrawables.get(i + 1));
        }
        mOverlayDrawables.remove(childIndex);
        setLocked(getChildCount() < 2);
    }

    @Override
    public final void addView(View view, int index, ViewGroup.LayoutParams params) {
        final Animator anim;
        // The first child appears without animation since nothing lies beneath it to cover.
        if (getChildCount() > 0) {
            anim = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat("translationX", mScreenWidth, 0.0f)
            );
            // Built before super.addView, so count minus one is the previous top child, which
            // becomes the background.
            anim.addListener(new AnimatorListener(getExtendedAppearingAnimations()));
        } else {
            anim = null;
        }
        getLayoutTransition().setAnimator(LayoutTransition.APPEARING, anim);
        super.addView(view, index, params);
        // The overlay is stored under the last slot's index whatever index was requested.
        int childIndex = getChildCount() - 1;
        if (view != null) {
            ColorDrawable overlay = new ColorDrawable(Color.BLACK);
            // Starts fully transparent, so a child is dimmed only once something covers it.
            overlay.setAlpha((int) (0.0f));
            overlay.setBounds(0, 0, mScreenWidth, mScreenHeight);
            view.getOverlay().add(overlay);
            mOverlayDrawables.put(childIndex, overlay);
        }
        setLocked(getChildCount() < 2);
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        // Keeps posting frames until the settle begun in onViewReleased finishes.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public final class AnimatorListener implements Animator.AnimatorListener {
        public final Animator mExtendedAnimator;

        private AnimatorListener(Animator animator) {
            mExtendedAnimator = animator;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // Locks and aborts dragging for the length of the transition, so a drag cannot start
            // on a view that is still sliding.
            mExtendedAnimator.start();
            mDragHelper.abort();
            mIsLocked = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            mExtendedAnimator.end();
            // Unlocks only when no other layout transition is still running, then relocks if fewer
            // than two children remain.
            if (!getLayoutTransition().isRunning()) {
                mDragHelper.abort();
                mIsLocked = getChildCount() < 2;
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            mExtendedAnimator.cancel();
            if (!getLayoutTransition().isRunning()) {
                mDragHelper.abort();
                mIsLocked = getChildCount() < 2;
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }

    }

    public final ViewDragHelper.Callback mViewDragCallbacks = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the top child may be captured, matched by view id, and only for a touch that
            // began at the left edge.
            final boolean isEdgeTouched = mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            return getCurrentChild() != null
                    && child.getId() == getCurrentChild().getId()
                    && isEdgeTouched;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (mSlideListener != null) {
                mSlideListener.onStateChanged();
            }
            if (state == ViewDragHelper.STATE_IDLE) {
                // When idle, a left of 0 means the drag returned to open; any other position means
                // the child was released toward the right and has settled off screen.
                if (getCurrentChild().getLeft() == 0) {
                    normalizeBackgroundChild();
                    if (mSlideListener != null) {
                        mSlideListener.onOpened();
                    }
                } else {
                    removeCurrentView();
                    if (mSlideListener != null) {
                        mSlideListener.onClosed();
                    }
                }
            }
        }

        @Override
        public void onViewPositionChanged(int left) {
            // Converts position to how much of the top child still covers the screen: left 0 gives
            // 1.0, half the width gives 0.5, and the full width gives 0.
            final float percentage = 1.0f - (float) left / (float) mScreenWidth;
            if (mSlideListener != null) {
                mSlideListener.onSlideChange();
            }
            changeBackgroundOverlay(percentage);
            moveBackgroundChild(percentage);
        }

        @Override
        public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
            // For example, a width of 1080 gives a threshold of 270 px.
            final int threshold = (int) (Float.valueOf(getWidth()) * 0.25f);
            // A rightward release closes if it is a mostly horizontal fling (vertical speed at
            // most 5, horizontal above 5) or if it is past the threshold. A zero-velocity release
            // closes only past the threshold. Any leftward release returns to open.
            final int finalLeft = xVelocity > 0
                    ? (Math.abs(yVelocity) <= 5 && Math.abs(xVelocity) > 5 || releasedChild.getLeft() > threshold
                    ? mScreenWidth
                    : 0)
                    : (xVelocity == 0 && releasedChild.getLeft() > threshold
                    ? mScreenWidth
                    : 0);

            mDragHelper.settleCapturedViewAt(finalLeft, releasedChild.getTop());
            invalidate();
        }

        @Override
        public int getViewHorizontalDragRange() {
            return mScreenWidth;
        }

        @Override
        public int clampViewPositionHorizontal(int left) {
            // Keeps the top child between fully open and fully off screen; for example, left -30
            // becomes 0.
            return Math.max(0, Math.min(mScreenWidth, left));
        }
    };

    private void changeBackgroundOverlay(float slideOffset) {
        final View viewBg = getBackgroundChild();
        if (viewBg != null) {
            final int index = indexOfChild(viewBg);
            if (index >= 0) {
                final Drawable overlay = (Drawable) mOverlayDrawables.get(index);
                float startAlpha = 0.0f;
                float endAlpha = 0.8f;
                // Alpha scales to at most 80 percent: offset 1.0 gives 204, offset 0.5 gives 102,
                // which matches the appearing animation's 204 end value.
                overlay.setAlpha((int) ((startAlpha + (slideOffset * endAlpha)) * 255.0f));
            }
        }
    }

    private void moveBackgroundChild(float slideOffset) {
        final View viewBg = getBackgroundChild();
        if (viewBg != null) {
            final float viewBgWidth = viewBg.getWidth() / 2;
            // At offset 1.0 the background sits half its width to the left, where the appearing
            // animation leaves it; at 0 it is back in place.
            final float translationBg = -(viewBgWidth * slideOffset);
            viewBg.setTranslationX(translationBg);
        }
    }

    private void normalizeBackgroundChild() {
        final View viewBg = getBackgroundChild();
        if (viewBg != null) {
            viewBg.setTranslationX(0.0f);
            // Resets the alpha too, so a reopened background does not keep the dim left from the
            // drag.
            int index = indexOfChild(viewBg);
            ((Drawable) mOverlayDrawables.get(index)).setAlpha((int) 0.0f);
        }
    }

    private View getBackgroundChild() {
        View backgroundChild = null;
        if (getChildCount() > 1) {
            // The second-from-top child is the one revealed when the top child slides away.
            backgroundChild = getChildAt(getChildCount() - 2);
        }
        return backgroundChild;
    }

    private View getCurrentChild() {
        // With no children, the index is -1, which makes getChildAt return null.
        return getChildAt(getChildCount() - 1);
    }

    private Animator getExtendedAppearingAnimations() {
        final int appearingViewIndex = getChildCount() - 1;
        final Animator overlayAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(
                (Drawable) mOverlayDrawables.get(appearingViewIndex),
                PropertyValuesHolder.ofInt("alpha", 0, (int) 204)
        );
        final Animator bgTranslateAnimator = ObjectAnimator.ofPropertyValuesHolder(
                getChildAt(appearingViewIndex),
                PropertyValuesHolder.ofFloat("translationX", 0.0f, (float) -(getWidth() / 2))
        );

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(overlayAlphaAnimator, bgTranslateAnimator);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(getInterpolator());

        return animatorSet;
    }

    private Animator getExtendedDisappearingAnimations() {
        final int disappearingViewIndex = getChildCount() - 2;
        final Animator overlayAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(
                (Drawable) mOverlayDrawables.get(disappearingViewIndex),
                PropertyValuesHolder.ofInt("alpha", 204, 0)
        );
        final Animator bgTranslationAnimator = ObjectAnimator.ofPropertyValuesHolder(
                getChildAt(disappearingViewIndex),
                PropertyValuesHolder.ofFloat("translationX", -(mScreenWidth / 2), 0.0f)
        );

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(overlayAlphaAnimator, bgTranslationAnimator);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(getInterpolator());
        return animatorSet;
    }

    private static Interpolator getInterpolator() {
        return new AccelerateDecelerateInterpolator();
    }
}
