/*
 * Supplies the web-URL pattern for linked text by compiling the last 18 characters of a string
 * resource as a regular expression; the constructors only pass their arguments to the parent view.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.regex.Pattern;

public class LinkedTextSupport extends LinkedTextOnlyRF {
    public LinkedTextSupport(Context context) {
        super(context);
    }

    public LinkedTextSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedTextSupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final Pattern getWebUrlPattern(final Context context) {
        // The resource string must be at least 18 characters long, or substring throws
        // StringIndexOutOfBoundsException.
        final String pattern = context.getString(2131820642);
        return Pattern.compile(pattern.substring(pattern.length() - 18, pattern.length()));
    }
}
