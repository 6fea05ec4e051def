/*
 * Builds a timeline seek bar as a vertical layout with two rows: a content label on top, and below
 * it a row holding the left and right time labels, a progress bar inside its own frame, and a seek
 * point over the bar. Callers set currentPos or seekPos. Both setters clamp the value to the bar's
 * range and then call applyCurrentPos, which moves the bar, places the point through
 * updateSeekBarPoint, reformats the labels and refreshes the content label and popup. Touch events
 * switch isSeeking, which decides whether seekPos or currentPos is drawn. Delayed runnables hide
 * the popup and reset the arrow mode, and they are cancelled on detach or when the view is neither
 * focused nor pressed.
 */
package ru.valvonex.uikit.seekbar.customtempseekbar

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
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

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

import org.joda.time.Period

import ru.valvonex.dskt.DsGravity
import ru.valvonex.dskt.generated.organism.DsSeekbar
import ru.valvonex.ext.ViewExtensions
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitProgressBar
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.UiKitUtils
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.uikit.seekbar.UiKitSeekBarFrame
import ru.valvonex.uikit.utils.DateJodaUtils
import ru.valvonex.utils.ViewUtils

/**
 * Extends LinearLayout, so only defStyleAttr goes to the super constructor. defStyleRes is used
 * only when init reads the UiKitSeekBar attributes.
 */
