/*
 * Shows a caption on a checkable tile whose background is a state list built from eight fill
 * colors for selected and unselected focused, pressed and idle states. The constructor reads
 * typography, colors, padding, minimum height, rounding and transition durations through a style
 * reader, then adds a full-size text view. Changing the checked flag only refreshes the drawable
 * state; onCreateDrawableState then adds state_checked so the background can switch color sets.
 * Disabling fades the whole tile to the style's disabled opacity.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.FrameLayout

import androidx.annotation.StringRes

import ru.valvonex.uikit.generated.stylereaders.UiKitSimpleTileStyleReader

/**
 * Плитка с названием. Позволяет отображать данные в виде плиток прямоугольной формы с заданным
 * названием. Плитка имеет в себе возможность отображать два состояния - checked и unchecked.
 */
class UiKitSimpleTile : FrameLayout, Checkable {
    private val mTextView: UiKitTextView
    /**
     * Held here and read by onCreateDrawableState to decide whether state_checked is added.
     */
    private var mIsChecked: Boolean = false
    private val mDisabledOpacity: Float

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        val stateColors = IntArray(8)
        val styleReader =
            UiKitSimpleTileStyleReader(context)
        styleReader.initialize(attrs, defStyleAttr, defStyleRes)
        // The text view is created before setCaption below, which writes into it.
        mTextView = UiKitTextView(context, styleReader.captionTypo)
        mDisabledOpacity = styleReader.disabledOpacity

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiKitSimpleTile)

        setCaption(typedArray.getString(R.styleable.UiKitSimpleTile_caption))
        // This calls the overridden setEnabled, which sets the tile alpha, so mDisabledOpacity has
        // to be assigned first, as it is above.
        setEnabled(typedArray.getBoolean(0, true))
        typedArray.recycle()

        mTextView.setTextColor(styleReader.captionTextColor)
        mTextView.setGravity(styleReader.captionGravityX or styleReader.captionGravityY)

        setPadding(
            styleReader.padLeft,
            styleReader.padTop,
            styleReader.padRight,
            styleReader.padBottom
        )

        setMinimumHeight(styleReader.heightMin)

        val touchedTransitionDuration = styleReader.touchedTransitionDuration
        val idleTransitionDuration = styleReader.idleTransitionDuration
        val stateSets = ViewStateHelper.DEFAULT_CHECKED_STATES
        val selectedFocusedFillColor = styleReader.selectedFocusedFillColor
        val selectedPressedFillColor = styleReader.selectedPressedFillColor
        val selectedIdleFillColor = styleReader.selectedIdleFillColor
        val unselectedFocusedFillColor = styleReader.unselectedFocusedFillColor
        val unselectedPressedFillColor = styleReader.unselectedPressedFillColor
        val unselectedIdleFillColor = styleReader.unselectedIdleFillColor
        // Slots pair with DEFAULT_CHECKED_STATES by position: 0–3 take selected fills and 4–7
        // unselected, with the focused color filling two slots in each group.
        stateColors[0] = selectedFocusedFillColor
        stateColors[1] = selectedFocusedFillColor
        stateColors[2] = selectedPressedFillColor
        stateColors[3] = selectedIdleFillColor
        stateColors[4] = unselectedFocusedFillColor
        stateColors[5] = unselectedFocusedFillColor
        stateColors[6] = unselectedPressedFillColor
        stateColors[7] = unselectedIdleFillColor
        var rounding = styleReader.rounding
        setBackground(
            ViewStateHelper.generateStateList(
                touchedTransitionDuration,
                idleTransitionDuration,
                stateSets,
                stateColors,
                rounding
            )
        )
        addView(
            mTextView,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun setCaption(caption: String?) {
        mTextView.setText(caption)
    }

    fun setCaption(@StringRes textResId: Int) {
        mTextView.setText(textResId)
    }

    override fun isChecked(): Boolean {
        return mIsChecked
    }

    /**
     * Extra space is reserved for CHECKED_STATE_SET because mergeDrawableStates writes into the
     * array returned by super and needs room for it.
     */
    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + CHECKED_STATE_SET.size)
        if (mIsChecked) {
            View.mergeDrawableStates(
                drawableState,
                CHECKED_STATE_SET
            )
        }
        return drawableState
    }

    /**
     * Equal values return early to skip a redundant refresh; refreshDrawableState leads to
     * onCreateDrawableState, which adds or drops state_checked.
     */
    override fun setChecked(checked: Boolean) {
        if (mIsChecked != checked) {
            mIsChecked = checked
            refreshDrawableState()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // For example, a disabled opacity of 0.4 draws a disabled tile at 40 percent; enabling
        // restores 1.0.
        setAlpha(if ((enabled)) 1.0f else mDisabledOpacity)
    }

    override fun toggle() {
        setChecked(!mIsChecked)
    }

    companion object {
        private val CHECKED_STATE_SET: IntArray = intArrayOf(android.R.attr.state_checked)
    }
}
