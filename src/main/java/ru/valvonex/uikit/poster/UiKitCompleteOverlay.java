/*
 * Builds a rounded gradient panel holding one line of text, with every color, size and gravity
 * taken from app resources. The constructor sets up the background, padding and text view.
 * setCompleteText then only changes the text that is shown.
 */
package ru.valvonex.uikit.poster;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.valvonex.tools.drawable.RoundedGradientDrawable;
import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.UiKitUtils;

public final class UiKitCompleteOverlay extends FrameLayout {

    /**
     * The field is assigned in the constructor, so it is not null by the time setCompleteText can
     * be called.
     */
    private UiKitTextView mTextView = null;

    public UiKitCompleteOverlay(final Context context) {
        super(context);

        final Resources res = context.getResources();
        // The angle is stored as an integer resource and turned into a gradient orientation before
        // the drawable is built.
        final GradientDrawable.Orientation orientation = UiKitUtils.getOrientationFromAngle(res.getInteger(R.integer.completeOverlayGradientAngle));
        final int startColor = res.getColor(R.color.completeOverlayGradientStartColor);
        final int endColor = res.getColor(R.color.completeOverlayGradientEndColor);
        final RoundedGradientDrawable gd = new RoundedGradientDrawable(orientation, new int[]{startColor, endColor});
        final int rounding = res.getDimensionPixelSize(R.dimen.completeOverlayRounding);
        // The corner radius is set on the drawable's rectangle drawer before the drawable becomes
        // the background.
        gd.mRoundedRectangleDrawer.setRadius(rounding);
        setBackground(gd);

        final int paddingX = res.getDimensionPixelSize(R.dimen.completeOverlayTextPaddingX);
        final int paddingY = res.getDimensionPixelSize(R.dimen.completeOverlayTextPaddingY);
        // The padding insets the text view from the panel's edges on each side.
        setPadding(paddingX, paddingY, paddingX, paddingY);

        mTextView = new UiKitTextView(context, R.style.completeOverlayTextStyle);
        final int textColor = res.getColor(R.color.completeOverlayTextColor);
        // The color from app resources is set after the style passed to the constructor.
        mTextView.setTextColor(textColor);

        final FrameLayout.LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final String textGravityX = res.getString(R.string.completeOverlayTextGravityX);
        final String textGravityY = res.getString(R.string.completeOverlayTextGravityY);
        textParams.gravity = UiKitUtils.parseGravity(textGravityX, textGravityY);
        addView(mTextView, textParams);
    }

    /**
     * Changes only the text. Color, style and position stay as the constructor set them.
     */
    public void setCompleteText(final CharSequence text) {
        mTextView.setText(text);
    }
}
