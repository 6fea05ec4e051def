/*
 * Quick link card whose caption and icon both live on the single UiKitControlButton from the
 * binding. The setters write to that button and unbind resets it. showStub switches the button
 * between a fixed-width, non-focusable placeholder and a normal wrap-content link.
 */
package ru.valvonex.client.tv.ui.components.card.links

import android.content.Context
import android.view.ViewGroup
import ru.valvonex.arch.databinding.CardViewQuickLinkBinding
import ru.valvonex.client.appivi.R
import ru.valvonex.client.arch.uicomponent.card.BaseCardView
import ru.valvonex.uikit.UiKitControlButton

/**
 * Отрисовка квик линка
 */
class QuickLinkCardView(context: Context) : BaseCardView<CardViewQuickLinkBinding>(context) {

    override fun getLayoutID(): Int = R.layout.card_view_quick_link

    /**
     * Resets the caption to null and the icon to 0, so a reused card shows neither.
     */
    override fun unbind() {
        controlButton.caption = null
        controlButton.icon = 0
    }

    private val controlButton: UiKitControlButton get() = binding.controlButton

    fun setIcon(iconRes: Int) {
        controlButton.icon = iconRes
    }

    fun setTitle(title: String?) {
        controlButton.caption = title
    }

    /**
     * With show true, the button width becomes the quick_links_enable_margin dimension and the
     * card stops taking focus. With false, the button wraps its content and the card is focusable
     * again.
     */
    fun showStub(show: Boolean) {
        val lp = controlButton.layoutParams
        lp.width = if (show) {
            context.resources.getDimensionPixelSize(R.dimen.quick_links_enable_margin)
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Reassigning the layout params is what makes the changed width take effect.
        controlButton.layoutParams = lp
        isFocusable = !show
    }
}
