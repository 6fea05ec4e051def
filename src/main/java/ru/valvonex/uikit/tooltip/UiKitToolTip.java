/*
 * Shows a tooltip view in a PopupWindow placed against an anchor view and keeps it there as the
 * anchor moves. showBelow works out the first position from the anchor's screen location, shows
 * the popup, and registers listeners on the anchor's ViewTreeObserver. Those listeners call the
 * update methods when the anchor scrolls or lays out again. dismiss hides the popup and removes
 * the listeners. The anchor field and the location buffer are shared by all of these methods.
 */
package ru.valvonex.uikit.tooltip;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Class for manage ui tooltip.
 *
 * <p>This class controls the tooltip popup and its position.</p>
 */

public class UiKitToolTip {

    public enum Position {
        ABOVE_ANCHOR, BELOW_ANCHOR
    }

    /**
     * The listeners are kept as fields so that the instance passed to the add calls can later be
     * passed to the remove calls. The attachment check skips updates for an anchor that has left
     * its window.
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public final ViewTreeObserver.OnScrollChangedListener mAboveScrollChangedListener = () -> {
        if ((this.mAnchorView != null) && this.mAnchorView.isAttachedToWindow()) {
            updateAboveTooltipPosition();
        }
    };
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    public final ViewTreeObserver.OnScrollChangedListener mBelowScrollChangedListener = () -> {
        if ((this.mAnchorView != null) && this.mAnchorView.isAttachedToWindow()) {
            updateBelowTooltipPosition();
        }
    };
    @SuppressWarnings("unused")
    public final ViewTreeObserver.OnGlobalLayoutListener mOnAboveGlobalLayoutListener = this::updateAboveTooltipPosition;
    @SuppressWarnings("unused")
    public final ViewTreeObserver.OnGlobalLayoutListener mOnBelowGlobalLayoutListener = this::updateBelowTooltipPosition;
    /**
     * getLocationOnScreen fills this reused buffer with the anchor's x and y on screen, and every
     * position computation overwrites it.
     */
    public final int[] mViewLocationOnScreen = new int[2];
    public View mAnchorView;
    public int mOffsetX;
    public int mOffsetY;
    public final PopupWindow mPopupWindow;
    private final FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
    );

    public UiKitToolTip(UiKitToolTipView toolTip, PopupWindow popupWindow) {
        mPopupWindow = popupWindow;
        // With clipping off, the popup may extend beyond the screen edges.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setContentView(toolTip);
        // A width already set on the given popup is kept, and only an unset width of zero becomes
        // WRAP_CONTENT. The height is always wrapped.
        if (mPopupWindow.getWidth() == 0) {
            mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void dismiss() {
        mPopupWindow.dismiss();
        if (mAnchorView != null) {
            mAnchorView.getViewTreeObserver().removeOnScrollChangedListener(mAboveScrollChangedListener);
            mAnchorView.getViewTreeObserver().removeOnScrollChangedListener(mBelowScrollChangedListener);
            mAnchorView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnAboveGlobalLayoutListener);
            mAnchorView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnBelowGlobalLayoutListener);
        }
        // Clearing the anchor makes any later update call do nothing.
        mAnchorView = null;
    }

    /**
     * Shows the tooltip under anchor (its bottom edge plus the offsets) and keeps it there while
     * the anchor scrolls or lays out again, until dismiss.
     */
    public final void showBelow(View anchor) {
        if (anchor == null) {
            throw new IllegalArgumentException("Anchor view must not be null");
        }
        // For example, an anchor at screen (100, 300) with height 40 and offsets 8 and 4 puts the
        // popup's top-left corner at (108, 344), just under the anchor.
        anchor.getLocationOnScreen(mViewLocationOnScreen);
        final int x = mViewLocationOnScreen[0] + mOffsetX;
        final int y = mViewLocationOnScreen[1] + anchor.getHeight() + mOffsetY;
        // START and TOP make x and y count from the top-left corner, which matches the coordinates
        // from getLocationOnScreen.
        mPopupWindow.showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y);
        // Listeners on a previous anchor are removed first so it no longer moves the popup.
        // Showing twice on the same anchor removes and re-adds them, so they are not registered
        // twice.
        if (mAnchorView != null) {
            mAnchorView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnBelowGlobalLayoutListener);
            mAnchorView.getViewTreeObserver().removeOnScrollChangedListener(mBelowScrollChangedListener);
        }
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(mOnBelowGlobalLayoutListener);
        anchor.getViewTreeObserver().addOnScrollChangedListener(mBelowScrollChangedListener);
        mAnchorView = anchor;
    }

    @SuppressWarnings("WeakerAccess")
    public final void updateAboveTooltipPosition() {
        if (mAnchorView != null) {
            mAnchorView.getLocationOnScreen(mViewLocationOnScreen);
            final int x = mViewLocationOnScreen[0] + mOffsetX;
            // The anchor's height is subtracted from its top edge: anchor top 300, height 40 and
            // offsetY -10 give y 250.
            final int y = mViewLocationOnScreen[1] - mAnchorView.getHeight() + mOffsetY;
            // Passing the popup's current width and height changes only its position.
            mPopupWindow.update(x, y, mPopupWindow.getWidth(), mPopupWindow.getHeight());
        }
    }

    @SuppressWarnings("WeakerAccess")
    public final void updateBelowTooltipPosition() {
        if (mAnchorView != null) {
            mAnchorView.getLocationOnScreen(mViewLocationOnScreen);
            final int x = mViewLocationOnScreen[0] + mOffsetX;
            final int y = mViewLocationOnScreen[1] + mAnchorView.getHeight() + mOffsetY;
            mPopupWindow.update(x, y, mPopupWindow.getWidth(), mPopupWindow.getHeight());
        }
    }
}
