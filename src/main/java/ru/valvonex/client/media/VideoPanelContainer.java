/*
 * Player panel container that looks up its panel, drawer and ad views after inflation. It routes a
 * custom touch listener so that the listener handles only the touches its children left
 * unconsumed.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.valvonex.client.R;

public class VideoPanelContainer extends RelativeLayout {
    private View mVideoPanelTop;
    private View mVideoPanelBottom;
    private OnTouchListener mOnTouchListener;
    private View mSlidingDrawer;
    private View mPlayerAdvOwner;
    private TextView mBottomAdvText;
    private View mSkipAdv;

    public VideoPanelContainer(Context context) {
        super(context);
    }

    public VideoPanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPanelContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VideoPanelContainer(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        // These lookups need the inflated children, so they run here rather than in the
        // constructors.
        mVideoPanelTop = findViewById(R.id.video_panel_top);
        mVideoPanelBottom = findViewById(R.id.video_panel_bottom);
        mSlidingDrawer = findViewById(R.id.sliding_drawer);
        mPlayerAdvOwner = findViewById(R.id.player_adv_owner);
        mBottomAdvText = (TextView) findViewById(R.id.bottom_adv_text);
        mSkipAdv = findViewById(R.id.skip_adv);
    }

    /**
     * The listener is kept locally instead of being handed to View, so the standard pre-dispatch
     * touch listener path never calls it. Its only caller is dispatchTouchEvent below.
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // the stored listener only sees events that no child consumed
        boolean res = super.dispatchTouchEvent(event);
        if (res == false && mOnTouchListener != null) {
            res = mOnTouchListener.onTouch(this, event);
        }
        // If the listener returns true for a down event, the container reports that event as
        // consumed, so the rest of that gesture keeps being delivered here.
        return res;
    }
}
