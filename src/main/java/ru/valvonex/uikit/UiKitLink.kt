/*
 * Draws a text link with an underline strip beneath it, coloured from a DsLink style and from the
 * view's enabled, focused and pressed state. The text view and the strip copy this layout's
 * drawable state, and drawableStateChanged recolours them by picking idle, focused, pressed or
 * touched colours from the style. Until setStyleCriterion is called, every colour falls back to
 * transparent and the strip is zero pixels tall. When the style has animation, the strip stretches
 * over the text on focus or press, and shrinks back once both end.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsLink
import ru.valvonex.dskt.getPx
import ru.valvonex.uikit.compose.parse

public class UiKitLink @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Underline strip that sits below the text view and spans its width through RelativeLayout
     * rules; its height comes from the style's underline size.
     */
    private val mBackgroundView: View
    private val mTextView: UiKitTextView

    /**
     * Read once from resources. On TV, focus and press get separate colours; otherwise both use
     * the touched colours.
     */
    private val isTv: Boolean = resources.getBoolean(R.bool.isTv)

    public fun setTextTypo(typo: DsTypo?) {
        mTextView.setTypo(typo)
    }

    public fun setText(text: String?) {
        mTextView.text = text
    }

    @Volatile
    private var mStyleCriterion: DsLink.Style.BaseStyle? = null

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        var isFocused = false
        var isPressed = false
        // Only the focused and pressed attributes are checked; any other state in the array is
        // ignored.
        for (state in getDrawableState()) when (state) {
            android.R.attr.state_focused -> isFocused = true
            android.R.attr.state_pressed -> isPressed = true
        }

        val backgroundView = mBackgroundView
        if (!isFocused && !isPressed) {
            updateBackgroundColor(getIdleFillColor())
            updateTextColor(getIdleTextColor())
            // Scale 1 with no offset puts the strip back in its place below the text.
            if (mStyleCriterion?.hasAnimation ?: false)
                backgroundView.animate()
                    .scaleY(1.0f)
                    .translationY(0.0f)
                    .setDuration(400)
        } else {
            // The focused, pressed and touched branches set the text colour directly, so an
            // override from setTextColor is shown only in the idle state.
            if (isTv) {
                if (isFocused) {
                    updateBackgroundColor(getFocusedFillColor())
                    mTextView.setTextColor(getFocusedTextColor().toArgb())
                } else {
                    updateBackgroundColor(getPressedFillColor())
                    mTextView.setTextColor(getPressedTextColor().toArgb())
                }
            } else {
                updateBackgroundColor(getTouchedFillColor())
                mTextView.setTextColor(getTouchedTextColor().toArgb())
            }
            if (mStyleCriterion?.hasAnimation ?: false) {
                // Stretch the underline upwards so that it covers the whole text
                val underlineSize: Int = getUnderlineSize()
                // Scaling is about the strip's centre, so the shift lifts its top edge to the top
                // of the text. Example: an underline of 4 px under 40 px of text gives h = 44,
                // scaleY = 11 and translationY = -20. The centre at text bottom + 2 first spreads
                // from bottom - 20 to bottom + 24, and the shift then moves it to span bottom - 40
                // to bottom + 4.
                val h = underlineSize + mTextView.measuredHeight.toFloat()
                backgroundView.animate()
                    .scaleY(h / underlineSize)
                    .translationY(-(h / 2.0f - underlineSize / 2.0f))
                    .setDuration(80)
            }
        }
    }

    /**
     * Each colour getter picks the enabled or disabled variant from the style by isEnabled, and
     * yields transparent when no style is set.
     */
    private fun getIdleFillColor() =
        if (isEnabled) mStyleCriterion?.enabledIdleFillColor ?: Color.Transparent
        else mStyleCriterion?.disabledIdleFillColor ?: Color.Transparent

    private fun getFocusedFillColor() =
        if (isEnabled) mStyleCriterion?.enabledFocusedFillColor ?: Color.Transparent
        else mStyleCriterion?.disabledFocusedFillColor ?: Color.Transparent

    private fun getPressedFillColor() =
        if (isEnabled) mStyleCriterion?.enabledPressedFillColor ?: Color.Transparent
        else mStyleCriterion?.disabledPressedFillColor ?: Color.Transparent

    private fun getTouchedFillColor() =
        if (isEnabled) mStyleCriterion?.enabledTouchedFillColor ?: Color.Transparent
        else mStyleCriterion?.disabledTouchedFillColor ?: Color.Transparent

    private fun getIdleTextColor() =
        if (isEnabled) mStyleCriterion?.enabledIdleTextColor ?: Color.Transparent
        else mStyleCriterion?.disabledIdleTextColor ?: Color.Transparent

    private fun getFocusedTextColor() =
        if (isEnabled) mStyleCriterion?.enabledFocusedTextColor ?: Color.Transparent
        else mStyleCriterion?.disabledFocusedTextColor ?: Color.Transparent

    private fun getPressedTextColor() =
        if (isEnabled) mStyleCriterion?.enabledPressedTextColor ?: Color.Transparent
        else mStyleCriterion?.disabledPressedTextColor ?: Color.Transparent


    private fun getTouchedTextColor() =
        if (isEnabled) mStyleCriterion?.enabledTouchedTextColor ?: Color.Transparent
        else mStyleCriterion?.disabledTouchedTextColor ?: Color.Transparent

    /**
     * Converts the style's size to pixels with getPx, or gives 0 when no style is set.
     */
    private fun getUnderlineSize() =
        (mStyleCriterion?.underlineSize?.getPx() ?: 0)

    public fun updateBackgroundColor(value: Color) {
        mBackgroundView.setBackgroundColor(value.toArgb())
    }

    public fun updateTextColor(value: Color) {
        // A colour stored by setTextColor wins over the state colour passed in.
        mTextView.setTextColor((mTextColor ?: value).toArgb())
    }

    @Volatile
    private var mTextColor: Color? = null

    /**
     * Stores a text colour override, or clears it with null, then repaints with the idle colour.
     * Passing an equal value does nothing.
     */
    public fun setTextColor(textColor: Color?) {
        if (mTextColor != textColor) {
            mTextColor = textColor

            updateTextColor(getIdleTextColor())
        }
    }

    public fun setTextColor(textColor: String) {
        setTextColor(textColor.parse())
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Disabled links are dimmed to 32% opacity, and the getters switch to their disabled
        // colour variants.
        setAlpha(if (isEnabled) 1.0f else 0.32f)

        updateBackgroundColor(getIdleFillColor())
        updateTextColor(getIdleTextColor())
    }

    public fun setStyleCriterion(styleCriterion: DsLink.Style.BaseStyle) {
        // An equal style is ignored, so repeated calls do not reset the layout or the colours.
        if (mStyleCriterion != styleCriterion) {
            mStyleCriterion = styleCriterion

            val backgroundViewLayoutParams = mBackgroundView.layoutParams as LayoutParams
            // Resizes the strip to the new underline height. Reassigning layoutParams makes the
            // change take effect in layout.
            backgroundViewLayoutParams.height = getUnderlineSize()
            mBackgroundView.layoutParams = backgroundViewLayoutParams

            updateBackgroundColor(getIdleFillColor())
            updateTextColor(getIdleTextColor())
        }
    }

    init {
        setClickable(true)
        setFocusable(true)

        setAlpha(if (isEnabled) 1.0f else 0.32f)

        mBackgroundView = View(context)
        // Duplicating parent state makes both children show this layout's pressed and focused
        // states rather than their own.
        mBackgroundView.isDuplicateParentStateEnabled = true
        // Added with zero size. ALIGN_LEFT and ALIGN_RIGHT then set its width from the text view,
        // and its height stays 0 until a style arrives. The rules can name the text view's id
        // before that view is added, because RelativeLayout resolves them when it lays out its
        // children.
        addView(mBackgroundView, 0, 0)

        val backgroundViewLayoutParams = mBackgroundView.layoutParams as LayoutParams
        backgroundViewLayoutParams.addRule(ALIGN_LEFT, R.id.text_view)
        backgroundViewLayoutParams.addRule(ALIGN_RIGHT, R.id.text_view)
        backgroundViewLayoutParams.addRule(BELOW, R.id.text_view)

        mTextView = UiKitTextView(context)
        mTextView.setId(R.id.text_view)
        mTextView.isDuplicateParentStateEnabled = true

        addView(mTextView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }
}
