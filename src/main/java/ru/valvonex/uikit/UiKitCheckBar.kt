/*
 * A FrameLayout that pairs a check box indicator with a full-width progress bar and keeps them in
 * step with its own checked state. Both children copy the parent's drawable state, so a single
 * pressed, checked or disabled state drives the bar's animated background and each child's style.
 * The progress shown is the caller's progress plus a checked or unchecked offset, times 100.
 * setChecked moves the bar to the new offset with a ValueAnimator. Styled attributes set the fixed
 * height and the children's layout, and every touch goes to this view rather than its children.
 */
package ru.valvonex.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

import ru.valvonex.dskt.DsGravity

class UiKitCheckBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr), UiKitCheckableView {

    companion object {
        /**
         * Shared state list, passed in init with the eight-entry colour array for the background
         * and the eight-entry style array for the progress bar.
         */
        private val STATES = ViewStateHelper.DEFAULT_CHECKED_STATES
        /**
         * Merged into the drawable state only while checked; see onCreateDrawableState.
         */
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)
    }

    /**
     * Offsets added to mActualProgress in attribute units, picked by the checked state.
     */
    private val mUncheckedAugmentPercentage: Int
    private val mCheckedAugmentPercentage: Int
    private val mCheckingProgressTransitionDuration: Long
    private val mUncheckingProgressTransitionDuration: Long

    /**
     * Declared nullable but assigned in init, so the !! uses afterwards always find a view.
     */
    private val mCheckBox: UiKitCheckBox?
    private var mProgressAnimator: ValueAnimator? = null
    private val mProgressBar: UiKitProgressBar?
    private var mActualProgress = 0
    /**
     * setChecked keeps this in step with the check box, the bar's offset and the drawable state;
     * writing it directly does none of that.
     */
    var mIsChecked = false
    /**
     * Read from attributes, 0 if absent, and forced as the exact height in onMeasure.
     */
    private var mHeight = 0

    init {
        // Focus is handled by this view as a whole; onRequestFocusInDescendants claims focus
        // without passing it to the children.
        isFocusable = true
        isFocusableInTouchMode = false
        isClickable = true
        val res = context.resources

        //---------------------------------------------------------------------------------------------
        // Default states

        val defaultColors = intArrayOf(
            ContextCompat.getColor(context, R.color.on_dark_emphasis_high),
            ContextCompat.getColor(context, R.color.on_dark_emphasis_high),
            ContextCompat.getColor(context, R.color.on_dark_emphasis_medium),
            ContextCompat.getColor(context, R.color.transparent),
            ContextCompat.getColor(context, R.color.ui_core_ivi),
            ContextCompat.getColor(context, R.color.ui_core_ivi),
            ContextCompat.getColor(context, R.color.scrim),
            ContextCompat.getColor(context, R.color.on_dark_emphasis_low)
        )

        // The half duration and delay are handed to the helper that builds the animated
        // background.
        val animationHalfDuration = res.getInteger(R.integer.uikit_check_bar_animation_half_duration)
        val animationDelay = res.getInteger(R.integer.uikit_check_bar_animation_delay)
        val states = STATES
        // The trailing 0 is passed through unchanged to the helper.
        background = ViewStateHelper.generateStateList(animationHalfDuration, animationDelay, states, defaultColors, 0)

        //---------------------------------------------------------------------------------------------
        // Check box

        mCheckedAugmentPercentage = res.getInteger(R.integer.uikit_check_bar_checked_augment_percentage)
        mUncheckedAugmentPercentage = res.getInteger(R.integer.uikit_check_bar_unchecked_augment_percentage)
        mCheckingProgressTransitionDuration = res.getInteger(R.integer.uikit_check_bar_checking_progress_transition_duration).toLong()
        mUncheckingProgressTransitionDuration = res.getInteger(R.integer.uikit_check_bar_unchecking_progress_transition_duration).toLong()

        // Built from a fixed style rather than from this view's attributes.
        mCheckBox = UiKitCheckBox(context, R.style.UiKit_CheckBar_CheckBox)
        // Lets the check box draw in this view's pressed, checked and disabled states.
        mCheckBox!!.isDuplicateParentStateEnabled = true
        // Cleared so only the parent's state-list background shows behind the indicator.
        mCheckBox!!.background = null
        addView(mCheckBox)

        //---------------------------------------------------------------------------------------------
        // Progress bar

        mProgressBar = UiKitProgressBar(context)
        // Same state mirroring as the check box, so the per-state styles below apply.
        mProgressBar.isDuplicateParentStateEnabled = true
        // One style per entry of the shared state list, in the same order as the colours above.
        mProgressBar.setStylesRes(intArrayOf(
            R.style.UiKit_CheckBar_ProgressBar,
            R.style.UiKit_CheckBar_ProgressBar,
            R.style.UiKit_CheckBar_ProgressBar_Pressed,
            R.style.UiKit_CheckBar_ProgressBar_Disabled,
            R.style.UiKit_CheckBar_ProgressBar_Checked,
            R.style.UiKit_CheckBar_ProgressBar_Checked,
            R.style.UiKit_CheckBar_ProgressBar_Checked_Pressed,
            R.style.UiKit_CheckBar_ProgressBar_Checked_Disabled
        ), states)
        mProgressBar.setDirectionRes(R.style.UiKit_CheckBar_ProgressBar_Direction)
        mProgressBar.hasRounding = res.getBoolean(R.bool.uikit_check_bar_has_rounding)
        addView(mProgressBar)

        //---------------------------------------------------------------------------------------------
        // Initialize from attributes

        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitCheckBar, defStyleAttr, defStyleRes)
        // Must run before the min, max and progress reads, since it sets mHeight and both
        // children's layout params.
        initWithAttributes(a)

        //---------------------------------------------------------------------------------------------
        // Initial progress

        val min = a.getInteger(R.styleable.UiKitCheckBar_uikitCheckBar_min, 0)
        // Defaults give a 0..100 range in attribute units.
        val max = a.getInteger(R.styleable.UiKitCheckBar_uikitCheckBar_max, 100)
        val progress = a.getInteger(R.styleable.UiKitCheckBar_uikitCheckBar_progress, 0)
        // The bar works in hundredths, so its int animation has 100 steps per unit; a 0..100 range
        // becomes 0..10000.
        mProgressBar.min = min * 100
        mProgressBar.max = max * 100

        // mIsChecked is still false here, so the unchecked offset is used: progress 40 with offset
        // 5 puts the bar at 4500.
        setProgress(progress)

        //---------------------------------------------------------------------------------------------

        val titleString = a.getString(R.styleable.UiKitCheckBar_uikitCheckBar_titleString)
        mCheckBox?.setTitle(titleString)

        // Recycled only after every attribute read, including the title.
        a.recycle()

        //---------------------------------------------------------------------------------------------
    }

    //---------------------------------------------------------------------------------------------
    // Internal

    private fun initWithAttributes(a: TypedArray) {
        // Height

        mHeight = a.getDimensionPixelSize(R.styleable.UiKitCheckBar_uikitCheckBar_height, 0)

        // Icon: Size

        val indicatorHeight = a.getDimensionPixelSize(R.styleable.UiKitCheckBar_uikitCheckBar_indicatorHeight, 0)
        // A missing dimension becomes 0, which gives the check box zero size.
        val indicatorWidth = a.getDimensionPixelSize(R.styleable.UiKitCheckBar_uikitCheckBar_indicatorWidth, 0)
        val indicatorTopMargin = a.getDimensionPixelSize(R.styleable.UiKitCheckBar_uikitCheckBar_indicatorMarginTop, 0)
        val indicatorLeftMargin = a.getDimensionPixelSize(R.styleable.UiKitCheckBar_uikitCheckBar_indicatorMarginLeft, 0)

        // Icon: Layout parameters

        val parsedGravityHorizontal = DsGravity.parseGravityX(resources.getString(R.string.uikit_check_bar_indicator_gravity_x))
        // The gravities come from string resources, not from the styled attributes.
        val parsedGravityVertical= DsGravity.parseGravityY(resources.getString(R.string.uikit_check_bar_indicator_gravity_y))

        val checkBoxLayoutParams = LayoutParams(indicatorWidth, indicatorHeight)
        // Horizontal and vertical parts are OR-ed into one FrameLayout gravity.
        checkBoxLayoutParams.gravity = parsedGravityHorizontal or parsedGravityVertical

        // The same horizontal margin is used on whichever side the indicator is attached to
        when (parsedGravityHorizontal) {
            // Only exact START or END match; any other horizontal gravity leaves both side margins
            // at 0.
            Gravity.START -> checkBoxLayoutParams.leftMargin = indicatorLeftMargin
            Gravity.END -> checkBoxLayoutParams.rightMargin = indicatorLeftMargin
        }
        when (parsedGravityVertical) {
            // Same rule vertically: the top-margin attribute goes to whichever edge the indicator
            // is attached to.
            Gravity.TOP -> checkBoxLayoutParams.topMargin = indicatorTopMargin
            Gravity.BOTTOM -> checkBoxLayoutParams.bottomMargin = indicatorTopMargin
        }
        // Replaced on every call, so setStyle rebuilds the layout params from scratch.
        mCheckBox!!.layoutParams = checkBoxLayoutParams

        // Progress: Layout parameters

        val progressHeight = a.getDimensionPixelSize(R.styleable.UiKitCheckBar_uikitCheckBar_progressHeight, 0)
        // A resource id, not a pixel size; it goes to setSizeRes while progressHeight sizes the
        // layout params.
        val progressHeightRes = a.getResourceId(R.styleable.UiKitCheckBar_uikitCheckBar_progressSize, 0)
        val progressLeftMargin = a.getDimensionPixelSize(R.styleable.UiKitCheckBar_uikitCheckBar_progressMarginLeft, 0)
        val progressRightMargin = a.getDimensionPixelSize(R.styleable.UiKitCheckBar_uikitCheckBar_progressMarginRight, 0)
        val progressTopMargin = a.getDimensionPixelSize(R.styleable.UiKitCheckBar_uikitCheckBar_progressMarginTop, 0)

        val progressParsedGravityVertical = DsGravity.parseGravityY(resources.getString(R.string.uikit_check_bar_progress_gravity_y))

        val progressBarLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, progressHeight)
        progressBarLayoutParams.gravity = progressParsedGravityVertical
        // As for the indicator, the top-margin attribute applies to the attached edge and is
        // skipped for other gravities.
        when (progressParsedGravityVertical) {
            Gravity.TOP -> progressBarLayoutParams.topMargin = progressTopMargin
            Gravity.BOTTOM -> progressBarLayoutParams.bottomMargin = progressTopMargin
        }

        // Side margins are applied whatever the gravity, insetting the full-width bar.
        progressBarLayoutParams.leftMargin = progressLeftMargin
        progressBarLayoutParams.rightMargin = progressRightMargin

        mProgressBar!!.setSizeRes(progressHeightRes)
        mProgressBar.layoutParams = progressBarLayoutParams
    }

    //---------------------------------------------------------------------------------------------
    // Checkable

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    override fun toggle() {
        // Goes through setChecked, so toggling is always animated.
        isChecked = !mIsChecked
    }

    override fun setChecked(checked: Boolean) {
        // Checkable callers get an animated transition.
        setChecked(checked, true)
    }

    //---------------------------------------------------------------------------------------------
    // Public

    override fun setChecked(checked: Boolean, animated: Boolean) {
        // Set first so the state read by setProgress and onCreateDrawableState is already current.
        mIsChecked = checked
        mCheckBox!!.setChecked(checked, animated)
        if (checked)
            // Example: actual 40 and checked offset 10 animate the bar from its current value to
            // 5000 over the checking duration.
            setProgressValueAnimated(mActualProgress + mCheckedAugmentPercentage, checked)
        else
            setProgressValueAnimated(mActualProgress + mUncheckedAugmentPercentage, checked)
        if (!animated)
            // Non-null because setProgressValueAnimated just assigned it; end() jumps to the final
            // value, so the update listener sets the bar at once.
            mProgressAnimator!!.end()

        // Rebuilds the drawable state so the checked state reaches the background and both
        // children.
        refreshDrawableState()
    }

    fun setCheckedState(checked: Boolean){
        // Non-animated variant, for restoring state without a visible transition.
        setChecked(checked, false)
    }

    fun setTitle(title: CharSequence?) {
        mCheckBox!!.setTitle(title)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot for the checked state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE.size)
        if (mIsChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }

    fun setProgress(progress: Int) {
        // Stops a running transition so it cannot overwrite the value set here.
        mProgressAnimator?.cancel()
        mActualProgress = progress
        // The offset follows the current checked state: progress 40 with checked offset 10 gives
        // 5000.
        mProgressBar!!.progress = (progress + if (mIsChecked) mCheckedAugmentPercentage else mUncheckedAugmentPercentage) * 100
    }

    //---------------------------------------------------------------------------------------------
    // Style

    fun setStyle(@StyleRes styleRes: Int) {
        // Only height, layout and bar size are reapplied; min, max, progress and title stay as
        // they were.
        val a = context.obtainStyledAttributes(styleRes, R.styleable.UiKitCheckBar)
        initWithAttributes(a)
        a.recycle()
    }

    //---------------------------------------------------------------------------------------------
    // Listeners

    override fun setOnCheckChangeListener(onCheckedChangeListener: UiKitCheckableView.OnCheckedChangeListener?) {
        // The listener is attached to the inner check box, not to this view.
        mCheckBox!!.setOnCheckChangeListener(onCheckedChangeListener)
    }

    //---------------------------------------------------------------------------------------------
    // Measuring

    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    /**
     * Returning true reports focus as found without giving it to any child.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?) = true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is ignored and mHeight is used exactly; width measures
        // normally.
        val hSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, hSpec)
    }

    //---------------------------------------------------------------------------------------------
    // Animation

    private fun setProgressValueAnimated(finalProgress: Int, checked: Boolean) {
        if (mProgressAnimator != null)
            // Cancelling leaves the bar at its last value, so a reversed transition starts from
            // there.
            mProgressAnimator!!.cancel()
        // Starts from the displayed value, which may be mid-animation, and ends at finalProgress
        // scaled into bar units.
        mProgressAnimator = ValueAnimator.ofInt(mProgressBar!!.progress, finalProgress * 100)
        // Separate durations for checking and unchecking.
        mProgressAnimator!!.duration = if (checked) mCheckingProgressTransitionDuration else mUncheckingProgressTransitionDuration
        mProgressAnimator!!.addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            // Values are already in bar units, so they are assigned unscaled.
            mProgressBar.progress = progress
        }
        mProgressAnimator!!.start()
    }

    //---------------------------------------------------------------------------------------------
}
