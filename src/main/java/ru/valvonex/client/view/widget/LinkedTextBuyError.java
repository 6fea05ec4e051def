/*
 * Specialises LinkedText for a purchase error message. The linked span is found with a pattern
 * taken from the tail of the buy_error_2 string resource, and it is painted underlined.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.regex.Pattern;

import ru.valvonex.client.appivi.R;

public class LinkedTextBuyError extends LinkedText {

    private OnLinkClickListener mListener;

    public LinkedTextBuyError(Context context) {
        super(context);
    }

    public LinkedTextBuyError(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedTextBuyError(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ссылкой считаются последние 19 символов текста ошибки
    @Override
    protected final Pattern getWebUrlPattern(Context context) {
        final String text = context.getString(R.string.buy_error_2);
        // The substring is compiled as a regex without quoting, so any regex metacharacters in it
        // keep their special meaning. A resource shorter than 19 characters makes substring throw.
        return Pattern.compile(text.substring(text.length() - 19, text.length()));
    }

    @Override
    protected final void preparePaint(Paint paint) {
        // setFlags replaces every paint flag, so underline ends up as the only flag set.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.mListener = listener;
    }
}
