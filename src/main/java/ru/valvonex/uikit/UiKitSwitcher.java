/*
 * A checkbox-style toggle built entirely in code. The view is a FrameLayout with a state-coloured
 * background, and it holds a fixed-size inner frame containing a state-coloured box and a
 * check-mark image. Checking moves the mark's gravity from start to end, and a LayoutTransition on
 * the inner frame animates that move unless setChecked is told not to. Clicks toggle the state,
 * pressed and selected reach the box both through duplicated parent state and by explicit
 * forwarding, and the XML enabled flag drives the alpha. Sizes, colours and timings all come from
 * resources.
 */
package ru.valvonex.uikit;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Переключатель - состоит из двух частей
 * 1 Это view в котором будет находится картинка с "галочкой"
 * 2 Фон (CheckableView)
 */
public class UiKitSwitcher extends FrameLayout implements UiKitCheckableView {

    /**
     * StateListDrawable uses the first row the state matches, so checked combinations come before
     * single states and the empty row comes last as the fallback. Example: checked and pressed
     * matches row 0, while unchecked and pressed skips the four checked rows and matches row 4.
     */
    public static final int[][] BOX_STATES = new int[][]{
            new int[]{android.R.attr.state_checked, android.R.attr.state_pressed},
            new int[]{android.R.attr.state_checked, android.R.attr.state_selected},
            new int[]{android.R.attr.state_checked, android.R.attr.state_focused},
            new int[]{android.R.attr.state_checked},
            new int[]{android.R.attr.state_pressed},
            new int[]{android.R.attr.state_selected},
            new int[]{android.R.attr.state_focused},
            new int[]{}
    };

    /**
     * Background rows for the outer view, in the same first-match order; there is no checked row
     * here, so only the box shows checking.
     */
    public static final int[][] STATES = new int[][]{
            new int[]{android.R.attr.state_pressed},
            new int[]{android.R.attr.state_selected},
            new int[]{android.R.attr.state_focused},
            new int[]{}
    };

    public CheckableImageView mBox;
    public ImageView mCheckView;
    /**
     * Called on every setChecked, even one that repeats the current value; when null, no callback
     * is made.
     */
    public UiKitCheckableView.OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Fixed-size inner frame whose LayoutTransition animates the check mark's gravity change.
     */
    public FrameLayout mLayout;
    public boolean mChecked;
    /**
     * Alpha applied while disabled, read once in init.
     */
    public float mDisableGlobalOpacity;

    public UiKitSwitcher(Context context) {
        super(context);
        init(context, null);
    }

    public UiKitSwitcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UiKitSwitcher(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        mLayout = new FrameLayout(context);
        // The inner frame and the box mirror this view's pressed, focused and selected states, so
        // the box's state list follows them.
        mLayout.setDuplicateParentStateEnabled(true);

        mBox = new CheckableImageView(context, null);
        mBox.setDuplicateParentStateEnabled(true);
        mLayout.addView(mBox);

        mCheckView = new ImageView(context);
        mCheckView.setImageDrawable(context.getResources().getDrawable(R.drawable.ui_kit_check_mark));
        mLayout.addView(mCheckView);
        addView(mLayout);

        // Any click flips the state, with animation, through toggle.
        setOnClickListener(v -> toggle());
        int hPadding = resources.getDimensionPixelSize(R.dimen.ui_kit_switcher_h_padding);
        int vPadding = resources.getDimensionPixelSize(R.dimen.ui_kit_switcher_v_padding);
        setPadding(hPadding, vPadding, hPadding, vPadding);

        //styleable у нас нет, поэтому просто заберем все и присвоим
        boolean enabled = true;
        // Only android:enabled is read from XML. It defaults to true and is applied after the
        // drawables are built.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.enabled});
            try {
                enabled = a.getBoolean(0, true);
            } finally {
                a.recycle();
            }
        }

        Resources res = context.getResources();
        TypedValue outValue = new TypedValue();
        // TypedValue lets the resource be read as a float; resolveRefs true follows references to
        // the final value.
        res.getValue(2131428257, outValue, true);
        mDisableGlobalOpacity = outValue.getFloat();

        int checkFilterColor = ContextCompat.getColor(context, R.color.ui_kit_switcher_check_filter_color);
        int checkSize = res.getDimensionPixelSize(R.dimen.ui_kit_switcher_check_size);
        int checkMarginLeft = res.getDimensionPixelSize(R.dimen.ui_kit_switcher_check_margin_left);
        int checkMarginRight = res.getDimensionPixelSize(R.dimen.ui_kit_switcher_check_margin_right);
        int checkMarginTop = res.getDimensionPixelSize(R.dimen.ui_kit_switcher_check_margin_top);
        int checkMarginBottom = res.getDimensionPixelSize(R.dimen.ui_kit_switcher_check_margin_bottom);
        int interval = res.getInteger(R.integer.ui_kit_switcher_interval);
        int layoutWidth = res.getDimensionPixelSize(R.dimen.ui_kit_switcher_layout_width);
        int layoutHeight = res.getDimensionPixelSize(R.dimen.ui_kit_switcher_layout_height);
        int boxRadius = res.getDimensionPixelSize(R.dimen.ui_kit_switcher_box_radius);
        int delayStateDuration = res.getInteger(R.integer.ui_kit_switcher_delay_state_duration);

