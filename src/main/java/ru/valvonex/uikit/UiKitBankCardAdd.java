/*
 * Draws an add-card tile from three parts: a rounded background whose fill follows focus,
 * selection and press; a cross built from two thin child views placed by resource gravity; and a
 * shadow set through a ShadowDrawableWrapper. All drawables, colors and sizes come from resources
 * when the view is built. setDisabled() switches the shadow settings and lowers the background's
 * opacity. Measurement fixes the size once, from the first non-zero width or height and a resource
 * aspect ratio, then forces that exact size on every later pass.
 */
package ru.valvonex.uikit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.tools.view.ShadowDrawableWrapper;
import ru.valvonex.utils.ResourceUtils;

@Deprecated
public class UiKitBankCardAdd extends FrameLayout {

    /**
     * Starts enabled; only setDisabled() changes it.
     */
    private boolean mDisabled = false;
    /**
     * Width divided by height, read from a dimension resource as a float.
     */
    private float mRatio;
    private StateListDrawable mCardDrawable;
    private ShadowDrawableWrapper mDrawableWrapper;

    /**
     * -1 marks that no size has been computed yet; once set, these values are never reset.
     */
    private int mMeasuredWidth = -1;
    private int mMeasuredHeight = -1;

    /**
     * Order matters: a state list uses the first row whose states match, so focus beats selection,
     * which beats press, and the empty row last is the fallback. The color arrays below run
     * parallel to these rows.
     */
    private final int[][] STATES = new int[][]{
            {android.R.attr.state_focused},
            {android.R.attr.state_selected},
            {android.R.attr.state_pressed},
            new int[0]
    };

    public UiKitBankCardAdd(Context context) {
        super(context);
        initLayout(context);
    }

    public UiKitBankCardAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public UiKitBankCardAdd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UiKitBankCardAdd(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Clipping is turned off, so content drawn beyond child bounds or into the padding is not
        // cut off.
        setClipToPadding(false);
        setClipChildren(false);
        final Resources resources = context.getResources();

        mRatio = ResourceUtils.readFloatFromResource(resources, R.dimen.bankCardAddAspectRatio);
        // Both lines share one gravity, parsed from the X and Y resource strings.
        final int GRAVITY = UiKitUtils.parseGravity(
                resources.getString(R.string.bankCardAddCrossGravityX),
                resources.getString(R.string.bankCardAddCrossGravityY));

        View vertLine = new View(context);
        // The vertical bar is the line thickness wide and the cross size tall; the horizontal bar
        // below swaps the two.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.bankCardAddCrossLineThickness),
                resources.getDimensionPixelSize(R.dimen.bankCardAddCrossSize));
        params.gravity = GRAVITY;
        vertLine.setLayoutParams(params);
        // Each line gets its own drawable instance from a separate getCrossDrawable() call.
        vertLine.setBackground(getCrossDrawable());

