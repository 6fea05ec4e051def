package ru.valvonex.uikit;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.core.util.Pair;

/**
 * The drop-down's window: its content view is added to the window manager as an application panel
 * beside the anchor (below it unless mPosition says otherwise), follows the anchor while it scrolls
 * or is laid out again, and is removed on dismiss, which is reported to mOnDismissListener.
 */
public class UiKitPopupWindow {

    public final Context mContext;
    public final WindowManager mWindowManager;
    public UiKitPopupView mContentView;
    public boolean mIsShowing;
    public View mAnchor;
    public View mAnchorRoot;
    public int mAnchorXoff;
    public int mAnchorYoff;
    /** Window size in pixels, or MATCH_PARENT / WRAP_CONTENT until the content is measured. */
    public int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int mLastHeight;
    public UiKitPopupPosition mPosition = UiKitPopupPosition.BOTTOM;
    public Runnable mOnDismissListener;

    public final ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener = this::update;

    public final View.OnLayoutChangeListener mOnLayoutChangeListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> update();

    /** A popup whose anchor leaves the window goes with it. */
    public final View.OnAttachStateChangeListener mOnAttachStateChangeListener =
            new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(final View v) {
                }

                @Override
                public void onViewDetachedFromWindow(final View v) {
                    dismiss();
                }
            };

    public UiKitPopupWindow(final Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnDismissListener(final Runnable listener) {
        mOnDismissListener = listener;
    }

    /**
     * Shows the content beside the anchor, [xOffset] and [yOffset] away from it, measuring it
     * first when its size is not fixed. A popup already showing stays as it is.
     */
    public void show(final View anchor, final int xOffset, final int yOffset) {
        if (mContentView == null || anchor == null) {
            throw new IllegalArgumentException("Anchor view and content view should not be null");
        }
        if (mIsShowing) {
            return;
        }
        detachFromAnchor();
        final ViewTreeObserver viewTreeObserver = anchor.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnScrollChangedListener(mOnScrollChangedListener);
        }
        anchor.addOnAttachStateChangeListener(mOnAttachStateChangeListener);
        final View rootView = anchor.getRootView();
        rootView.addOnLayoutChangeListener(mOnLayoutChangeListener);
        mAnchor = anchor;
        mAnchorRoot = rootView;
        mAnchorXoff = xOffset;
        mAnchorYoff = yOffset;
        if (mHeight == ViewGroup.LayoutParams.WRAP_CONTENT || mHeight == ViewGroup.LayoutParams.MATCH_PARENT
                || mWidth == ViewGroup.LayoutParams.WRAP_CONTENT || mWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            final int maxAvailableHeight = getMaxAvailableHeight(anchor, yOffset);
            final boolean measureContent = !(mHeight == ViewGroup.LayoutParams.MATCH_PARENT
                    && mWidth == ViewGroup.LayoutParams.MATCH_PARENT);
            if (mHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                mHeight = maxAvailableHeight;
            }
            if (measureContent) {
                final Pair<Integer, Integer> widthAndHeight = getContentWidthAndHeight(maxAvailableHeight);
                mWidth = widthAndHeight.first;
                mHeight = widthAndHeight.second;
            }
        }
        mIsShowing = true;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.START | Gravity.TOP;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.token = anchor.getApplicationWindowToken();
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
        params.format = PixelFormat.TRANSLUCENT;
        mLastHeight = mHeight;
        params.height = mHeight;
        params.width = mWidth;
        findDropDownPosition(anchor, params, xOffset, yOffset, params.width, params.height, true);
        params.packageName = mContext.getPackageName();
        mWindowManager.addView(mContentView.getView(), params);
    }

    /** The height free on the anchor's side of the popup within the visible window frame. */
    public int getMaxAvailableHeight(final View anchor, final int yOffset) {
        final Rect displayFrame = new Rect();
        anchor.getWindowVisibleDisplayFrame(displayFrame);
        final int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        final int height;
        if (mPosition == UiKitPopupPosition.TOP) {
            height = location[1] - displayFrame.top - yOffset;
        } else if (mPosition == UiKitPopupPosition.BOTTOM) {
            height = displayFrame.bottom - (location[1] + anchor.getHeight()) - yOffset;
        } else {
            height = displayFrame.height();
        }
        return Math.max(0, height);
    }

    /**
     * The content's measured width and height, at most [maxHeight] high: its rows are measured with the width spec
     * that UiKitPopupView takes, exactly mWidth where it is set, else unspecified (as wide as its widest row).
     */
    public Pair<Integer, Integer> getContentWidthAndHeight(final int maxHeight) {
        final int widthMeasureSpec = mWidth > 0 ? View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(mContext.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.UNSPECIFIED);
        return mContentView.measureTotalWidthAndHeight(widthMeasureSpec, maxHeight);
    }

    /** Places the window of [width] x [height] beside the anchor, on the side mPosition names. */
    public void findDropDownPosition(final View anchor, final WindowManager.LayoutParams params,
                                     final int xOffset, final int yOffset, final int width, final int height,
                                     final boolean allowScroll) {
        final int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + xOffset;
        int y;
        switch (mPosition) {
            case TOP:
                y = location[1] - height - yOffset;
                break;
            case LEFT:
                x = location[0] - width - xOffset;
                y = location[1] + yOffset;
                break;
            case RIGHT:
                x = location[0] + anchor.getWidth() + xOffset;
                y = location[1] + yOffset;
                break;
            default:
                y = location[1] + anchor.getHeight() + yOffset;
                break;
        }
        params.x = x;
        params.y = y;
    }

    /** Moves a showing window after its anchor. */
    public void update() {
        if (!mIsShowing || mAnchor == null) {
            return;
        }
        final View view = mContentView.getView();
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        findDropDownPosition(mAnchor, params, mAnchorXoff, mAnchorYoff, params.width, params.height, true);
        mWindowManager.updateViewLayout(view, params);
    }

    public void detachFromAnchor() {
        if (mAnchor != null) {
            final ViewTreeObserver viewTreeObserver = mAnchor.getViewTreeObserver();
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnScrollChangedListener(mOnScrollChangedListener);
            }
            mAnchor.removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
        }
        if (mAnchorRoot != null) {
            mAnchorRoot.removeOnLayoutChangeListener(mOnLayoutChangeListener);
        }
        mAnchor = null;
        mAnchorRoot = null;
    }

    public void dismiss() {
        dismiss(false);
    }

    /** Removes a showing window and tells the dismiss listener; fromBackButton says how it closed. */
    public void dismiss(final boolean fromBackButton) {
        if (!mIsShowing) {
            return;
        }
        mIsShowing = false;
        detachFromAnchor();
        mWindowManager.removeViewImmediate(mContentView.getView());
        if (mOnDismissListener != null) {
            mOnDismissListener.run();
        }
    }
}
