/*
 * Binds a landing block with buttons through its data-binding state and wires one click target.
 * Tapping the subscription plank posts a BlockClickEvent for ButtonId.SUBSCRIPTION_PLANK with this
 * block's adapterPosition on bus, if one is set.
 */
package ru.valvonex.pages.holder

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screen.databinding.PagesLandingButtonsBlockBinding
import ru.valvonex.pages.event.ButtonId
import ru.valvonex.pages.event.BlockClickEvent

class LandingButtonsBlockViewHolder(binding: PagesLandingButtonsBlockBinding) :
    SubscribableScreenViewHolder<PagesLandingButtonsBlockBinding, BlockState>(binding) {
    override fun bindState(binding: PagesLandingButtonsBlockBinding, state: BlockState) {
        binding.setState(state)
    }

    /**
     * No view here holds a loaded resource, so recycling releases nothing, unlike the branding
     * holder, which clears its image bitmap.
     */
    override fun recycleViews(binding: PagesLandingButtonsBlockBinding) {

    }

    override fun createClicksCallbacks(binding: PagesLandingButtonsBlockBinding) {
        binding.subscriptionPlank.setOnClickListener {
            // Reported as a click on the block's subscription plank (as the modern landing buttons
            // holder does).
            bus?.fireEvent(BlockClickEvent(adapterPosition, ButtonId.SUBSCRIPTION_PLANK))
        }
    }
}
