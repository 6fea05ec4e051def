/*
 * Picks a font resource for a kit TextView and applies it: the widget's default font, overridden
 * by the CustomFontWidget attribute when the XML sets one, loaded through ResourcesCompat. A
 * failed read or load leaves the current typeface as it was.
 */
package ru.valvonex.uikit.customfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ru.valvonex.uikit.CustomFontWidget;
import ru.valvonex.uikit.R;

public class CustomFontHelper {

    /** The font of a kit widget whose attributes name none (as the tools' helper gives it). */
    public static final int DEFAULT_FONT = R.font.roboto_medium;

    public static void readCustomFontAttrs(Context context, AttributeSet attrs, TextView textView) {
        // textView must implement CustomFontWidget, or this cast throws ClassCastException.
        int fontResourceId = ((CustomFontWidget) textView).getDefaultFont();
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomFontWidget);
            try {
                // Index 0 is the styleable's first attribute; if it is unset, the widget default
                // stays.
                fontResourceId = ta.getResourceId(0, fontResourceId);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ta.recycle();
            }
        }

        Typeface customTypeface = null;
        try {
            customTypeface = ResourcesCompat.getFont(context, fontResourceId);
        } catch (Throwable e) {
            //nop
        }

        if (customTypeface != null) {
            textView.setTypeface(customTypeface);
        }
    }
}
