/*
 * Relative layout that looks up its panel, drawer and advertising child views once inflation
 * finishes. It routes touch events to one stored listener, but only after its children and its own
 * onTouchEvent have had the chance to consume them.
 */
package ru.valvonex.client.player;

import ru.valvonex.client.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VideoPanelContainer extends RelativeLayout {
    private View mVideoPanelTop;
    private View mVideoPanelBottom;
    private View mSlidingDrawer;

    private View mPlayerAdvOwner;
    private TextView mBottomAdvText;
    private View mSkipAdv;

    /**
     * Kept here instead of being handed to the base View, so the standard View listener path never
     * sees it and it runs only from dispatchTouchEvent below.
     */
    private OnTouchListener mOnTouchListener;

    public VideoPanelContainer(final Context context) {
        super(context);
    }

    public VideoPanelContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPanelContainer(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoPanelContainer(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        mVideoPanelTop = findViewById(R.id.video_panel_top);
        mVideoPanelBottom = findViewById(R.id.video_panel_bottom);
        mSlidingDrawer = findViewById(R.id.video_panel_drawer);

        mPlayerAdvOwner = findViewById(R.id.player_adv_owner_2);
        mBottomAdvText = (TextView) findViewById(R.id.adv_bottom_text);
        mSkipAdv = findViewById(R.id.skip_adv);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Normal group dispatch runs first and ends in this view's own onTouchEvent when no child
        // takes the event; a true result from either one skips the listener.
        boolean handled = super.dispatchTouchEvent(ev);
        // the listener only sees events the children did not consume
        handled = handled || (mOnTouchListener != null && mOnTouchListener.onTouch(this, ev));
        return handled;
    }
}
