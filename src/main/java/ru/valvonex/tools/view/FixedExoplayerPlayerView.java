/*
 * Replaces PlayerView's default touch handling. It consumes the down event, turns the up event
 * into performClick, and declines every other action.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.media3.ui.PlayerView;

public class FixedExoplayerPlayerView extends PlayerView {

    public FixedExoplayerPlayerView(Context context) {
        super(context);
    }

    public FixedExoplayerPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedExoplayerPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Handled here instead of by the default player view touch handling
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event keeps the later events of the gesture coming
                // to this view.
                return true;
            case MotionEvent.ACTION_UP:
                // The click fires on any up event, however far the touch moved, while moves and
                // cancels return false.
                performClick();
                return true;
            default:
                return false;
        }
    }

}
