/*
 * An EditText that loads its font through CustomFontHelper and can hold a fixed line height. The
 * height comes from the layout attribute or from setLineHeight. While it is above 0, every setText
 * wraps the whole text in a FixedLineHeightSpan.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import ru.valvonex.uikit.customfont.CustomFontHelper;
import ru.valvonex.uikit.customfont.FixedLineHeightSpan;

public class CustomFontEditText extends AppCompatEditText implements CustomFontWidget {

    /**
     * Pixels; 0 or less turns the span off, and setText then passes text through unchanged.
     */
    public int mLineHeight = 0;

    public CustomFontEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(final Context context, final AttributeSet attrs) {

        CustomFontHelper.readCustomFontAttrs(context, attrs, this);

        if (attrs != null) {
            // The same styleable as CustomFontTextView, so both widgets read the line height from
            // one attribute.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
            try {
                if (typedArray != null) {
                    // styleable index of the line height attribute
                    final int lineHeightRes = typedArray.getResourceId(2, -1);

                    // -1 means the attribute holds a dimension directly rather than a reference,
                    // so it is read in place; otherwise the referenced dimen resource is loaded.
                    if (lineHeightRes == -1) {
                        mLineHeight = typedArray.getDimensionPixelSize(2, 0);
                    } else {
                        mLineHeight = context.getResources().getDimensionPixelSize(lineHeightRes);
                    }
                }
            } catch (Exception e) {
                // A failure while reading leaves mLineHeight as it was and is only logged, so
                // inflation goes on.
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }

        // Text set during the super constructor went in while mLineHeight was still 0, so it is
        // wrapped now.
        if (mLineHeight > 0) {
            applyLineHeight(getText());
        }
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // On this path the given buffer type is dropped and the text is stored as SPANNABLE.
        if (mLineHeight > 0) {
            applyLineHeight(text);
        } else {
            super.setText(text, type);
        }
    }


    @Override
    public void setLineHeight(int lineHeight) {
        // Unlike setText, this applies the span even for 0 or negative values.
        this.mLineHeight = lineHeight;
        applyLineHeight(getText());
    }

    public final void applyLineHeight(CharSequence text){
        if (text == null || text.length() == 0) {
            text = "";
        }
        final Spannable spannable = new SpannableString(text);
        // EXCLUSIVE_INCLUSIVE makes text typed at the span's end join the span.
        spannable.setSpan(new FixedLineHeightSpan(mLineHeight), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    @Override
    public int getDefaultFont() {
        return R.font.special_font;
    }
}
