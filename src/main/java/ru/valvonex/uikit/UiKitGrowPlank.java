/*
 * Builds a padded, rounded plank with a caption on the left and an icon sticker pinned to the end.
 * The sticker's image, size and gravity are chosen from mIconDirection. The XML constructors read
 * the direction and caption first and then call init, because init uses mIconDirection to build
 * the sticker and creates the caption view the text goes into. The background is a state list
 * created from fixed colours, an animation duration and a delay. setEnabled dims the whole view to
 * a resource-defined opacity.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import ru.valvonex.dskt.DsGravity;

public final class UiKitGrowPlank extends FrameLayout {
    public UiKitTextView mCaptionView;
    /**
     * 0 selects the right icon, 2 the bottom icon, and 1 or any other value the left icon. It must
     * be set before init runs.
     */
    public int mIconDirection = 1;
    /**
     * Alpha used while disabled. It is read in init, so setEnabled before init would apply 0.
     */
    public float mDisableGlobalOpacity;

    /**
     * The states passed with the four colours to build the background state list.
     */
    public static final int[][] STATES = ViewStateHelper.DEFAULT_STATES;

    public UiKitGrowPlank(Context context) {
        super(context);
        init(context);
    }

    public UiKitGrowPlank(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A null attrs falls back to init with the default direction and no caption.
        initWithAttributes(context, attrs);
    }

    public UiKitGrowPlank(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttributes(context, attrs);
    }

    /**
     * Builds the children and background from resources. It must run only once, after
     * mIconDirection is set, because it adds new children each time.
     */
    public final void init(Context context) {
        final Resources res = context.getResources();

        final TypedValue outValue = new TypedValue();
        res.getValue(2131427765, outValue, true);
        // The resource is read as a float, not a dimension or integer.
        mDisableGlobalOpacity = outValue.getFloat();

        final int stickyWidth = res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_sticky_width);
        final int stickyHeight = res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_sticky_height);

        // sticky
        final FrameLayout stickyContainer = new FrameLayout(context);
        final ImageView sticker = new ImageView(context);
        final LayoutParams stickerLayoutParams;

        // Only the sticker image, its size and its gravity differ between cases; the container
        // around it is the same for every direction.
        switch (mIconDirection) {
            case 0:
                sticker.setImageResource(R.drawable.ic_big_grow_plank_right);
                stickerLayoutParams = new LayoutParams(
                        res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_icon_right_width),
                        res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_icon_right_height),
                        DsGravity.parseGravity(
                                res.getString(R.string.ds_generator_grow_plank_icon_right_gravity_x),
                                res.getString(R.string.ds_generator_grow_plank_icon_right_gravity_y))
                );
                break;

            case 2:
                sticker.setImageResource(R.drawable.ic_big_grow_plank);
                stickerLayoutParams = new LayoutParams(
                        res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_icon_bottom_width),
                        res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_icon_bottom_height),
                        DsGravity.parseGravity(
                                res.getString(R.string.ds_generator_grow_plank_icon_bottom_gravity_x),
                                res.getString(R.string.ds_generator_grow_plank_icon_bottom_gravity_y))
                );
                break;

            default:
                sticker.setImageResource(R.drawable.ic_big_grow_plank_left);
                stickerLayoutParams = new LayoutParams(
                        res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_icon_left_width),
                        res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_icon_left_height),
                        DsGravity.parseGravity(
                                res.getString(R.string.ds_generator_grow_plank_icon_left_gravity_x),
                                res.getString(R.string.ds_generator_grow_plank_icon_left_gravity_y))
                );
                break;
        }

        stickyContainer.addView(sticker, stickerLayoutParams);
        // The container has a fixed size and is pinned to the end, with its vertical gravity taken
        // from a resource string.
        final LayoutParams stickyContainerLayoutParams = new LayoutParams(
                stickyWidth,
                stickyHeight,
                DsGravity.parseGravityY(res.getString(R.string.ds_generator_grow_plank_sticky_gravity_y)) |
                        Gravity.END
        );
        addView(stickyContainer, stickyContainerLayoutParams);


        mCaptionView = new UiKitTextView(context, R.style.ui_kit_grow_plank_caption_view);
        mCaptionView.setTextColor(res.getColor(R.color.ds_white_main));
        final LayoutParams captionLayoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The right margin keeps the text clear of the sticker; for example, a sticker width of 48
        // px and a gap of 8 px give a margin of 56 px.
        captionLayoutParams.rightMargin = stickyWidth + res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_margin_between_sticky_and_text);
        addView(mCaptionView, captionLayoutParams);

        final int duration = res.getInteger(R.integer.ds_global_animation_duration_important);
        final int delay = res.getInteger(R.integer.ds_global_animation_offset_default);
        final int[] colors = new int[]{
                ContextCompat.getColor(getContext(), R.color.ds_blue_main),
                ContextCompat.getColor(getContext(), R.color.ds_blue_main),
                ContextCompat.getColor(getContext(), R.color.ds_blue_background),
                ContextCompat.getColor(getContext(), R.color.ds_blue_20)
        };
        final int cornerRadius = res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_corner);
        // The four colours, the animation duration, the delay and the corner radius are handed to
        // the helper, which returns the background drawable.
        final Drawable d = ViewStateHelper.generateStateList(duration, delay, STATES, colors, cornerRadius);

        setBackground(d);

        int padding = res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_paddings_horizontal);
        int paddingVertical = res.getDimensionPixelSize(R.dimen.ds_generator_grow_plank_paddings_vertical);

        // The same horizontal padding is used on both sides, and the same vertical padding top and
        // bottom.
        setPadding(padding, paddingVertical, padding, paddingVertical);
    }

    public final void initWithAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UiKitGrowPlank);
            String text;
            try {
                // Index 1 is the icon direction, 1 (left) when unset; index 0 is the caption, null
                // when unset.
                mIconDirection = a.getInt(1, 1);
                text = a.getString(0);
            } finally {
                a.recycle();
            }
            // init runs after the array is recycled, using the direction already stored, and the
            // caption is set only once the caption view exists.
            init(context);
            setCaption(text);
        } else {
            init(context);
        }
    }

    public void setCaption(CharSequence caption) {
        mCaptionView.setText(caption);
    }

    public void setCaption(@StringRes int resource) {
        setCaption(getResources().getString(resource));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabled gives full opacity; disabled applies mDisableGlobalOpacity to the plank and all
        // its children.
        setAlpha(enabled ? 1f : mDisableGlobalOpacity);
    }
}
