/*
 * A TextView that takes its font from CustomFontHelper and adds two attributes: a fixed line
 * height and strike-through. Both are read through applyAttributes, once from the layout at
 * construction and again from any style passed to setTextAppearance. When the line height is
 * positive, all text is wrapped in a SpannableString with a FixedLineHeightSpan over its full
 * length. setText, setLineHeight and both attribute paths all go through applyLineHeight for this.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;

import ru.valvonex.tools.R;
import ru.valvonex.tools.customfont.CustomFontHelper;
import ru.valvonex.uikit.customfont.FixedLineHeightSpan;

public class CustomFontTextView extends AppCompatTextView implements CustomFontWidget {

    /**
     * The strike flag and the line height in pixels; a line height of 0 or less means no span is
     * added by setText or by attribute loading.
     */
    private boolean mIsStrikeText = false;
    private int mLineHeight = 0;

    public CustomFontTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomFontTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFontTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        final TypedArray styles = context.obtainStyledAttributes(
                resid, R.styleable.CustomFontTextView);
        try {
            applyAttributes(context, styles);
        } finally {
            styles.recycle();
        }
        // This path both sets and clears the strike flag, whereas init only sets it, so a style
        // without isStrike removes a strike left by an earlier style.
        if (mIsStrikeText) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (mLineHeight > 0) {
            applyLineHeight(getText());
        }
    }

    public void init(Context context, AttributeSet attrs) {
        // The font is applied before the custom attributes are parsed.
        CustomFontHelper.readCustomFontAttrs(context, attrs, this);
        if (attrs != null) {
            final TypedArray styles = context.obtainStyledAttributes(
                    attrs, R.styleable.CustomFontTextView);
            try {
                applyAttributes(context, styles);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                styles.recycle();
            }
        }

        if (mIsStrikeText) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (mLineHeight > 0) {
            applyLineHeight(getText());
        }
    }

    private void applyAttributes(Context context, TypedArray styles) {
        if (styles != null) {
            // getResourceId gives -1 when lineHeight is not a reference; the value is then read
            // inline, for example "16dp" becomes pixels at the screen density, or 0 when the
            // attribute is absent.
            int lineHeightResId = styles.getResourceId(R.styleable.CustomFontTextView_lineHeight, -1);
            if (lineHeightResId == -1) {
                mLineHeight = styles.getDimensionPixelSize(R.styleable.CustomFontTextView_lineHeight, 0);
            } else {
                mLineHeight = context.getResources().getDimensionPixelSize(lineHeightResId);
            }
            mIsStrikeText = styles.getBoolean(R.styleable.CustomFontTextView_isStrike, false);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // While the superclass constructor runs, mLineHeight is still 0, so XML text goes straight
        // to super and init wraps it afterwards. Once a height is set, the caller's BufferType is
        // replaced by SPANNABLE.
        if (mLineHeight > 0) {
            applyLineHeight(text);
        } else {
            super.setText(text, type);
        }
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
        applyLineHeight(getText());
    }

    private void applyLineHeight(CharSequence text) {
        // A null or empty text becomes a single space, so the span always covers at least one
        // character.
        if (text == null || text.length() == 0) {
            text = " ";
        }
        Spannable spannable = new SpannableString(text);
        final int textSize = text.length();
        // EXCLUSIVE_INCLUSIVE stretches the span over text typed at its end but not over text
        // inserted before it.
        spannable.setSpan(new FixedLineHeightSpan(mLineHeight), 0, textSize, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    @Override
    public int getDefaultFont() {
        return CustomFontHelper.DEFAULT_FONT;
    }
}
