package ru.valvonex.client.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Touches on empty space between or after items are not consumed, so they reach the views
 * underneath.
 */
public class EmptyItemNoTouchableRecyclerView extends RecyclerView {

    public EmptyItemNoTouchableRecyclerView(Context context) {
        super(context);
    }

    public EmptyItemNoTouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyItemNoTouchableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // касания вне элементов списка не обрабатываются
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only a gesture that starts on a child view is handled by the list.
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN
                || findChildViewUnder(e.getX(), e.getY()) != null) {
            return super.onTouchEvent(e);
        } else {
            return false;
        }
    }
}
