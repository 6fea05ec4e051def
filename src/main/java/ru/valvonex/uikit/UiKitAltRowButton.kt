/*
 * A horizontal row of an icon and a caption that acts as a checkbox: each click toggles the
 * checked state, which swaps the icon between two Solea icons. Caption colours and the icon's
 * scale follow the drawable state. drawableStateChanged finds the matching STATES entry and
 * animates the icon scale towards that entry's ratio over its duration. Layout, colours, scales
 * and durations are read from generated style readers in init, while the icon's width and height
 * come from the icon mode style and are reread each time iconMode is set.
 */
package ru.valvonex.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.util.AttributeSet
import android.util.StateSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.dskt.generated.organism.DsAltRowButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.generated.stylereaders.UiKitAltRowButtonStyleReader
import ru.valvonex.uikit.generated.stylereaders.altRowButton.UiKitAltRowButtonIconModeStyleReader
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.utils.loadStateListDrawable

@StabilityInferred(parameters = 0)
class UiKitAltRowButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), Checkable {

    private var mChecked: Boolean = false

    private val mIconModeAttrs = UiKitAltRowButtonIconModeStyleReader(context)
    val mIcon: ImageView = ImageView(context)
    private val mCaption = UiKitTextView(context)

    /**
     * Both arrays hold one value per state, in the same order as the caption colour list paired
     * with STATES in the ColorStateList; updateState indexes them by the matching STATES position.
     */
    private val mIconScaleRatios: FloatArray
    private val mAnimationDurations: IntArray
    private var mIconValueAnimator: ValueAnimator? = null

    var iconMode: Int = DEFAULT_ICON_MODE
        set(value) {
            field = value
            setIconModeInner(value)
        }

    var caption: String = ""
        set(value) {
            field = value

            mCaption.text = value
        }

    init {
        val attrs = UiKitAltRowButtonStyleReader(context).apply { initialize(attrs, defStyleAttr, defStyleRes) }

        // The initializer does not run the setter, so the default is kept here and assigned again
        // at the end of init to apply the icon mode.
        val tempIconMode = iconMode

        isFocusable = true
        isFocusableInTouchMode = false
        isClickable = true

        // Lets children, such as the scaled-up icon, draw outside their own bounds.
        clipChildren = false

        orientation = HORIZONTAL

        mIconScaleRatios = floatArrayOf(
                attrs.focusedIconScaleRatio,
                attrs.focusedIconScaleRatio,
                if (UiKitUtils.isTouchUi(context)) attrs.touchedIconScaleRatio else attrs.pressedIconScaleRatio,
                attrs.idleIconScaleRatio
        )

        mAnimationDurations = intArrayOf(
                attrs.focusedTransitionDuration,
                attrs.focusedTransitionDuration,
                with(resources) {
                    // Unlike the scales and colours, the press duration is chosen by the
                    // long-press ripple flag rather than by isTouchUi.
                    if (getBoolean(R.bool.app_long_press_with_ripple)) {
                        attrs.touchedTransitionDuration
                    } else {
                        attrs.pressedTransitionDuration
                    }
                },
                attrs.idleTransitionDuration
        )

        addView(mIcon)
        (mIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
            UiKitUtils.setOffsetY(
                    attrs.iconGravityY,
                    attrs.iconOffsetY,
                    this
            )

            rightMargin = attrs.iconOffsetRight
        }
        // The !! throws if the style's origin string does not parse. The point is multiplied by
        // 100 to give the pivot, e.g. (0.5, 1) gives pivot (50, 100).
        val scaleOrigin: PointF = UiKitUtils.parsePoint(attrs.iconScaleOriginPoint)!!
        mIcon.pivotX = 100f * scaleOrigin.x
        mIcon.pivotY = 100f * scaleOrigin.y

        // Loads the unchecked icon, since mChecked starts false.
        updateIcon()

        addView(mCaption)
        (mCaption.layoutParams as ViewGroup.MarginLayoutParams).apply {
            UiKitUtils.setOffsetY(
                    attrs.captionGravityY,
                    attrs.captionOffsetY,
                    this
            )
        }
        mCaption.setStyle(attrs.captionTypo)
        mCaption.maxHeight = attrs.captionHeightMax
        mCaption.maxLines = attrs.captionLineCountMax
        mCaption.setTextColor(
                ColorStateList(
                        STATES,
                        intArrayOf(
                                attrs.focusedCaptionTextColor,
                                attrs.focusedCaptionTextColor,
                                if (UiKitUtils.isTouchUi(mCaption.context)) {
                                    attrs.touchedCaptionTextColor
                                } else {
                                    attrs.pressedCaptionTextColor
                                },
                                attrs.idleCaptionTextColor
                        )
                )
        )

        // Runs setIconModeInner now that the icon is attached, replacing its layout params with
        // the mode's width and height.
        iconMode = tempIconMode

        // Clicks toggle the checked state, which reloads the icon through setChecked.
        setOnClickListener {
            toggle()
        }
    }

