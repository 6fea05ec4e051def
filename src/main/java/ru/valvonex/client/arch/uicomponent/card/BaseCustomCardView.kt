/*
 * Builds a focusable card FrameLayout whose width splits the screen into columnCount equal tiles
 * after edge padding and dividers. The height is taken from the aspect ratio when one is given,
 * and the subclass layout is then inflated into the card.
 */
package ru.valvonex.client.arch.uicomponent.card

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.valvonex.arch.R

abstract class BaseCustomCardView<VB : ViewDataBinding>(
    context: Context,
    columnCount: Int,
    ratio: Float,
) : FrameLayout(context), IBaseCardView {

    lateinit var binding: VB

    protected abstract fun getLayoutID(): Int

    init {
        if (layoutParams == null) {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val padding = context.resources.getDimensionPixelSize(R.dimen.rows_padding) * 2
        val dividerSize = context.resources.getDimensionPixelSize(R.dimen.tiles_divider)
        val screenWidth = context.resources.displayMetrics.widthPixels
        // With a 1920 px screen, 96 px of total padding, a 16 px divider and 4 columns, (1920 - 96
        // - 48) / 4 gives 444. columnCount must be nonzero.
        layoutParams.width = (screenWidth - padding - dividerSize * (columnCount - 1)) / columnCount

        if (ratio != 0f) {
            layoutParams.height = (layoutParams.width / ratio).toInt()
        }

        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true

        // getLayoutID runs in this init block, before subclass properties are initialized.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutID(), null, false)
        binding.root.isDuplicateParentStateEnabled = true
        addView(binding.root)
    }

    final override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        isSelected = gainFocus
    }
}
