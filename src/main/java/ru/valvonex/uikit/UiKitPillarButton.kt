/*
 * Builds a vertical button of three stacked children: an icon, a caption and a superscript extra.
 * Four style-resource properties (icon mode, size, text mode, style) each read a styleable and
 * push the result into the children through a private *Inner method. Drawable-state changes pick a
 * scale and a duration from parallel arrays indexed like STATES, then animate the icon toward that
 * scale. Selection swaps the icon between two drawables resolved by the icon mode. The init block
 * lays out the children first and applies XML attributes last, so every setter finds its child
 * views already added.
 */
package ru.valvonex.uikit

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.StateSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import java.util.Locale

import ru.valvonex.dskt.DsGravity

/**
 * UiKitPillarButton
 * Vertical button with an icon, a caption and an optional superscript extra.
 */
@StabilityInferred(parameters = 0)
class UiKitPillarButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Added to this layout in the order icon, caption, extra by init, so they stack top to bottom
     * under the VERTICAL orientation.
     */
    private val mIcon = ImageView(context)
    private val mCaption = UiKitTextView(context)
    private val mExtra = UiKitSuperscript(context)

    /**
     * Drawable shown while selected; resolved in setIconModeInner and applied by setSelected and
     * setIconModeInner.
     */
    private var mSelectedIconDataWithKey = 0
    private var mUnselectedIconDataWithKey = 0
    private var mIconValueAnimator: ValueAnimator? = null
    /**
     * Per-state animation length in milliseconds, indexed like STATES: hovered, focused, pressed,
     * then the catch-all default.
     */
    private val mIconAnimationDurations: IntArray
    /**
     * Target icon scale per STATES index, filled in init in the same order as
     * mIconAnimationDurations.
     */
    private val mIconScaleRatios = FloatArray(4)
    private var mCaptionHeightMax = 0
    private var mCaptionTypo = 0
    private var mHasExtra = false

    /**
     * A property initializer does not run the custom setter, so the default is only applied when
     * init reassigns this from XML attributes.
     */
    var pillarButtonIconMode: Int = DEFAULT_ICON_MODE
        set(@StyleRes mode) {
            field = mode
            setIconModeInner(mode)
        }

    var pillarButtonSize: Int = DEFAULT_SIZE
        set(@StyleRes size) {
            field = size
            setSizeInner(size)
        }

    var pillarButtonTextMode: Int = DEFAULT_TEXT_MODE
        set(@StyleRes mode) {
            field = mode
            setTextModeInner(mode)
        }

    var pillarButtonStyle: Int = DEFAULT_STYLE
        set(@StyleRes style) {
            field = style
            setStyleInner(style)
        }

    var caption: CharSequence? = null
        set(caption) {
            field = caption
            mCaption.text = caption
        }

    var extra: CharSequence? = null
        set(extra) {
            field = extra
            mExtra.text = extra
        }

    /**
     * The first STATES entry that matches the current drawable state wins, so priority is hovered,
     * then focused, then pressed. For a state holding both focused and pressed, the loop stops at
     * index 1 and the focused scale is used. The empty last entry matches any state set, so it
     * acts as the fallback.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        var animatorIndex = -1
        for (i in STATES.indices) {
            if (StateSet.stateSetMatches(STATES[i], drawableState)) {
                animatorIndex = i
                break
            }
        }
        // A running animation is cancelled and loses its listeners so it stops writing scaleX and
        // scaleY before the new one starts.
        val valueAnimator = mIconValueAnimator
        if (valueAnimator != null && valueAnimator.isStarted) {
            valueAnimator.cancel()
            valueAnimator.removeAllUpdateListeners()
        }
        // Starts from the icon's current scale, so an interrupted transition continues smoothly
        // rather than jumping back.
        val forwardAnim = ValueAnimator.ofFloat(mIcon.scaleX, mIconScaleRatios[animatorIndex])
        mIconValueAnimator = forwardAnim
        forwardAnim?.let {
            it.duration = mIconAnimationDurations[animatorIndex].toLong()
            it.addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                mIcon.scaleX = scale
                mIcon.scaleY = scale
            }
            it.interpolator = LinearInterpolator()
            it.start()
        }
    }

    /**
     * Dropping the click listener and the animator's update listeners means a detached view no
     * longer holds them, and any animation still running stops changing the icon.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnClickListener(null)
        if (mIconValueAnimator != null) {
            mIconValueAnimator!!.removeAllUpdateListeners()
        }
    }

    /**
     * Dims only the three children to 0.68 alpha when disabled and restores full opacity when
     * enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        val extra: View = mExtra
        val caption: View = mCaption
        val icon: View = mIcon
        if (enabled) {
            icon.alpha = 1f
            caption.alpha = 1f
            extra.alpha = 1f
        } else {
            icon.alpha = 0.68f
            caption.alpha = 0.68f
            extra.alpha = 0.68f
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Both ids come from setIconModeInner; a 0 id, the fallback when the attribute is missing,
        // leaves no drawable.
        val newImage = if (selected) mSelectedIconDataWithKey else mUnselectedIconDataWithKey
        mIcon.setImageResource(newImage)
    }

    /**
     * Reads four drawable ids by index. If indices 0 and 2 hold the same id, both selected and
     * unselected use index 3; otherwise selected uses index 1 and unselected uses index 3. The
     * icon is refreshed at once for the current selection.
     */
    @SuppressLint("CustomViewStyleable")
    private fun setIconModeInner(icons: Int) {
        var context: Context = context
        val a = context.obtainStyledAttributes(icons, R.styleable.UiKitPillarButtonIconMode)
        val selectedIndex = 0
        val unselectedIndex = 1
        val unselectedFocusedIndex = 2
        val selectedFocusedIndex = 3
        val usId = a.getResourceId(selectedIndex, 0)
        val usfId = a.getResourceId(unselectedIndex, 0)
        val sfId = a.getResourceId(unselectedFocusedIndex, 0)
        val sId = a.getResourceId(selectedFocusedIndex, 0)
        if (usId == sfId) {
            mSelectedIconDataWithKey = sId
            mUnselectedIconDataWithKey = sId
        } else {
            mSelectedIconDataWithKey = usfId
            mUnselectedIconDataWithKey = sId
        }
        a.recycle()
        val newImage = if (isSelected) mSelectedIconDataWithKey else mUnselectedIconDataWithKey
        mIcon.setImageResource(newImage)
    }

    /**
     * Applies the caption text style from index 1 and its maximum height in pixels from index 0;
     * both default to 0 when absent.
     */
    @SuppressLint("CustomViewStyleable")
    private fun setSizeInner(size: Int) {
        var context: Context = context
        val a = context.obtainStyledAttributes(size, R.styleable.UiKitPillarButtonSize)
        val captionTypoIndex = 1
        val captionHeightMaxIndex = 0
        mCaptionTypo = a.getResourceId(captionTypoIndex, 0)
        mCaptionHeightMax = a.getDimensionPixelSize(captionHeightMaxIndex, 0)
        a.recycle()
        mCaption.setStyle(mCaptionTypo)
        mCaption.maxHeight = mCaptionHeightMax
    }

    /**
     * Hands the superscript style found at index 0 to the extra, falling back to DEFAULT_STYLE
     * when that attribute is missing.
     */
    @SuppressLint("CustomViewStyleable")
    private fun setStyleInner(superscript: Int) {
        var context: Context = context
        val a = context.obtainStyledAttributes(superscript, R.styleable.UiKitPillarButtonStyle)
        val superscriptStyleIndex = 0
        val superscriptStyle = a.getResourceId(superscriptStyleIndex, DEFAULT_STYLE)
        mExtra.superscriptStyle = superscriptStyle
        a.recycle()
    }

    @SuppressLint("CustomViewStyleable")
    private fun setTextModeInner(textMode: Int) {
        var context: Context = context
        val a = context.obtainStyledAttributes(textMode, R.styleable.UiKitPillarButtonTextMode)
        val hasExtraIndex = 0
        mHasExtra = a.getBoolean(hasExtraIndex, false)
        a.recycle()
        // GONE rather than INVISIBLE, so a hidden extra also gives up its layout space.
        if (mHasExtra) {
            mExtra.visibility = VISIBLE
        } else {
            mExtra.visibility = GONE
        }
    }

    companion object {
        const val DEFAULT_ICON_MODE = R.style.ui_kit_pillar_button_default_icon_mode
        const val DEFAULT_SIZE = R.style.ui_kit_pillar_button_default_size
        const val DEFAULT_TEXT_MODE = 2132019756
        const val DEFAULT_STYLE = R.style.ui_kit_pillar_button_default_style

        /**
         * Nullable slots filled by the companion init; the empty last set matches every state in
         * drawableStateChanged.
         */
        private val STATES = arrayOfNulls<IntArray>(4)

        init {
            STATES[0] = intArrayOf(android.R.attr.state_hovered)
            STATES[1] = intArrayOf(android.R.attr.state_focused)
            STATES[2] = intArrayOf(android.R.attr.state_pressed)
            STATES[3] = intArrayOf()
        }
    }

    init {
        // Captures the defaults before XML parsing, so they serve as fallbacks when the matching
        // attribute is absent.
        val iconMode = pillarButtonIconMode
        val size = pillarButtonSize
        val textMode = pillarButtonTextMode
        val style = pillarButtonStyle

        orientation = VERTICAL
        isFocusable = true
        isFocusableInTouchMode = false
        isClickable = true

        val res = resources
        val defaultWaitTime = res.getInteger(R.integer.ui_kit_pillar_button_default_wait_time)
        val hoveredWaitTime = res.getInteger(R.integer.ui_kit_pillar_button_hovered_wait_time)
        val focusedWaitTime = res.getInteger(R.integer.ui_kit_pillar_button_focused_wait_time)
        val pressedWaitTime = res.getInteger(R.integer.ui_kit_pillar_button_pressed_wait_time)
        mIconAnimationDurations = intArrayOf(hoveredWaitTime, focusedWaitTime, pressedWaitTime, defaultWaitTime)

        // icon scale for each entry of STATES
        val ratioValue = TypedValue()
        res.getValue(2131427980, ratioValue, true)
        mIconScaleRatios[0] = ratioValue.float
        res.getValue(2131427978, ratioValue, true)
        mIconScaleRatios[1] = ratioValue.float
        res.getValue(2131427986, ratioValue, true)
        mIconScaleRatios[2] = ratioValue.float
        res.getValue(2131427982, ratioValue, true)
        mIconScaleRatios[3] = ratioValue.float

        var params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            resources.getDimensionPixelSize(2131167202)
        )
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_pillar_button_bottom_margin)
        params.leftMargin = resources.getDimensionPixelSize(2131167204)
        params.gravity = DsGravity.parseGravityX(resources.getString(2131953996))
        addView(mIcon, params)
        // The !! throws if the pivot string cannot be parsed; the parsed coordinates are scaled by
        // 100 to give the pivot in pixels.
        val pivot = UiKitUtils.parsePoint(resources.getString(R.string.ui_kit_pillar_button_pivot))!!
        mIcon.pivotX = pivot.x * 100.0f
        mIcon.pivotY = pivot.y * 100.0f

        params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.leftMargin = resources.getDimensionPixelSize(2131167199)
        params.gravity = DsGravity.parseGravityX(resources.getString(2131953992))
        addView(mCaption, params)
        mCaption.setTextColor(ContextCompat.getColor(mCaption.context, R.color.ui_kit_pillar_button_caption_color))
        mCaption.maxLines = mCaption.resources.getInteger(R.integer.ui_kit_pillar_button_max_lines)
        mCaption.gravity = DsGravity.parseGravityX(mCaption.resources.getString(R.string.ui_kit_pillar_button_caption_gravity))

        params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = DsGravity.parseGravityX(resources.getString(2131953994))
        params.topMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_pillar_button_top_margin)
        params.leftMargin = resources.getDimensionPixelSize(2131167201)
        addView(mExtra, params)
        // Locale.ENGLISH keeps the uppercasing free of locale-specific case rules; valueOf throws
        // if the result names no Size constant.
        mExtra.size = UiKitSuperscript.Size.valueOf(
            mExtra.resources.getString(2131953995).uppercase(Locale.ENGLISH)
        )

        // Assigning through the setters here applies every style, including the defaults, and runs
        // after all three children exist.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.UiKitPillarButton,
            defStyleAttr, 0
        ).let {
            pillarButtonIconMode = it.getResourceId(2, iconMode)
            pillarButtonSize = it.getResourceId(3, size)
            pillarButtonTextMode = it.getResourceId(5, textMode)
            pillarButtonStyle = it.getResourceId(4, style)

            caption = it.getText(0)
            extra = it.getText(1)

            it.recycle()
        }
    }
}
