/*
 * A vertical placeholder slide built entirely in init from UiKitStub views: five stubs plus one
 * aspect-ratio container holding a sixth stub, added top to bottom. All stubs share one animator.
 * Their blink flag comes from an XML attribute read before any stub is created. Sizes, margins,
 * gravities and the ratio all come from resources.
 */
package ru.valvonex.uikit

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.annotation.StyleRes
import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.dskt.DsGravity

@StabilityInferred(parameters = 0)
public class UiKitBlankBroadcastPromoSlide @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val mStubAnimator = UiKitStub.createAnimator(resources)
    /**
     * Set once from attributes in init; createStub passes its current value, so only stubs made
     * after that read pick it up.
     */
    private var mStubHasBlinkAnimation = false

    /**
     * Public, so stubs created after construction get the same blink flag and share the same
     * animator.
     */
    public fun createStub(@StyleRes style: Int) = UiKitStub(context, style, mStubHasBlinkAnimation, mStubAnimator)

    init {
        orientation = VERTICAL
        isFocusable = false
        isFocusableInTouchMode = false

        // Without attrs the flag stays false and no stub blinks.
        attrs?.run {
            context.obtainStyledAttributes(this, R.styleable.UiKitBlankBroadcastPromoSlide).run {
                mStubHasBlinkAnimation = getBoolean(0, false)
                recycle()
            }
        }

        // Each stub gets an explicit width and height from dimensions, and a horizontal gravity
        // parsed from a string resource by DsGravity.parseGravityX.
        createStub(2132018703).also {
            val iconLenLayoutParams = LayoutParams(
                resources.getDimensionPixelSize(2131165366),
                resources.getDimensionPixelSize(2131165364)
            ).apply {
                gravity = DsGravity.parseGravityX(resources.getString(2131951850))
                bottomMargin = resources.getDimensionPixelSize(2131165365)
            }
            addView(it, iconLenLayoutParams)
        }

        // The ratio is the inverse of a float resource: for example, a stored value of 0.5 gives
        // 2f.
        UiKitAspectRatioLayout(
            context,
            null,
            0,
            1f / TypedValue().run {
                resources.getValue(2131427406, this, true)
                float
            },
            resources.getDimensionPixelSize(2131165363)
        ).also {
            // The inner stub fills the ratio layout, so its size is whatever that layout measures.
            it.addView(
                createStub(2132018702), LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
            // Wrap-content height lets the aspect-ratio layout work out its own height from the
            // full width.
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = DsGravity.parseGravityX(resources.getString(2131951849))
            }
            addView(it, layoutParams)
        }

        createStub(2132018706).also {
            val playIconLayoutParams = LayoutParams(
                resources.getDimensionPixelSize(2131165376),
                resources.getDimensionPixelSize(2131165375)
            ).apply {
                gravity = DsGravity.parseGravityX(resources.getString(2131951853))
                topMargin = resources.getDimensionPixelSize(2131165374)
            }
            addView(it, playIconLayoutParams)
        }

        createStub(2132018705).also {
            val programLayoutParams = LayoutParams(
                resources.getDimensionPixelSize(2131165372),
                resources.getDimensionPixelSize(2131165370)
            ).apply {
                gravity = DsGravity.parseGravityX(resources.getString(2131951852))
                topMargin = resources.getDimensionPixelSize(2131165371)
            }
            addView(it, programLayoutParams)
        }

        createStub(2132018704).also {
            val progressLayoutParams = LayoutParams(
                resources.getDimensionPixelSize(2131165369),
                resources.getDimensionPixelSize(2131165367)
            ).apply {
                gravity = DsGravity.parseGravityX(resources.getString(2131951851))
                topMargin = resources.getDimensionPixelSize(2131165368)
            }
            addView(it, progressLayoutParams)
        }

        // The last stub spans the full width, inset by margins on all four sides; the left and
        // right margins come from named dimensions.
        createStub(2132018701).also {
            val progressLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(2131165359))
            progressLayoutParams.topMargin = resources.getDimensionPixelSize(2131165373)
            progressLayoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_blank_broadcast_promo_slide_left_margin)
            progressLayoutParams.bottomMargin = resources.getDimensionPixelSize(2131165360)
            progressLayoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_blank_broadcast_promo_slide_right_margin)
            addView(it, progressLayoutParams)
        }
    }
}
