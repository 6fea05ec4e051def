/*
 * Binds a chat list item that shows the service agreement texts. The state is handed to the
 * layout's data binding, and the two text views get click listeners. The holder offers no view for
 * focus and recycles nothing.
 */
package ru.valvonex.client.screensimpl.chat.holders

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatServiceAgreementsState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatServiceAgreementsIconedTextsLayoutBinding

class ChatServiceAgreementsIconedTextsHolder(
    layoutBinding: ChatServiceAgreementsIconedTextsLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatServiceAgreementsIconedTextsLayoutBinding, ChatServiceAgreementsState>(
    layoutBinding,
    chatRecyclerItemAnimator
) {

    companion object {
        @JvmStatic
        val viewType: ChatRecyclerViewType = ChatRecyclerViewType.SERVICE_AGREEMENTS_ICONED_TEXTS
    }

    override fun bindState(
        layoutBinding: ChatServiceAgreementsIconedTextsLayoutBinding,
        item: ChatServiceAgreementsState
    ) {
        // All displayed content comes from the data-binding variable; no view is set by hand here.
        layoutBinding.setVm(item)
    }

    override fun recycleViews(layoutBinding: ChatServiceAgreementsIconedTextsLayoutBinding) = Unit

    override fun provideViewForFocus(): View? = null

    /**
     * Both entries only tell the chat's item animator that an animation starts on this holder.
     */
    override fun createClicksCallbacks(layoutBinding: ChatServiceAgreementsIconedTextsLayoutBinding) {
        layoutBinding.ictPrivacyPolicy.setOnClickListener {
            mChatRecyclerItemAnimator.onAnimationStarted(this)
        }
        layoutBinding.ictTermOfUse.setOnClickListener {
            mChatRecyclerItemAnimator.onAnimationStarted(this)
        }
    }

    override fun isSnapped() = LayoutBinding.mVm?.isSnapped
}