    private fun setIconModeInner(@StyleRes id: Int) {
        mIconModeAttrs.apply {
            // The reader is reused; with null attrs only the given style resource is read.
            initialize(null, 0, id)
        }.also {
            mIcon.layoutParams = LayoutParams(it.iconWidth, it.iconHeight)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        drawableState.updateState()
    }

    private fun IntArray.updateState() {
        // The first STATES entry that the current drawable state matches picks the target scale
        // and the duration.
        val idx = STATES.indexOfFirst { StateSet.stateSetMatches(it, this) }

        // A running animation is cancelled and loses its listener, so only the new animator writes
        // the scale.
        mIconValueAnimator?.run {
            if (isStarted) {
                cancel()

                removeAllUpdateListeners()
            }
        }

        // Starts from the icon's current scale, so an interrupted change carries on without a
        // jump. For example, stopped at 1.05 and heading to an entry with ratio 1.0, it animates
        // from 1.05 to 1.0.
        mIconValueAnimator = ValueAnimator.ofFloat(
                mIcon.scaleX,
                mIconScaleRatios[idx]
        )

        mIconValueAnimator?.apply {
            duration = mAnimationDurations[idx].toLong()

            addUpdateListener {
                val value = it.animatedValue as Float

                mIcon.scaleX = value
                mIcon.scaleY = value
            }

            interpolator = LinearInterpolator()

            start()
        }
    }

    override fun isChecked(): Boolean = mChecked

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After detaching, clicks no longer toggle unless a listener is set again.
        setOnClickListener(null)

        mIconValueAnimator?.run {
            removeAllUpdateListeners()
        }
    }

    /**
     * Only a real change reloads the icon. Checked is not part of the drawable state, so colours
     * and scale do not change with it.
     */
    override fun setChecked(checked: Boolean) {
        val old = mChecked

        mChecked = checked

        if (old != checked) {
            updateIcon()
        }
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    fun updateIcon() {
        val checked = isChecked

        // pullSolid_16 when checked, pull_16 otherwise. The four colour keys follow the STATES
        // order, with the touched key on touch UIs.
        SoleaItem(
                if (checked) {
                    SoleaTypedItem.pullSolid_16
                } else {
                    SoleaTypedItem.pull_16
                }
        ).run {
            SoleaItem.iconsOf(
                    this,
                    listOf(
                            DsAltRowButton.focusedIconColorKey,
                            DsAltRowButton.focusedIconColorKey,
                            if (UiKitUtils.isTouchUi(context)) DsAltRowButton.touchedIconColorKey else DsAltRowButton.pressedIconColorKey,
                            DsAltRowButton.idleIconColorKey
                    )
            )
        }.apply {
            loadStateListDrawable(context, 300, STATES, this, null) {
                // the checked state may have changed while the icon was loading
                if (checked == isChecked) {
                    mIcon.setImageDrawable(it)
                }
            }
        }
    }

    companion object {
        private val STATES = ViewStateHelper.DEFAULT_STATES

        @StyleRes
        private val DEFAULT_ICON_MODE = R.style.UiKitAltRowButtonIconModeStyle_SingleLine
    }
}
