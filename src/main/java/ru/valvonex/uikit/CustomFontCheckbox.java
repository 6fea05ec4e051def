/*
 * CheckBox whose constructors all finish by calling init, which has CustomFontHelper read the
 * custom font attributes. The single-argument constructor passes null attributes.
 */
package ru.valvonex.uikit;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CheckBox;

import ru.valvonex.uikit.customfont.CustomFontHelper;

@Deprecated
public class CustomFontCheckbox extends CheckBox implements CustomFontWidget {

    public CustomFontCheckbox(Context context) {
        super(context);
        init(context, null);
    }

    public CustomFontCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFontCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Calls a superclass constructor that exists only from API 21. TargetApi only silences the
     * lint check, so callers on older versions must avoid this overload.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomFontCheckbox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Public, so calling it again re-reads the font attributes into this view.
     */
    public void init(Context context, AttributeSet attrs) {
        CustomFontHelper.readCustomFontAttrs(context, attrs, this);
    }

    /**
     * Gives the helper the font to use when no attribute picks one.
     */
    @Override
    public int getDefaultFont() {
        return CustomFontHelper.DEFAULT_FONT;
    }
}
