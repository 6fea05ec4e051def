/*
 * Draws a state-dependent background overlay with a single checkable icon placed by
 * resource-defined gravity. The constructor makes the view neither focusable nor clickable, builds
 * a four-state background and, when a style is given, passes it to setSize for the icon's margins
 * and drawable. Each state drawable uses mRounding, so setRounding has to rebuild the whole
 * background. The drawable order in applyBackground must follow STATES in the companion object.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.uikit.CheckableImageView
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.uikit.ViewStateHelper

class UiKitEditOverlay : FrameLayout {
    private var mRounding = 0f
    private val mIconView: CheckableImageView

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The overlay does not take focus or clicks itself.
        isFocusable = false
        isFocusableInTouchMode = false
        isClickable = false
        // Runs before mIconView exists; the background depends only on mRounding, which is already
        // 0f at this point.
        applyBackground()
        mIconView = CheckableImageView(context)
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.gravity = DsGravity.parseGravity(
            resources.getString(R.string.kit_edit_overlay_gravity_x),
            resources.getString(R.string.kit_edit_overlay_gravity_y)
        )
        addView(mIconView, params)
        // With a zero style, the icon keeps no margins and no drawable from a style.
        if (defStyleRes != 0) {
            setSize(defStyleRes)
        }
    }
    fun applyBackground() {
        // The order matches STATES: selected and focused both use overlay_selected, pressed uses
        // overlay_activated, and the empty fallback set uses overlay_idle.
        val drawables = arrayOf<Drawable>(
            createBgDrawable(R.style.overlay_selected),
            createBgDrawable(R.style.overlay_selected),
            createBgDrawable(R.style.overlay_activated),
            createBgDrawable(R.style.overlay_idle)
        )
        background = ViewStateHelper.generateStateList(0, 0, STATES, drawables)
    }
    fun createBgDrawable(resId: Int): UiKitGradientDrawable2 {
        // A rounding of zero or less is replaced by Int.MAX_VALUE as a float, so setRounding(0f)
        // passes 2147483647f.
        return UiKitGradientDrawable2(
            UiKitGradientDrawable2.createGradientParams(resId, context)!!,
            if (mRounding > 0f) mRounding else Int.MAX_VALUE.toFloat()
        )
    }
    fun setRounding(rounding: Float) {
        // Rebuilds all four state drawables so the new rounding is applied.
        mRounding = rounding
        applyBackground()
    }
    fun setSize(styleId: Int) {
        val a: TypedArray = context.obtainStyledAttributes(styleId, R.styleable.UiKitEditOverlay)
        val margin = a.getDimensionPixelSize(R.styleable.UiKitEditOverlay_ukeo_margin, 0)
        val offset = a.getDimensionPixelSize(R.styleable.UiKitEditOverlay_ukeo_offset, 0)
        val icon = a.getDrawable(R.styleable.UiKitEditOverlay_ukeo_icon)
        a.recycle()
        // The cast works because addView in the constructor attached FrameLayout params. The
        // margins are changed in place, which is why requestLayout follows.
        val lp = mIconView.layoutParams as MarginLayoutParams
        lp.topMargin = offset
        lp.bottomMargin = offset
        lp.leftMargin = margin
        lp.rightMargin = margin
        mIconView.requestLayout()
        // If the style has no icon, the current drawable is kept; an icon from the style is tinted
        // white before it is set.
        if (icon != null) {
            icon.setTint(ContextCompat.getColor(context, R.color.white))
            mIconView.setImageDrawable(icon)
        }
    }

    companion object {
        private val STATES = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
    }
}
