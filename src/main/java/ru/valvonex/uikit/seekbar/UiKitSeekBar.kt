/*
 * Combines a progress bar, two side time labels, a floating content label, an arrow point and a
 * popup frame into one seek control. Two positions are kept: the committed currentPos and the seek
 * target seekPos. applyCurrentPos shows seekPos while isSeeking is true and currentPos otherwise,
 * pushes that value to the progress bar, moves the point, reformats the labels and moves any popup
 * that is showing. Touch and DPAD input never change the position themselves; they only report
 * progress values to the OnSeekListener. showPopup reuses a single PopupWindow and places it above
 * the current progress pixel, and losing focus and press, detaching or becoming invisible
 * dismisses it.
 */
package ru.valvonex.uikit.seekbar

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.annotation.StyleRes
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat

import kotlin.math.abs

import org.joda.time.Period

import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.organism.DsSeekbar
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitProgressBar
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.tools.imagefetcher.ImageFetcher
import ru.valvonex.tools.imagefetcher.JustLoadCallback
import ru.valvonex.uikit.utils.DateJodaUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

/**
 * defStyleRes is used only when reading the UiKitSeekBar attributes in init; the LinearLayout
 * superclass receives just attrs and defStyleAttr.
 */
class UiKitSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the range and the displayed progress: init fixes min at 0, and maxPos reads and writes
     * its max.
     */
    private val mProgressBar: UiKitProgressBar
    private val mRightTimeLabel: UiKitTextView
    private val mLeftTimeLabel: UiKitTextView
    private val mContentLabel: UiKitTextView
    private val mProgressBarBlock: FrameLayout

    /**
     * Its currentOffset follows the displayed progress pixel, and it is visible only while canSeek
     * is true.
     */
    private val mSeekBarPoint: UiKitSeekBarPoint

    /**
     * Default content for showContentFrame; showPopup casts any content to View, so this frame has
     * to be both a PopupContent and a View.
     */
    val mContentFrame: UiKitSeekBarFrame

    /**
     * Animates only the displayed progress toward mSeekPos and never writes currentPos or
     * mSeekPos.
     */
    private val mSeekAnimator: ValueAnimator

    /**
     * Becomes true only as the last step of init; until then onVisibilityChanged does not try to
     * dismiss the popup.
     */
    private val mIsInited: Boolean

    /**
     * Formats position i in milliseconds, but picks the pattern from maxPos so the left and right
     * labels share one format; for example i = 65000 normalizes to 1 minute 5 seconds.
     */
    private var mLeftLabelFormatter: ((Int, Int) -> String) = { i: Int, maxPos: Int ->
        Period.millis(i).normalizedStandard().toString(DateJodaUtils.getPeriodFormatter(maxPos))
    }

    /**
     * Ignores i and always shows the total length maxPos.
     */
    private var mRightLabelFormatter: ((Int, Int) -> String) = { i: Int, maxPos: Int ->
        Period.millis(maxPos).normalizedStandard().toString(DateJodaUtils.getPeriodFormatter(maxPos))
    }

    /**
     * Unlike the side labels, it chooses the pattern from i itself.
     */
    private var mContentLabelFormatter: ((Int, Int) -> String) = { i: Int, maxPos: Int ->
        Period.millis(i).normalizedStandard().toString(DateJodaUtils.getPeriodFormatter(i))
    }

    /**
     * Clamped to the progress bar range, so with max 1000, setting 1500 stores 1000 and setting -5
     * stores 0. Every set redraws; while seeking, the bar still shows seekPos and only the side
     * labels take the new value.
     */
    var currentPos: Int = 0
        set(value) {
            field = value.coerceIn(mProgressBar.min, mProgressBar.max)
            applyCurrentPos()
        }

    /**
     * setSeekPosAnimated writes this field directly to avoid the immediate redraw done by the
     * seekPos setter.
     */
    private var mSeekPos: Int = 0
    /**
     * Set between a touch down and the matching up or cancel. Changing it does not redraw anything
     * until the next applyCurrentPos.
     */
    var isSeeking: Boolean = false

    /**
     * Assigned in showPopup together with mPopupWindow, so every read that sits behind a non-null
     * mPopupWindow sees it initialized.
     */
    private lateinit var mPopupContentView: PopupContent
    private var mPopupWindow: PopupWindow? = null

    /**
     * Posted by showPopup when autoHideFrame is true.
     */
    private val mHideFrameRunnable = Runnable { hideContentFrame() }

    /**
     * Posted by the arrowMode setter and runs 1000 ms after a non-default mode is set.
     */
    private val mResetArrowModeRunnable: Runnable = Runnable {
        removeCallbacks(mResetArrowModeRunnable)
        arrowMode = defaultArrowMode
    }

    /**
     * Last formatted content text, shared by the content label and the frame caption.
     */
    private var mContentLabelText: String = ""

    /**
     * The content text follows the displayed value, while both side labels always use currentPos.
     * If a popup is showing, showPopup is called again to move it to the new pixel, which also
     * restarts its auto-hide timer, so steady updates keep it on screen.
     */
    fun applyCurrentPos() {
        val progress = if (isSeeking) seekPos else currentPos
        mProgressBar.progress = progress

        updateSeekBarPoint()

        mContentLabelText = mContentLabelFormatter.invoke(if (isSeeking) seekPos else currentPos, maxPos)
        mLeftTimeLabel.text = mLeftLabelFormatter.invoke(currentPos, maxPos)
        mRightTimeLabel.text = mRightLabelFormatter.invoke(currentPos, maxPos)


        updateContentLabel()

        mPopupWindow?.let {
            if (it.isShowing) {
                mContentFrame.caption = mContentLabelText
                showPopup(mPopupContentView)
            }
        }
    }

    /**
     * When true, every showPopup call schedules hiding after 1000 ms, and each new call restarts
     * that delay.
     */
    var autoHideFrame: Boolean = true

    /**
     * The mode the point returns to; a change here takes effect at the next reset, not
     * immediately.
     */
    var defaultArrowMode: UiKitSeekBarPoint.ArrowMode = UiKitSeekBarPoint.NONE

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        val inFocusedState = StateSet.stateSetMatches(intArrayOf(android.R.attr.state_focused), drawableState)
        val pressedState = StateSet.stateSetMatches(intArrayOf(android.R.attr.state_pressed), drawableState)

        // Once the view is neither focused nor pressed, the popup is dismissed and the arrow mode
        // resets immediately instead of waiting for the pending reset.
        if (!inFocusedState && !pressedState) {
            hideContentFrame()
            removeCallbacks(mResetArrowModeRunnable)
            arrowMode = defaultArrowMode
        }
    }

    var adPoints: IntArray
        get() = mProgressBar.adPoints
        set(value) {
            mProgressBar.adPoints = value
        }

    /**
     * Any non-default mode reverts after 1000 ms, and setting it again restarts the delay. Setting
     * the default cancels a pending reset.
     */
    var arrowMode: UiKitSeekBarPoint.ArrowMode
        get() = mSeekBarPoint.activeMode
        set(value) {
            removeCallbacks(mResetArrowModeRunnable)
            mSeekBarPoint.activeMode = value
            if (value != defaultArrowMode) postDelayed(mResetArrowModeRunnable, 1000)
        }

    /**
     * Integer division truncates: 999 of 1000 gives 99. A maxPos of 0 makes the division throw
     * ArithmeticException.
     */
    val currentPercent: Int
        get() = currentPos * 100 / maxPos

    val seekPercent: Int
        get() = seekPos * 100 / maxPos

    var seekPos: Int
        get() = mSeekPos
        set(value) {
            // Clamped the same way as currentPos, then redrawn.
            mSeekPos = value.coerceIn(mProgressBar.min, mProgressBar.max)
            applyCurrentPos()
        }

    /**
     * Cancels any running animation and starts from the bar's currently displayed progress, which
     * may be mid-animation. Side labels and the content label's position are not refreshed during
     * the animation.
     */
    fun setSeekPosAnimated(pos: Int) {
        mSeekPos = pos.coerceIn(mProgressBar.min, mProgressBar.max)
        mSeekAnimator.cancel()
        mSeekAnimator.setIntValues(mProgressBar.progress, mSeekPos)
        mSeekAnimator.start()
    }

    var hasRounding: Boolean
        get() = mProgressBar.hasRounding
        set(value) {
            mProgressBar.hasRounding = value
        }

    var maxPos: Int
        get() = mProgressBar.max
        set(value) {
            // Neither clamps currentPos or seekPos again nor redraws.
            mProgressBar.max = value
        }
    var titrePoints: IntArray
        get() = mProgressBar.titrePoints
        set(value) {
            mProgressBar.titrePoints = value
        }

    /**
     * Hidden in init; updateContentLabel positions the label only while this is true.
     */
    var showContentLabel: Boolean = false
        set(value) {
            field = value
            ViewUtils.setViewVisible(mContentLabel, field)
        }

    /**
     * Shows the content frame over the current point with the position's label, and the picture
     * at [url] in it once loaded (none given: the frame keeps its picture).
     */
    fun showContentFrame(url: String?) {
        // The caption is the text cached by the last applyCurrentPos or animation frame.
        mContentFrame.caption = mContentLabelText
        if (!url.isNullOrEmpty()) {
            // The image arrives asynchronously after the popup is already showing; a null bitmap
            // leaves the current picture, and the drawable is set on the UI thread.
            ImageFetcher.getInstance().loadImage(url, JustLoadCallback { _, bitmap ->
                if (bitmap != null) ThreadUtils.runOnUiThread { mContentFrame.setImageDrawable(BitmapDrawable(resources, bitmap)) }
            })
        }
        showPopup(mContentFrame)
    }

    /**
     * Dismisses whatever content the popup holds, not only the frame, and keeps the PopupWindow
     * for reuse.
     */
    fun hideContentFrame() {
        removeCallbacks(mHideFrameRunnable)
        mPopupWindow?.dismiss()
    }

    /**
     * Drops both pending runnables so neither runs on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideContentFrame()
        removeCallbacks(mResetArrowModeRunnable)
        removeCallbacks(mHideFrameRunnable)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While seeking is allowed, DPAD left/right are consumed so focus does not move sideways,
        // and handed to the listener, which moves the position.
        return if (canSeek && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            mOnSeekListener?.onSeekKeyDown(this, keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Consumes the matching key up as well. Key auto-repeat reaches onKeyDown, so holding a key
     * calls onSeekKeyDown repeatedly.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (canSeek && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) true
        else super.onKeyUp(keyCode, event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isShown) return false
        // Stops ancestors from intercepting the rest of this gesture.
        parent.requestDisallowInterceptTouchEvent(true)
        // super runs first so pressed state and clicks still work, and its result is returned for
        // events not handled below.
        val ret = super.onTouchEvent(event)
        if (event != null && canSeek) {
            // The bounds test is used only for ACTION_DOWN; moves and ups outside the view are
            // still reported.
            val downOnView = Rect(0, 0, this.measuredWidth, this.measuredHeight)
            val downOnViewThen = downOnView.contains(event.x.toInt(), event.y.toInt())
            val x = event.x.toInt()
            // x is converted into progress-bar coordinates and clamped to the bar width: with the
            // block's left at 40 and the bar's left at 16, x = 56 maps to pixel 0.
            val pos = mProgressBar.pixelToProgress(
                (x - mProgressBar.left - mProgressBarBlock.left)
                    .coerceIn(0, mProgressBar.measuredWidth)
            )
            // action is compared unmasked, so extra-finger pointer events match no branch and fall
            // through to ret.
            when (event.action) {
                android.view.MotionEvent.ACTION_DOWN -> if (downOnViewThen) {
                    isSeeking = true
                    mOnSeekListener?.onSeekStart(this, pos)
                    return true
                }
                // On up, onSeekEnd still sees isSeeking true; on cancel it is cleared before the
                // callback.
                android.view.MotionEvent.ACTION_UP -> if (isSeeking) {
                    mOnSeekListener?.onSeekEnd(this, pos)
                    isSeeking = false
                    return true
                }
                MotionEvent.ACTION_CANCEL -> if (isSeeking) {
                    isSeeking = false
                    mOnSeekListener?.onSeekEnd(this, pos)
                    return true
                }
                android.view.MotionEvent.ACTION_MOVE -> if (isSeeking) {
                    mOnSeekListener?.onSeeking(this, pos)
                    return true
                }
            }
        }
        return ret
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Also reached when an ancestor's visibility changes.
        if (mIsInited && visibility != View.VISIBLE) {
            hideContentFrame()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // A hidden seek bar can no longer receive the finishing touch event
        if ((visibility == View.GONE || visibility == View.INVISIBLE) && isSeeking) {
            // Reports currentPos, not the last touched position.
            mOnSeekListener?.onSeekEnd(this, currentPos)
            isSeeking = false
        }
    }

    /**
     * When false, the point is hidden and touch and DPAD events fall through to the superclass.
     */
    var canSeek: Boolean = true
        set(value) {
            field = value
            ViewUtils.setViewVisible(mSeekBarPoint, value)
        }

    /**
     * All values are pixels: popupWidth MATCH_PARENT means the progress block's width, offsetX is
     * added to the progress pixel, and offsetY is measured from the block's top in the window.
     */
    interface PopupContent {
        val popupWidth: Int
        val popupHeight: Int

        val offsetX: Int
        val offsetY: Int
    }

    /**
     * The array is built the same way as in init, two entries from the progress style and the
     * third from the buffer style, paired index by index with STATES; a missing attribute gives 0.
     */
    fun setStyle(@StyleRes styleId: Int) {
        val a = context.obtainStyledAttributes(styleId, R.styleable.UiKitSeekBar)
        mProgressBar.setStylesRes(intArrayOf(
            a.getResourceId(R.styleable.UiKitSeekBar_ui_kit_seek_bar_progress_style,
                0),
            a.getResourceId(R.styleable.UiKitSeekBar_ui_kit_seek_bar_progress_style,
                0),
            a.getResourceId(R.styleable.UiKitSeekBar_ui_kit_seek_bar_buffer_style,
                0),
        ), STATES)

        a.recycle()
    }

    /**
     * Centers the label on the point and clamps it inside the view: with width 1000 and a label
     * 120 wide, point 30 gives -30 and then 0, and point 980 gives 920 and then 880. Until the
     * view is measured it does nothing, and the progress bar's layout listener calls it again
     * later.
     */
    fun updateContentLabel() {
        if (showContentLabel && measuredWidth > 0) {
            mContentLabel.text = mContentLabelText
            mContentLabel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val mContentLabelLeft =
                (mSeekBarPoint.currentOffset - mContentLabel.measuredWidth / 2).coerceIn(
                    0, measuredWidth - mContentLabel.measuredWidth
                )
            val lp = mContentLabel.layoutParams as FrameLayout.LayoutParams
            lp.leftMargin = mContentLabelLeft
            mContentLabel.requestLayout()
        }
    }

    /**
     * The point shares the wrapper with the progress block, so its offset is the block left plus
     * the bar left plus the progress pixel, for example 40 + 16 + 200 = 256.
     */
    fun updateSeekBarPoint() {
        val progressBlockRealLeft: Int = mProgressBarBlock.left + mProgressBar.left
        val progressPixel: Int = mProgressBar.progressToPixel(mProgressBar.progress)
        val realX: Int = progressBlockRealLeft + progressPixel
        mSeekBarPoint.currentOffset = realX
    }

    /**
     * Applies one of two styles that set label visibility and the progress block margins; init
     * assigns true so those margins are in place from the start.
     */
    var showTimeLabels: Boolean = true
        set(value) {
            field = value
            setTimelabelMode(
                if (value) R.style.UiKitSeekBarTimelabelMode_Visible
                else R.style.UiKitSeekBarTimelabelMode_Hidden
            )
        }

    /**
     * Positions given to these callbacks come from pixelToProgress, and the bar does not apply
     * them itself.
     */
    interface OnSeekListener {
        fun onSeekStart(bar: UiKitSeekBar, pos: Int)
        fun onSeeking(bar: UiKitSeekBar, pos: Int)
        fun onSeekEnd(bar: UiKitSeekBar, pos: Int)

        /** A DPAD left ([forward] false) or right key press while seeking is allowed. */
        fun onSeekKeyDown(bar: UiKitSeekBar, forward: Boolean) {}
    }

    @SuppressLint("CustomViewStyleable")
    private fun setTimelabelMode(@StyleRes styleId: Int) {
        // An attribute missing from the style hides its label or zeroes its margin.
        with(context.obtainStyledAttributes(styleId, R.styleable.UiKitSeekBarTimelabelMode)) {
            ViewUtils.setViewVisible(mLeftTimeLabel, getBoolean(R.styleable.UiKitSeekBarTimelabelMode_ui_kit_timelabeled_show_left, false))
            ViewUtils.setViewVisible(mRightTimeLabel, getBoolean(R.styleable.UiKitSeekBarTimelabelMode_ui_kit_timelabeled_show_right, false))
            (mLeftTimeLabel.layoutParams as FrameLayout.LayoutParams).topMargin =
                getDimensionPixelSize(R.styleable.UiKitSeekBarTimelabelMode_ui_kit_timelabeled_left_top_margin, 0)
            (mRightTimeLabel.layoutParams as FrameLayout.LayoutParams).topMargin =
                getDimensionPixelSize(R.styleable.UiKitSeekBarTimelabelMode_ui_kit_timelabeled_right_top_margin, 0)

            (mProgressBarBlock.layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = getDimensionPixelSize(R.styleable.UiKitSeekBarTimelabelMode_ui_kit_timelabeled_left_margin, 0)
                rightMargin = getDimensionPixelSize(R.styleable.UiKitSeekBarTimelabelMode_ui_kit_timelabeled_right_margin, 0)
                topMargin = getDimensionPixelSize(R.styleable.UiKitSeekBarTimelabelMode_ui_kit_timelabeled_top_margin, 0)
            }
            recycle()
        }
    }

    /**
     * A new formatter is first used at the next applyCurrentPos or animation frame.
     */
    fun setLeftLabelFormatter(formatter: (Int, Int) -> String) {
        mLeftLabelFormatter = formatter
    }

    fun setRightLabelFormatter(formatter: (Int, Int) -> String) {
        mRightLabelFormatter = formatter
    }

    fun setContentLabelFormatter(formatter: (Int, Int) -> String) {
        mContentLabelFormatter = formatter
    }

    /**
     * Only one listener is kept; passing null removes it.
     */
    private var mOnSeekListener: OnSeekListener? = null

    fun setOnSeekListener(listener: OnSeekListener?) {
        mOnSeekListener = listener
    }

    fun setFrameWithContent(value: Boolean) {
        mContentFrame.setWithContent(value)
    }

    /**
     * Order matters here: the showTimeLabels setter needs the layout params that exist only after
     * the labels are added. Property initializers skip custom setters, so showContentLabel is
     * assigned explicitly to hide the label.
     */
    init {
        isFocusable = true
        isClickable = true
        orientation = VERTICAL

        mContentLabel = UiKitTextView(context, R.style.UiKitSeekBarLabel).apply {
            isDuplicateParentStateEnabled = true
            UiKitUtils.setTextMaxLines(this, resources.getInteger(R.integer.ui_kit_seekbar_top_label_lines))
            setTextColor(ContextCompat.getColor(context, ru.valvonex.dskt.R.color.static_white))
            gravity = Gravity.START
        }
        addView(FrameLayout(context).apply {
            isDuplicateParentStateEnabled = true
            addView(mContentLabel, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // The top row's label sits above the bar by the absolute popup offset minus the
                // vertical popup offset.
                bottomMargin = abs(resources.getDimensionPixelSize(R.dimen.ui_kit_seekbar_popup_offset)) -
                    resources.getDimensionPixelSize(R.dimen.ui_kit_seekbar_popup_offset_y)
            })
        }, FrameLayout.LayoutParams.MATCH_PARENT, WRAP_CONTENT)

        // It is the second child, which getChildAt(1) later relies on.
        addView(FrameLayout(context).apply { // Обёртка для SeekBar и двух лейблов по бокам
            isDuplicateParentStateEnabled = true
        }, FrameLayout.LayoutParams.MATCH_PARENT, WRAP_CONTENT)

        val a = context.obtainStyledAttributes(attrs, R.styleable.UiKitSeekBar, defStyleAttr, defStyleRes)

        mProgressBar = UiKitProgressBar(context).apply {
            contentDescription = "seekBarProgressBar"
            isDuplicateParentStateEnabled = true
            min = 0
            setDirectionRes(R.style.UiKitProgressBar_Default_Direction)
            setSizeRes(R.style.UiKitProgressBar_Default_Sizes_SeekBar)
            setStylesRes(intArrayOf(
                a.getResourceId(R.styleable.UiKitSeekBar_ui_kit_seek_bar_progress_style, 0),
                a.getResourceId(R.styleable.UiKitSeekBar_ui_kit_seek_bar_progress_style, 0),
                a.getResourceId(R.styleable.UiKitSeekBar_ui_kit_seek_bar_buffer_style, 0),
            ), STATES)
            // Recycled after both style reads.
            a.recycle()

            // updateContentLabel needs measured sizes, so it is rerun after each layout of the
            // bar.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateContentLabel() }
        }

        mLeftTimeLabel = UiKitTextView(context, R.style.UiKitSeekBarTimeLabel_Left).apply {
            isDuplicateParentStateEnabled = true
            id = R.id.ui_kit_seekbar_left_label
            UiKitUtils.setTextMaxLines(this, resources.getInteger(R.integer.ui_kit_seekbar_time_label_left_lines))
            val leftTextColor = DsSeekbar.timelabelLeftTextColor.toArgb()
            // The same color is used for every state in STATES.
            setTextColor(ColorStateList(STATES, intArrayOf(leftTextColor, leftTextColor, leftTextColor)))
            gravity = DsGravity.parseGravityX(resources.getString(R.string.ds_seekbar_timelabel_left_text_gravity_x))
        }

        mRightTimeLabel = UiKitTextView(context, R.style.UiKitSeekBarTimeLabel_Right).apply {
            isDuplicateParentStateEnabled = true
            id = R.id.ui_kit_seekbar_right_label
            UiKitUtils.setTextMaxLines(this, resources.getInteger(R.integer.ui_kit_seekbar_time_label_right_lines))
            val rightTextColor = DsSeekbar.timelabelRightTextColor.toArgb()
            setTextColor(ColorStateList(STATES, intArrayOf(rightTextColor, rightTextColor, rightTextColor)))
            gravity = DsGravity.parseGravityX(resources.getString(R.string.ds_seekbar_timelabel_right_text_gravity_x))
        }

        mProgressBarBlock = FrameLayout(context).apply {
            isDuplicateParentStateEnabled = true
        }

        mSeekBarPoint = UiKitSeekBarPoint(context).apply {
            isDuplicateParentStateEnabled = true
            activeMode = defaultArrowMode
        }

        (getChildAt(1) as FrameLayout).apply {
            // Children go in as left label, progress block, right label, then point; being added
            // last, the point is drawn above the others.
            addView(mLeftTimeLabel, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = DsGravity.parseGravityX(resources.getString(R.string.ds_seekbar_timelabel_left_gravity_x))
            })

            addView(mProgressBarBlock, FrameLayout.LayoutParams(MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.ui_kit_seekbar_progress_height)))

            // The bar's margins make its left edge inside the block equal to the left margin,
            // which the offset math adds.
            mProgressBarBlock.addView(mProgressBar, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_seekbar_progress_top_margin)
                leftMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_seekbar_progress_left_margin)
                rightMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_seekbar_progress_right_margin)
            })

            addView(mRightTimeLabel, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = DsGravity.parseGravityX(resources.getString(R.string.ds_seekbar_timelabel_right_gravity_x))
            })

            addView(mSeekBarPoint)
        }

        mContentFrame = UiKitSeekBarFrame(context)

        // Created with no values; setSeekPosAnimated supplies the range before each start.
        mSeekAnimator = ValueAnimator.ofInt().apply {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener {
                val pos = animatedValue as Int
                mProgressBar.progress = pos
                updateSeekBarPoint()

                mContentLabelText = mContentLabelFormatter.invoke(pos, maxPos)

                mPopupWindow?.let {
                    if (it.isShowing) {
                        mContentFrame.caption = mContentLabelText
                        showPopup(mPopupContentView)
                    }
                }
            }
        }

        showTimeLabels = true
        showContentLabel = false
        setFrameWithContent(true)


        mIsInited = true
    }

    /**
     * A new window is built on first use or when different content is passed. It does not take
     * focus, so DPAD keys stay with the bar, and with clipping off it can extend past screen
     * edges.
     */
    fun showPopup(content: PopupContent) {
        if (mPopupWindow == null || mPopupContentView != content) {
            mPopupContentView = content
            mPopupWindow = PopupWindow().apply {
                isFocusable = false
                isClippingEnabled = false
                contentView = mPopupContentView as View
            }
        }

        removeCallbacks(mHideFrameRunnable)
        val w: Int = if (content.popupWidth == LayoutParams.MATCH_PARENT) mProgressBarBlock.measuredWidth else content.popupWidth
        val h: Int = content.popupHeight
        // With the block at window x 100, bar left 16, content offsetX -60 and progress pixel 200,
        // the popup's x is 256.
        val offsetX: Int = mProgressBar.left + content.offsetX + mProgressBar.progressToPixel(mProgressBar.progress)
        val offsetY: Int = content.offsetY

        mPopupWindow?.let { popup ->
            val location = IntArray(2).also { mProgressBarBlock.getLocationInWindow(it) }
            val x: Int = location[0] + offsetX
            val y: Int = location[1] + offsetY

            // A window that is already showing is moved and resized in place instead of being
            // shown again.
            if (popup.isShowing) {
                popup.update(x, y, w, h)
            } else {
                popup.width = w
                popup.height = h
                popup.showAtLocation(mProgressBarBlock, Gravity.NO_GRAVITY, x, y)
            }
        }
        if (autoHideFrame) postDelayed(mHideFrameRunnable, 1000)
    }

    companion object {
        /**
         * Focused, pressed, then an empty set that matches any state; ColorStateList takes the
         * first match, so focused wins over pressed.
         */
        @JvmField
        val STATES = arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf(android.R.attr.state_pressed), intArrayOf())
    }

    /**
     * The touch callbacks are fixed as no-ops, so subclasses can react only through onSeekKeyDown.
     */
    abstract class KeySeekListener : OnSeekListener {
        final override fun onSeekStart(bar: UiKitSeekBar, pos: Int) {
        }

        final override fun onSeeking(bar: UiKitSeekBar, pos: Int) {
        }

        final override fun onSeekEnd(bar: UiKitSeekBar, pos: Int) {
        }
    }

    /**
     * Leaves the three touch callbacks to implement; key presses keep the empty default.
     */
    abstract class TouchSeekListener : OnSeekListener
}
