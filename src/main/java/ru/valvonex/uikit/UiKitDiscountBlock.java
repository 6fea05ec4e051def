/*
 * Lays out a horizontal row with a round badge showing a discount such as "-15%" and a two-line
 * caption that fills the rest of the width. Each constructor first builds and initializes the
 * style reader mAttrs, because initLayout takes every size, colour, gravity and typography value
 * from its fields. When XML attributes or a style resource are given, initWithAttributes builds
 * the layout and then applies the caption and discount read from them. Otherwise only the layout
 * is built, with empty texts. setCaption and setDiscount change the two texts afterwards.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import ru.valvonex.uikit.generated.stylereaders.UiKitDiscountBlockStyleReader;

/**
 * Контейнер, представляющий собой "кружок" с числом со знаком процента.
 * Справа от кружка выводится текстовка.
 */
public final class UiKitDiscountBlock extends LinearLayout {
    /**
     * Style values for both children. It is filled before initLayout runs and never replaced.
     */
    public final UiKitDiscountBlockStyleReader mAttrs;
    /**
     * Created in initLayout and null before it, so the setters must not be called before a
     * constructor finishes.
     */
    public UiKitTextView mPercentDiscountView;
    public UiKitTextView mCaptionView;

    public UiKitDiscountBlock(Context context) {
        super(context);
        mAttrs = new UiKitDiscountBlockStyleReader(context);
        // With no attributes and no style there is nothing to read, so only the layout is built.
        mAttrs.initialize(null, 0, 0);
        initLayout(context);
    }

    public UiKitDiscountBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mAttrs = new UiKitDiscountBlockStyleReader(context);
        mAttrs.initialize(attrs, 0, 0);
        // A null attrs skips reading XML values, leaving the caption empty and the badge blank.
        if (attrs != null) {
            initWithAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.UiKitDiscountBlock));
        } else {
            initLayout(context);
        }
    }

    public UiKitDiscountBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAttrs = new UiKitDiscountBlockStyleReader(context);
        mAttrs.initialize(attrs, defStyleAttr, 0);
        if (attrs != null) {
            initWithAttributes(context, context.obtainStyledAttributes(attrs, R.styleable.UiKitDiscountBlock));
        } else {
            initLayout(context);
        }
    }

    public UiKitDiscountBlock(Context context, @StyleRes int style) {
        super(context);
        mAttrs = new UiKitDiscountBlockStyleReader(context);
        mAttrs.initialize(null, 0, style);
        if (style != 0) {
            // Reads the caption and discount straight from the style resource, not from XML
            // attributes; a style of 0 builds only the layout.
            initWithAttributes(context, context.obtainStyledAttributes(style, R.styleable.UiKitDiscountBlock));
        } else {
            initLayout(context);
        }
    }

    public void setCaption(CharSequence caption) {
        mCaptionView.setText(caption);
    }

    public void setCaption(@StringRes int resource) {
        // Resolves the resource id to a string and shows it through the CharSequence overload.
        setCaption(getResources().getString(resource));
    }

    public CharSequence getDiscountText() {
        // Returns the formatted badge text such as "-15%", not the number passed to setDiscount.
        return mPercentDiscountView.getText();
    }

    public final void initLayout(Context context) {
        setOrientation(HORIZONTAL);

        // Кружок с текстом скидки.
        mPercentDiscountView = new UiKitTextView(context, mAttrs.circleTextTypo);
        mPercentDiscountView.setTextColor(mAttrs.circleTextColor);
        // Combines the horizontal and vertical gravity flags so the text is placed on both axes
        // inside the badge.
        mPercentDiscountView.setGravity(mAttrs.circleTextGravityX | mAttrs.circleTextGravityY);

        // Width and height are both circleSize, so the badge is square before the rounded
        // background is drawn.
        LayoutParams percentDiscountLayoutParams = new LayoutParams(
                mAttrs.circleSize,
                mAttrs.circleSize);

        GradientDrawable circleDrawable = ViewStateHelper.createDrawable(
                Color.TRANSPARENT,
                mAttrs.circleFillColor,
                mAttrs.circleRounding);

        mPercentDiscountView.setBackground(circleDrawable);
        addView(mPercentDiscountView, percentDiscountLayoutParams);

        // Текстовка.
        mCaptionView = new UiKitTextView(context, mAttrs.captionTypo);
        mCaptionView.setTextColor(mAttrs.captionColor);
        mCaptionView.setGravity(mAttrs.captionGravityY);
        // Always two lines high, so a short caption leaves empty space and a long one is cut to
        // two lines.
        mCaptionView.setLines(2);
        // A zero width with weight 1 gives the caption all the width left after the badge and its
        // left margin.
        final LayoutParams captionLayoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        captionLayoutParams.weight = 1;
        captionLayoutParams.leftMargin = mAttrs.captionOffsetLeft;
        addView(mCaptionView, captionLayoutParams);
    }

    /**
     * Expects an array obtained for R.styleable.UiKitDiscountBlock and recycles it, so the caller
     * must not use it afterwards.
     */
    public final void initWithAttributes(Context context, TypedArray a) {
        initLayout(context);
        String text;
        int discount;
        try {
            // Index 0 is the caption, null when unset; index 1 is the discount, 0 when unset.
            text = a.getString(0);
            discount = a.getInteger(1, 0);
        } finally {
            a.recycle();
        }
        // Uses the local copies because the array is already recycled; the layout exists since
        // initLayout ran first.
        setCaption(text);
        setDiscount(discount);
    }

    public void setDiscount(int discount) {
        // A discount of 15 is shown as "-15%" and 0 as "-0%".
        mPercentDiscountView.setText("-" + discount + "%");
    }
}
