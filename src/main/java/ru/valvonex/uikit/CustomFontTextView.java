/*
 * A TextView that loads its font through CustomFontHelper and reads two attributes, a fixed line
 * height and a strike-through flag. It reads them at inflation and again from any text appearance
 * style. applyAttributes fills the fields; init and setTextAppearance then set the strike flag on
 * the paint and wrap the text in a FixedLineHeightSpan. While the line height is above 0, setText
 * keeps wrapping new text.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ru.valvonex.uikit.customfont.CustomFontHelper;
import ru.valvonex.uikit.customfont.FixedLineHeightSpan;

@Deprecated()
public class CustomFontTextView extends AppCompatTextView implements CustomFontWidget {

    /**
     * init only adds STRIKE_THRU_TEXT_FLAG to the paint; setTextAppearance also clears it.
     */
    public boolean mIsStrikeText = false;
    /**
     * Pixels; 0 or less leaves the text unspanned in setText.
     */
    public int mLineHeight = 0;

    public CustomFontTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(final Context context, final AttributeSet attrs) {

        CustomFontHelper.readCustomFontAttrs(context, attrs, this);

        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
            try {
                applyAttributes(context, typedArray);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }
        }

        if(mIsStrikeText) {
            setPaintFlags(getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (mLineHeight > 0) {
            applyLineHeight(getText());
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        // The style replaces both fields; a style without these attributes sets the line height to
        // 0 and strike off, and text already spanned keeps its span.
        final TypedArray typedArray = context.obtainStyledAttributes(resId, R.styleable.CustomFontTextView);
        try {
            // Unlike init, there is no catch here: a read failure reaches the caller after the
            // array is recycled.
            applyAttributes(context, typedArray);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        if (mIsStrikeText) {
            setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clearing the flag lets a style without the strike attribute undo an earlier
            // strike-through.
            setPaintFlags(getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (mLineHeight > 0) {
            applyLineHeight(getText());
        }
    }

    @Override
    public final void setText(CharSequence text, BufferType type) {
        // On the spanned path the given buffer type is ignored.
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

    public final void applyAttributes(Context context, TypedArray typedArray){
        // A null array leaves both fields unchanged.
        if (typedArray != null) {
            // styleable indices: 2 is the line height, 1 is the strike line flag
            final int lineHeightRes = typedArray.getResourceId(2, -1);

            // -1 means a direct dimension rather than a reference, so it is read in place;
            // otherwise the dimen resource is loaded.
            if (lineHeightRes == -1) {
                mLineHeight = typedArray.getDimensionPixelSize(2, 0);
            } else {
                mLineHeight = context.getResources().getDimensionPixelSize(lineHeightRes);
            }

            mIsStrikeText = typedArray.getBoolean(1, false);
        }
    }

    public final void applyLineHeight(CharSequence text){
        // Empty text becomes a single space, so the span covers one character rather than none;
        // the EditText variant uses an empty string.
        if (text == null || text.length() == 0) {
            text = " ";
        }
        final Spannable spannable = new SpannableString(text);
        spannable.setSpan(new FixedLineHeightSpan(mLineHeight), 0, text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        super.setText(spannable, BufferType.SPANNABLE);
    }

    @Override
    public int getDefaultFont() {
        return R.font.special_font;
    }
}
