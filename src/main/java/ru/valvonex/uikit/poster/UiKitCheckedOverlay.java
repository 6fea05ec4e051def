/*
 * Builds a poster overlay entirely in code from a style resource passed as defStyle. Fill colors
 * and icons are read from that style into two state lists that share the STATES table, one used as
 * the frame background and one for a child ImageView. The icon's size, margins and gravity come
 * from app resources rather than from the style.
 */
package ru.valvonex.uikit.poster;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ru.valvonex.uikit.R;
import ru.valvonex.uikit.UiKitUtils;
import ru.valvonex.uikit.ViewStateHelper;

//Оверлей постера: фон и иконка зависят от состояния (выбран, в фокусе, нажат или обычное)
public final class UiKitCheckedOverlay extends FrameLayout {

    /**
     * The state list uses the first entry that matches, so selected wins over focused, and focused
     * wins over pressed. The empty last entry matches any state and serves as the fallback.
     */
    private static final int[][] STATES =
    {
        new int[]{ android.R.attr.state_selected},
        new int[]{ android.R.attr.state_focused},
        new int[]{ android.R.attr.state_pressed},
        new int[]{}
    };

    public UiKitCheckedOverlay(final Context context, final int defStyle) {
        super(context);

        final Resources res = context.getResources();
        // With a null AttributeSet and a zero default attribute, the values come only from the
        // defStyle style.
        final TypedArray ta = context.obtainStyledAttributes(null, R.styleable.UiKitCheckedOverlay, 0, defStyle);

        // Each color sits at the same index as its state in STATES, so selected and focused both
        // take the focused color. A missing attribute yields 0.
        final Drawable overlayDrawable = ViewStateHelper.generateStateList(0, 0, STATES, new int[]{
            ta.getColor(R.styleable.UiKitCheckedOverlay_focusedFillColor, 0),
            ta.getColor(R.styleable.UiKitCheckedOverlay_focusedFillColor, 0),
            ta.getColor(R.styleable.UiKitCheckedOverlay_pressedFillColor, 0),
            ta.getColor(R.styleable.UiKitCheckedOverlay_defaultFillColor, 0)
        }, 0);
        setBackground(overlayDrawable);

        final ImageView iconView = new ImageView(context);
        // The drawables follow the same index order as the colors, and a missing drawable
        // attribute is read as null.
        final Drawable iconDrawable = ViewStateHelper.generateStateList(0, 0, STATES, new Drawable[]{
            ta.getDrawable(R.styleable.UiKitCheckedOverlay_focusedIcon),
            ta.getDrawable(R.styleable.UiKitCheckedOverlay_focusedIcon),
            ta.getDrawable(R.styleable.UiKitCheckedOverlay_pressedIcon),
            ta.getDrawable(R.styleable.UiKitCheckedOverlay_defaultIcon)
        });
        iconView.setImageDrawable(iconDrawable);

        final int iconSize = res.getDimensionPixelSize(R.dimen.checkedOverlayIconSize);
        final int iconMarginX = res.getDimensionPixelOffset(R.dimen.checkedOverlayIconOffsetX);
        final int iconMarginY = res.getDimensionPixelOffset(R.dimen.checkedOverlayIconOffsetY);
        final String iconGravityX = res.getString(R.string.checkedOverlayIconGravityX);
        final String iconGravityY = res.getString(R.string.checkedOverlayIconGravityY);
        // The gravity passed here is replaced a few steps later by the one parsed from resources.
        final FrameLayout.LayoutParams params = new LayoutParams(iconSize, iconSize, Gravity.CENTER);
        // The horizontal offset is used for both left and right, and the vertical offset for both
        // top and bottom.
        params.setMargins(iconMarginX, iconMarginY, iconMarginX, iconMarginY);
        params.gravity = UiKitUtils.parseGravity(iconGravityX, iconGravityY);
        addView(iconView, params);

        // The style values are all read by this point, so the TypedArray can be given back.
        ta.recycle();
    }
}
