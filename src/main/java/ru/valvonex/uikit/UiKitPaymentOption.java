/*
 * Shows one payment method as a row with an icon or picture, a title and a caption, styled from
 * resources. The constructor inflates the layout, sets gravities and state-dependent text and
 * background colors, and hides the picture, so the icon slot is shown until setPicture is called.
 * setIcon and setPicture switch which of the two image views is visible. setSelected tints the
 * icon, and setEnabled dims the whole row.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ru.valvonex.client.R;

@SuppressWarnings("unused")
public class UiKitPaymentOption extends FrameLayout {

    public ImageView mIconView;
    public ImageView mPictureView;
    public UiKitTextView mTitleView;
    public UiKitTextView mCaptionView;

    /**
     * Default-state caption color; setCaptionColor changes it and rebuilds the caption's state
     * list.
     */
    public int mCaptionColor;

    public UiKitPaymentOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.uikit_payment_option, this);

        Resources res;

        res = context.getResources();
        mIconView = findViewById(R.id.paymentOptionIcon);
        // The icon, picture and title casts assume a LinearLayout parent, while the caption's cast
        // further down assumes a FrameLayout parent.
        LinearLayout.LayoutParams iconViewParams = (LinearLayout.LayoutParams) mIconView.getLayoutParams();
        iconViewParams.gravity = UiKitUtils.parseGravity(
                res.getString(R.string.paymentOptionIconGravityX),
                res.getString(R.string.paymentOptionIconGravityY));

        res = context.getResources();
        mPictureView = findViewById(R.id.paymentOptionPicture);
        mPictureView.setVisibility(View.GONE);
        LinearLayout.LayoutParams pictureViewParams = (LinearLayout.LayoutParams) mPictureView.getLayoutParams();
        // The picture reuses the icon's gravity strings, so both image slots align the same way.
        pictureViewParams.gravity = UiKitUtils.parseGravity(
                res.getString(R.string.paymentOptionIconGravityX),
                res.getString(R.string.paymentOptionIconGravityY));

        res = context.getResources();
        mTitleView = findViewById(R.id.paymentOptionTitle);
        int[][] paymentOptionStates = ViewStateHelper.DEFAULT_STATES;
        // Colors pair by position with ViewStateHelper.DEFAULT_STATES: the focused override twice,
        // then the pressed override, then the normal title color last.
        final ColorStateList titleTextColor = new ColorStateList(paymentOptionStates, new int[]{
                res.getColor(R.color.paymentOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentOptionPressedTextOverrideColor),
                res.getColor(R.color.paymentOptionTitleColor),
        });
        mTitleView.setTextColor(titleTextColor);
        LinearLayout.LayoutParams titleViewParams = (LinearLayout.LayoutParams) mTitleView.getLayoutParams();
        titleViewParams.gravity = UiKitUtils.parseGravity(
                res.getString(R.string.paymentOptionTitleGravityX),
                res.getString(R.string.paymentOptionTitleGravityY));

        mCaptionView = findViewById(R.id.paymentOptionCaption);
        mCaptionView.setVisibility(VISIBLE);

        res = context.getResources();
        mCaptionView.setVisibility(VISIBLE);
        mCaptionColor = res.getColor(R.color.madrid);
        mCaptionView.setTextColor(createCaptionColorStateList());
        LayoutParams frameCaptionViewParams = (LayoutParams) mCaptionView.getLayoutParams();
        frameCaptionViewParams.gravity = UiKitUtils.parseGravity(
                res.getString(R.string.paymentOptionCaptionGravityX),
                res.getString(R.string.paymentOptionCaptionGravityY));

        setMinimumHeight(getContext().getResources().getDimensionPixelSize(R.dimen.paymentOptionHeight));

        Resources paymentOptionResources = context.getResources();
        final int paymentOptionFocusedFillColor = paymentOptionResources.getColor(R.color.paymentOptionFocusedFillColor);
        final int paymentOptionPressedFillColor = paymentOptionResources.getColor(R.color.paymentOptionPressedFillColor);
        final int paymentOptionDefaultFillColor = paymentOptionResources.getColor(R.color.paymentOptionDefaultFillColor);
        // The fill colors follow the same positional state order as the title colors.
        setBackground(ViewStateHelper.generateStateList(0, 0,
                ViewStateHelper.DEFAULT_STATES,
                new int[]{paymentOptionFocusedFillColor, paymentOptionFocusedFillColor, paymentOptionPressedFillColor, paymentOptionDefaultFillColor},
                0));
    }

    /**
     * Only the last, default-state entry follows mCaptionColor; the focused and pressed colors
     * stay fixed.
     */
    public final ColorStateList createCaptionColorStateList() {
        Resources res = getContext().getResources();
        return new ColorStateList(ViewStateHelper.DEFAULT_STATES, new int[]{
                res.getColor(R.color.paymentCardOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentCardOptionFocusedTextOverrideColor),
                res.getColor(R.color.paymentCardOptionPressedTextOverrideColor),
                mCaptionColor,
        });
    }

    /**
     * Set custom color to payment caption
     *
     * @param captionColor custom color
     */
    public void setCaptionColor(int captionColor) {
        mCaptionColor = captionColor;
        mCaptionView.setTextColor(createCaptionColorStateList());
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled row stays visible at 32% opacity, and enabling it restores full opacity.
        setAlpha(enabled ? 1 : 0.32f);
    }

    public void setIcon(Drawable icon) {
        // After either setter exactly one of the two image views is visible, so a later call
        // replaces the earlier choice.
        mPictureView.setVisibility(View.GONE);
        mIconView.setVisibility(View.VISIBLE);
        mIconView.setImageDrawable(icon);
    }

    public void setPicture(Drawable drawable) {
        mPictureView.setVisibility(View.VISIBLE);
        mIconView.setVisibility(View.GONE);
        mPictureView.setImageDrawable(drawable);
    }

    public void setCaption(CharSequence caption) {
        mCaptionView.setText(caption);
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // SRC_IN paints every opaque pixel of the icon in sofia while keeping its shape, and
            // deselecting removes the tint; the picture view is never tinted.
            mIconView.setColorFilter(ContextCompat.getColor(getContext(), R.color.sofia), PorterDuff.Mode.SRC_IN);
        } else {
            mIconView.clearColorFilter();
        }
    }

}