class UiKitSeekBarCustomTemp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val mContentLabel: UiKitTextView
    private val mProgressBar: UiKitProgressBar
    private val mLeftTimeLabel: UiKitTextView
    /**
     * Its left and top in labelsBlock are added to the progress bar's own left when seek point and
     * popup x positions are computed.
     */
    private val mProgressBarBlock: FrameLayout // контейнер для позиционирования прогресс-бара
    private val mRightTimeLabel: UiKitTextView
    private val mSeekBarPoint: UiKitSeekBarPointCustomTemp
    /**
     * The Period pattern is chosen from the total duration. Because the right label does the same,
     * both time labels share one pattern even when the current position is short.
     */
    private var mLeftLabelFormatter: (posMs: Int, sourceDuration: Int) -> String = { posMs, maxPos ->
        Period.millis(posMs).normalizedStandard().toString(
            DateJodaUtils.getPeriodFormatter(maxPos),
        )
    }
    private var mRightLabelFormatter: (posMs: Int, sourceDuration: Int) -> String =
        { _, maxPos ->
            Period.millis(maxPos).normalizedStandard().toString(
                DateJodaUtils.getPeriodFormatter(maxPos),
            )
        }
    /**
     * Unlike the side labels, this picks the pattern from the position itself, so the pattern
     * changes as the position crosses duration thresholds.
     */
    private var mContentLabelFormatter: (posMs: Int, sourceDuration: Int) -> String = { posMs, maxPos ->
        Period.millis(posMs).normalizedStandard().toString(
            DateJodaUtils.getPeriodFormatter(posMs),
        )
    }
    private val mHideFrameRunnable = Runnable { hideContentFrame() }
    /**
     * Removes itself first. It then goes through the arrowMode setter, which does not re-post
     * because the value equals defaultArrowMode.
     */
    private val mResetArrowModeRunnable: Runnable = Runnable {
        removeCallbacks(mResetArrowModeRunnable)
        arrowMode = defaultArrowMode
    }
    private var mContentLabelText: String = ""
    private var mPopupContentView: UiKitSeekBar.PopupContent? = null
    private val mContentFrame: UiKitSeekBarFrame
    private var mPopupWindow: PopupWindow? = null
    private val mSeekAnimator: ValueAnimator
    var mOnSeekListener: OnSeekListener? = null
    var autoHideFrame: Boolean = true
    /**
     * Starting arrow mode for the point, and the mode arrowMode returns to one second after any
     * other mode is set.
     */
    var defaultArrowMode: UiKitSeekBarPointCustomTemp.ArrowMode = UiKitSeekBarPointCustomTemp.NONE

    /**
     * Stored only in the progress bar. This view keeps no copy, so reads always reflect the bar.
     */
    var adPoints: IntArray
        get() = mProgressBar.adPoints
        set(value) {
            mProgressBar.adPoints = value
        }

    /**
     * Upper bound for currentPos, seekPos and setSeekPosAnimated clamping. Changing it does not
     * re-clamp positions already stored.
     */
    var maxPos: Int
        get() = mProgressBar.max
        set(value) {
            mProgressBar.max = value
        }

    var hasRounding: Boolean
        get() = mProgressBar.hasRounding
        set(value) {
            mProgressBar.hasRounding = value
        }

    var arrowMode: UiKitSeekBarPointCustomTemp.ArrowMode
        get() = mSeekBarPoint.activeMode
        set(value) {
            // Cancels any pending reset so that only the latest non-default mode gets a full
            // one-second timeout.
            removeCallbacks(mResetArrowModeRunnable)
            mSeekBarPoint.activeMode = value
            if (value != defaultArrowMode) {
                postDelayed(mResetArrowModeRunnable, 1000L)
            }
        }

    var canSeek: Boolean = true
        set(value) {
            field = value
            // Only the point is hidden. The key and touch handlers also check canSeek, so with it
            // false they fall back to the default LinearLayout behaviour.
            ViewUtils.setViewVisible(mSeekBarPoint, value)
        }

    /**
     * Integer percentage, for example currentPos 1500 with maxPos 6000 gives 25. maxPos must be
     * nonzero, because 0 makes the division throw ArithmeticException.
     */
    val currentPercent: Int
        get() = currentPos * 100 / maxPos

    val seekPercent: Int
        get() = seekPos * 100 / maxPos

    var currentPos: Int = 0
        set(value) {
            // Clamped to the progress bar's min..max. For example, with max 6000 a value of 7000
            // is stored as 6000.
            field = value.coerceIn(mProgressBar.min, mProgressBar.max)
            applyCurrentPos()
        }

    var showContentLabel: Boolean = false
        set(value) {
            field = value
            ViewExtensions.setVisible(mContentLabel, value)
        }

    /**
     * Backing field, so setSeekPosAnimated can store the target without triggering applyCurrentPos
     * and a jump to the end value.
     */
    private var mSeekPos: Int = 0
    var seekPos: Int
        get() = mSeekPos
        set(value) {
            mSeekPos = value.coerceIn(mProgressBar.min, mProgressBar.max)
            applyCurrentPos()
        }

    var showTimeLabels: Boolean = true
        set(value) {
            field = value
            // Each style resource holds label visibility and margins for that mode.
            // setTimelabelMode applies them.
            setTimelabelMode(
                if (value) {
                    R.style.SeekBarTimelabelMode_WithTimes
                } else {
                    R.style.SeekBarTimelabelMode_Without_Times
                },
            )
        }

    var titrePoints: IntArray
        get() = mProgressBar.titrePoints
        set(value) {
            mProgressBar.titrePoints = value
        }

    var isSeeking: Boolean = false
    /**
     * Reads false until init finishes, so onVisibilityChanged does not try to hide the frame
     * before the fields are set up.
     */
    private val mIsInited: Boolean

    init {
        isFocusable = true
        isClickable = true
        orientation = VERTICAL

        val seekPointLineBlock = FrameLayout(context).apply {
            // Children duplicate the parent's drawable state, so their focused and pressed colour
            // or style lists follow this view's focus and press.
            isDuplicateParentStateEnabled = true
        }
        mContentLabel = UiKitTextView(context, R.style.Text_ButtonS).apply {
            isDuplicateParentStateEnabled = true
            UiKitUtils.setTextMaxLines(this, resources.getInteger(R.integer.seek_bar_content_lines_count))
            setTextColor(ContextCompat.getColor(context, R.color.seek_bar_content_label))
            gravity = Gravity.START
        }
        seekPointLineBlock.addView(
            mContentLabel,
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // Bottom margin is the absolute vertical offset of the point minus the point size,
                // keeping the label clear of the point.
                bottomMargin = abs(resources.getDimensionPixelSize(R.dimen.sb_content_point_point_size_vertical_offset)) -
                    resources.getDimensionPixelSize(R.dimen.sb_content_point_point_size)
            },
        )
        addView(seekPointLineBlock, LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        val labelsBlock = FrameLayout(context).apply {
            isDuplicateParentStateEnabled = true
        }
        addView(labelsBlock, LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        // Must be recycled after the progress bar styles are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitSeekBar, defStyleAttr, defStyleRes)
        mProgressBar = UiKitProgressBar(context).apply {
            contentDescription = "seekBarProgressBar"
            isDuplicateParentStateEnabled = true
            min = 0
            setDirectionRes(R.style.seekbar_vertical_progress_graph_border_width)
            setSizeRes(R.style.progress_bar_vertical_size)
            // The array order matches STATES (focused, pressed, wildcard). Focused and pressed
            // share progressBarStyle, and any other state uses progressBarStyleStub. A missing
            // attribute yields resource id 0.
            setStylesRes(
                intArrayOf(
                    typedArray.getResourceId(R.styleable.UiKitSeekBar_progressBarStyle, 0),
                    typedArray.getResourceId(R.styleable.UiKitSeekBar_progressBarStyle, 0),
                    typedArray.getResourceId(R.styleable.UiKitSeekBar_progressBarStyleStub, 0),
                ),
                STATES,
            )
        }
        typedArray.recycle()

        // The point's offset depends on the bar's left and width, so it is recomputed after every
        // layout of the bar.
        mProgressBar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateSeekBarPoint() }

        mLeftTimeLabel = UiKitTextView(context, R.style.Text_CaptionXXS).apply {
            isDuplicateParentStateEnabled = true
            id = R.id.seek_bar_left_time_label
            UiKitUtils.setTextMaxLines(this, resources.getInteger(R.integer.seek_bar_left_label_lines_count))
            // The same colour is given for every state in STATES, so the left label does not
            // change colour with focus or press.
            setTextColor(
                ColorStateList(
                    STATES,
                    intArrayOf(
                        DsSeekbar.timelabelLeftTextColor.toArgb(),
                        DsSeekbar.timelabelLeftTextColor.toArgb(),
                        DsSeekbar.timelabelLeftTextColor.toArgb(),
                    ),
                ),
            )
            // Aligns the text inside the label. The gravity set on the layout params below places
            // the label itself within labelsBlock.
            gravity = DsGravity.parseGravityX(resources.getString(R.string.sb_left_label_text_gravity_x))
        }
        labelsBlock.addView(
            mLeftTimeLabel,
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                .apply {
                    gravity = DsGravity.parseGravityX(resources.getString(R.string.sb_left_label_gravity_x))
                },
        )

        // The three time labels and this block all sit in labelsBlock, which is a FrameLayout, so
        // they overlap. Their horizontal placement comes from gravity and margins.
        mProgressBarBlock = FrameLayout(context).apply { isDuplicateParentStateEnabled = true }
        labelsBlock.addView(
            mProgressBarBlock,
            FrameLayout.LayoutParams(
                MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.sb_vertical_progress_height),
            ),
        )
        // The bar's margins are relative to mProgressBarBlock, which is why both lefts are summed
        // whenever a progress pixel is turned into a position in labelsBlock.
        mProgressBarBlock.addView(
            mProgressBar,
            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                topMargin = resources.getDimensionPixelSize(R.dimen.sb_vertical_progress_top_margin)
                leftMargin = resources.getDimensionPixelSize(R.dimen.sb_vertical_progress_left_margin)
                rightMargin = resources.getDimensionPixelSize(R.dimen.sb_vertical_progress_right_margin)
            },
        )

        mRightTimeLabel = UiKitTextView(context, R.style.Text_CaptionXXS_Right).apply {
            isDuplicateParentStateEnabled = true
            id = R.id.seek_bar_right_time_label
            UiKitUtils.setTextMaxLines(this, resources.getInteger(R.integer.seek_bar_right_label_lines_count))
            setTextColor(
                ColorStateList(
                    STATES,
                    intArrayOf(
                        DsSeekbar.timelabelRightTextColor.toArgb(),
                        DsSeekbar.timelabelRightTextColor.toArgb(),
                        DsSeekbar.timelabelRightTextColor.toArgb(),
                    ),
                ),
            )
            gravity = DsGravity.parseGravityX(resources.getString(R.string.sb_right_label_text_gravity_x))
        }
        labelsBlock.addView(
            mRightTimeLabel,
            FrameLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT,
            ).apply {
                gravity = DsGravity.parseGravityX(resources.getString(R.string.sb_right_label_gravity_x))
            },
        )

        // Reads defaultArrowMode, which its initializer has already set to NONE by the time init
        // runs.
        mSeekBarPoint = UiKitSeekBarPointCustomTemp(context).apply {
            isDuplicateParentStateEnabled = true
            activeMode = this@UiKitSeekBarCustomTemp.defaultArrowMode
        }
        // Added last, so it is drawn above both labels and the progress bar.
        labelsBlock.addView(mSeekBarPoint)

        mContentFrame = UiKitSeekBarFrame(context)

        // Starts with no values. setSeekPosAnimated fills in the start and end before each run.
        mSeekAnimator = ValueAnimator.ofInt().apply {
            duration = 300L
            interpolator = LinearInterpolator()
            // Each frame moves the bar and point and updates only the left label, from the
            // animated value rather than currentPos. The content label and popup are not
            // refreshed.
            addUpdateListener { animation ->
                val pos = animation.animatedValue as Int
                mProgressBar.progress = pos
                updateSeekBarPoint()
                mLeftTimeLabel.text = mLeftLabelFormatter(pos, maxPos)
            }
        }

        // Runs after both time labels and the bar block have been added, because setTimelabelMode
        // casts their layoutParams to FrameLayout.LayoutParams.
        showTimeLabels = true
        showContentLabel = false
        mIsInited = true
        // Called after mIsInited is set. The frame is created earlier in init.
        setFrameWithContent(true)
    }

    @SuppressLint("CustomViewStyleable")
    private fun setTimelabelMode(@StyleRes timelabelVariant: Int) {
        // Reads the mode's style directly rather than this view's attributes. Any attribute the
        // style does not set falls back to hidden or 0.
        val typedArray = context.obtainStyledAttributes(
            timelabelVariant,
            R.styleable.UiKitSeekBarTimelabelMode,
        )

        val labelLeft = mLeftTimeLabel
        ViewUtils.setViewVisible(
            mLeftTimeLabel,
            typedArray.getBoolean(
                R.styleable.UiKitSeekBarTimelabelMode_leftLabelVisible,
                false,
            ),
        )

        val labelRight = mRightTimeLabel
        ViewUtils.setViewVisible(
            labelRight,
            typedArray.getBoolean(
                R.styleable.UiKitSeekBarTimelabelMode_rightLabelVisible,
                false,
            ),
        )

        (labelLeft.layoutParams as FrameLayout.LayoutParams).topMargin = typedArray.getDimensionPixelSize(
            R.styleable.UiKitSeekBarTimelabelMode_leftLabelTopMargin,
            0,
        )

        (labelRight.layoutParams as FrameLayout.LayoutParams).topMargin = typedArray.getDimensionPixelSize(
            R.styleable.UiKitSeekBarTimelabelMode_rightLabelTopMargin,
            0,
        )

        // Margins on the bar block shift the bar, the seek point offset and the popup together,
        // because all three derive from mProgressBarBlock.left.
        val barBlockParams = mProgressBarBlock.layoutParams as FrameLayout.LayoutParams
        barBlockParams.leftMargin = typedArray.getDimensionPixelSize(
            R.styleable.UiKitSeekBarTimelabelMode_progressBarLeftMargin,
            0,
        )
        barBlockParams.rightMargin = typedArray.getDimensionPixelSize(
            R.styleable.UiKitSeekBarTimelabelMode_progressBarRightMargin,
            0,
        )
        barBlockParams.topMargin = typedArray.getDimensionPixelSize(
            R.styleable.UiKitSeekBarTimelabelMode_progressBarTopMargin,
            0,
        )

        typedArray.recycle()
    }

    /**
     * Progress, point and content text follow the seek position while seeking. The left and right
     * labels always show currentPos. For example, with seekPos 3000, currentPos 1000 and seeking
     * true, the bar shows 3000 and the left label shows 1000.
     */
    fun applyCurrentPos() {
        val pos = if (isSeeking) {
            seekPos
        } else {
            currentPos
        }
        mProgressBar.progress = pos
        // Must run after progress is set, since the point offset comes from mProgressBar.progress.
        updateSeekBarPoint()
        mContentLabelText = mContentLabelFormatter(
            if (isSeeking) {
                seekPos
            } else {
                currentPos
            },
            maxPos,
        )
        mLeftTimeLabel.text = mLeftLabelFormatter(currentPos, maxPos)
        mRightTimeLabel.text = mRightLabelFormatter(currentPos, maxPos)

        // Uses mContentLabelText and the point offset computed just above, so it has to come after
        // both.
        updateContentLabel()
        updatePopup()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Only when the view is neither focused nor pressed. Gaining focus or press leaves the
        // popup and arrow mode alone.
        if (!StateSet.stateSetMatches(STATE_FOCUSED, drawableState) &&
            !StateSet.stateSetMatches(STATE_PRESSED, drawableState)
        ) {
            hideContentFrame()
            // Inside with, this is the runnable, while removeCallbacks and arrowMode resolve on
            // the view. The pending reset is dropped and the default mode is applied at once.
            with(mResetArrowModeRunnable) {
                removeCallbacks(this)
                arrowMode = defaultArrowMode
            }
        }
    }

    fun hideContentFrame() {
        removeCallbacks(mHideFrameRunnable)
        mPopupWindow?.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideContentFrame()
        // Pending runnables would otherwise still run after the view leaves the window.
        removeCallbacks(mResetArrowModeRunnable)
        removeCallbacks(mHideFrameRunnable)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the left and right D-pad keys while seeking is allowed, so they do not move
        // focus away. These handlers do not change the position.
        if (canSeek && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (canSeek && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isShown) {
            return false
        }

        // Stops a scrolling parent from taking over the gesture once the seek bar has received it.
        parent?.requestDisallowInterceptTouchEvent(true)
        val result = super.onTouchEvent(event)

        event?.let { e ->
            if (canSeek) {
                // локальные координаты нажатия на seekbar
                val localY = e.y.toInt()
                val localX = e.x.toInt()

                // Bounds in this view's own coordinates, since event x and y are local.
                val pxBounds = Rect(0, 0, measuredWidth, measuredHeight)
                val contains = pxBounds.contains(localX, localY)

                // Turns the touch x into an x on the bar. For example, localX 150 with block left
                // 40 and bar left 10 gives 100, clamped to 0..bar width.
                val pxOnBar = (
                    localX -
                        mProgressBar.left -
                        mProgressBarBlock.left
                    ).coerceIn(0, mProgressBar.measuredWidth)
                val newTouchPosition = mProgressBar.pixelToProgress(pxOnBar)

                // A cancel during a seek ends the seek before the action switch and reports the
                // event as handled.
                if (e.action == MotionEvent.ACTION_CANCEL && isSeeking) {
                    isSeeking = false
                    return true
                }

                when (e.action) {
                    // A down inside the bounds starts a seek and returns true, so this view
                    // receives the following move and up events.
                    MotionEvent.ACTION_DOWN -> if (contains) {
                        isSeeking = true
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> if (isSeeking) {
                        return true
                    }

                    // The seek ends on up. None of these branches calls applyCurrentPos, so the
                    // drawn position updates only on the next position set.
                    MotionEvent.ACTION_UP -> if (isSeeking) {
                        isSeeking = false
                        return true
                    }
                }
            }
        }

        // Events not handled above fall back to the default handling result.
        return result
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any change away from VISIBLE, in this view or an ancestor, dismisses the popup once
        // initialization is done.
        if (mIsInited && visibility != VISIBLE) {
            hideContentFrame()
        }
    }

    /**
     * Takes effect on the next applyCurrentPos. Current text is not reformatted.
     */
    fun setContentLabelFormatter(formatter: (Int, Int) -> String) {
        mContentLabelFormatter = formatter
    }

    fun setLeftLabelFormatter(formatter: (Int, Int) -> String) {
        mLeftLabelFormatter = formatter
    }

    fun setRightLabelFormatter(formatter: (Int, Int) -> String) {
        mRightLabelFormatter = formatter
    }

    fun setOnSeekListener(listener: OnSeekListener?) {
        mOnSeekListener = listener
    }

    fun setFrameWithContent(value: Boolean) {
        // Passed straight through to the frame. It is not read back in this class.
        mContentFrame.setWithContent(value)
    }

    /**
     * Same state mapping as in init, but only the progress bar styles are replaced. The time label
     * modes are left unchanged.
     */
    fun setStyle(@StyleRes styleRes: Int) {
        context.obtainStyledAttributes(styleRes, R.styleable.UiKitSeekBar).apply {
            mProgressBar.setStylesRes(
                intArrayOf(
                    getResourceId(R.styleable.UiKitSeekBar_progressBarStyle, 0),
                    getResourceId(R.styleable.UiKitSeekBar_progressBarStyle, 0),
                    getResourceId(R.styleable.UiKitSeekBar_progressBarStyleStub, 0),
                ),
                STATES,
            )
            recycle()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Hiding the view mid-gesture would otherwise leave isSeeking true with no up or cancel to
        // clear it.
        if (visibility == GONE || visibility == INVISIBLE) {
            if (isSeeking) {
                isSeeking = false
            }
        }
    }

    fun updateContentLabel() {
        // Skipped before the first measure, because the clamp below needs this view's width.
        if (!showContentLabel || measuredWidth <= 0) return

        with(mContentLabel) {
            text = mContentLabelText
            // Measured unspecified so that measuredWidth is the text's natural width before the
            // margin is computed.
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            // Centres the label on the seek point, then keeps it inside the view. With offset 490,
            // label width 80 and view width 500: 490 - 40 = 450, clamped to 420.
            val margin = (mSeekBarPoint.getCurrentOffset() - measuredWidth / 2)
                .coerceIn(0, this@UiKitSeekBarCustomTemp.measuredWidth - measuredWidth)
            (layoutParams as FrameLayout.LayoutParams).leftMargin = margin
            this.requestLayout()
        }
    }

    fun updatePopup() {
        // Only an already showing popup is refreshed. This method never opens a hidden one.
        if (mPopupWindow?.isShowing != true) return

        mContentFrame.caption = mContentLabelText

        val popupContent = mPopupContentView
        with(mPopupWindow) {
            if (this == null || popupContent != mPopupContentView) {
                mPopupContentView = popupContent
                mPopupWindow = PopupWindow().apply {
                    isFocusable = false
                    isClippingEnabled = false
                    contentView = mPopupContentView as View?
                }
            }
        }
        val popup = mPopupWindow ?: return
        removeCallbacks(mHideFrameRunnable)
        // A popupWidth of MATCH_PARENT is replaced by the bar block's measured width. popupContent
        // must be non-null here, or !! throws.
        val width = if (popupContent!!.popupWidth == MATCH_PARENT) mProgressBarBlock.measuredWidth else popupContent.popupWidth
        val height = popupContent.popupHeight

        // The x is relative to mProgressBarBlock and follows the current progress pixel. The
        // block's window location is added next to get window coordinates.
        val localX = popupContent.offsetX + mProgressBar.left + mProgressBar.progressToPixel(mProgressBar.progress)
        val localY = popupContent.offsetY
        val location = IntArray(2)

        mProgressBarBlock.getLocationInWindow(location)
        val windowX = location[0] + localX
        val windowY = location[1] + localY

        // A showing popup is moved and resized in place rather than dismissed and shown again.
        if (popup.isShowing) {
            popup.update(windowX, windowY, width, height)
        } else {
            popup.width = width
            popup.height = height
            popup.showAtLocation(mProgressBarBlock, Gravity.NO_GRAVITY, windowX, windowY)
        }
        if (autoHideFrame) {
            postDelayed(mHideFrameRunnable, 1000)
        }
    }

    fun updateSeekBarPoint() {
        // Position in labelsBlock coordinates, the container that holds the point. For example,
        // block left 40, bar left 10 and progress pixel 120 give 170.
        val pixelOffset = mProgressBarBlock.left + mProgressBar.left + mProgressBar.progressToPixel(mProgressBar.progress)
        mSeekBarPoint.setCurrentOffset(pixelOffset)
    }

    fun setSeekPosAnimated(pos: Int) {
        // Clamped like the setters. Storing through mSeekPos skips applyCurrentPos, so the bar
        // moves only through animator frames.
        val animatedPos = pos.coerceIn(mProgressBar.min, mProgressBar.max)
        mSeekPos = animatedPos
        // Cancelling first makes a new call start from wherever the bar is now, not from the old
        // target.
        mSeekAnimator.cancel()
        mSeekAnimator.setIntValues(mProgressBar.progress, mSeekPos)
        mSeekAnimator.start()
    }

    companion object {
        /**
         * Order in STATES matters. Focused is matched before pressed, and WILD_CARD last catches
         * every other state.
         */
        private val STATE_FOCUSED = intArrayOf(android.R.attr.state_focused)
        private val STATE_PRESSED = intArrayOf(android.R.attr.state_pressed)
        val STATES = arrayOf(STATE_FOCUSED, STATE_PRESSED, StateSet.WILD_CARD)
    }

    /**
     * Declares no members. In this class the listener is only stored in mOnSeekListener.
     */
    interface OnSeekListener

    abstract class TouchSeekListener : OnSeekListener

    abstract class KeySeekListener : OnSeekListener
}
