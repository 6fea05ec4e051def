/*
 * A fixed-size FrameLayout button showing one ImageView icon. The constructor reads styled
 * attributes for size, icon, tint, corner rounding and per-state fill and stroke colours. It
 * builds a state background through ViewStateHelper and reads android:enabled separately.
 * onMeasure forces the attribute width and height, and setEnabled dims the whole view to the
 * configured opacity when disabled.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.widget.ImageViewCompat;

public class UiKitIconButton extends FrameLayout {

    public static final int[][] STATES = ViewStateHelper.DEFAULT_STATES;

    public float mDisableGlobalOpacity;

    public int mIconColor, mIconGravity, mIconSize, mHeight, mWidth;
    public ImageView mIconView;

    public UiKitIconButton(Context context, AttributeSet attributeset) {
        super(context, attributeset);

        boolean enabled;
        Drawable icon = null;

        // attrs
        Resources resources = context.getResources();
        mIconColor = 0;
        mIconSize = 0;
        // Icon gravity comes only from string resources; no attribute overrides it.
        mIconGravity = UiKitUtils.parseGravity(resources.getString(R.string.iconButtonGravityX), resources.getString(R.string.iconButtonGravityY));
        int strokeColor = 0, fillColor = 0, focusedStrokeColor = 0, focusedFillColor = 0, pressedStrokeColor = 0, pressedFillColor = 0;
        int rounding = 0;
        boolean hasIconColor = false;
        // Without attributes, mWidth and mHeight stay 0, so the view measures 0x0. The icon is
        // null, and mDisableGlobalOpacity stays 0, so a disabled button becomes fully transparent.
        if (attributeset != null) {
            TypedArray ta = context.obtainStyledAttributes(attributeset, R.styleable.UiKitIconButton);
            try {
                mDisableGlobalOpacity = ta.getFloat(R.styleable.UiKitIconButton_globalOpacity, 1.0f);
                mHeight = ta.getDimensionPixelSize(R.styleable.UiKitIconButton_height, 0);
                mWidth = ta.getDimensionPixelSize(R.styleable.UiKitIconButton_width, 0);
                icon = ta.getDrawable(R.styleable.UiKitIconButton_icon);
                rounding = ta.getDimensionPixelSize(R.styleable.UiKitIconButton_rounding, 0);
                mIconSize = ta.getDimensionPixelSize(R.styleable.UiKitIconButton_iconSize, 0);
                mIconColor = ta.getColor(R.styleable.UiKitIconButton_iconColor, 0);
                // hasValue separates an unset tint from an explicit 0 colour, which would
                // otherwise tint the icon transparent.
                hasIconColor = ta.hasValue(R.styleable.UiKitIconButton_iconColor);
                strokeColor = ta.getColor(R.styleable.UiKitIconButton_boxStrokeColor, 0);
                fillColor = ta.getColor(R.styleable.UiKitIconButton_boxFillColor, 0);
                focusedStrokeColor = ta.getColor(R.styleable.UiKitIconButton_focusedBoxStrokeColor, 0);
                focusedFillColor = ta.getColor(R.styleable.UiKitIconButton_focusedBoxFillColor, 0);
                pressedStrokeColor = ta.getColor(R.styleable.UiKitIconButton_pressedBoxStrokeColor, 0);
                pressedFillColor = ta.getColor(R.styleable.UiKitIconButton_pressedBoxFillColor, 0);
            } finally {
                ta.recycle();
            }
        }

        // init

        // icon view
        mIconView = new ImageView(context);
        // With no iconColor the icon is left untinted.
        if (hasIconColor) {
            ImageViewCompat.setImageTintList(mIconView, ColorStateList.valueOf(mIconColor));
        }
        // The icon is square at mIconSize; if that attribute is missing it is 0 and the icon gets
        // no space.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mIconSize, mIconSize);
        layoutParams.gravity = mIconGravity;
        addView(mIconView, layoutParams);

        // typed array
        TypedArray ta = context.obtainStyledAttributes(attributeset, new int[]{android.R.attr.enabled});
        try {
            enabled = ta.getBoolean(0, true);
        } finally {
            ta.recycle();
        }

        setIcon(icon);
        // The fill and stroke arrays line up entry by entry with STATES: the first two entries use
        // the focused colours, the third the pressed colours, and the last the plain colours.
        setBackground(ViewStateHelper.generateStateList(
                0,
                resources.getInteger(R.integer.iconButtonTransitionDurationIn),
                resources.getInteger(R.integer.iconButtonTransitionDurationOut),
                STATES,
                new int[]{focusedFillColor, focusedFillColor, pressedFillColor, fillColor}, rounding,
                new int[]{focusedStrokeColor, focusedStrokeColor, pressedStrokeColor, strokeColor},
                0, 0, -1));
        setEnabled(enabled);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored; the button is always exactly mWidth by mHeight pixels,
        // and the icon is laid out inside that box.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(mHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The alpha applies to the whole view, background included; for example, a globalOpacity
        // of 0.4 draws a disabled button at 40 percent.
        setAlpha(enabled ? 1.0f : mDisableGlobalOpacity);
    }

    public void setIcon(Drawable drawable) {
        mIconView.setImageDrawable(drawable);
    }

    public void setIcon(@DrawableRes int resId) {
        // Loads the drawable through Resources without passing a theme, so theme attributes inside
        // it are not resolved.
        setIcon(getResources().getDrawable(resId));
    }
}
