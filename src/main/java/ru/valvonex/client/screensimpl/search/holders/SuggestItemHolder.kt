/*
 * Binds one search suggestion row and reports taps on it. The holder shows the subtitle and icon,
 * and renders the title with the query text highlighted. A tap fires a click event on the bus
 * carrying the row position. The holder registers no subscriber of its own.
 */
package ru.valvonex.client.screensimpl.search.holders

import androidx.core.content.ContextCompat
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.search.events.SuggestSearchItemClickEvent
import ru.valvonex.models.screen.state.SuggestItemState
import ru.valvonex.screensearch.R
import ru.valvonex.screensearch.databinding.SuggestItemBinding
import ru.valvonex.uikit.UiKitIconedText
import ru.valvonex.utils.StringUtils

class SuggestItemHolder(layoutBinding: SuggestItemBinding) :
    SubscribableScreenViewHolder<SuggestItemBinding, SuggestItemState>(layoutBinding) {

    /**
     * There is no per-item state or listener to clear when the view is recycled.
     */
    override fun recycleViews(layoutBinding: SuggestItemBinding) = Unit

    override fun createClicksCallbacks(layoutBinding: SuggestItemBinding) {
        layoutBinding.iconedText.setOnClickListener {
            // currPos is read when the tap happens, not when the listener is set, so the event
            // reports the row's current position.
            bus.fireEvent(SuggestSearchItemClickEvent(currPos))
        }
    }

    override fun bindState(layoutBinding: SuggestItemBinding, item: SuggestItemState) {
        with<UiKitIconedText, Unit>(layoutBinding.iconedText) {
            // The view has setters only (no matching getters), so they are called as functions.
            setExtra(item.subtitle)
            setIconName(item.iconName)
            // The part of the title that matches the typed query is coloured with the sofia
            // colour, resolved from the row's context.
            setTitle(StringUtils.createSpannableSelectedTextBySubText(
                item.title, item.query, ContextCompat.getColor(layoutBinding.root.context, R.color.sofia), false
            ))
        }
    }

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        // Null means this holder listens to no bus events.
        return null
    }
}
