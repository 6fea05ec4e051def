/*
 * Binds one support-phone row: the row's state goes straight into the data binding, and a tap on
 * the call button publishes a PhoneItemClickEvent on the holder's bus. The row has no subscription
 * callbacks and releases nothing on recycle.
 */
package ru.valvonex.client.screensimpl.supportphones.adapter.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder
import ru.valvonex.client.screensimpl.supportphones.event.PhoneItemClickEvent
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.SupportPhoneItemState
import ru.valvonex.screen.databinding.SupportPhonesItemLayoutBinding

internal class SupportPhonesItemStateViewHolder(layoutBinding: SupportPhonesItemLayoutBinding) :
    SubscribableScreenViewHolder<SupportPhonesItemLayoutBinding, SupportPhoneItemState>(layoutBinding) {

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber? {
        return null
    }

    override fun bindState(
        binding: SupportPhonesItemLayoutBinding,
        state: SupportPhoneItemState,
    ) {
        binding.setState(state)
    }

    override fun recycleViews(binding: SupportPhonesItemLayoutBinding) {
    }

    override fun createClicksCallbacks(binding: SupportPhonesItemLayoutBinding) {
        // The position is read when the click happens, not when the row is bound, so a moved row
        // reports its current index. RecyclerView gives -1 for a holder that has no position.
        // Nothing is published while bus is null.
        binding.callButton.setOnClickListener { view: View? ->
            bus?.fireEvent(
                PhoneItemClickEvent(adapterPosition)
            )
        }
    }
}
