/*
 * A key plate whose background fill and caption colour applyState recomputes from the chosen Fill
 * and Color tokens, the enabled flag and the touch state. setFill and setColor re-run it at once,
 * and drawableStateChanged re-runs it on each pressed, focused or enabled change. setSize only
 * changes the minimum width. The caption and icon are stacked at the centre, and after setIcon
 * exactly one of them is visible.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsKey

/**
 * One key of the on-screen keyboard ([UiKitKeyboard]): a rounded plate with a caption or an icon.
 * Its fill and text colours come from the DsKey fill and colour tokens for the current state
 * (disabled, pressed, focused, idle) and follow state changes.
 */
class UiKitKey @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each entry wraps one DsKey token, so callers choose only from this fixed set.
     */
    enum class Size(val data: DsKey.Size.BaseSize) {
        MARCETEI(DsKey.Size.Marcetei),
        PROREL(DsKey.Size.Prorel),
    }

    enum class Fill(val data: DsKey.Fill.BaseFill) {
        KAUSTUS(DsKey.Fill.Kaustus),
        YUKKA(DsKey.Fill.Yukka),
    }

    enum class Color(val data: DsKey.Color.BaseColor) {
        MIRY(DsKey.Color.Miry),
        MIRID(DsKey.Color.Mirid),
        GRASIN(DsKey.Color.Grasin),
        RITRI(DsKey.Color.Ritri),
    }

    /**
     * A single drawable is kept as the background, so applyState recolours it in place instead of
     * replacing it.
     */
    private val mBackground = GradientDrawable()
    private val mText = TextView(context).apply { gravity = Gravity.CENTER }
    private val mIcon = ImageView(context)

    private var mSize: Size = Size.MARCETEI
    private var mFill: Fill = Fill.KAUSTUS
    private var mColor: Color = Color.MIRY

    init {
        background = mBackground
        addView(mText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(mIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Corner radius and text size come from DsKey.narrow once, here, and setSize leaves them
        // unchanged.
        mBackground.cornerRadius = px(DsKey.narrow.rounding.value)
        mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DsKey.narrow.textTypo.size.toFloat())
        // Sets the idle colours before any state change has arrived.
        applyState()
    }

    fun setSize(size: Size) {
        mSize = size
        // minimumWidth is in pixels, so the token is converted: a widthMin of 48 dp at density 2.5
        // would give 120 px.
        minimumWidth = px(size.data.widthMin.value).toInt()
        requestLayout()
    }

    fun setFill(fill: Fill) {
        mFill = fill
        applyState()
    }

    fun setColor(color: Color) {
        mColor = color
        applyState()
    }

    fun setText(text: CharSequence?) {
        mText.text = text
    }

    fun getText(): CharSequence? = mText.text

    fun setIcon(icon: Drawable?) {
        mIcon.setImageDrawable(icon)
        // A null icon brings the caption back, and any icon hides the caption while it keeps its
        // text.
        mIcon.visibility = if (icon == null) GONE else VISIBLE
        mText.visibility = if (icon == null) VISIBLE else GONE
    }

    override fun drawableStateChanged() {
        // Called whenever the view's drawable state changes, so the colours track pressing, focus
        // and enabling without extra listeners.
        super.drawableStateChanged()
        applyState()
    }

    private fun applyState() {
        // Pressed takes priority over focused: a key that is both uses the Touched colours.
        val touchState = when {
            isPressed -> TouchState.Touched
            isFocused -> TouchState.Focused
            else -> TouchState.Idle
        }
        mBackground.setColor(mFill.data.fillColorByState(isEnabled, touchState).toArgb())
        mText.setTextColor(mColor.data.textColorByState(isEnabled, touchState).toArgb())
        // Alpha depends only on isEnabled and fades the whole key, icon included.
        alpha = DsKey.narrow.opacityByState(isEnabled)
    }

    /**
     * Converts dp to px by screen density: 8 dp at density 2 is 16 px.
     */
    private fun px(dp: Float): Float = dp * resources.displayMetrics.density
}
