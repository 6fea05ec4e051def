/*
 * Checkbox that passes its XML attributes, or null when created in code, to
 * CustomFontHelper.readCustomFontAttrs after each base constructor. The same call is made in all
 * four constructors, and it reports CustomFontHelper.DEFAULT_FONT as its default font.
 */
package ru.valvonex.tools.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import ru.valvonex.tools.customfont.CustomFontHelper;

public class CustomFontCheckbox extends CheckBox implements CustomFontWidget {

    public CustomFontCheckbox(Context context) {
        super(context);
        CustomFontHelper.readCustomFontAttrs(context, null, this);
    }

    public CustomFontCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.readCustomFontAttrs(context, attrs, this);
    }

    public CustomFontCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CustomFontHelper.readCustomFontAttrs(context, attrs, this);
    }

    /**
     * This constructor calls a platform constructor that exists only from API 21. TargetApi only
     * suppresses the lint warning, so callers must not use it on older devices.
     */
    @TargetApi(21)
    public CustomFontCheckbox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        CustomFontHelper.readCustomFontAttrs(context, attrs, this);
    }

    @Override
    public int getDefaultFont() {
        return CustomFontHelper.DEFAULT_FONT;
    }
}
