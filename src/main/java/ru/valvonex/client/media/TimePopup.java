/*
 * Small time label kept in a container; it starts hidden, and callers set its text and read its
 * size for positioning.
 */
package ru.valvonex.client.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.valvonex.client.R;

public final class TimePopup extends LinearLayout {
    private final TextView mTextView;
    public final View mView;

    public TimePopup(Context context) {
        super(context);
        // With attachToRoot true, inflate returns this container itself, so hide() makes the whole
        // popup invisible.
        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.time_popup, this, true);
        mTextView = (TextView) mView.findViewById(R.id.time_text_value);
        hide();
    }

    /**
     * Width and height come from the text view, so they stay 0 until it has been laid out.
     */
    public final int getPopupWidth() {
        return mTextView.getWidth();
    }

    public final int getPopupHeight() {
        return mTextView.getHeight();
    }

    public final void setTimeText(String text) {
        mTextView.setText(text);
    }

    public final void hide() {
        mView.setVisibility(INVISIBLE);
    }
}
