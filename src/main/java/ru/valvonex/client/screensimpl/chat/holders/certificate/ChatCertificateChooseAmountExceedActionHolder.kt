/*
 * Shows a chat message that holds a nested list of amount-exceed actions for a certificate. On
 * each bind it builds a new ChatCertificateChooseAmountExceedActionAdapter, hands it the holder's
 * auto-subscription provider, attaches it to the inner recycler and fills it with the item's
 * actions. The holder has no click callbacks and recycles nothing of its own.
 */
package ru.valvonex.client.screensimpl.chat.holders.certificate

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.adapter.ChatCertificateChooseAmountExceedActionAdapter
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.certificate.ChatCertificateChooseAmountExceedActionState
import ru.valvonex.screenchat.databinding.ChatCertificateChooseAmountExceedActionLayoutBinding

/**
 * mAutoSubscriptionProvider is passed in by the creator and only forwarded to the inner adapter.
 */
@StabilityInferred(parameters = 0)
class ChatCertificateChooseAmountExceedActionHolder(
    layoutBinding: ChatCertificateChooseAmountExceedActionLayoutBinding,
    animator: ChatRecyclerItemAnimator,
    @JvmField val mAutoSubscriptionProvider: BaseCoroutineScreen.AutoSubscriptionProvider,
) : ChatItemHolder<ChatCertificateChooseAmountExceedActionLayoutBinding, ChatCertificateChooseAmountExceedActionState>(layoutBinding, animator) {

    /**
     * Reports the message as not snapped.
     */
    override fun isSnapped(): Boolean? = false

    override fun provideEnabledState(): Boolean? {
        throw NullPointerException()
    }

    /**
     * No view is offered for focus.
     */
    override fun provideViewForFocus(): View? = null

    /**
     * A new adapter is made per bind, so the inner list shows only the current chat item's
     * actions.
     */
    override fun bindState(layoutBinding: ChatCertificateChooseAmountExceedActionLayoutBinding, chatItem: ChatCertificateChooseAmountExceedActionState) {
        val adapter = ChatCertificateChooseAmountExceedActionAdapter(mAutoSubscriptionProvider)
        // The adapter is attached before its items are set.
        layoutBinding.certificateChooseAmountExceedActionsRecycler.setAdapter(adapter)
        // setItems receives amountExceedActions as the chat item holds them.
        adapter.setItems(chatItem.amountExceedActions)
    }

    override fun createClicksCallbacks(layoutBinding: ChatCertificateChooseAmountExceedActionLayoutBinding) {
    }

    override fun recycleViews(layoutBinding: ChatCertificateChooseAmountExceedActionLayoutBinding) {
    }
}
