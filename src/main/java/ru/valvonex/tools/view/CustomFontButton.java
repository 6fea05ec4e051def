/*
 * Deprecated button in which every constructor runs CustomFontHelper.readCustomFontAttrs after the
 * base constructor, passing the XML attributes, or null when the view is created in code. It
 * reports the helper's DEFAULT_FONT as its default font.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import ru.valvonex.tools.customfont.CustomFontHelper;

@Deprecated
public class CustomFontButton extends AppCompatButton implements CustomFontWidget {

    public CustomFontButton(Context context) {
        super(context);
        CustomFontHelper.readCustomFontAttrs(context, null, this);
    }

    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomFontHelper.readCustomFontAttrs(context, attrs, this);
    }

    public CustomFontButton(Context context, AttributeSet attrs, int defStyle) {
        // The helper runs only after super has fully built the button, so it sees a complete view
        // with its style already applied.
        super(context, attrs, defStyle);
        CustomFontHelper.readCustomFontAttrs(context, attrs, this);
    }

    @Override
    public int getDefaultFont() {
        return CustomFontHelper.DEFAULT_FONT;
    }
}
