/*
 * A fixed-size framed badge that shows either a number or a logo. The number is shown for any
 * non-zero count, and the logo replaces it at zero. The init block builds both child views, reads
 * the count and stroke color from XML attributes, and draws a transparent background with a
 * colored stroke. The color setter redraws that stroke from a color resource. onMeasure ignores
 * the parent's constraints and always uses the dimension-resource size.
 */
package ru.valvonex.client.screensimpl.screensubscriptiononboarding

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import ru.valvonex.screen.R
import ru.valvonex.uikit.UiKitTextView
import ru.valvonex.uikit.ViewStateHelper
import ru.valvonex.utils.ViewUtils

/**
 * Widget displaying a number, or a logo when the number is zero.
 * Can be configured in XML.
 */
class SubscriptionOnboardingCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Returns the last set value.
     */
    var count: Int
        get() = mCount
        set(count) {
            // Only one child is visible at a time. For example, 5 shows the text "5" and hides the
            // logo, while 0 hides the text and shows the logo. Negative values count as non-zero
            // and are displayed.
            mCount = count
            if (count != 0) {
                mCountView.text = mCount.toString()
                ViewUtils.setViewVisible(mLogo, false)
                ViewUtils.setViewVisible(mCountView, true)
            } else {
                ViewUtils.setViewVisible(mCountView, false)
                ViewUtils.setViewVisible(mLogo, true)
            }
        }

    /**
     * Color resource in which the widget is drawn; returns the last set value.
     */
    var color: Int
        get() {
            return mColor
        }
        set(@ColorRes color) {
            // The value is stored even when it is 0, but the background is only rebuilt for
            // non-zero ids, so setting 0 keeps the previous stroke.
            mColor = color
            if (mColor != 0) {
                background = ViewStateHelper.createDrawable(
                    Color.TRANSPARENT,
                    ContextCompat.getColor(getContext(), mColor),
                    getResources().getDimensionPixelSize(R.dimen.subscription_onboarding_counter_stroke))
            }
        }
    private val mCountView: UiKitTextView
    private val mLogo: ImageView
    /**
     * The width and height are read once in init and imposed as EXACTLY specs on every measure
     * pass.
     */
    private val mWidth: Int
    private val mHeight: Int
    private var mCount = 0

    @ColorRes
    private var mColor = R.color.red_poison
    /**
     * Both incoming specs are discarded, so wrap_content or match_parent in the layout has no
     * effect on this view's size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY))
    }

    init {
        mCountView = UiKitTextView(getContext())
        mLogo = ImageView(getContext())
        mWidth = getResources().getDimensionPixelSize(R.dimen.subscription_onboarding_counter_width)
        mHeight = getResources().getDimensionPixelSize(R.dimen.subscription_onboarding_counter_height)
        mCountView.setStyle(2132020431)
        val padding = mCountView.getResources().getDimensionPixelSize(R.dimen.padding_3x)
        mCountView.setPadding(0, padding, 0, padding)
        mCountView.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
        var lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        mLogo.setLayoutParams(lp)
        mLogo.setImageResource(R.drawable.logo)
        // Scaling shrinks only the drawn logo. Its layout bounds stay at the wrap_content size.
        mLogo.setScaleX(0.7f)
        mLogo.setScaleY(0.7f)
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.SubscriptionOnboardingCounter, defStyle, 0)
        // With the default of 0, the logo is shown. This runs before the children are added, which
        // works because the setter only toggles their visibility.
        count = typedArray.getInteger(R.styleable.SubscriptionOnboardingCounter_counter_count, 0)
        // The stroke here comes from the XML color value, or red_poison if none is given, and
        // mColor is not updated. The color getter therefore still returns red_poison's resource id
        // after init.
        background = ViewStateHelper.createDrawable(Color.TRANSPARENT,
            typedArray.getColor(R.styleable.SubscriptionOnboardingCounter_counter_color,
                ContextCompat.getColor(context, R.color.red_poison)),
            getResources().getDimensionPixelSize(R.dimen.subscription_onboarding_counter_stroke))
        // Recycled right after the last attribute read. The typed array must not be used after
        // this point.
        typedArray.recycle()
        // A new params object is created because the previous one now belongs to the logo. The
        // count view is added first, so the logo sits above it in drawing order.
        lp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        addView(mCountView, lp)
        addView(mLogo)
    }
}
