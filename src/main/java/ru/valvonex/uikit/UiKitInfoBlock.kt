/*
 * Stacks an optional icon circle, a title and a subtitle in a vertical column. The title and
 * subtitle drop out of layout when empty, and the icon stays hidden until setIconContainer is
 * called. applyAlign turns the align criterion's horizontal gravity strings into Gravity flags for
 * the block, both texts and the icon. It runs again after each change that can move them.
 */
package ru.valvonex.uikit

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock

/**
 * Info block of the result screens: an optional icon circle over a title and a subtitle, aligned
 * by the align criterion.
 */
class UiKitInfoBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView = View(context)
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
            // A null or empty value makes the view GONE, so it leaves no blank gap in the column.
            titleView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            subtitleView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    /**
     * Renaming the JVM setter keeps it from clashing with the explicit setAlignCriterion function
     * below, which has the same signature.
     */
    @set:JvmName("updateAlignCriterion")
    var alignCriterion: DsInfoBlock.Align.BaseAlign = DsInfoBlock.Align.Dawn
        set(value) {
            field = value
            applyAlign()
        }

    @set:JvmName("updateSizeCriterion")
    var sizeCriterion: DsInfoBlock.Size.BaseSize = DsInfoBlock.Size.Ghost

    init {
        orientation = VERTICAL
        iconView.visibility = GONE
        addView(iconView)
        addView(titleView)
        addView(subtitleView)
        // Runs once so that the default Dawn alignment applies before any setter is called. The
        // icon already has default LayoutParams from addView, so the cast in applyAlign succeeds.
        applyAlign()
    }

    fun setAlignCriterion(value: DsInfoBlock.Align.BaseAlign) {
        alignCriterion = value
    }

    fun setSizeCriterion(value: DsInfoBlock.Size.BaseSize) {
        sizeCriterion = value
    }

    /** Shows the icon circle filled as the icon container style says. */
    fun setIconContainer(style: DsIconContainer.Style.BaseStyle) {
        // A 64 dp circle; at density 3 this is 192 px, and toInt truncates any fraction.
        val size = (64 * resources.displayMetrics.density).toInt()
        // These fresh LayoutParams drop any gravity set earlier, which is why applyAlign runs
        // again at the end of this method.
        iconView.layoutParams = LayoutParams(size, size)
        iconView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(style.innerCircleFillColor.toArgb())
        }
        iconView.visibility = VISIBLE
        applyAlign()
    }

    private fun applyAlign() {
        // The column's own gravity follows the title's value, not the subtitle's.
        gravity = gravityOf(alignCriterion.titleTextGravityX)
        titleView.gravity = gravityOf(alignCriterion.titleTextGravityX)
        // The icon's gravity below is set only when its params are LinearLayout params; otherwise
        // the safe cast skips it.
        subtitleView.gravity = gravityOf(alignCriterion.subtitleTextGravityX)
        (iconView.layoutParams as? LayoutParams)?.gravity = gravityOf(alignCriterion.imageBlockGravityX)
    }

    /**
     * Maps "center" to CENTER_HORIZONTAL and "end" to END. Any other string falls back to START.
     */
    private fun gravityOf(gravityX: String): Int = when (gravityX) {
        "center" -> Gravity.CENTER_HORIZONTAL
        "end" -> Gravity.END
        else -> Gravity.START
    }
}
