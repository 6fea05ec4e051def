/*
 * Text badge whose padding, typography, text color and fill color are all applied in the
 * constructor from a style resource and app dimensions.
 */
package ru.valvonex.uikit.poster;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitTextView;

public final class UiKitTextBadgeOld extends UiKitTextView {

    public UiKitTextBadgeOld(final Context context, final int defStyle) {
        super(context);
        // With defStyle 0 the view is left as a bare UiKitTextView, with no padding, style or
        // colors.
        if (defStyle == 0) return;

        final TypedArray a = context.obtainStyledAttributes(defStyle, R.styleable.UiKitTextBadgeOld);
        final Resources res = context.getResources();
        int color = 0;

        final int paddingH = res.getDimensionPixelSize(R.dimen.textBadgePaddingX);
        final int paddingV = res.getDimensionPixelSize(R.dimen.textBadgePaddingY);
        setPadding(paddingH, paddingV, paddingH, paddingV);
        setStyle(R.style.textBadgeTypo);

        // The finally block recycles the TypedArray even if reading a color throws.
        try {
            final int textColor = a.getColor(R.styleable.UiKitTextBadgeOld_textColor, 0);
            color = a.getColor(R.styleable.UiKitTextBadgeOld_fillColor, 0);
            setTextColor(textColor);
        } finally {
            a.recycle();
        }
        // If the fill color attribute is missing, the color is 0 and the background is fully
        // transparent.
        setBackgroundColor(color);
    }
}
