/*
 * Shows a horizontal, centred row of small white dots in which one dot is fully opaque and the
 * rest are faded to 16% alpha. setBulletsCount rebuilds the row with every dot faded,
 * setCurrentBullet then lights one dot by index, and getCurrentBullet reads the lit index back
 * from the dots' alpha, so the child views themselves hold the selection.
 */
package ru.valvonex.client.screens.view.contentcard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children

import ru.valvonex.utils.ResourceUtils

class BulletSliderIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Dot diameter. Each dot gets half of mBulletsGap as margin on both sides, so neighbouring
     * dots sit 8dp apart edge to edge.
     */
    private val mBulletSize = ResourceUtils.dipToPx(resources, 4f)
    private val mBulletsGap = ResourceUtils.dipToPx(resources, 8f)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Returns the first dot at alpha 1, or 0 when no dot is lit or the row is empty.
     */
    fun getCurrentBullet(): Int {
        val bulletCount = childCount
        for (i in 0 until bulletCount) {
            val child = getChildAt(i)
            if (child.alpha == 1f) {
                return i
            }
        }
        return 0
    }

    fun setBulletsCount(count: Int) {
        // The old selection is dropped here, and every new dot starts faded until setCurrentBullet
        // is called.
        removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            val drawable = GradientDrawable()

            drawable.shape = GradientDrawable.OVAL
            drawable.setColor(Color.WHITE)
            dot.background = drawable
            dot.alpha = 0.16f

            val layoutParams = LayoutParams(mBulletSize, mBulletSize)
            layoutParams.marginStart = mBulletsGap / 2
            layoutParams.marginEnd = mBulletsGap / 2
            addView(dot, layoutParams)
        }
    }

    /**
     * An index outside 0 until the dot count leaves every dot faded.
     */
    fun setCurrentBullet(current: Int) {
        children.forEachIndexed { index: Int, view: View ->
            view.alpha = if (current == index) 1f else 0.16f
        }
    }
}
