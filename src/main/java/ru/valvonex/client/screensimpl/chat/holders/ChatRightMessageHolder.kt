/*
 * Binds a right-side chat message row. bindState sets the view model and applies the style and an
 * optional custom fill. It converts the state's iconed texts into UiKitIconedText init data and
 * wires the edit icon to a back-click event when the state asks for it. It builds a bank card view
 * when a bank is present, shows an avatar block when an avatar is given, and then executes pending
 * bindings. All clicks are wired in bindState, so createClicksCallbacks does nothing. isSnapped
 * and provideBlockingViewsOnLoading read the holder's LayoutBinding, and recycleViews clears the
 * left icon and avatar.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import androidx.databinding.ViewDataBinding
import ru.valvonex.client.screens.bindingutils.AvatarViewBindings
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.screenchat.databinding.ChatRightMessageLayoutBinding
import ru.valvonex.uikit.UiKitBankCard
import ru.valvonex.uikit.UiKitChatMessage
import ru.valvonex.uikit.UiKitIconedText
import ru.valvonex.utils.ViewUtils

class ChatRightMessageHolder(
    layoutBinding: ChatRightMessageLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) :
    ChatItemHolder<ChatRightMessageLayoutBinding, ChatRightMessageState>(
        layoutBinding,
        chatRecyclerItemAnimator
    ) {
    override fun bindState(binding: ChatRightMessageLayoutBinding, state: ChatRightMessageState) {
        val bindingTyped = binding as ChatRightMessageLayoutBinding
        val stateTyped = state as ChatRightMessageState
        bindingTyped.setVm(stateTyped)

        val style: Int = stateTyped.style
        bindingTyped.chatMessage.setStyle(style)
        // The custom fill applies only for this one style and a non-zero customFillColor; a zero
        // keeps the style's own fill.
        if (stateTyped.style == 2132018859 && stateTyped.customFillColor != 0) {
            bindingTyped.chatMessage.setFillColor(stateTyped.customFillColor)
        }

        // The list is sized to the source up front. Each entry copies the icon, the title and
        // extra texts, and their resource ids.
        val iconedTextData: MutableList<UiKitIconedText.InitData> = ArrayList(stateTyped.iconedTexts.size)
        for (data in stateTyped.iconedTexts) {
            val text = UiKitIconedText.InitData(data.iconRes, data.title, data.extra)
            text.titleId = data.titleRes
            text.extraId = data.extraRes
            iconedTextData.add(text)
        }
        bindingTyped.chatMessage.setIconedTexts(iconedTextData.toList())
        bindingTyped.chatMessage.setOnIconedTextClickListener(object : UiKitChatMessage.IconedTextClickListener {
            override fun onClick() {
                // As in the compose right message, a tap on an iconed text only hides the keyboard.
                ViewUtils.hideSoftKeyboard(bindingTyped.root)
            }
        })
        // Edit clicks send the adapter position at click time, as the back click that reopens the
        // message's step (the same event the compose right message sends).
        if (stateTyped.withBackBtn) {
            // Clickable and enabled are only switched on here; a state without withBackBtn leaves
            // the icon's current flags.
            bindingTyped.ivEdit.isClickable = true
            bindingTyped.ivEdit.isEnabled = true
            bindingTyped.ivEdit.setOnClickListener { v: View? ->
                bus.fireEvent(
                    ChatEvents.BackClickEvent(
                        adapterPosition
                    )
                )
            }
        }
        val bank = stateTyped.bank
        // A null, empty or whitespace-only bank removes the card. Otherwise a new UiKitBankCard is
        // built on each bind and replaces the previous one.
        if (bank != null && !bank.isBlank()) {
            val bankCard = UiKitBankCard(bindingTyped.getRoot().getContext())
            bankCard.setBankCriterion(stateTyped.bank)
            bankCard.setVariantCriterion(DsBankCard.Variant.Attis.Narrow)
            bankCard.setCardNumber(stateTyped.cardNumber)
            bankCard.setExpiryDate("${stateTyped.expiryDate}")
            // A null psType passes a null card system.
            bankCard.setCardSystem(stateTyped.psType?.token)
            bindingTyped.chatMessage.setBankCard(bankCard)
        } else {
            bindingTyped.chatMessage.setBankCard(null)
        }
        // A null avatar leaves the avatar block as recycleViews left it, which is off.
        if (stateTyped.avatar != null) {
            bindingTyped.chatMessage.setHasAvatarBlock(true)
            AvatarViewBindings.setAvatar(bindingTyped.chatMessage.avatarView, stateTyped.avatar, null)
        }
        // Applies the pending view model bindings immediately, so the views show the new state
        // when bindState returns.
        bindingTyped.executePendingBindings()
    }

    override fun createClicksCallbacks(binding: ChatRightMessageLayoutBinding) {
        val bindingTyped = binding as ChatRightMessageLayoutBinding
        // clicks are set up in bindState
    }

    /**
     * Reads the view model last set on the binding; returns null when none is set.
     */
    override fun isSnapped(): Boolean? {
        val vm: ChatItemState? = (LayoutBinding as ChatRightMessageLayoutBinding).mVm
        return vm?.isSnapped
    }

    /**
     * The edit icon is the only view listed for blocking while loading.
     */
    override fun provideBlockingViewsOnLoading(): Array<View> {
        return arrayOf<View>(
            (LayoutBinding as ChatRightMessageLayoutBinding).ivEdit,
        )
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    /**
     * Turns off the avatar block and clears the avatar and left icon, so a reused row shows
     * neither unless the next state sets them.
     */
    override fun recycleViews(binding: ChatRightMessageLayoutBinding) {
        val bindingTyped = binding as ChatRightMessageLayoutBinding
        bindingTyped.chatMessage.setLeftIcon(null)
        bindingTyped.chatMessage.setHasAvatarBlock(false)
        AvatarViewBindings.setAvatar(bindingTyped.chatMessage.avatarView, null, null, null)
    }
}
