/*
 * A segmented single-choice selector: a vertical LinearLayout holding an inner rounded box of
 * equally wide options and, when either text is set, a label row added below it. The size and
 * style setters read attribute sets into fields and push them to the box and options through
 * updateViews. setOptions builds the option views and tags each with its index as a string, which
 * keys the per-option width record and animator. The selector intercepts every touch and routes it
 * itself, so pressed state follows the finger and a lift clicks the option under it. The inner box
 * animates each option's lift and scale from per-state offsets, and focus entering the selector is
 * redirected to one option.
 */
package ru.valvonex.uikit

import android.graphics.drawable.GradientDrawable
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.StateSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat

import ru.valvonex.dskt.DsGravity
import ru.valvonex.ext.getDimensionPixelSizeArray

/**
 * Виджет переключатель групп. Позволяет только один из выбранных вариантов. [UiKitOptionSelector] может быть
 * сфокусирован. При фокусе, фокус будет переброшен на выбранную опцию. Если таковой нет, то на опцию по умолчанию
 * или на первую опцию в списке.
 */
class UiKitOptionSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Предлагаемые размеры опций.
     *
     * @param styleRes Нужна, что бы идентифицировать, так как ресурса, содержащего id, нет.
     */
    enum class Size(@StyleRes val styleRes: Int) {
        /**
         * The size attribute read in init is this enum's ordinal, so the declaration order here
         * must match the integer values used in attributes.
         */
        OLUN(R.style.ui_kit_option_selector_olun),
        PODOM(R.style.ui_kit_option_selector_podom),
        ADI(R.style.ui_kit_option_selector_adi),
        TAKRIL(R.style.ui_kit_option_selector_takril),
    }

    /**
     * Placeholder entry for setOptions: it becomes a plain caption frame, not a UiKitOption, so it
     * is never checked, clicked or restyled by updateViews.
     */
    data class Skip(val caption: String = "...")

    /** Параметры опции */
    data class OptionParams(
        var width: Int,
        val leftMargin: Int,
        val rightMargin: Int,
    )

    /**
     * Inner container that draws the rounded background and holds all option views; its padding
     * comes from the size and is subtracted when widths are split.
     */
    private val mBox = OptionBox(context)
    /**
     * Option views in position order; index i is the value reported to the listener and used by
     * checkedPosition and setChecked. The order inside mBox is reversed, because setOptions
     * inserts each view at child index 0.
     */
    private val mOptions = ArrayList<View>()
    /**
     * Keyed by the option tag. Only width is updated, in onMeasure, and the press animation reads
     * it to compute the scale.
     */
    private val mOptionParams = hashMapOf<String, OptionParams>()
    /**
     * At most one animator per option tag, so a new state change can cancel the running one and
     * reverse it from its current value.
     */
    private val mValueAnimators = HashMap<String, ValueAnimator>()
    /**
     * Eight durations indexed like the state offsets; entry 0 also sets each option's own duration
     * and the fade-in length of showWithAnimation.
     */
    private val mAnimationDurations = IntArray(8).apply {
        context.resources.let { res ->
            this[0] = res.getInteger(2131427944)
            this[1] = res.getInteger(2131427947)
            this[2] = res.getInteger(2131427948)

            this[3] = res.getInteger(2131427946)
            this[4] = res.getInteger(2131427949)
            this[5] = res.getInteger(2131427952)
            this[6] = res.getInteger(2131427953)
            this[7] = res.getInteger(2131427951)
        }
    }
    /**
     * Size-dependent fields, all filled by setSizeInner; dimensions are in pixels and default to 0
     * when the attribute is absent.
     */
    private var mOptionSizeRes = 0
    private var mLabelBlockOffsetTop = 0
    private var mLabelLeftOffsetX = 0
    private var mLabelLeftTypo = 0
    private var mLabelLeftLineCount = 0
    private var mLabelLeftHeight = 0
    private var mLabelRightOffsetX = 0
    private var mLabelRightTypo = 0
    private var mLabelRightLineCount = 0
    private var mLabelRightHeight = 0
    private var mLabelBlockHeight = 0
    private var mBoxPadLeft = 0
    private var mBoxPadRight = 0
    private var mBoxPadTop = 0
    private var mBoxPadBottom = 0
    private var mBoxHeight = 0
    private var mBoxRounding = 0
    /**
     * Eight per-state offsets each, indexed by the position of the matching entry in
     * UiKitOption.STATES; they are lateinit, so setSizeInner must run before any option changes
     * state.
     */
    private lateinit var mOptionOffsetLeft: IntArray
    private lateinit var mOptionOffsetRight: IntArray
    private lateinit var mOptionOffsetTop: IntArray
    private var mSkipCaptionTypo = 0
    private var mSkipCaptionLineCount = 0
    private var mSkipCaptionTextColor = 0
    private var mSkipCaptionOffsetTop = 0
    private var mSkipHeight = 0
    private var mSkipPadLeft = 0
    private var mSkipPadRight = 0
    /**
     * Style-dependent fields filled by setStyleInner; the color fields hold values from getColor,
     * not resource ids.
     */
    private var mBoxFillColorRes = 0
    private var mLabelLeftTextColorRes = 0
    private var mLabelRightTextColorRes = 0
    private var mOptionSelectedStyleDataRes = 0
    private var mOptionUnselectedStyleDataRes = 0
    /**
     * Used only to choose the focus target; it does not check an option.
     */
    private var mDefaultIndex = 0
    /**
     * Current label row, replaced as a whole by updateLabelBlock; null until some text is set.
     */
    private var mLabelBlock: FrameLayout? = null
    private var mLeftLabel: UiKitTextView? = null
    private var mRightLabel: UiKitTextView? = null

    /**
     * Called after a click has toggled an option and unchecked the others, so isChecked is the
     * option's new state.
     */
    private var mOnOptionClickListener: ((position: Int, isChecked: Boolean) -> Unit)? = null

    /**
     * Установить слушатель нажатий.
     *
     * @param listener Слушатель вида: (position: Int, isSelected: Boolean) -> Unit
     *     function properties Invoke:
     *          @param position Позиция элемента, на который нажали.
     *          @param isSelected Признак, выбран ли данный элемент.
     */
    fun setOnOptionClickListener(listener: (position: Int, isChecked: Boolean) -> Unit) {
        // Replaces any previous listener; only one is kept.
        mOnOptionClickListener = listener
    }

    /** Текст в левойо части виджета. */
    var leftText: CharSequence? = null
        set(value) {
            field = value
            // Rebuilds the whole label row, including the other label, on every assignment.
            updateLabelBlock()
        }

    /** Текст в правой части виджета. */
    var rightText: CharSequence? = null
        set(value) {
            field = value
            updateLabelBlock()
        }

    /** Размер виджета. Отвечает за отступы, размеры текстов и другие размерные параметры. */
    var size: Size = DEFAULT_SIZE
        set(value) {
            field = value
            // Re-reads every size attribute and reapplies it to the box and existing options.
            setSizeInner(value)
        }

    /** Стиль виджета. */
    var style: Int = DEFAULT_STYLE
        set(value) {
            field = value
            // Re-reads the colors and the option style ids, then restyles existing options
            // according to their checked state.
            setStyleInner(value)
        }

    init {
        // Disabled clipping lets pressed options grow past their slot and outside the box when
        // lifted or scaled.
        clipChildren = false
        clipToPadding = false
        orientation = VERTICAL

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitOptionSelector,
            defStyleAttr,
            0
        )

        // Defaults to the current size's ordinal; only 0 to 3 map to a Size, and any other value
        // throws from the array lookup.
        val sizeId = typedArray.getInteger(2, size.ordinal)
        size = Size.values()[sizeId]
        // Style is applied after size; both setters end in updateViews, so the box gets its final
        // padding and background here.
        style = typedArray.getResourceId(3, DEFAULT_STYLE)
        mBox.clipChildren = false
        mBox.clipToPadding = false
        // Added after the size is applied, so mBoxHeight is already known; updateViews later
        // replaces these params with equal values.
        addView(mBox, LayoutParams(LayoutParams.MATCH_PARENT, mBoxHeight))
        // Texts are set last because their setters build the label row from the typography,
        // heights and colors that size and style have just filled.
        leftText = typedArray.getString(0)
        rightText = typedArray.getString(1)
        typedArray.recycle()
    }

    /**
     * Применить размер. Размер отвечает за все отступы в виджете, размер текстов и тому подобные размерные
     * параметры UiKitOptionSelector.
     *
     * @param size Новый размер
     */
    @SuppressLint("CustomViewStyleable")
    private fun setSizeInner(size: Size) {
        val typedArray = context.obtainStyledAttributes(
            size.styleRes,
            R.styleable.UiKitOptionSelectorSize
        )

        with(typedArray) {
            // Kept as a resource id and turned into UiKitOption.Size by getSizeByResId whenever
            // options are created or updated.
            mOptionSizeRes = getResourceId(28, 0)
            mLabelLeftTypo = getResourceId(11, 0)
            mLabelLeftLineCount = getInt(9, 1)
            mLabelLeftHeight = getDimensionPixelSize(8, 0)
            mLabelLeftOffsetX = getDimensionPixelSize(10, 0)

            mLabelRightTypo = getResourceId(15, 0)
            mLabelRightLineCount = getInt(13, 1)
            mLabelRightHeight = getDimensionPixelSize(12, 0)
            mLabelRightOffsetX = getDimensionPixelSize(14, 0)

            mLabelBlockHeight = getDimensionPixelSize(6, 0)

            mBoxPadLeft = getDimensionPixelSize(2, 0)
            mBoxPadRight = getDimensionPixelSize(3, 0)
            mBoxPadTop = getDimensionPixelSize(4, 0)
            mBoxPadBottom = getDimensionPixelSize(1, 0)
            mBoxHeight = getDimensionPixelSize(0, 0)
            mBoxRounding = getDimensionPixelSize(5, 0)

            mLabelBlockOffsetTop = getDimensionPixelSize(7, 0)

            // The index list repeats its first four attributes for the last four entries, so
            // states 4 to 7 read the same attributes as states 0 to 3.
            mOptionOffsetLeft = getDimensionPixelSizeArray(16, 25, 29, 22, 16, 25, 29, 22)
            mOptionOffsetRight = getDimensionPixelSizeArray(17, 26, 30, 23, 17, 26, 30, 23)
            mOptionOffsetTop = getDimensionPixelSizeArray(18, 27, 31, 24, 18, 27, 31, 24)

            mSkipCaptionTypo = getResourceId(35, 0)
            mSkipCaptionLineCount = getInteger(33, 0)
            mSkipCaptionOffsetTop = getDimensionPixelSize(34, 0)
            mSkipHeight = getDimensionPixelSize(36, 0)
            mSkipPadLeft = getDimensionPixelSize(37, 0)
            mSkipPadRight = getDimensionPixelSize(38, 0)

            recycle()
        }

        // Pushes padding, height and option size to existing views; the label row is not rebuilt
        // here.
        updateViews()
    }

    /**
     * Применить стиль.
     *
     * @param commonStyleRes id стиля
     */
    @SuppressLint("CustomViewStyleable")
    private fun setStyleInner(commonStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(commonStyleRes, R.styleable.UiKitOptionSelectorStyle)
        with(typedArray) {
            // Missing attributes give color 0.
            mBoxFillColorRes = getColor(0, 0)

            mLabelLeftTextColorRes = getColor(1, 0)
            mLabelRightTextColorRes = getColor(2, 0)

            // Style resources applied to an option according to whether it is checked.
            mOptionSelectedStyleDataRes = getResourceId(3, 0)
            mOptionUnselectedStyleDataRes = getResourceId(4, 0)

            mSkipCaptionTextColor = getColor(5, 0)

            recycle()
        }

        updateViews()
    }

    /**
     * While focus is outside, the selector reports itself as the single focusable, so navigation
     * lands on it and onRequestFocusInDescendants then picks the option. Once focus is inside,
     * normal descendant search lets focus move between options.
     */
    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        if (hasFocus()) {
            super.addFocusables(views, direction, focusableMode)
        } else if (hasFocusable()) {
            views.add(this)
        }
    }

    /**
     * Creates one label with the given typography, line limit and color and adds it to labelBlock
     * with a fixed height and wrap-content width; returns it so the caller can set its text.
     */
    fun addLabelToBlock(
        labelBlock: FrameLayout,
        labelTypo: Int,
        labelLineCount: Int,
        labelTextColor: Int,
        labelHeight: Int,
        gravityX: Int,
        marginStart: Int,
        marginEnd: Int,
    ): UiKitTextView {
        val textView = UiKitTextView(context).apply {
            setStyle(labelTypo)
            setTextColor(labelTextColor)
            setTextMaxLines(this, labelLineCount)
            ellipsize = TextUtils.TruncateAt.END
        }

        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, labelHeight).apply {
            // gravityX is a string resource id; its text is parsed into a horizontal gravity for
            // this label.
            this.gravity = DsGravity.parseGravityX(resources.getString(gravityX))
            this.marginStart = marginStart
            this.marginEnd = marginEnd
        }

        labelBlock.addView(textView, layoutParams)

        return textView
    }

    /**
     * Every touch goes to onTouchEvent below, which decides which option gets which event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    /**
     * The ACTION_CANCEL copy is sent to every entry in mOptions except excludeView, Skip frames
     * included, so they abandon any touch in progress.
     */
    fun dispatchCancelEvents(ev: MotionEvent, excludeView: UiKitOption?) {
        val cancelEvent = MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_CANCEL }
        // Отменить касание у всех опций, кроме исключённой
        mOptions.filter { it != excludeView }.forEach { it.dispatchTouchEvent(cancelEvent) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Coordinates are in this view's space and are compared with the box and option bounds as
        // they stand.
        val x = ev.x
        val y = ev.y
        // Вертикальные границы проверяются только при нажатии
        val wasTouchOutsideBox =
            (ev.action == MotionEvent.ACTION_DOWN && (y < mBox.top || y > mBox.bottom)) ||
                x < mBox.left || x > mBox.right
        val child: UiKitOption? = if (!wasTouchOutsideBox) {
            mOptions
                .asSequence()
                .filterIsInstance<UiKitOption>()
                .firstOrNull { child -> x in child.left.toFloat()..child.right.toFloat() }
        } else {
            null
        }

        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The press reaches only the option under the finger; the event is consumed even
                // when there is none, so the gesture keeps coming here.
                child?.dispatchTouchEvent(ev)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                if (child != null) {
                    // A DOWN copy is sent to the option under the finger on each move and every
                    // other option is cancelled, so the pressed state follows the finger across
                    // options.
                    val cancelEvent = MotionEvent.obtain(ev).apply { action = MotionEvent.ACTION_DOWN }
                    val isMoved = child.dispatchTouchEvent(cancelEvent)
                    dispatchCancelEvents(ev, child)
                    isMoved
                } else {
                    dispatchCancelEvents(ev, null)
                    true
                }
            }

            MotionEvent.ACTION_UP -> {
                // Cancelling every option first clears pressed states; the click then goes only to
                // the option under the lift point.
                dispatchCancelEvents(ev, null)
                child?.performClick()
                true
            }

            MotionEvent.ACTION_CANCEL -> {
                dispatchCancelEvents(ev, null)
                true
            }

            else -> {
                // Other actions, such as pointer events, get the default LinearLayout handling.
                super.onTouchEvent(ev)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Widths are split evenly: with width 1000, box paddings 20 and 20 and four options, each
        // option gets (1000 - 40) / 4 = 240.
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val boxAvailableWidth = desiredWidth - mBoxPadLeft - mBoxPadRight
        if (boxAvailableWidth > 0 && mOptions.isNotEmpty()) {
            val optionWidth = boxAvailableWidth / mOptions.size
            for (index in 0 until mOptions.size) {
                val itemView = mOptions[index]
                // Only entries with FrameLayout params are resized.
                val params = itemView.layoutParams as? FrameLayout.LayoutParams
                if (params != null) {
                    params.width = optionWidth
                    itemView.layoutParams = params
                    // The recorded width is the base for the scale computed in the press
                    // animation; until the first measure it stays 0 and no scale is applied.
                    mOptionParams[itemView.tag.toString()]?.width = params.width
                }
            }
        }
        // The box is set to the full given width before the normal measure pass.
        mBox.layoutParams.width = desiredWidth
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Slot width is recomputed from the box's measured size and padding; it is 0 with no
        // options, which also skips the loop.
        val unitWidth = if (mOptions.size > 0) {
            (mBox.measuredWidth - mBox.paddingLeft - mBox.paddingRight) / mOptions.size
        } else {
            0
        }
        var (l, t) = mBox.paddingLeft to mBox.paddingTop
        // Every option spans the box's inner height; only horizontal positions advance.
        var (r, b) = mBox.paddingLeft + unitWidth to mBox.measuredHeight - mBox.paddingBottom

        for (child in mOptions) {
            val optionIsPressed = child.drawableState.contains(android.R.attr.state_pressed)
            if (optionIsPressed) {
                // A pressed option is measured without limits to get its natural width.
                child.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )

                // Widens a pressed option evenly on both sides: with a slot of 240 and a natural
                // width of 280, diffHalf is 20, so it is laid out from l - 20 to r + 20.
                val diffHalf = if (child.measuredWidth > unitWidth) {
                    (child.measuredWidth - unitWidth) / 2
                } else {
                    0
                }
                l -= diffHalf
                r += diffHalf
            }
            child.layout(l, t, r, b)
            // Both edges advance by one slot per option, in mOptions order.
            l += unitWidth
            r += unitWidth
        }
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus goes to the first checked option. If none is checked, it goes to the option at
        // mDefaultIndex, or to the first option when that index is out of range. The result of
        // that requestFocus is returned.
        if (mOptions.isNotEmpty()) return mOptions.firstOrNull { (it as? UiKitOption)?.isChecked == true }?.requestFocus()
            ?: (mOptions.getOrNull(mDefaultIndex) ?: mOptions[0]).requestFocus()
        // With no options, the default descendant search runs.
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    /**
     * Reacts to option state changes by animating the option's vertical offset and scale; it reads
     * the outer selector's per-state offsets, durations and width records.
     */
    private inner class OptionBox(context: Context) : FrameLayout(context) {

        override fun childDrawableStateChanged(child: View) {
            // The first STATES entry matching the child's drawable state picks the offset and
            // duration; with no match nothing is animated.
            var indexOfOption = -1
            val states = UiKitOption.STATES
            for (i in states.indices) {
                val stateSet = states[i]
                if (StateSet.stateSetMatches(stateSet, child.drawableState)) {
                    indexOfOption = i
                    break
                }
            }
            if (indexOfOption != -1) {
                val currentOptionOffsetTop = mOptionOffsetTop[indexOfOption]
                // A negative top offset lifts the option upward, and z of 1 draws it above its
                // neighbours; otherwise z is reset to 0.
                val z = if (currentOptionOffsetTop >= 0) 0f else 1f
                ViewCompat.setZ(child, z)

                val childLp = child.layoutParams as FrameLayout.LayoutParams
                val tag = child.tag.toString()
                val currentValueAnimator = mValueAnimators[tag]
                // If this option is still animating, the new animator runs from the current offset
                // back to 0, so a quick release returns it smoothly; otherwise it runs from 0 to
                // the new state's offset.
                val animator = if (currentValueAnimator != null && currentValueAnimator.isRunning) {
                    val prev = currentValueAnimator.animatedValue as Int
                    currentValueAnimator.cancel()
                    ValueAnimator.ofInt(prev, 0)
                } else {
                    ValueAnimator.ofInt(0, currentOptionOffsetTop)
                }
                mValueAnimators[tag] = animator
                animator.apply {
                    if (isRunning) return@apply
                    // Duration comes from the same state index as the offsets.
                    duration = mAnimationDurations[indexOfOption].toLong()
                    addUpdateListener { anim ->
                        val optionLeftOffset = mOptionOffsetLeft[indexOfOption]
                        val optionRightOffset = mOptionOffsetRight[indexOfOption]

                        // Scale grows the option by the sum of both side offsets: width 240 with
                        // offsets -10 and 10 gives (20 + 240) / 240, about 1.083, for both axes.
                        val expectedSum = Math.abs(optionLeftOffset) + Math.abs(optionRightOffset)
                        val value = anim.animatedValue as Int
                        val optionParams = mOptionParams[tag]
                        if (optionParams != null) {
                            with(child) {
                                translationY = value.toFloat()
                                if (optionParams.width > 0) {
                                    val scaleValue =
                                        (expectedSum + optionParams.width).toFloat() / optionParams.width.toFloat()
                                    scaleX = scaleValue
                                    scaleY = scaleValue
                                }
                            }
                        }
                        // Reassigning the same params requests a new layout on each frame.
                        child.layoutParams = childLp
                    }
                    interpolator = LinearInterpolator()
                    start()
                }
            }
            // The default handling still runs after the animation is started.
            super.childDrawableStateChanged(child)
        }
    }

    fun setOptions(defaultIndex: Int, options: Array<out Any?>) {
        // All previous views and width records are dropped, so positions restart at 0.
        mBox.removeAllViews()
        mOptions.clear()
        mOptionParams.clear()

        for ((i, option) in options.withIndex()) {
            val optionView = when (option) {
                is Skip -> {
                    FrameLayout(context).apply {
                        // Skip entries use the skip size and style fields at creation time; later
                        // size or style changes do not reach them.
                        minimumHeight = mSkipHeight
                        setPadding(mSkipPadLeft, 0, mSkipPadRight, 0)
                        addView(
                            UiKitTextView(context, mSkipCaptionTypo).apply {
                                setTextColor(mSkipCaptionTextColor)
                                setTextMaxLines(this, mSkipCaptionLineCount)
                                ellipsize = TextUtils.TruncateAt.END
                                val gravityX = resources.getString(R.string.ui_kit_option_selector_gravity_x)
                                gravity = DsGravity.parseGravityX(gravityX)
                                text = option.caption
                            },
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            ).apply {
                                topMargin = mSkipCaptionOffsetTop
                            }
                        )
                    }
                }

                else -> UiKitOption(context).apply {
                    // Each option's own duration uses the first duration entry.
                    duration = mAnimationDurations[0]
                    when (option) {
                        is CharSequence -> caption = option
                        is Int -> icon = option
                    }
                    size = UiKitOption.Size.getSizeByResId(mOptionSizeRes)
                    // Only the entry at defaultIndex starts checked; an index outside the array or
                    // on a Skip entry leaves none checked.
                    isChecked = i == defaultIndex
                    val styleDataRes = if (isChecked) mOptionSelectedStyleDataRes else mOptionUnselectedStyleDataRes
                    style = styleDataRes
                    // A tap toggles the option and unchecks the others (one at most is chosen), restyles them, then
                    // tells the listener the option's new state.
                    setOnClickListener {
                        toggle()
                        mOptions.forEach { other -> if (other != this && other is UiKitOption) other.isChecked = false }
                        this@UiKitOptionSelector.updateViews()
                        mOnOptionClickListener?.invoke(i, isChecked)
                    }
                }
            }
            // The string index is the tag that links the view to its width record and animator.
            val optionViewTag = i.toString()
            optionView.tag = optionViewTag
            mOptions.add(optionView)
            mOptionParams[optionViewTag] = OptionParams(0, 0, 0)
            // Inserted at child index 0, so mBox holds the views in reverse order; positions are
            // set in onLayout from mOptions order.
            mBox.addView(
                optionView,
                0,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun updateLabelBlock() {
        // The old row is removed first, so calling this again never stacks rows; if both texts are
        // empty, no new row is added.
        removeView(mLabelBlock)
        if (!TextUtils.isEmpty(rightText) || !TextUtils.isEmpty(leftText)) {
            val labelBlock = FrameLayout(context)

            // Each label's offset becomes its start or end margin depending on its gravity: with
            // START, marginStart is the offset and marginEnd is 0.
            val leftGravityX = DsGravity.parseGravityX(resources.getString(2131953830))
            val rightGravityX = DsGravity.parseGravityX(resources.getString(2131953831))
            mLeftLabel = addLabelToBlock(
                labelBlock,
                mLabelLeftTypo,
                mLabelLeftLineCount,
                mLabelLeftTextColorRes,
                mLabelLeftHeight,
                2131953830,
                if (leftGravityX == Gravity.START) mLabelLeftOffsetX else 0,
                if (leftGravityX == Gravity.END) mLabelLeftOffsetX else 0
            )

            mRightLabel = addLabelToBlock(
                labelBlock,
                mLabelRightTypo,
                mLabelRightLineCount,
                mLabelRightTextColorRes,
                mLabelRightHeight,
                2131953831,
                if (rightGravityX == Gravity.START) mLabelRightOffsetX else 0,
                if (rightGravityX == Gravity.END) mLabelRightOffsetX else 0
            )

            val labelBlockLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, mLabelBlockHeight)
                .apply {
                    topMargin = mLabelBlockOffsetTop
                }

            // Added after the box, so the row sits below it in this vertical layout.
            addView(labelBlock, labelBlockLayoutParams)
            mLabelBlock = labelBlock
            // Texts are set after both labels exist; an empty side still gets a label with no
            // text.
            mRightLabel?.text = rightText
            mLeftLabel?.text = leftText
        }
    }

    /** Возвращает позицию выбранного в данный момент элемента или -1. */
    val checkedPosition: Int
        get() = mOptions.indexOfFirst { (it as? UiKitOption)?.isChecked == true }

    /**
     * Установить выбранный элемент.
     *
     * @param position Индекс элемента, что бы выбрать.
     */
    fun setChecked(position: Int) {
        // Positions outside the list are ignored.
        if (position in 0..mOptions.lastIndex) {
            val optionToCheck = mOptions[position]
            if (optionToCheck is UiKitOption) {
                // Goes through the option's click handler: it toggles, so calling it for an
                // already checked option unchecks it, and the listener is notified either way.
                optionToCheck.performClick()
            }
        }
    }

    /** Shows the selector, fading it in over the options' own animation duration. */
    fun showWithAnimation() {
        // Alpha is reset before the view is shown, so the fade always starts from transparent,
        // even if the view was already visible.
        alpha = 0f
        visibility = VISIBLE
        animate().alpha(1f).setDuration(mAnimationDurations[0].toLong()).start()
    }

    /**
     * Устанавливает индекс по умолчанию. Опция с этим индексом получит фокус, если нет выбранной.
     *
     * @param defaultIndex Идекс опции для выбора по умолчанию.
     */
    fun setDefaultIndex(defaultIndex: Int) {
        // Takes effect on the next focus request; the checked state is not changed.
        mDefaultIndex = defaultIndex
    }

    /**
     * Reapplies the current size and style to the box and every UiKitOption; Skip frames and the
     * label row are left as they are.
     */
    fun updateViews() {
        val boxBackground = ViewStateHelper.createDrawable(
            GradientDrawable.RECTANGLE,
            mBoxFillColorRes,
            mBoxRounding
        )
        mBox.background = boxBackground
        mBox.setPadding(mBoxPadLeft, mBoxPadTop, mBoxPadRight, mBoxPadBottom)
        // The box params are replaced with full width and the size's box height on each call.
        mBox.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, mBoxHeight)
        for (child in mOptions) {
            if (child is UiKitOption) {
                child.size = UiKitOption.Size.getSizeByResId(mOptionSizeRes)
                // Checked options get the selected style and all others the unselected one; a
                // click calls this to restyle after changing the checked states.
                val styleRes = if (child.isChecked) mOptionSelectedStyleDataRes else mOptionUnselectedStyleDataRes
                child.style = styleRes
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_SIZE = Size.OLUN
        /**
         * Used as the initial value of style and as the fallback when the style attribute is
         * missing.
         */
        const val DEFAULT_STYLE = R.style.ui_kit_option_selector_default_style
    }
}
