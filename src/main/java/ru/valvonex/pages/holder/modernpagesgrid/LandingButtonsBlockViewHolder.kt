/*
 * Binds a landing block's BlockState into its layout and reports taps on the subscription plank as
 * a BlockClickEvent carrying this holder's adapter position.
 */
package ru.valvonex.pages.holder.modernpagesgrid

import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.event.BlockClickEvent
import ru.valvonex.pages.event.ButtonId
import ru.valvonex.screen.databinding.ModernPagesLandingButtonsBlockBinding

class LandingButtonsBlockViewHolder(binding: ModernPagesLandingButtonsBlockBinding) :
    SubscribableScreenViewHolder<ModernPagesLandingButtonsBlockBinding, BlockState>(binding) {

    override fun bindState(binding: ModernPagesLandingButtonsBlockBinding, state: BlockState) {
        // Passes the whole state to the layout's binding variable, and the layout expressions read
        // their fields from it.
        binding.setState(state)
    }

    override fun createClicksCallbacks(binding: ModernPagesLandingButtonsBlockBinding) {
        binding.subscriptionPlank.setOnClickListener {
            // adapterPosition is read when the plank is tapped, not when it is bound, and a null
            // bus means the tap is ignored.
            bus?.fireEvent(BlockClickEvent(adapterPosition, ButtonId.SUBSCRIPTION_PLANK))
        }
    }

    override fun recycleViews(binding: ModernPagesLandingButtonsBlockBinding) {
    }
}
