/*
 * Builds a vertical arrow button: a FrameLayout holding one tinted arrow ImageView, with its
 * height forced to a fixed dimension. Constructors with attributes or a non-zero style run
 * initWithAttributes, which picks the drawable, vertical gravity and top or bottom margin, and
 * then calls init. The one-argument constructor and styleId 0 go to init with no icon. Unlike the
 * horizontal button, init never creates a background; it only adjusts the alpha of a solid-color
 * background the view already has. onMeasure overrides just the height spec with mHeight.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import ru.valvonex.dskt.DsGravity;

/**
 * Кнопка со стрелкой по вертикали
 */
public final class UiKitYArrowButton extends FrameLayout {

    /**
     * Null unless initWithAttributes sets it; init then adds an ImageView with no image.
     */
    public Drawable mIconDrawable = null;
    /**
     * init ORs CENTER_HORIZONTAL onto this, so NO_GRAVITY leaves the icon only horizontally
     * centered.
     */
    public int mIconGravity = Gravity.NO_GRAVITY;
    public int mIconMarginTop = 0;
    public int mIconMarginBottom = 0;
    /**
     * Set by init and 0 before it runs; onMeasure uses it as the exact height.
     */
    public int mHeight;

    public UiKitYArrowButton(Context context) {
        super(context);
        init(context);
    }

    public UiKitYArrowButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // initWithAttributes recycles this array, so it must not be used afterward.
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UiKitYArrowButton);
            initWithAttributes(context, attributes);
        }
    }

    public UiKitYArrowButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UiKitYArrowButton);
            initWithAttributes(context, attributes);
        }
    }

    public UiKitYArrowButton(Context context, @StyleRes int styleId) {
        super(context);

        if (styleId != 0) {
            // Attributes come straight from the style resource, without an AttributeSet.
            final TypedArray attributes = context.obtainStyledAttributes(styleId, R.styleable.UiKitYArrowButton);
            initWithAttributes(context, attributes);
        } else {
            init(context);
        }
    }

    public final void init(Context context) {
        final Resources resources = context.getResources();

        final ImageView imageView = new ImageView(context);

        mHeight = resources.getDimensionPixelSize(R.dimen.ui_kit_y_arrow_button_height);

        // The colors map in order onto ViewStateHelper.DEFAULT_STATES, and the first two share the
        // default color.
        final ColorStateList colors = new ColorStateList(ViewStateHelper.DEFAULT_STATES,
                new int[]{
                        resources.getColor(R.color.yarrowbutton_icon_default),
                        resources.getColor(R.color.yarrowbutton_icon_default),
                        resources.getColor(R.color.yarrowbutton_icon_hovered),
                        resources.getColor(R.color.yarrowbutton_icon_disabled)
                });

        if (mIconDrawable != null) {
            // The tint is set on the same drawable instance the ImageView displays.
            mIconDrawable.setTintList(colors);
            imageView.setImageDrawable(mIconDrawable);
        }

        final int iconWidth = resources.getDimensionPixelSize(R.dimen.ui_kit_y_arrow_button_icon_width);
        final int iconHeight = resources.getDimensionPixelSize(R.dimen.ui_kit_y_arrow_button_icon_height);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
        // The parsed vertical gravity is combined with horizontal centering, so the icon stays
        // mid-width at that vertical position.
        layoutParams.gravity = mIconGravity | Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = mIconMarginTop;
        layoutParams.bottomMargin = mIconMarginBottom;
        addView(imageView, layoutParams);

        // Only a plain color background gets the alpha applied
        final Drawable drawable = getBackground();
        // instanceof is false for null, so a button with no background keeps none, and other
        // drawable types keep their own alpha.
        if (drawable instanceof ColorDrawable) {
            // The integer resource is applied through Drawable.setAlpha on a 0 to 255 scale.
            drawable.setAlpha(resources.getInteger(R.integer.yarrow_button_background_alpha));
            setBackground(drawable);
        }
    }

    public final void initWithAttributes(Context context, TypedArray attributes) {
        // An absent attribute or any value other than 1 falls to the down-arrow branch.
        int iconType = 0;

        try {
            iconType = attributes.getInt(R.styleable.UiKitYArrowButton_yarrowbutton_icon, 0);
        } finally {
            // Recycling in finally releases the array even when getInt throws.
            attributes.recycle();
        }

        final Resources resources = context.getResources();

        // Type 1 takes the up arrow, gravity_y_bottom and a bottom margin. Otherwise the down
        // arrow, gravity_y_top and the same dimension as a top margin are used.
        if (iconType == 1) {
            mIconDrawable = resources.getDrawable(R.drawable.ic_more_arrow_up);
            mIconGravity = DsGravity.parseGravityY(resources.getString(R.string.gravity_y_bottom));
            mIconMarginTop = 0;
            mIconMarginBottom = resources.getDimensionPixelSize(R.dimen.ui_kit_y_arrow_button_icon_padding_end);
        } else {
            mIconDrawable = resources.getDrawable(R.drawable.ic_more_arrow_down);
            mIconGravity = DsGravity.parseGravityY(resources.getString(R.string.gravity_y_top));
            mIconMarginTop = resources.getDimensionPixelSize(R.dimen.ui_kit_y_arrow_button_icon_padding_end);
            mIconMarginBottom = 0;
        }

        // init must follow the field assignments because it reads them to lay out the icon.
        init(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec, including layout_height, is replaced by EXACTLY mHeight; width
        // measurement is left to the parent's spec.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
