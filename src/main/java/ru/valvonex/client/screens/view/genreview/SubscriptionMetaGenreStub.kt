/*
 * Shows a rounded, blinking placeholder that keeps the same 3:2 width-to-height shape as the genre
 * card.
 */
package ru.valvonex.client.screens.view.genreview

import android.content.Context
import android.util.AttributeSet
import ru.valvonex.screen.R
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.UiKitStub

class SubscriptionMetaGenreStub @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RoundedFrameLayout(context, attrs, defStyle) {

    init {
        val baseStub = UiKitStub(context)
        setRadius(resources.getDimensionPixelSize(R.dimen.ui_kit_card_radius_default_dskt))
        baseStub.setHasBlinkAnimation(true)
        addView(baseStub, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Height comes from the given width alone and the parent's height spec is ignored; for
     * example, 300 px wide gives 200 px, and 100 px gives 66.67, truncated to 66.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = width * 2 / 3f
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY))
    }
}
