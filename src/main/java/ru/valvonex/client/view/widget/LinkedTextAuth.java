/*
 * Linked text whose clickable part is matched by a regex built from the start of the
 * authorize_for_comment string. The matched text is drawn underlined. A tap opens a fragment
 * through the hosting GrandActivity, with a "do_back" flag set.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;

import java.util.regex.Pattern;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.GrandActivity;

public class LinkedTextAuth extends LinkedText {
    public LinkedTextAuth(Context context) {
        super(context);
    }

    public LinkedTextAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedTextAuth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Pattern getWebUrlPattern(Context context) {
        final String url = context.getString(R.string.authorize_for_comment);
        // The first 16 characters are compiled as a regular expression. The resource must be at
        // least 16 characters long, or substring throws, and any regex metacharacters in it keep
        // their special meaning.
        final Pattern pattern = Pattern.compile(url.substring(0, 16));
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
        b.putBoolean("do_back", true);
        mainActivity.showFragTwo(b, 4, this.level + 2);
    }
}
