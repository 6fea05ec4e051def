/*
 * Adds a status bulb to a tile; each selection-state and state pair maps to its own bulb style.
 * Subclasses fill the style table through prepareBulbStyle, typically from initBulbStyles.
 * updateBulb applies the style for the tile's current selection state and state. initBulbParams
 * positions the bulb from its inset and the offsets. Both methods dereference mBulb, so the bulb
 * must be assigned and attached to a FrameLayout parent first.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import ru.valvonex.utils.ViewUtils;

public abstract class UiKitBaseTileWithBulb extends UiKitBaseTile {
    public UiKitBulb mBulb;

    public int mBulbOffsetX;
    public int mBulbOffsetY;

    public final int[][] mBulbStyles;

    public boolean mIsBulbVisible;

    public UiKitBaseTileWithBulb(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // One row per selection state and one column per state; every entry is 0 until
        // prepareBulbStyle sets it.
        mBulbStyles = new int[SELECTION_STATE_COUNT][STATE_COUNT];
    }

    public int getBulbStyle() {
        // Indexes by enum ordinals, so SELECTION_STATE_COUNT and STATE_COUNT must cover every
        // constant or this throws ArrayIndexOutOfBoundsException.
        return mBulbStyles[mSelectionState.ordinal()][mState.ordinal()];
    }

    public abstract void initBulbStyles();

    public int getUnselectedDefaultBulbStyle() {
        return mBulbStyles[SelectionState.UNSELECTED.ordinal()][State.DEFAULT.ordinal()];
    }

    /**
     * Call this method after you attach the bulb to make it working properly.
     */
    public void initBulbParams() {
        final UiKitBulb.BulbInset inset = mBulb.getInset();

        // The cast needs FrameLayout params, which the bulb only has once it is attached to a
        // FrameLayout parent.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBulb.getLayoutParams();

        // Each margin is the distance between the inset and the offset; for example, an inset of 8
        // and an offset of 12 give a margin of 4. The same X offset feeds both the left and right
        // margins.
        lp.leftMargin = Math.abs(inset.left - mBulbOffsetX);
        lp.rightMargin = Math.abs(inset.right - mBulbOffsetX);
        lp.topMargin = Math.abs(inset.top - mBulbOffsetY);
        lp.bottomMargin = Math.abs(inset.bottom - mBulbOffsetY);

        mBulb.setLayoutParams(lp);
        updateBulbVisibility();
    }

    public boolean isBulbVisible() {
        return mIsBulbVisible;
    }

    public void prepareBulbStyle(SelectionState selectionState, final State state, @StyleRes final int styleRes) {
        mBulbStyles[selectionState.ordinal()][state.ordinal()] = styleRes;
    }

    public void setIsBulbVisible(boolean isBulbVisible) {
        mIsBulbVisible = isBulbVisible;
        updateBulbVisibility();
    }

    public void updateBulb() {
        mBulb.setStyle(getBulbStyle());
        updateBulbVisibility();
    }

    public final void updateBulbVisibility() {
        // All three conditions must hold, so setIsBulbVisible(true) shows nothing while the tile
        // is disabled or loading until this runs again.
        ViewUtils.setViewVisible(mBulb, mIsEnabled && mIsBulbVisible && !isInLoadingState());
    }
}
