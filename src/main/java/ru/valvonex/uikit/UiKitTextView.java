/*
 * A text view that applies a typography spec (font resource, style, pixel size and fixed line
 * height) from XML, from a style resource or from a DsTypo, and that can act as a Checkable by
 * adding state_checked to its drawable state. The XML and style paths end in initWithAttributes,
 * which clears extra line spacing and font padding so that spacing comes from the line height
 * alone. setText skips plain text that matches what is already shown, once text has been set.
 */
package ru.valvonex.uikit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import java.util.function.Function;

import ru.valvonex.dskt.generated.atom.DsFont;
import ru.valvonex.dskt.generated.atom.DsFontStyle;
import ru.valvonex.dskt.generated.atom.DsTypo;

/**
 * Добавили возможность управлять отступом между линиями в тексте
 * Пока что работает только по высоте линии
 * <p>
 * Наследуемся от AppCompatTextView и реализуем интерфейс Checkable (по аналогии с CheckedTextView).
 */
public class UiKitTextView extends AppCompatTextView implements Checkable {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public boolean mChecked;
    /**
     * While false, setText always passes text through.
     */
    public boolean mIsInited = false;
    /**
     * Last line height applied, in pixels; it starts at 0, so a request for 0 is skipped as
     * unchanged.
     */
    public int mLineHeight;

    /**
     * For a text view, the animator listener that sets its text size in sp to the animated value
     * (the placeholder's sizes are integer resources in sp).
     */
    public static final Function<TextView, ValueAnimator.AnimatorUpdateListener> FONT_SIZE_ANIMATION_FUNCTION =
            textView -> animation -> textView.setTextSize((float) animation.getAnimatedValue());

    public UiKitTextView(Context context) {
        super(context);
    }

    public UiKitTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (null != attrs) {
            // initWithAttributes recycles the array.
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UiKitTextView);
            initWithAttributes(a);
        }
    }

    public UiKitTextView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (null != attrs) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UiKitTextView);
            initWithAttributes(a);
        }
    }

    public UiKitTextView(final Context context, @StyleRes int style) {
        super(context);
        if (0 != style) {
            final TypedArray a = context.obtainStyledAttributes(style, R.styleable.UiKitTextView);
            initWithAttributes(a);
        }
    }

    private void setFont(DsFont font) {
        int resId;
        // Three fonts map to their own resources; any other DsFont falls back to the medium font.
        if (font == DsFont.ivisans_black_normal) {
            resId = R.font.ivisans_black_normal;
        } else if (font == DsFont.ivisans_bold_normal) {
            resId = R.font.ivisans_bold_normal;
        } else if (font == DsFont.ivisans_regular_normal) {
            resId = R.font.ivisans_regular_normal;
        } else {
            resId = R.font.ivisans_medium_normal;
        }
        // Italic only when the font's style number equals the italic constant's ordinal; otherwise
        // style 0, which is normal.
        int styleId = (font.getStyle() == DsFontStyle.italic.ordinal()) ? Typeface.ITALIC : 0;
        Typeface typeface = null;
        // A load failure is printed and leaves the current typeface in place.
        try {
            typeface = ResourcesCompat.getFont(getContext(), resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (typeface != null) {
            setTypeface(typeface, styleId);
        }
    }

    public void initWithAttributes(final TypedArray a) {
        final int textSize;
        final int fontRes;
        final int style;
        final int lineHeight;
        try {
            // Size in pixels; when absent it is 0, and 0 is then applied as the text size.
            textSize = a.getDimensionPixelSize(0, 0);
            fontRes = a.getResourceId(R.styleable.UiKitTextView_fontFamily, R.font.ivisans_regular_normal);
            // Typeface style flags, NORMAL when absent.
            style = a.getInt(1, Typeface.NORMAL);
            lineHeight = a.getDimensionPixelSize(R.styleable.UiKitTextView_lineHeight, 0);
        } finally {
            // Recycled even if a read throws; the values are used only afterwards.
            a.recycle();
        }

        Typeface typeface = null;
        try {
            typeface = ResourcesCompat.getFont(getContext(), fontRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (typeface != null) {
            setTypeface(typeface, style);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Extra spacing 0 and multiplier 1, so only the line height set next controls spacing.
        setLineSpacing(0.0f, 1.0f);
        // Without a lineHeight attribute this passes 0, which the override skips unless a
        // different height was set before.
        setLineHeight(lineHeight);
        setIncludeFontPadding(false);
    }

    @Override
    public final boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(final boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            // Refreshes the drawable state only on a real change.
            refreshDrawableState();
        }
    }

    @Override
    public final void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public final int[] onCreateDrawableState(final int extraSpace) {
        // One slot is reserved for state_checked, which is merged in only while checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @StyleRes
    private int mStyle;

    @Override
    public void setLineHeight(int lineHeight) {
        // Skipped when unchanged; font padding is turned off on each change so that the height is
        // exact.
        if (mLineHeight != lineHeight) {
            mLineHeight = lineHeight;
            super.setLineHeight(mLineHeight);
            setIncludeFontPadding(false);
        }
    }

    /** The style last given to {@link #setStyle}, 0 before any. */
    @StyleRes
    public int getStyle() {
        return mStyle;
    }

    public void setStyle(@StyleRes final int style) {
        // Stored even when 0, though 0 applies nothing.
        mStyle = style;
        final Context context = getContext();
        if (0 != style) {
            final TypedArray a = context.obtainStyledAttributes(style, R.styleable.UiKitTextView);
            initWithAttributes(a);
        }
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // The base setText runs when no text has been set yet, when the text carries spans (equal
        // characters may still differ in spans), or when the characters differ. Example:
        // setText("abc") twice skips the second call.
        if (!mIsInited || text instanceof Spannable || !TextUtils.equals(text, super.getText())) {
            mIsInited = true;
            super.setText(text, type);
        }
    }

    public void setTypo(@Nullable final DsTypo typo) {
        if (typo != null) {
            // setTextSize(float) reads the size in sp.
            setTextSize(typo.getSize());
            // The line height is scaled by density to pixels and truncated: 20 at density 2.75
            // gives 55, and 13 at 1.5 gives 19.5, applied as 19.
            setLineHeight((int) (typo.getLineHeight() * getResources().getDisplayMetrics().density));
            setFont(typo.getFont());
        }
    }
}
