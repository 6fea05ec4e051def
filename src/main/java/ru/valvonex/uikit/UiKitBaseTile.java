/*
 * Deprecated base for tile views that track pressed, focused and selection state and redraw
 * through the subclass's updateLayout. The constructor builds a looping two-color shimmer
 * AnimationDrawable with a randomized duration per tile, and onDetachedFromWindow stops it.
 * Measuring forces the height to mHeight, and setBackgroundColor draws a rounded background when
 * mRounding is set.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import java.util.Random;

@Deprecated
public abstract class UiKitBaseTile extends FrameLayout {
    public final AnimationDrawable mAnimationDrawable;
    public boolean mIsLoading;
    public int mHeight;
    public boolean mIsEnabled;

    public enum State {
        DEFAULT, FOCUSED, PRESSED
    }

    public State mState;

    public enum SelectionState {
        UNSELECTED, SELECTED
    }

    public SelectionState mSelectionState;

    public enum EnabledState {
        ENABLED, DISABLED
    }

    public int mRounding;

    /**
     * Sizes of the SelectionState and State enums, 2 and 3, usable as the dimensions of the color
     * table that prepareColor fills.
     */
    public static final int SELECTION_STATE_COUNT;
    public static final int STATE_COUNT;

    static {
        SELECTION_STATE_COUNT = SelectionState.values().length;
        STATE_COUNT = State.values().length;
    }

    public float mDisabledGlobalOpacity;

    public UiKitBaseTile(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        mSelectionState = SelectionState.UNSELECTED;
        mState = State.DEFAULT;
        final Random random = new Random(System.nanoTime());
        // The multiplier lies in [0.7, 1.1), so a base duration of 1000 ms gives a frame and fade
        // duration between 700 and 1100 ms; seeding with nanoTime varies it from tile to tile.
        final float multiplier = 0.7f + 0.40000004f * random.nextFloat();
        final Resources resources = context.getResources();
        final int duration = (int) (multiplier * resources.getInteger(R.integer.uikit_shimmer_base_duration));
        mAnimationDrawable = new AnimationDrawable();
        mAnimationDrawable.setOneShot(false);
        mAnimationDrawable.setEnterFadeDuration(duration);
        mAnimationDrawable.setExitFadeDuration(duration);
        // The two frames alternate between gray20 and gray15, with fades as long as each frame.
        mAnimationDrawable.addFrame(new ColorDrawable(resources.getColor(R.color.gray20)), duration);
        mAnimationDrawable.addFrame(new ColorDrawable(resources.getColor(R.color.gray15)), duration);
    }

    /**
     * Stores the resolved color at [selection ordinal][state ordinal], so colorArray needs at
     * least SELECTION_STATE_COUNT rows of STATE_COUNT entries.
     */
    public static void prepareColor(final int[][] colorArray, final Resources resources, final SelectionState syncState, final State itemState, @ColorRes final int colorRes) {
        //noinspection deprecation
        colorArray[syncState.ordinal()][itemState.ordinal()] = resources.getColor(colorRes);
    }

    @Override
    public void setPressed(final boolean pressed) {
        super.setPressed(pressed);
        // Pressed takes priority; on release the state falls back to FOCUSED when selected, else
        // to DEFAULT, before the subclass redraws.
        mState = pressed ? State.PRESSED : isSelected() ? State.FOCUSED : State.DEFAULT;
        updateLayout();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        mIsEnabled = enabled;
        updateLayout();
    }

    @Override
    public boolean isEnabled() {
        // Answers from mIsEnabled, which changes only through setEnabled here.
        return mIsEnabled;
    }

    @Override
    public boolean isSelected() {
        // Selection is read from mSelectionState, not from the View's own selected flag.
        return mSelectionState == SelectionState.SELECTED;
    }

    public abstract void updateLayout();

    @Override
    public void setBackgroundColor(final int color) {
        // With rounding, the color is wrapped in a RoundedDrawableWrapper of radius mRounding and
        // layered above a transparent ShapeDrawable; without rounding, the plain View behavior
        // applies.
        if (mRounding > 0) {
            final ShapeDrawable dr = new ShapeDrawable();
            dr.getPaint().setColor(getResources().getColor(android.R.color.transparent));
            final Drawable wrapper = new RoundedDrawableWrapper(new ColorDrawable(color));
            ((RoundedDrawableWrapper) wrapper).mRoundedRectangleDrawer.setRadius(mRounding);
            Drawable[] layers = new Drawable[2];
            layers[0] = dr;
            layers[1] = wrapper;
            final LayerDrawable layered = new LayerDrawable(layers);
            setBackground(layered);
        } else {
            super.setBackgroundColor(color);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The height is always exactly mHeight, whatever the parent's height spec.
        final int heightSpecMeasure = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpecMeasure);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAnimationDrawable.stop();
        mAnimationDrawable.setVisible(false, false);
    }

    public void setRounding(final int px) {
        // Only later setBackgroundColor calls use the new radius.
        mRounding = px;
    }

}
