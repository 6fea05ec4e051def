/*
 * Applies a CustomFont typeface to a text view that also supplies its own default font and style.
 * The view's defaults become ordinal indexes, XML attributes may override them, and CustomFont
 * turns the resulting pair into a typeface that is set on the view.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.CustomFontWidget;
import ru.valvonex.logging.L;
import ru.valvonex.tools.cutomfont.CustomFont;

public class CustomFontHelper {

    public static final CustomFont DEFAULT_FONT = CustomFont.ROBOTO;

    public static final CustomFont.Style DEFAULT_STYLE = CustomFont.Style.LIGHT;

    /**
     * The intersection bound lets one argument provide both setTypeface and the default font and
     * style getters.
     */
    public static <V extends TextView & CustomFontWidget> void readCustomFontAttrs(Context context, AttributeSet attrs, V view) {
        final CustomFont defaultFont = view.getDefaultFont();
        final CustomFont.Style defaultStyle = view.getDefaultStyle();
        int defaultFontIndex;
        int defaultStyleIndex;
        // A null default maps to index 0, the first constant; with both defaults null and no
        // attributes, the call asks CustomFont for typeface (0, 0).
        if (defaultFont != null) {
            defaultFontIndex = defaultFont.ordinal();
        } else {
            defaultFontIndex = 0;
        }
        if (defaultStyle != null) {
            defaultStyleIndex = defaultStyle.ordinal();
        } else {
            defaultStyleIndex = 0;
        }
        int fontFamilyIndex = defaultFontIndex;
        int fontStyleIndex = defaultStyleIndex;
        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontWidget);
            try {
                // Attributes are read by position in the CustomFontWidget styleable: slot 0 feeds
                // the family index and slot 1 the style index, and an absent attribute keeps the
                // view's default index.
                fontFamilyIndex = typedArray.getInt(0, defaultFontIndex);
                fontStyleIndex = typedArray.getInt(1, defaultStyleIndex);
            } catch (Exception ex) {
                L.ee(ex);
            } finally {
                typedArray.recycle();
            }
        }
        final Typeface typeface;
        try {
            typeface = CustomFont.getTypeface(context, fontFamilyIndex, fontStyleIndex);
        } catch (Throwable exc) {
            // In the layout editor a failed lookup just leaves the current typeface, while at run
            // time the error propagates to the caller.
            if (view.isInEditMode()) {
                return;
            } else {
                throw exc;
            }
        }
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }
}
