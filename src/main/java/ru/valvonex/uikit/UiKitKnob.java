/*
 * Fixed-size square icon button whose colours, sizes, icon and state background come from a
 * generated style reader. Each constructor first fills the reader from the attributes or style
 * given. initWithAttributes then copies values from the reader, builds the state-list background,
 * pads the icon to the centre, applies the icon and sets the enabled state. The context-only
 * constructor skips initWithAttributes. onMeasure always forces the size to mSize, and setEnabled
 * fades the view when it is disabled.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatImageView;

import ru.valvonex.uikit.generated.stylereaders.UiKitKnobStyleReader;
import ru.valvonex.utils.ResourceUtils;

public class UiKitKnob extends AppCompatImageView {

    public int mSize;
    public float mDisableGlobalOpacity;
    public int mIconColor;
    /**
     * The fill and stroke colour arrays built in initWithAttributes are matched to these states by
     * index.
     */
    public final int[][] mStates = ViewStateHelper.DEFAULT_STATES;
    public final UiKitKnobStyleReader mAttrs;

    /**
     * initWithAttributes is not called here, so mSize, mIconColor and mDisableGlobalOpacity stay 0
     * and no background is set. The view measures 0x0 until these fields are set.
     */
    public UiKitKnob(Context context) {
        super(context);

        mAttrs = new UiKitKnobStyleReader(context);
        mAttrs.initialize(null, 0, 0);
    }

    public void setIcon(@DrawableRes int iconResId) {
        // -1 means no icon and leaves the current image unchanged.
        if (iconResId != -1) {
            Drawable drawable = ResourceUtils.getDrawable(getContext(), iconResId);
            setIcon(drawable);
        }
    }

    /**
     * The drawable must not be null. It is tinted with mIconColor as it is at call time, which is
     * 0 before initWithAttributes runs.
     */
    public void setIcon(Drawable iconDrawable) {
        iconDrawable.setTint(mIconColor);

        setImageDrawable(iconDrawable);
    }

    public UiKitKnob(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mAttrs = new UiKitKnobStyleReader(context);
        mAttrs.initialize(attrs, 0, 0);

        if (attrs != null) {
            initWithAttributes(context.obtainStyledAttributes(attrs,
                    R.styleable.UiKitKnob));
        }
    }

    public UiKitKnob(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mAttrs = new UiKitKnobStyleReader(context);
        mAttrs.initialize(attrs, defStyleAttr, 0);

        if (attrs != null) {
            initWithAttributes(context.obtainStyledAttributes(attrs,
                    R.styleable.UiKitKnob));
        }
    }

    public UiKitKnob(Context context, @StyleRes int defStyleRes) {
        super(context);

        mAttrs = new UiKitKnobStyleReader(context);
        mAttrs.initialize(null, 0, defStyleRes);

        // A style of 0 skips initWithAttributes, with the same result as the context-only
        // constructor.
        if (defStyleRes != 0) {
            initWithAttributes(context.obtainStyledAttributes(defStyleRes,
                    R.styleable.UiKitKnob));
        }
    }

    /**
     * Nearly every value comes from mAttrs. The typed array supplies only index 0, read as the
     * enabled flag with default true, and it is recycled even if that read throws.
     */
    @SuppressWarnings("ConstantConditions")
    public final void initWithAttributes(TypedArray typedArray) {
        mSize = mAttrs.knobSize;

        mDisableGlobalOpacity = mAttrs.disabledGlobalOpacity;
        mIconColor = mAttrs.iconColor;

        boolean isEnabled;
        try {
            isEnabled = typedArray.getBoolean(0, true);
        } finally {
            typedArray.recycle();
        }

        final int[] colors = {
                mAttrs.focusedFillColor,
                mAttrs.focusedFillColor,
                mAttrs.pressedFillColor,
                mAttrs.idleFillColor};

        final Drawable background = ViewStateHelper.generateStateList(
                1,
                mAttrs.transitionDurationIn,
                mAttrs.transitionDurationOut,
                mStates,
                colors,
                mAttrs.rounding,
                new int[]{
                        mAttrs.focusedStrokeColor,
                        mAttrs.focusedStrokeColor,
                        mAttrs.pressedStrokeColor,
                        mAttrs.idleStrokeColor},
                mAttrs.strokeSize,
                mAttrs.rounding,
                0);

        setBackground(background);

        // Centres the icon inside the knob. For example, size 48 and icon 24 give 12 on each side;
        // an odd difference is truncated, leaving the extra pixel on the far sides.
        final int padding = (mSize - mAttrs.iconSize) / 2;
        setPadding(padding, padding, padding, padding);

        Drawable drawable = mAttrs.icon;
        if (drawable != null)
            setIcon(drawable);

        // Runs last so the alpha chosen in setEnabled uses the opacity loaded above.
        setEnabled(isEnabled);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored; both sides are always exactly mSize.
        final int diameter = MeasureSpec.makeMeasureSpec(mSize, MeasureSpec.EXACTLY);

        final int widthSpec = diameter;
        final int heightSpec = diameter;

        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : mDisableGlobalOpacity);
    }
}
