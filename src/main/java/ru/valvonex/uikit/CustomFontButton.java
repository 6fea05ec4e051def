/*
 * Button whose constructors each run the standard setup and then let CustomFontHelper read the
 * custom font attributes. The single-argument constructor passes null attributes.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import ru.valvonex.uikit.customfont.CustomFontHelper;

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

    public CustomFontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
