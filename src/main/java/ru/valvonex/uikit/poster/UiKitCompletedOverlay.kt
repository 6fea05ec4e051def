/*
 * Shows a single caption over a gradient background inside a rounded frame. Init builds the
 * caption TextView from style and resources and adds it to the frame. Afterwards the caption
 * property is the only way to change the text, and it writes straight into that view.
 */
package ru.valvonex.uikit.poster

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ru.valvonex.dskt.DsGravity
import ru.valvonex.tools.view.RoundedFrameLayout
import ru.valvonex.uikit.R
import ru.valvonex.uikit.UiKitGradientDrawable2
import ru.valvonex.uikit.UiKitTextView

class UiKitCompletedOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RoundedFrameLayout(context, attrs, defStyleAttr) {
    private val mTextView: UiKitTextView

    /**
     * Stores the value and copies it into the text view; null is passed to the view as is.
     */
    var caption: CharSequence? = null
        set(value) {
            field = value
            mTextView.text = value
        }

    init {
        background = UiKitGradientDrawable2(context, R.style.ui_kit_completed_overlay_background)
        // This local name shadows the caption property, so inside init it refers to the TextView,
        // and the property's setter is not called here.
        val caption = UiKitTextView(context, R.style.ui_kit_completed_overlay_caption)
        // The fixed id lets the caption be looked up with findViewById.
        caption.id = R.id.core_overlay_caption
        caption.ellipsize = TextUtils.TruncateAt.END
        caption.maxLines = caption.resources.getInteger(R.integer.ui_kit_completed_overlay_max_lines)
        caption.setTextColor(ContextCompat.getColor(context, R.color.ui_kit_completed_overlay_caption_color))
        mTextView = caption
        val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        // Vertical placement in the frame comes from a string resource parsed by DsGravity;
        // horizontally the caption spans the full width minus its start and end margins.
        layoutParams.gravity = DsGravity.parseGravityY(resources.getString(R.string.ui_kit_completed_overlay_gravity))
        layoutParams.marginStart = resources.getDimensionPixelSize(R.dimen.ui_kit_completed_overlay_margin_start)
        layoutParams.marginEnd = resources.getDimensionPixelSize(R.dimen.ui_kit_completed_overlay_margin_end)
        layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_completed_overlay_vertical_margin)
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.ui_kit_completed_overlay_vertical_margin)
        addView(mTextView, layoutParams)
    }
}
