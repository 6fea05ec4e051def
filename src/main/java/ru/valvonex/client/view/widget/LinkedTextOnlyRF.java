/*
 * Specializes LinkedText with a link pattern taken from a string resource, underline-only link
 * painting, and a click hook that forwards to a listener set from outside.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.regex.Pattern;

public class LinkedTextOnlyRF extends LinkedText {

    private OnLinkClickListener mListener;

    public LinkedTextOnlyRF(final Context context) {
        super(context);
    }

    public LinkedTextOnlyRF(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedTextOnlyRF(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Pattern getWebUrlPattern(final Context context) {
        String ss = context.getString(2131821513);
        // The pattern is the resource string's last 31 characters; a shorter string makes
        // substring throw StringIndexOutOfBoundsException.
        String ssss = ss.substring(ss.length() - 31, ss.length());

        return Pattern.compile(ssss);
    }


    @Override
    protected final void preparePaint(final Paint p) {
        // setFlags replaces every paint flag, so underline ends up the only one set.
        p.setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected final void handleClick$13462e() {
        // Clicks are dropped while no listener is set.
        if (mListener != null) {
            mListener.onLinkClicked$13462e();
        }
    }

    public void setOnLinkClickListener(final OnLinkClickListener listener) {
        mListener = listener;
    }
}