        View horLine = new View(context);
        params = new FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.bankCardAddCrossSize),
                resources.getDimensionPixelSize(R.dimen.bankCardAddCrossLineThickness));
        params.gravity = GRAVITY;
        horLine.setLayoutParams(params);
        horLine.setBackground(getCrossDrawable());

        addView(vertLine);
        addView(horLine);
        // Focused and selected share one fill color, and the last color belongs to the empty
        // fallback row; corners use the rounding dimension.
        mCardDrawable = ViewStateHelper.generateStateList(
                resources.getInteger(R.integer.bankCardAddTransitionDurationIn),
                resources.getInteger(R.integer.bankCardAddTransitionDurationOut),
                STATES,
                new int[] {ContextCompat.getColor(context, R.color.bankCardAddFocusedFillColor),
                        ContextCompat.getColor(context, R.color.bankCardAddFocusedFillColor),
                        ContextCompat.getColor(context, R.color.bankCardAddPressedFillColor),
                        ContextCompat.getColor(context, R.color.bankCardAddDefaultFillColor)},
                resources.getDimensionPixelSize(R.dimen.bankCardAddRounding));
        setBackground(mCardDrawable);
        // The wrapper holds the background drawable; applyShadowColor() and applyAlpha() must run
        // after both fields are assigned because they use them.
        mDrawableWrapper = new ShadowDrawableWrapper(mCardDrawable);
        applyShadowColor();
        applyAlpha();
    }

    @SuppressWarnings("deprecation")
    private void applyShadowColor() {
        // Each shadow parameter has an enabled and a disabled resource, chosen by mDisabled.
        final int shadowColor = getResources().getColor(
                mDisabled ? R.color.bankCardAddDisabledShadowColor
                        : R.color.bankCardAddEnabledShadowColor);
        final int shadowBlurRadius = getResources().getDimensionPixelOffset(
                mDisabled ? R.dimen.bankCardAddDisabledShadowBlurRadius
                        : R.dimen.bankCardAddEnabledShadowBlurRadius);
        final int shadowOffsetX = getResources().getDimensionPixelOffset(
                mDisabled ? R.dimen.bankCardAddDisabledShadowOffsetX
                        : R.dimen.bankCardAddEnabledShadowOffsetX);
        final int shadowOffsetY = getResources().getDimensionPixelOffset(
                mDisabled ? R.dimen.bankCardAddDisabledShadowOffsetY
                        : R.dimen.bankCardAddEnabledShadowOffsetY);
        mDrawableWrapper.setShadow(shadowColor, shadowBlurRadius, shadowOffsetX, shadowOffsetY);
    }

    public void setDisabled(boolean disabled) {
        // Only the shadow and background opacity change; the cross lines keep their colors.
        this.mDisabled = disabled;
        applyShadowColor();
        applyAlpha();
    }

    private Drawable getCrossDrawable(){
        // Built fresh on each call, with cross colors parallel to STATES.
        return ViewStateHelper.generateStateList(
                getResources().getInteger(R.integer.bankCardAddTransitionDurationIn),
                getResources().getInteger(R.integer.bankCardAddTransitionDurationOut),
                STATES,
                new int[] {ContextCompat.getColor(getContext(), R.color.bankCardAddFocusedCrossColor),
                        ContextCompat.getColor(getContext(), R.color.bankCardAddFocusedCrossColor),
                        ContextCompat.getColor(getContext(), R.color.bankCardAddPressedCrossColor),
                        ContextCompat.getColor(getContext(), R.color.bankCardAddDefaultCrossColor)}, 0);
    }

    private void applyAlpha() {
        final float alpha;
        if(mDisabled) {
            alpha = ResourceUtils.readFloatFromResource(getResources(), R.integer.bankCardAddDisabledGlobalOpacity);
            // The resource value is a fraction scaled by 255 and truncated, so 0.5 gives 127; only
            // the background fades.
            mCardDrawable.setAlpha((int) (255 * alpha));
        } else {
            // Enabled means full opacity.
            mCardDrawable.setAlpha(255);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // True only before the first size is computed; every later pass reuses the cached size.
        final boolean sizeChanged = (mMeasuredWidth < 0 && mMeasuredHeight < 0);
        if(sizeChanged) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            // When both sizes are given, width wins and height is derived: width 300 with ratio
            // 1.5 gives height 200.
            final boolean useWidth = width > 0 && height > 0;
            if (useWidth) {
                mMeasuredWidth= width;
                mMeasuredHeight = (int) (width / mRatio);
            } else if (width > 0 || height > 0) {
                if (width > 0) {
                    mMeasuredHeight = (int) (width / mRatio);
                    mMeasuredWidth = width;
                } else {
                    // Only height is given, so width = height × ratio: 200 × 1.5 = 300.
                    mMeasuredWidth = (int) (height * mRatio);
                    mMeasuredHeight = height;
                }
            } else {
                // When both spec sizes are 0, for example unspecified on both axes, no size can be
                // derived.
                throw new IllegalArgumentException("Please set width or height for UiKitBankCardAdd");
            }
        }
        // Children are measured against the exact cached size, so later parent specs do not change
        // it.
        super.onMeasure(
           MeasureSpec.makeMeasureSpec(mMeasuredWidth, MeasureSpec.EXACTLY),
           MeasureSpec.makeMeasureSpec(mMeasuredHeight, MeasureSpec.EXACTLY));
    }
}
