/*
 * Card view for a subscription item that inflates a fixed layout and shifts itself upward by a
 * dimension-sized negative top margin. It exposes a title and a button, which its presenter fills
 * and clears.
 */
package ru.valvonex.client.tv.ui.components.card.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import ru.valvonex.client.appivi.R
import ru.valvonex.client.appivi.databinding.UikitItemSubscriptionBinding
import ru.valvonex.client.arch.uicomponent.card.BaseCardView

@SuppressLint("ViewConstructor")
class SubscriptionCardView(
    context: Context?,
    columnsCount: Int,
    aspectRatio: Float
) : BaseCardView<UikitItemSubscriptionBinding>(context, columnsCount, aspectRatio, false) {
    override fun getLayoutID(): Int {
        return R.layout.uikit_item_subscription
    }

    init {
        // Negative top margin pulls the card up
        val marginTop = getResources()
            .getDimensionPixelSize(R.dimen.uikit_item_subscription_top_margin)
        // When no layout params are set yet, the null-safe assignment skips the margin entirely.
        val layoutParams = getLayoutParams() as ViewGroup.MarginLayoutParams?
        layoutParams?.topMargin = -marginTop
    }

    fun setTitle(title: CharSequence?) {
        binding.itemSubscriptionTitle.setText(title)
    }

    /**
     * Clears both the title and the button title, so a recycled card shows no stale text from its
     * previous item.
     */
    override fun unbind() {
        binding.itemSubscriptionTitle.setText(null)
        binding.itemSubscriptionButton.setTitle(null)
    }
}
