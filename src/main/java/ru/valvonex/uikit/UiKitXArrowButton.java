/*
 * Builds a horizontal arrow button: a FrameLayout holding one tinted arrow ImageView on a
 * semi-transparent solid-color background, with its width forced to a fixed dimension.
 * Constructors that receive attributes or a non-zero style go through initWithAttributes, which
 * reads the icon choice, sets the drawable, horizontal gravity and margins, and then calls init.
 * The one-argument constructor and styleId 0 call init directly with no icon. init only reads
 * these fields, so they must be set before it runs. onMeasure replaces just the width spec with
 * mWidth.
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
 * Кнопка со стрелкой по горизонтали
 */
public final class UiKitXArrowButton extends FrameLayout {

    /**
     * Stays null unless initWithAttributes sets it; init then adds an ImageView with no image.
     */
    public Drawable mIconDrawable = null;
    /**
     * init ORs CENTER_VERTICAL onto this, so NO_GRAVITY (0) leaves the icon only vertically
     * centered.
     */
    public int mIconGravity = Gravity.NO_GRAVITY;
    public int mIconMarginStart = 0;
    public int mIconMarginEnd = 0;
    /**
     * Filled by init from a dimension resource and 0 until init runs; onMeasure forces this exact
     * width.
     */
    public int mWidth;

    public UiKitXArrowButton(Context context) {
        super(context);
        init(context);
    }

    public UiKitXArrowButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // The TypedArray is recycled inside initWithAttributes, so it must not be touched
            // after this call.
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UiKitXArrowButton);
            initWithAttributes(context, attributes);
        }
    }

    public UiKitXArrowButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UiKitXArrowButton);
            initWithAttributes(context, attributes);
        }
    }

    public UiKitXArrowButton(Context context, @StyleRes int styleId) {
        super(context);

        if (styleId != 0) {
            // Reads attributes straight from the style resource, with no AttributeSet involved.
            final TypedArray attributes = context.obtainStyledAttributes(styleId, R.styleable.UiKitXArrowButton);
            initWithAttributes(context, attributes);
        } else {
            init(context);
        }
    }

    public final void init(Context context) {
        final Resources resources = context.getResources();

        final ImageView imageView = new ImageView(context);

        mWidth = resources.getDimensionPixelSize(R.dimen.ui_kit_x_arrow_button_width);

        // The four colors pair in order with ViewStateHelper.DEFAULT_STATES; the first two entries
        // share the default color.
        final ColorStateList colors = new ColorStateList(ViewStateHelper.DEFAULT_STATES,
                new int[]{
                        resources.getColor(R.color.xarrowbutton_icon_default),
                        resources.getColor(R.color.xarrowbutton_icon_default),
                        resources.getColor(R.color.xarrowbutton_icon_hovered),
                        resources.getColor(R.color.xarrowbutton_icon_disabled)
                });

        if (mIconDrawable != null) {
            // The tint goes on the same drawable instance the ImageView then shows.
            mIconDrawable.setTintList(colors);
            imageView.setImageDrawable(mIconDrawable);
        }

        final int iconWidth = resources.getDimensionPixelSize(R.dimen.ui_kit_x_arrow_button_icon_width);
        final int iconHeight = resources.getDimensionPixelSize(R.dimen.ui_kit_x_arrow_button_icon_height);
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
        // Whatever horizontal gravity was parsed is combined with vertical centering, so the icon
        // sits mid-height at that horizontal position.
        layoutParams.gravity = mIconGravity | Gravity.CENTER_VERTICAL;
        // These are absolute left and right margins, so mIconMarginStart lands on the left side
        // regardless of layout direction.
        layoutParams.rightMargin = mIconMarginEnd;
        layoutParams.leftMargin = mIconMarginStart;
        addView(imageView, layoutParams);

        final int color = resources.getColor(R.color.xarrowbutton_color);

        final Drawable bg = new ColorDrawable(color);
        // The integer resource is passed to ColorDrawable.setAlpha, which works on a 0 to 255
        // scale.
        bg.setAlpha(resources.getInteger(R.integer.xarrow_button_background_alpha));
        setBackground(bg);
    }

    public final void initWithAttributes(Context context, TypedArray attributes) {
        // The default 0 means that an absent attribute, or any value other than 1, takes the
        // right-arrow branch.
        int iconType = 0;

        try {
            iconType = attributes.getInt(R.styleable.UiKitXArrowButton_xarrowbutton_icon, 0);
        } finally {
            // Recycling in finally releases the array even if getInt throws.
            attributes.recycle();
        }

        final Resources resources = context.getResources();

        // Type 1 uses the left arrow with the gravity_x_end string and a right margin. Any other
        // type uses the right arrow with gravity_x_start and the same dimension as a left margin.
        if (iconType == 1) {
            mIconDrawable = resources.getDrawable(R.drawable.ic_item_arrow_left_small);
            mIconGravity = DsGravity.parseGravityX(resources.getString(R.string.gravity_x_end));
            mIconMarginStart = 0;
            mIconMarginEnd = resources.getDimensionPixelSize(R.dimen.ui_kit_x_arrow_button_icon_last_view_padding_end);
        } else {
            mIconDrawable = resources.getDrawable(R.drawable.ic_item_arrow_right_small);
            mIconGravity = DsGravity.parseGravityX(resources.getString(R.string.gravity_x_start));
            mIconMarginStart = resources.getDimensionPixelSize(R.dimen.ui_kit_x_arrow_button_icon_last_view_padding_end);
            mIconMarginEnd = 0;
        }

        // init comes last because it builds the child view from the fields set just above.
        init(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming width spec, and so layout_width, is ignored in favor of EXACTLY mWidth; the
        // height spec passes through unchanged.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
