/*
 * Slides a single child panel in from the edge chosen by the android:gravity attribute and darkens
 * the rest of the layout with a scrim whose opacity follows how far the panel has moved from its
 * closed spot. openPanel and closePanel compute a target position and let ViewDragHelper animate
 * the child there, with computeScroll driving each settle frame and refreshing the scrim opacity.
 * The instant variants only flip mPanelIsOpen and request layout, and onLayout then puts the child
 * at the open or closed spot. The same flag drives layout, touch handling, the back key and saved
 * state, and the listener is told only by the animated calls.
 */
package ru.valvonex.client.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DrawerPanelLayout extends LinearLayout {

    /**
     * Offsets are the fraction of the panel that is revealed: 0 means fully hidden beyond the
     * edge, 1 means fully shown.
     */
    private static final float PANEL_CLOSE_OFFSET = 0f;
    private static final float PANEL_OPEN_OFFSET = 1f;
    private static final int DEFAULT_SCRIM_COLOR = 0x99000000;
    /**
     * Used here only to animate the child with smoothSlideViewTo; its callback never captures a
     * view, so finger drags do not move the panel.
     */
    private final ViewDragHelper mDragHelper;
    private final Paint mScrimPaint = new Paint();
    private final int mGravity;
    /**
     * The only child, set by addView; it stays null until a child is added.
     */
    private View mChild;

    /**
     * Target position written by computePanelTargetPosition and used by onLayout and
     * smoothSlideViewTo.
     */
    private int mChildLeft;
    private int mChildTop;
    /**
     * Position of the fully closed panel, used as the zero point for the scrim; only the axis
     * matching the gravity is ever written.
     */
    private int mChildCloseLeft;
    private int mChildCloseTop;
    /**
     * Set by computeScrimOpacity and read by drawChild on the next draw.
     */
    private float mScrimOpacity;
    private boolean mPanelIsOpen;

    private DrawerPanelStateChangeListener mStateChangeListener;

    @SuppressLint("RtlHardcoded")
    public DrawerPanelLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Lets the view take focus in touch mode, so onKeyUp can receive the back key.
        setFocusableInTouchMode(true);

        final TypedArray a = context.obtainStyledAttributes(attrs, LAYOUT_ATTRS);
        // Missing attribute defaults to LEFT; combined values such as left|top fail the exact
        // comparison below and throw.
        mGravity = a.getInt(0, Gravity.LEFT);
        a.recycle();

        if (mGravity != Gravity.LEFT && mGravity != Gravity.RIGHT && mGravity != Gravity.TOP && mGravity != Gravity.BOTTOM) {
            throw new IllegalArgumentException("DrawerPanelLayout Gravity value must be one of: Gravity.LEFT, Gravity.RIGHT, Gravity.TOP, or Gravity.BOTTOM");
        }

        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(final View child, final int pointerId) {
                // Returning false means a touch never starts a drag of any child.
                return false;
            }
        });
    }

    public DrawerPanelLayout(final Context context) {
        this(context, null);
    }

    public DrawerPanelLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setStateChangeListener(final DrawerPanelStateChangeListener listener) {
        mStateChangeListener = listener;
    }

    public boolean panelIsOpen() {
        return mPanelIsOpen;
    }

    @Override
    protected boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {

        final int height = getHeight();
        final int width = getWidth();
        // At full opacity alpha is 153; for example opacity 0.5 gives alpha 76 and color
        // 0x4C000000, black at that alpha, drawn over the whole layout before the child.
        final int alpha = (int) (153 * mScrimOpacity);
        final int color = alpha << 24;
        mScrimPaint.setColor(color);
        canvas.drawRect(0, 0, width, height, mScrimPaint);

        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // Runs every animation frame, so the scrim follows the panel while it settles.
        computeScrimOpacity();

        // continueSettling moves the child one step; while it returns true another frame is posted
        // so computeScroll runs again.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @SuppressLint("RtlHardcoded")
    private float computeScrimOpacity() {
        final float scrimOpacity;
        if (mChild != null) {
            // getX and getY include any translation, and are truncated to whole pixels.
            final int newLeft = (int) mChild.getX();
            final int newTop = (int) mChild.getY();
            final int width = mChild.getWidth();
            final int height = mChild.getHeight();

            switch (mGravity) {
                case Gravity.LEFT:
                case Gravity.RIGHT:
                    // Example for LEFT: width 300, closed left -300, child at -150 gives 150 / 300
                    // = 0.5; with a width of 0 the float division gives NaN or infinity rather
                    // than throwing.
                    mScrimOpacity = (float) Math.abs(mChildCloseLeft - newLeft) / width;
                    break;
                case Gravity.TOP:
                case Gravity.BOTTOM:
                    mScrimOpacity = (float) Math.abs(mChildCloseTop - newTop) / height;
                    break;
            }
            scrimOpacity = mScrimOpacity;
        } else {
            scrimOpacity = PANEL_CLOSE_OFFSET;
        }
        return scrimOpacity;
    }

    public void openPanel() {
        if (mChild == null) throw new NullPointerException("DrawerPanelLayout has no direct child");
        computePanelTargetPosition(PANEL_OPEN_OFFSET);
        // The flag and the listener below change as the slide starts, not when it ends; invalidate
        // starts the computeScroll cycle.
        mDragHelper.smoothSlideViewTo(mChild, mChildLeft, mChildTop);
        invalidate();
        mPanelIsOpen = true;
        if (mStateChangeListener != null) {
            mStateChangeListener.onPanelStateChanged(true);
        }
    }

    public void openPanelInstantly() {
        // No animation and no listener call; onLayout moves the child straight to the new
        // position. Nothing happens without a child.
        if (mChild != null) {
            mPanelIsOpen = true;
            requestLayout();
        }
    }

    public void closePanelInstantly() {
        if (mChild != null) {
            mPanelIsOpen = false;
            requestLayout();
        }
    }

    public void closePanel() {
        if (mChild == null) throw new NullPointerException("DrawerPanelLayout has no direct child");
        computePanelTargetPosition(PANEL_CLOSE_OFFSET);
        mDragHelper.smoothSlideViewTo(mChild, mChildLeft, mChildTop);
        invalidate();
        mPanelIsOpen = false;
        if (mStateChangeListener != null) {
            mStateChangeListener.onPanelStateChanged(false);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);

        // Only the open flag is saved; the panel position is rebuilt from it on the next layout.
        savedState.panelIsOpen = mPanelIsOpen;

        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            final SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            mPanelIsOpen = savedState.panelIsOpen;
            super.onRestoreInstanceState(savedState.getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        // Every ViewGroup addView overload ends up here, so a second child is always rejected and
        // mChild is the sole child.
        if (getChildCount() > 0) {
            throw new IllegalStateException("DrawerPanelLayout can host only one direct child");
        }

        super.addView(child, index, params);

        mChild = child;
    }

    @SuppressLint("RtlHardcoded")
    @Override
    protected void onLayout(boolean changed, final int l, final int t, final int r, final int b) {
        // LinearLayout lays out first so the child's size is known, then the child is moved to the
        // open or closed position.
        super.onLayout(changed, l, t, r, b);
        computePanelTargetPosition(mPanelIsOpen ? PANEL_OPEN_OFFSET : PANEL_CLOSE_OFFSET);
        final int left = mChildLeft;
        final int right = left + mChild.getWidth();
        final int top = mChildTop;
        final int bottom = top + mChild.getHeight();
        mChild.layout(left, top, right, bottom);
    }

    @SuppressLint("RtlHardcoded")
    private void computePanelTargetPosition(float slideOffset) {
        if (mChild != null) {
            switch (mGravity) {
                case Gravity.LEFT:
                    // LEFT example: child width 400, offset 1 gives left 0, offset 0 gives left
                    // -400.
                    mChildLeft = (int) (-mChild.getWidth() * (1 - slideOffset));
                    mChildTop = mChild.getTop();
                    mChildCloseLeft = -mChild.getWidth();
                    break;
                case Gravity.RIGHT:
                    // RIGHT example: layout width 1080, child width 600, offset 1 gives left 480,
                    // offset 0 gives 1080, just past the right edge.
                    mChildLeft = getWidth() - (int) (mChild.getWidth() * slideOffset);
                    mChildTop = mChild.getTop();
                    mChildCloseLeft = getWidth();
                    break;
                case Gravity.TOP:
                    mChildLeft = mChild.getLeft();
                    mChildTop = (int) (-mChild.getHeight() * (1 - slideOffset));
                    mChildCloseTop = -mChild.getHeight();
                    break;
                case Gravity.BOTTOM:
                    mChildLeft = mChild.getLeft();
                    mChildTop = getHeight() - (int) (mChild.getHeight() * slideOffset);
                    mChildCloseTop = getHeight();
                    break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts whenever the drag helper asks to, otherwise keeps the LinearLayout behavior.
        return mDragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewDragHelper dragHelper = mDragHelper;
        dragHelper.processTouchEvent(event);

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP: {
                // On finger up, if the topmost child under the point is not the panel (or there is
                // none), an open panel is closed, so tapping outside dismisses it.
                final View touchedView = dragHelper.findTopChildUnder((int) event.getX(), (int) event.getY());
                if (mChild != touchedView) {
                    if (mPanelIsOpen) {
                        closePanel();
                    }
                }
                break;
            }
        }
        // While closed this returns false, so after ACTION_DOWN the rest of the gesture is not
        // delivered here; while open every touch is consumed.
        return mPanelIsOpen;
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        final boolean ret;
        // Back closes an open panel and is consumed; otherwise the key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPanelIsOpen) {
            closePanel();
            ret = true;
        } else {
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    /**
     * Adds the open flag as one byte after the superclass state.
     */
    private static class SavedState extends BaseSavedState {
        boolean panelIsOpen;

        private SavedState(final Parcel in) {
            super(in);
            // Must read in the same order writeToParcel writes: superclass state first, then the
            // byte.
            panelIsOpen = in.readByte() != 0;
        }

        private SavedState(final Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeByte((byte) (panelIsOpen ? 1 : 0));
        }

        /**
         * Parcelable requires this static CREATOR to rebuild SavedState from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {

            @Override
            public SavedState createFromParcel(final Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }

    private static final int[] LAYOUT_ATTRS = new int[]{
            android.R.attr.gravity
    };

    /**
     * Called by openPanel and closePanel with the new state as the slide begins.
     */
    public interface DrawerPanelStateChangeListener {
        void onPanelStateChanged(boolean isOpen);
    }
}
