/*
 * Holds one square icon in a frame whose width is fixed by a styled attribute rather than by its
 * parent. Every constructor builds a UiKitActionButtonStyleReader, initializes it with whatever
 * attrs, default style attribute and style resource it received, and then runs initLayout.
 * initLayout copies the width and adds an ImageView sized and placed by gravity from the same
 * reader. The icon is kept as that ImageView's background.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import ru.valvonex.uikit.generated.stylereaders.UiKitActionButtonStyleReader;

public class UiKitActionButton extends FrameLayout {
    public final UiKitActionButtonStyleReader mAttrs;
    public int mWidth;
    public ImageView mIcon;

    public UiKitActionButton(final Context context) {
        super(context);
        mAttrs = new UiKitActionButtonStyleReader(context);
        mAttrs.initialize(null, 0, 0);
        initLayout(context);
    }

    public UiKitActionButton(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        mAttrs = new UiKitActionButtonStyleReader(context);
        mAttrs.initialize(attrs, 0, 0);
        initLayout(context);
    }

    public UiKitActionButton(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAttrs = new UiKitActionButtonStyleReader(context);
        mAttrs.initialize(attrs, defStyleAttr, 0);
        initLayout(context);
    }

    public UiKitActionButton(final Context context, final AttributeSet attrs, @AttrRes final int defStyleAttr, @StyleRes final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mAttrs = new UiKitActionButtonStyleReader(context);
        mAttrs.initialize(attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    /**
     * Must run after mAttrs.initialize, since it reads the width and icon attributes from the
     * reader.
     */
    public final void initLayout(final Context context) {
        mWidth = mAttrs.width;
        initIcon(context);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width spec is replaced with an exact mWidth, so the parent's width limits are
        // ignored; the height spec passes through unchanged.
        final int w = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        super.onMeasure(w, heightMeasureSpec);
    }

    private void initIcon(final Context context) {
        mIcon = new ImageView(context);
        final LayoutParams params = new LayoutParams(mAttrs.iconSize, mAttrs.iconSize);
        // Horizontal and vertical gravity flags are OR-ed into one FrameLayout gravity.
        params.gravity = mAttrs.iconGravityX | mAttrs.iconGravityY;
        addView(mIcon, params);
    }

    public void setIcon(@DrawableRes final int drawableResId) {
        // A resource id of -1 clears the icon; any other id is set as the ImageView background
        // rather than its image.
        if (drawableResId == -1) setIcon(null);
        else mIcon.setBackgroundResource(drawableResId);
    }

    public void setIcon(final Drawable icon) {
        mIcon.setBackground(icon);
    }

    public Drawable getIcon() {
        return mIcon.getBackground();
    }

    public ImageView getIconView() {
        return mIcon;
    }
}
