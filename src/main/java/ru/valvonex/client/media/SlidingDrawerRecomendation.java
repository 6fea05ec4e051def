/*
 * Extends the platform sliding drawer with two handle buttons in its header, each selecting one of
 * two drawer types. Button clicks open, close or switch the drawer through handleButtonEvent and
 * setDrawerType, and updateView restyles both buttons from mDrawerType, mIsDouble and isOpened().
 * Touches that land on the header outside both buttons are refused at dispatch, so they neither
 * drag nor toggle the drawer. Open, close and type-change events are passed on to one optional
 * OnDrawerChangedListener. onFinishInflate must run before the other methods, because it looks up
 * the header and buttons that they dereference.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.utils.BaseUtils;

public class SlidingDrawerRecomendation extends SlidingDrawer implements View.OnClickListener, SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener {
    /**
     * Receives the drawer's open and close callbacks plus onDrawerChanged, which carries the new
     * type after a change.
     */
    public interface OnDrawerChangedListener extends SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener {
        public void onDrawerChanged(final int currentDrawer);
    }

    /**
     * The only two accepted drawer types; setDrawerType throws for any other value.
     */
    public final static int DRAWER_SEE_ALSO = 0;
    public final static int DRAWER_OTHER_EPISODES = 1;

    /**
     * Top Layout of Drawer
     */
    private View header = null;

    /**
     * «Смотрите также»
     */
    private View viewSeeAlso = null;


    /**
     * «Другие серии»
     */
    private View viewOtherSeries = null;


    /**
     * Currently selected type; updateView draws the button of this type as the selected one.
     */
    private int mDrawerType = DRAWER_SEE_ALSO;

    /**
     * True when both handle buttons may be shown; changed only through setIsDoubleHandle.
     */
    private boolean mIsDouble = false;

    private boolean isTablet;

    public SlidingDrawerRecomendation(Context context, AttributeSet attrs) {
        super(context, attrs);
        isTablet = BaseUtils.isTablet();
    }

    public SlidingDrawerRecomendation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isTablet = BaseUtils.isTablet();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Registers itself for open and close events so it can redraw the buttons before passing
        // the event on to mListener.
        setOnDrawerCloseListener(this);
        setOnDrawerOpenListener(this);

        // These ids must exist in the inflated layout, since later methods use these fields
        // without null checks.
        header = findViewById(R.id.slide_handle);

        viewSeeAlso = findViewById(R.id.slide_handle_button);
        viewOtherSeries = findViewById(R.id.slide_handle_button_other_series);

        viewSeeAlso.setOnClickListener(this);
        viewOtherSeries.setOnClickListener(this);

        // With the default see-also type and single-handle mode, the other-series button is
        // hidden.
        updateView();
    }

    /**
     * The unselected button is shown only in double mode while the drawer is closed, and it is
     * drawn white with an up arrow; the selected button is always shown, with the highlight colour
     * and a down arrow when open and white with an up arrow when closed. Both buttons must be
     * TextViews for the casts to succeed. Example: double mode, other-episodes type, drawer open:
     * see-also is hidden and other-series is highlighted.
     */
    private void updateView() {
        View selectedView = mDrawerType == DRAWER_SEE_ALSO ? viewSeeAlso : viewOtherSeries;
        View nonSelectedView = mDrawerType == DRAWER_SEE_ALSO ? viewOtherSeries : viewSeeAlso;

        nonSelectedView.setVisibility(mIsDouble && !isOpened() ? View.VISIBLE : View.GONE);
        ((TextView) nonSelectedView).setTextColor(Color.WHITE);
        Drawable d = getResources().getDrawable(R.drawable.arrow_up);
        ((TextView) nonSelectedView).setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
        selectedView.setVisibility(View.VISIBLE);
        ((TextView) selectedView).setTextColor(isOpened() ? Color.parseColor("#13eb37") : Color.parseColor("#ffffff"));
        int resSelectedDrawable = isOpened() ? R.drawable.arrow_down_green : R.drawable.arrow_up;
        ((TextView) selectedView).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resSelectedDrawable), null, null, null);

        // Moving focus left from the see-also button leads to the other-series button; this link
        // is set only for the other-episodes type.
        if (mDrawerType == DRAWER_OTHER_EPISODES) {
            viewSeeAlso.setNextFocusLeftId(R.id.slide_handle_button_other_series);
        }



    }

    /**
     * True when the touch falls inside the header but outside both buttons. The buttons are tested
     * with header.getTop() as vertical slack, so a touch a little above or below a button still
     * counts as on it.
     */
    private boolean isInEmpty(MotionEvent e) {
        if (header != null && viewSeeAlso == null) {
        }

        if (!containsEvent(e, viewOtherSeries, header.getTop()) &&
                !containsEvent(e, viewSeeAlso, header.getTop()) &&
                containsEvent(e, header, 0)) {
            return true;
        }
        return false;
    }

    /**
     * Horizontal bounds are exact, while the vertical range is widened by offset on both sides.
     * Example: a view spanning 10 to 50 with offset 100 accepts y from -90 to 150.
     */
    private boolean containsEvent(MotionEvent e, View v, int offset) {
        return v.getLeft() <= e.getX() && v.getRight() >= e.getX() &&
                v.getTop() <= e.getY() + offset && v.getBottom() >= e.getY() - offset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // In double mode interception is always refused, so touches reach the buttons. In single
        // mode only a down event in the empty header area is refused, and every other event gets
        // the default drag handling.
        if (mIsDouble || (!mIsDouble && event.getAction() == MotionEvent.ACTION_DOWN && isInEmpty(event))) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }

    }

    /**
     * Нажатие на пустую часть заголовка не обрабатывается
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isInEmpty(event)) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Returning false for the down event means this view receives none of that gesture's later
     * events, so a touch that starts in the empty header area is dropped entirely.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInEmpty(ev)) {
            return false;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * A click on the selected type's button while open closes the drawer, and a click on either
     * button while closed opens it. A click on the other button while open leaves the drawer open
     * and only switches the type. The type is then set in every case.
     */
    private void handleButtonEvent(int type) {
        if (isOpened() && mDrawerType == type) {
            animateClose();
        } else if (!isOpened()) {
            animateOpen();
        }
        setDrawerType(type);
    }

    public int getDrawerType() {
        return mDrawerType;
    }

    /**
     * The new type is stored before drawerChanged runs, because updateView reads it. The redraw
     * and the notification happen only when the type actually changes and a listener is set, so
     * setting the current type again does nothing.
     */
    public void setDrawerType(int type) {
        switch (type) {
            case DRAWER_OTHER_EPISODES:
            case DRAWER_SEE_ALSO:
                int tmp = mDrawerType;
                mDrawerType = type;
                if (tmp != mDrawerType && mListener != null) {
                    View oldView = type == DRAWER_SEE_ALSO ? viewOtherSeries : viewSeeAlso;
                    View newView = type == DRAWER_SEE_ALSO ? viewSeeAlso : viewOtherSeries;
                    drawerChanged(oldView, newView);
                }
                break;
            default:
                throw new IllegalArgumentException("No such drawer Type");
        }
    }

    /**
     * Redraws for the new type, then reports the current type to the listener.
     */
    private void drawerChanged(View oldView, View newView) {
        updateView();
        if (mListener != null) {
            mListener.onDrawerChanged(mDrawerType);
        }
    }


    /**
     * Single optional listener; each call to setOnDrawerChangedListener replaces the previous one.
     */
    private OnDrawerChangedListener mListener = null;

    public void setOnDrawerChangedListener(OnDrawerChangedListener l) {
        this.mListener = l;
    }

    @Override
    public void onClick(View v) {
        // Maps each handle button to its drawer type; clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.slide_handle_button:
            case R.id.slide_handle_button_other_series:
                handleButtonEvent(v.getId() == R.id.slide_handle_button ? DRAWER_SEE_ALSO : DRAWER_OTHER_EPISODES);
                break;
        }
    }

    /**
     * isOpened() has changed, so the buttons are redrawn before the listener hears of the event.
     */
    @Override
    public void onDrawerOpened() {
        updateView();
        if (mListener != null) {
            mListener.onDrawerOpened();
        }
    }

    @Override
    public void onDrawerClosed() {
        updateView();
        if (mListener != null) {
            mListener.onDrawerClosed();
        }

    }

    /**
     * Double mode picks the other-episodes type and single mode picks see-also. The field is
     * assigned directly, so the listener is not told of the change.
     */
    public void setIsDoubleHandle(boolean isDouble) {
        mIsDouble = isDouble;
        mDrawerType = isDouble ? DRAWER_OTHER_EPISODES : DRAWER_SEE_ALSO;
        updateView();
    }


}
