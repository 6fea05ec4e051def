/*
 * Renders the chat item that describes binding a bank card. bindState fills the message view's
 * title and extra text from the state, shows the security-systems block, and paints three
 * card-network logos in one shared tint. recycleViews later clears the bitmaps from those same
 * three logo views. The holder always reports itself as not snapped and offers no view to focus.
 */
package ru.valvonex.client.screensimpl.chat.holders.payment

import android.view.View

import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.holders.ChatItemHolder
import ru.valvonex.client.screensimpl.chat.state.billing.ChatBindBankCardDescriptionState
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.screenchat.databinding.ChatBindBankCardDescriptionLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.ViewUtils

class ChatBindBankCardDescriptionHolder(
    layoutBinding: ChatBindBankCardDescriptionLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatBindBankCardDescriptionLayoutBinding, ChatBindBankCardDescriptionState>(
    layoutBinding,
    chatRecyclerItemAnimator,
) {

    override fun isSnapped(): Boolean? =
        false

    override fun provideViewForFocus(): View? =
        null

    override fun bindState(binding: ChatBindBankCardDescriptionLayoutBinding, state: ChatBindBankCardDescriptionState) {
        with(binding.bindBankCardDescriptionChatMessage) {
            setTitle(state.title)
            setExtra(state.extra)

            // Nothing on this path hides the block, so it is visible after every bind, including
            // on reused holders.
            ViewUtils.setViewVisible(securitySystemsBlockView, true)

            // All three logos share this one tint, so changing it recolours every logo at once.
            val paymentCardSolidTint = SoleaColors.axum

            securitySystemsLogoVisaView.applySoleaItem(
                SoleaItem(SoleaTypedItem.security_visaSolid, paymentCardSolidTint),
                true,
            )
            securitySystemsLogoMastercardView.applySoleaItem(
                SoleaItem(SoleaTypedItem.security_mastercardSolid, paymentCardSolidTint),
                true,
            )
            securitySystemsLogoMirView.applySoleaItem(
                SoleaItem(SoleaTypedItem.security_mirSolid, paymentCardSolidTint),
                true,
            )
        }
    }

    /**
     * Only the three logo views that bindState paints are cleared here; any logo added there needs
     * a matching clear here.
     */
    override fun recycleViews(binding: ChatBindBankCardDescriptionLayoutBinding) {
        with(binding.bindBankCardDescriptionChatMessage) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(securitySystemsLogoVisaView)
            ApplyImageToViewCallback.clearBitmapAndRecycle(securitySystemsLogoMastercardView)
            ApplyImageToViewCallback.clearBitmapAndRecycle(securitySystemsLogoMirView)
        }
    }
}
