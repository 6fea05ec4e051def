/*
 * A focusable, clickable back button that shows a tinted icon at its left edge and, optionally, a
 * caption to its right. Init reads the tint, caption colours, padding and a fixed height from
 * styled attributes, adds the caption if requested, then loads per-state horizontal icon shifts.
 * On each drawable state change, the matching STATES index picks the shift that the icon slides
 * to. Every colour and shift array is paired with STATES by index, with the focused value filling
 * the first two slots.
 */
package ru.valvonex.uikit

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.StateSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class UiKitAppBackButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mHeight: Int = 0
    /**
     * Caption colours in STATES order; initStyledAttrs must fill them before addCaption builds the
     * caption's ColorStateList, so init reads the attributes first.
     */
    private val mCaptionColors: IntArray
    private val mIcon: AppCompatImageView
    /**
     * Icon translationX per STATES index; it stays null until initIconShifts runs at the end of
     * init, so state changes before that do not animate.
     */
    private var mIconShifts: IntArray?
    private var mTextView: UiKitTextView?
    private var mAnimationDuration: Int

    init {
        mCaptionColors = IntArray(4)
        mTextView = null
        mIconShifts = null
        mIcon = AppCompatImageView(context)
        mAnimationDuration = 0

        setFocusable(true)
        setFocusableInTouchMode(false)
        setClickable(true)
        // Clipping is off so the icon, once shifted by translationX, can still draw outside its
        // slot and into the padding.
        setClipChildren(false)
        setClipToPadding(false)

        val res = context.resources
        mAnimationDuration = res.getInteger(R.integer.appBackButtonTransitionDurationIn)

        // The caption is laid out RIGHT_OF this id, so the id must exist before addCaption runs.
        mIcon.id = View.generateViewId()

        val iconWidth = res.getDimensionPixelSize(R.dimen.appBackButtonIconWidth)
        val iconHeight = res.getDimensionPixelSize(R.dimen.appBackButtonIconHeight)
        val iconGravity = UiKitUtils.parseGravityY(res.getString(R.string.appBackButtonIconGravityY))
        val lp = LayoutParams(iconWidth, iconHeight)
        lp.addRule(ALIGN_PARENT_LEFT)
        // Any gravity other than CENTER_VERTICAL adds no rule, which leaves the icon at the top.
        if (iconGravity == Gravity.CENTER_VERTICAL) {
            lp.addRule(CENTER_VERTICAL)
        }
        this.addView(mIcon, lp)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.UiKitAppBackButton, defStyleAttr, defStyleRes)

        initStyledAttrs(ta)

        val hasCaption = ta.getBoolean(R.styleable.UiKitAppBackButton_hasCaption, false)
        if (hasCaption) {
            addCaption(res, ta.getString(R.styleable.UiKitAppBackButton_caption))
        }

        ta.recycle()

        initIconShifts(if (hasCaption) R.style.appBackButtonHasCaptionYes else R.style.appBackButtonHasCaptionNo)
    }

    private fun addCaption(res: Resources, text: String?) {
        val cl = ColorStateList(STATES, mCaptionColors)
        val textView = UiKitTextView(this.context, R.style.appBackButtonCaptionTypo)
        textView.setTextColor(cl)
        textView.text = text
        val captionGravity = UiKitUtils.parseGravityY(res.getString(R.string.appBackButtonCaptionGravityY))
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.addRule(RIGHT_OF, mIcon.id)
        if (captionGravity == Gravity.CENTER_VERTICAL) {
            lp.addRule(CENTER_VERTICAL)
        }
        lp.leftMargin = res.getDimensionPixelSize(R.dimen.appBackButtonCaptionOffsetLeft)
        this.addView(textView, lp)
        mTextView = textView
    }

    /**
     * Animates the icon to the shift of the first matching state, linearly over the resource
     * duration. A new translationX animation replaces a running one and starts from the current
     * position.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val stateIdx = findState()
        val shifts = mIconShifts
        if (stateIdx == -1) return
        if (shifts == null) return
        val translationX = shifts[stateIdx]
        mIcon.animate().translationX(translationX.toFloat()).setDuration(mAnimationDuration.toLong())
            .setInterpolator(LinearInterpolator()).start()
    }

    /**
     * Returns the index of the first STATES entry that matches drawableState, or -1 if none does;
     * when several entries match, their order in STATES decides which one wins.
     */
    private fun findState(): Int {
        for (i in STATES.indices) {
            val state = STATES[i]
            if (StateSet.stateSetMatches(state, this.drawableState)) {
                return i
            }
        }
        return -1
    }

    /**
     * Proxies the caption view's text. With no caption view, the getter returns null and the
     * setter does nothing, so addCaption is the way to create one.
     */
    var caption: CharSequence?
        get() = if (mTextView == null) null else mTextView!!.text
        set(text) {
            if (mTextView != null) {
                mTextView!!.text = text
            }
        }

    /**
     * Reads three shift dimensions from the given style in STATES order; a missing one is 0,
     * meaning no shift for that state.
     */
    private fun initIconShifts(id: Int) {
        val ta = context.obtainStyledAttributes(id, R.styleable.UiKitAppBackButtonCaption)
        this.mIconShifts = intArrayOf(
            ta.getDimensionPixelSize(R.styleable.UiKitAppBackButtonCaption_focusedIconShiftX, 0),
            ta.getDimensionPixelSize(R.styleable.UiKitAppBackButtonCaption_focusedIconShiftX, 0),
            ta.getDimensionPixelSize(R.styleable.UiKitAppBackButtonCaption_pressedIconShiftX, 0),
            ta.getDimensionPixelSize(R.styleable.UiKitAppBackButtonCaption_defaultIconShiftX, 0)
        )
        ta.recycle()
    }

    /**
     * Shared by init and setStyle, so a later setStyle re-tints the icon and resets height and
     * padding but leaves the caption and the icon shifts unchanged.
     */
    private fun initStyledAttrs(ta: TypedArray) {
        mHeight = ta.getDimensionPixelSize(R.styleable.UiKitAppBackButton_height, 0)

        val colors = intArrayOf(
            ta.getColor(R.styleable.UiKitAppBackButton_focusedIconColor, 0),
            ta.getColor(R.styleable.UiKitAppBackButton_focusedIconColor, 0),
            ta.getColor(R.styleable.UiKitAppBackButton_pressedIconColor, 0),
            ta.getColor(R.styleable.UiKitAppBackButton_defaultIconColor, 0)
        )

        val cl = ColorStateList(STATES, colors)
        val icon = ContextCompat.getDrawable(this.context, R.drawable.appBackButtonIcon)
        if (icon != null) {
            val wrapped = DrawableCompat.wrap(icon)
            DrawableCompat.setTintList(wrapped, cl)
            mIcon.setImageDrawable(wrapped)
        }
        mCaptionColors[0] = ta.getColor(R.styleable.UiKitAppBackButton_focusedCaptionColor, 0)
        mCaptionColors[1] = ta.getColor(R.styleable.UiKitAppBackButton_focusedCaptionColor, 0)
        mCaptionColors[2] = ta.getColor(R.styleable.UiKitAppBackButton_pressedCaptionColor, 0)
        mCaptionColors[3] = ta.getColor(R.styleable.UiKitAppBackButton_defaultCaptionColor, 0)

        val padLeft = ta.getDimensionPixelSize(R.styleable.UiKitAppBackButton_padLeft, 0)
        val padRight = ta.getDimensionPixelSize(R.styleable.UiKitAppBackButton_padRight, 0)
        val padTop = ta.getDimensionPixelSize(R.styleable.UiKitAppBackButton_padTop, 0)
        val padBottom = ta.getDimensionPixelSize(R.styleable.UiKitAppBackButton_padBottom, 0)
        this.setPadding(padLeft, padTop, padRight, padBottom)
    }

    /**
     * Height is forced to exactly mHeight while width follows the parent, so a missing height
     * attribute yields a zero-height button.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * Reads the attributes from that style resource alone, not from any layout XML.
     */
    fun setStyle(styleId: Int) {
        val ta = context.obtainStyledAttributes(styleId, R.styleable.UiKitAppBackButton)
        this.initStyledAttrs(ta)
        ta.recycle()
    }

    /**
     * The first call switches the icon shifts to the has-caption set and creates the caption;
     * later calls only replace the text.
     */
    fun addCaption(text: String?) {
        if (mTextView == null) {
            this.initIconShifts(R.style.appBackButtonHasCaptionYes)
            this.addCaption(this.resources, text)
        } else {
            this.caption = text
        }
    }

    companion object {
        val STATES = ViewStateHelper.DEFAULT_STATES
    }
}
