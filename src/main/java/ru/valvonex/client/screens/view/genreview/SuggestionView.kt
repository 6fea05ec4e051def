/*
 * Shows a rounded poster image, cropped to fill, under a full-size selection overlay. The checked
 * state can be read from XML, and both checking and enabling are passed on to the overlay.
 */
package ru.valvonex.client.screens.view.genreview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.valvonex.screen.R
import ru.valvonex.tools.view.RoundedFrameLayout

class SuggestionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RoundedFrameLayout(context, attrs, defStyle) {
    private val mPoster = ImageView(context)

    private val mSelectOverlayView = SuggestionOverlay(context)

    val imageView: ImageView
        get() = mPoster

    init {
        setRadius(resources.getDimensionPixelSize(R.dimen.ui_kit_card_radius_default_dskt))

        mPoster.scaleType = ImageView.ScaleType.CENTER_CROP
        mPoster.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_kit_card_color_background_default_dskt))
        addView(mPoster)

        addView(mSelectOverlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // The overlay is still enabled here, so a checked attribute is applied and animates in.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SubscriptionOnboardingPoster, defStyle, 0)
        setChecked(a.getBoolean(R.styleable.SubscriptionOnboardingPoster_SubscriptionOnboardingPoster_checked, false))
        a.recycle()
    }

    /**
     * The poster shape is 2:3 and depends on width alone: 200 px wide gives 300 px, and 101 px
     * gives 151.5, truncated to 151.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = width * 3 / 2f
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
    }

    /**
     * The overlay ignores this while disabled, so the view must be enabled before it is checked.
     */
    fun setChecked(value: Boolean) {
        mSelectOverlayView.isChecked = value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mSelectOverlayView.isEnabled = enabled
    }
}
