/*
 * Recommendation drawer whose handle holds two labels, "see also" and "other series". Clicks on a
 * label open or close the drawer and pick its type. The drawer's own open and close callbacks and
 * setIsDoubleHandle all go through updateView, which refreshes label visibility, selection and
 * arrow icons. Touches that start on the header outside both labels are declined, so they fall
 * through to whatever lies behind. Type changes, opens and closes are forwarded to one optional
 * OnDrawerChangedListener.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.WrappingSlidingDrawer;

public class SlidingDrawerRecommendation extends WrappingSlidingDrawer implements View.OnClickListener, SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener {

    private View header = null;
    private View viewSeeAlso = null;
    private View viewOtherSeries = null;

    private int mDrawerType = DRAWER_SEE_ALSO;

    /**
     * In double mode both labels show while closed, and the drawer never intercepts child touches.
     */
    public boolean mIsDouble = false;

    public SlidingDrawerRecommendation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingDrawerRecommendation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOnDrawerCloseListener(this);
        setOnDrawerOpenListener(this);

        header = findViewById(R.id.recommendation_drawer_header);

        viewSeeAlso = findViewById(R.id.recommendation_drawer_see_also);
        viewOtherSeries = findViewById(R.id.recommendation_drawer_other_series);

        // The header lookups still run in the layout editor, but click wiring and updateView are
        // skipped there.
        if (!isInEditMode()) {
            viewSeeAlso.setOnClickListener(this);
            viewOtherSeries.setOnClickListener(this);
        }
        updateView();
    }

    /**
     * The selected label is always visible and shows the opened arrow only while the drawer is
     * open. The other label is visible only in double mode while closed, and it always shows the
     * closed arrow.
     */
    private void updateView() {
        if (!isInEditMode()) {

            final View viewSelected = mDrawerType == DRAWER_SEE_ALSO ? viewSeeAlso : viewOtherSeries;
            final View viewUnselected = mDrawerType == DRAWER_SEE_ALSO ? viewOtherSeries : viewSeeAlso;

            viewUnselected.setVisibility(mIsDouble && isOpened() == false ? View.VISIBLE : View.GONE);
            viewUnselected.setSelected(false);
            final Drawable unselectedDrawable = getResources().getDrawable(R.drawable.arr_closed);
            ((TextView) viewUnselected).setCompoundDrawablesWithIntrinsicBounds(unselectedDrawable, null, null, null);

            viewSelected.setVisibility(View.VISIBLE);
            viewSelected.setSelected(isOpened());
            final Drawable selectedDrawable = getResources().getDrawable(isOpened() ? R.drawable.arr_opened : R.drawable.arr_closed);
            ((TextView) viewSelected).setCompoundDrawablesWithIntrinsicBounds(selectedDrawable, null, null, null);

            // In other-series mode, moving focus left from the see-also label lands on the
            // other-series label.
            if (mDrawerType == DRAWER_OTHER_SERIES) {
                viewSeeAlso.setNextFocusLeftId(R.id.recommendation_drawer_other_series);
            }
        }
    }

    /**
     * True when a touch falls inside the header but outside both labels. For the label checks, the
     * vertical range is widened by the header's top offset.
     */
    @SuppressWarnings("RedundantIfStatement")
    private boolean isInEmpty(MotionEvent event) {
        if (!containsEvent(event, viewOtherSeries, header.getTop())
                && !containsEvent(event, viewSeeAlso, header.getTop())) {
            if (containsEvent(event, header, 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * X must lie within [left, right], and Y within [top - delta, bottom + delta]. With top 100,
     * bottom 150 and delta 20, Y from 80 to 170 counts as inside.
     */
    private static boolean containsEvent(MotionEvent event, final View view, int delta) {
        return view.getLeft() <= event.getX() && view.getRight() >= event.getX()
                && view.getTop() <= event.getY() + delta && view.getBottom() >= event.getY() - delta;
    }

    /**
     * Without double mode, a down in the empty header area is the only event not passed to the
     * parent's intercept logic. In double mode, children always receive the touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if ((!mIsDouble) && (event.getAction() != MotionEvent.ACTION_DOWN || !isInEmpty(event))) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isInEmpty(event)) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Returning false on the down of an empty-area touch declines the whole gesture, so the rest
     * of its events go elsewhere.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction()==MotionEvent.ACTION_DOWN && isInEmpty(ev)) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Types
     */
    public static final int DRAWER_SEE_ALSO = 0;
    public static final int DRAWER_OTHER_SERIES = 1;

    public interface OnDrawerChangedListener extends OnDrawerCloseListener, OnDrawerOpenListener {
        void onDrawerChanged(int type);
    }

    public int getDrawerType() {
        return mDrawerType;
    }

    /**
     * Any value other than the two type constants throws. The view refresh and the callback happen
     * only when the type really changes and a listener is set. Setting the same type again does
     * nothing.
     */
    public void setDrawerType(int type) {
        switch (type) {
            case DRAWER_SEE_ALSO:
            case DRAWER_OTHER_SERIES:
                int oldType = mDrawerType;
                mDrawerType = type;
                if (oldType != mDrawerType && mListener != null) {
                    updateView();
                    if (mListener != null) {
                        mListener.onDrawerChanged(mDrawerType);
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("No such drawer Type");
        }
    }

    private OnDrawerChangedListener mListener;

    public void setOnDrawerChangedListener(OnDrawerChangedListener listener) {
        mListener = listener;
    }

    /**
     * Tapping the current label while open closes the drawer. Tapping either label while closed
     * opens it. Tapping the other label while open only switches the type.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recommendation_drawer_see_also:
            case R.id.recommendation_drawer_other_series:
                final int type = view.getId() == R.id.recommendation_drawer_see_also ? DRAWER_SEE_ALSO : DRAWER_OTHER_SERIES;
                if (isOpened() && mDrawerType == type) {
                    animateClose();
                } else if (!isOpened()) {
                    animateOpen();
                }
                setDrawerType(type);
                break;
        }
    }

    /**
     * The arrows and visibility are refreshed before the listener hears about the state change.
     */
    @Override
    public void onDrawerOpened() {
        updateView();
        if (mListener != null) mListener.onDrawerOpened();
    }

    @Override
    public void onDrawerClosed() {
        updateView();
        if (mListener != null) mListener.onDrawerClosed();
    }

    /**
     * Refreshes at once so the second label appears or hides to match the new mode.
     */
    public void setIsDoubleHandle(boolean isDouble) {
        mIsDouble = isDouble;
        updateView();
    }

}