        //styling box
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(layoutWidth, layoutHeight));
        // CHANGING animates the check view's move when its layout params change; with
        // parent-hierarchy animation off, the transition stays inside the inner frame.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        // The integer resource sets the transition length in milliseconds.
        layoutTransition.setDuration(interval);
        layoutTransition.setAnimateParentHierarchy(false);
        mLayout.setLayoutTransition(layoutTransition);

        //styling check
        mCheckView.setColorFilter(checkFilterColor, PorterDuff.Mode.SRC_IN);
        // The mark starts at START; setChecked later changes only the gravity and keeps the size
        // and margins.
        LayoutParams layoutParams = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.START);
        layoutParams.topMargin = checkMarginTop;
        layoutParams.bottomMargin = checkMarginBottom;
        layoutParams.leftMargin = checkMarginLeft;
        layoutParams.rightMargin = checkMarginRight;
        mCheckView.setLayoutParams(layoutParams);

        {
            int lightGreyOn = ContextCompat.getColor(context, R.color.ui_kit_switcher_light_grey_on);
            int lightGreyPressed = ContextCompat.getColor(context, R.color.ui_kit_switcher_light_grey_pressed);
            int darkGreyOn = ContextCompat.getColor(context, R.color.ui_kit_switcher_dark_grey_on);
            int darkGreyFocusedOff = ContextCompat.getColor(context, R.color.ui_kit_switcher_dark_grey_focused_off);
            int darkGreyOff = ContextCompat.getColor(context, R.color.ui_kit_switcher_dark_grey_off);
            int darkGreyDisable = ContextCompat.getColor(context, R.color.ui_kit_switcher_dark_grey_disable);

            // Listed in BOX_STATES row order, so each colour belongs to the row in the same
            // position.
            int[] boxColors = new int[]{
                    darkGreyOn,//checked+pressed
                    lightGreyOn,//checked+selected
                    lightGreyOn,//checked+focused
                    lightGreyPressed,//checked
                    darkGreyOff,//pressed
                    darkGreyFocusedOff,//selected
                    darkGreyFocusedOff,//focused
                    darkGreyDisable//plain
            };

            StateListDrawable boxDrawable = ViewStateHelper.generateStateList(delayStateDuration, delayStateDuration, BOX_STATES, boxColors, boxRadius);
            mBox.setBackground(boxDrawable);
        }

        //фон
        int[] baseColors = new int[]{
                ContextCompat.getColor(context, 2131107306),//pressed
                ContextCompat.getColor(context, 2131107302),//selected
                ContextCompat.getColor(context, 2131107302),//focused
                ContextCompat.getColor(context, 2131107299),//plain
        };
        StateListDrawable baseDrawable = ViewStateHelper.generateStateList(delayStateDuration, delayStateDuration, STATES, baseColors, 0);
        setBackground(baseDrawable);

        //начальное состояние
        setChecked(false);
        // setChecked(false) runs before any listener can be set, so construction fires no
        // callback. Enabled is applied last, so the alpha uses the opacity already read.
        setEnabled(enabled);
    }

    @Override
    public final boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    @Override
    public final void setChecked(boolean checked, boolean animate) {
        // The state is stored and pushed to the box first; then the transition is configured
        // before the gravity change triggers the layout move.
        mChecked = checked;
        mBox.setChecked(checked);
        LayoutTransition transition = mLayout.getLayoutTransition();
        if (transition != null) {
            // Set on every call, so each change animates or jumps independently of the previous
            // one.
            if (animate) {
                transition.enableTransitionType(LayoutTransition.CHANGING);
            } else {
                transition.disableTransitionType(LayoutTransition.CHANGING);
            }
        }
        // Setting the same params object again requests the layout pass that the transition
        // animates; with animate false the mark jumps.
        LayoutParams layoutParams = (FrameLayout.LayoutParams) mCheckView.getLayoutParams();
        layoutParams.gravity = checked ? Gravity.END : Gravity.START;
        mCheckView.setLayoutParams(layoutParams);
        // Fires even when the value is unchanged: setChecked(true) twice notifies twice.
        if (null != mOnCheckedChangeListener) {
            mOnCheckedChangeListener.onCheckChanged(this, mChecked);
        }
    }

    @Override
    public final void toggle() {
        // Always animated, since it goes through the one-argument setChecked.
        setChecked(!mChecked);
    }

    @Override
    public void setOnCheckChangeListener(UiKitCheckableView.OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A disabled view fades to mDisableGlobalOpacity; enabling it again restores alpha 1.0.
        setAlpha(enabled ? 1.0f : mDisableGlobalOpacity);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Forwarded explicitly as well as through duplicated parent state.
        mBox.setPressed(pressed);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        mBox.setSelected(selected);
    }
}
