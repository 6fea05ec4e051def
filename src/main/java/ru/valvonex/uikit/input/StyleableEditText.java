/*
 * Text field that handles hardware Back and Search keys itself and takes size, font, style and
 * line height from a text style resource.
 */
package ru.valvonex.uikit.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.FontRes;
import androidx.annotation.StyleRes;
import androidx.core.content.res.ResourcesCompat;

import ru.valvonex.uikit.CustomFontEditText;
import ru.valvonex.uikit.R;

public class StyleableEditText extends CustomFontEditText {

    public StyleableEditText(Context context) {
        super(context);
    }

    public StyleableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // Acts only on key release; the event still goes on to super in every case, so default
        // handling is kept.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back drops focus from the field before the keyboard handles the key.
                    clearFocus();
                    break;
                case KeyEvent.KEYCODE_SEARCH:
                    // Search is sent as the search editor action, so any editor action listener
                    // sees it.
                    onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                    break;
                default:
                    break;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @SuppressLint("ResourceType")
    public void setStyle(@StyleRes final int styleId) {
        // The TypedArray indices below follow this array's order: 0 text size, 1 text style, 2
        // font family, 3 line height.
        final int[] attributes = {
                android.R.attr.textSize,
                android.R.attr.textStyle,
                android.R.attr.fontFamily,
                R.attr.lineHeight
        };

        // Fallbacks are in pixels, since they pass through getDimensionPixelSize and then
        // setTextSize with COMPLEX_UNIT_PX.
        int textSize = 16;
        @FontRes int fontRes = getDefaultFont();
        int fontStyle = Typeface.NORMAL;
        int lineHeight = 20;

        final TypedArray a = getContext().obtainStyledAttributes(styleId, attributes);

        try {
            // If reading throws partway, the values read so far are kept and the rest stay at
            // their defaults.
            textSize = a.getDimensionPixelSize(0, textSize);
            fontRes = a.getResourceId(2, getDefaultFont());
            fontStyle = a.getInt(1, Typeface.NORMAL);
            lineHeight = a.getDimensionPixelSize(3, lineHeight);
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }

        Typeface font = null;
        try {
            // A font that fails to load is printed and leaves the current typeface in place; size
            // and line height are still applied.
            font = ResourcesCompat.getFont(getContext(), fontRes);
        } catch (Throwable th) {
            th.printStackTrace();
        }

        if (font != null) {
            setTypeface(font, fontStyle);
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setLineHeight(lineHeight);
    }
}
