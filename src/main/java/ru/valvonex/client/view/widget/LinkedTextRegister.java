/*
 * Linked text whose clickable part is matched by a regex built from the end of the
 * text_agreements_in_reg_screen string. The matched text is drawn underlined. A tap opens a
 * fragment through the hosting GrandActivity, with a "close" flag set.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;

import java.util.regex.Pattern;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.GrandActivity;

public class LinkedTextRegister extends LinkedText {
    public LinkedTextRegister(Context context) {
        super(context);
    }

    public LinkedTextRegister(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedTextRegister(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Pattern getWebUrlPattern(Context context) {
        final String url = context.getString(R.string.text_agreements_in_reg_screen);
        // The last 23 characters are compiled as a regex. A string shorter than 23 characters
        // makes the start index negative, and substring throws.
        final Pattern pattern = Pattern.compile(url.substring(url.length() - 23, url.length()));
        return pattern;
    }

    @Override
    public void preparePaint(Paint paint) {
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void click(int level) {
        // The cast requires the view's context to be a GrandActivity. The call passes the
        // inherited level field plus 2.
        final GrandActivity mainActivity = (GrandActivity) getContext();
        final Bundle b = new Bundle();
        b.putBoolean("close", true);
        mainActivity.showFragTwo(b, 3, this.level + 2);
    }
}
