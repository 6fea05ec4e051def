/*
 * Sets a TextView's typeface from a font resource. The resource is the android:fontFamily
 * attribute when attributes are given, and otherwise the widget's own default.
 */
package ru.valvonex.tools.customfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.valvonex.tools.R;
import ru.valvonex.tools.view.CustomFontWidget;

public final class CustomFontHelper {

    public static final int DEFAULT_FONT = R.font.roboto_medium;

    public static <V extends TextView & CustomFontWidget> void readCustomFontAttrs(final Context context, final AttributeSet attrs, final V widget) {
        int fontId = widget.getDefaultFont();
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontWidget);
            try {
                fontId = typedArray.getResourceId(R.styleable.CustomFontWidget_android_fontFamily, fontId);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                typedArray.recycle();
            }
        }

        Typeface font = null;
        try {
            font = ResourcesCompat.getFont(context, fontId);
        } catch (Throwable e){
            if (!widget.isInEditMode()) {
                throw e;
            }
        }

        // The typeface is left unchanged when no font was obtained.
        if (font != null) {
            widget.setTypeface(font);
        }
    }
}
