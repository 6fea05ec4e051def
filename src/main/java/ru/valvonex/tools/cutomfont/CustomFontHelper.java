/*
 * Picks a font for a text widget that implements CustomFontWidget and applies it. The widget's
 * default font is used unless the XML attributes set android:fontFamily, and the typeface is set
 * on the view only when loading returns one.
 */
package ru.valvonex.tools.cutomfont;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.valvonex.tools.R;
import ru.valvonex.tools.view.CustomFontWidget;

public class CustomFontHelper {

	@SuppressWarnings("unused")
	public static final int DEFAULT_FONT = R.font.roboto_medium;

	public static <V extends TextView & CustomFontWidget> void readCustomFontAttrs(final Context context, final AttributeSet attrs, final V view) {
        int fontFamily = view.getDefaultFont();

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontWidget);
            try {
                // If the attribute is absent, getResourceId returns the widget default. Read
                // errors are printed and the default is kept.
                fontFamily = a.getResourceId(R.styleable.CustomFontWidget_android_fontFamily, fontFamily);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }

        Typeface typeface = null;
        // At runtime, font loading failures are rethrown. In the layout editor they are swallowed,
        // and the view keeps its current typeface.
        try {
            typeface = ResourcesCompat.getFont(context, fontFamily);
        } catch (Throwable e) {
            if (!view.isInEditMode()) {
                throw e;
            }
        }
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
