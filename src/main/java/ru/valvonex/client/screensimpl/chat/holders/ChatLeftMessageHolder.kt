/*
 * Binds a ChatLeftMessageState onto the UiKitChatMessage inside a data-bound left-side chat row.
 * bindState pushes the state into the binding and sets the message's style and iconed link texts.
 * It then sets one of three extra-text variants, the dot progress bar and an optional phone
 * template, and finally makes the binding apply at once. Clicks on the iconed texts and on the FAQ
 * extra become ChatEvents fired on the bus inherited from ChatItemHolder. The snap state is read
 * back from the view model held by the binding.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.R
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState
import ru.valvonex.screenchat.databinding.ChatLeftMessageLayoutBinding
import ru.valvonex.uikit.UiKitChatMessage
import ru.valvonex.uikit.UiKitIconedText
import ru.valvonex.uikit.UiKitPhoneTemplate
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ViewUtils

class ChatLeftMessageHolder(
    layoutBinding: ChatLeftMessageLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator
) : ChatItemHolder<ChatLeftMessageLayoutBinding, ChatLeftMessageState>(layoutBinding, chatRecyclerItemAnimator),
    ChatCompactableHolder {

    override fun bindState(binding: ChatLeftMessageLayoutBinding, vm: ChatLeftMessageState) {
        binding.setVm(vm)
        val style = vm.style
        val chatMessage = binding.chatMessage
        chatMessage.setStyle(style)
        // Converts each iconed-text entry to the UI kit's init data; the string resource ids are
        // set after construction, so both raw texts and resource-id texts reach the view.
        val iconedTexts = vm.iconedTexts.map { data ->
            UiKitIconedText.InitData(data.iconRes, data.title, data.extra).apply {
                titleId = data.titleRes
                extraId = data.extraRes
            }
        }
        chatMessage.setIconedTexts(iconedTexts)
        // One listener serves every iconed text, so the fired event depends only on the message
        // type, not on which text was tapped; other types only close the keyboard.
        chatMessage.setOnIconedTextClickListener(object : UiKitChatMessage.IconedTextClickListener {
            override fun onClick() {
                ViewUtils.hideSoftKeyboard(binding.root)
                when (vm.type) {
                    ChatLeftMessageState.Type.CERTIFICATE_RULES -> bus.fireEvent(ChatEvents.CertificateRulesClickEvent())
                    ChatLeftMessageState.Type.ABOUT_SUBSCRIPTION -> bus.fireEvent(ChatEvents.AboutSubscriptionClickEvent())
                    else -> {}
                }
            }
        })

        val root = binding.root
        // Profile-extra messages ignore the state's extras and show one fixed localized sentence
        // whose link part is tinted with the message's extra color.
        if (vm.isProfileExtra) {
            val context = root.context
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            }
            // Taps are handled by listeners on the extra block's child views rather than by the
            // span, so tapping anywhere on the extra row opens the FAQ.
            val onClickListener = View.OnClickListener { bus.fireEvent(ChatEvents.GoToFaqEvent()) }
            val clickablePart = context.getString(R.string.chat_left_message_clickable_part)
            val fullText = context.getString(R.string.chat_left_message_full_text)
            val extraColor = chatMessage.extraColor
            // highlights the first occurrence of the clickable part inside the full text
            val goToFAQ = if (fullText.isNotEmpty() && clickablePart.isNotEmpty()) {
                // Example: a 20-character full text containing a 5-character clickable part at
                // index 12 gives start 12 and end 17; the asserts require the part to be present
                // and to fit.
                val start = fullText.indexOf(clickablePart)
                Assert.assertTrue(start >= 0)
                val end = clickablePart.length + start
                Assert.assertTrue(end <= fullText.length)
                SpannableStringBuilder(fullText).apply {
                    setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(extraColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                // If either string is empty, a single empty extra is still set.
                SpannableStringBuilder()
            }
            val extras = ArrayList<CharSequence>()
            extras.add(goToFAQ)
            chatMessage.setExtras(extras)
            // Runs after setExtras so the listeners reach the children present once that call has
            // returned.
            for (i in 0 until chatMessage.mExtraBlock.childCount) {
                chatMessage.mExtraBlock.getChildAt(i).setOnClickListener(onClickListener)
            }
        } else {
            val extras = vm.extras
            // A non-empty list takes precedence; for a null or empty list the single extra field
            // is used instead.
            if (extras != null && extras.size != 0) {
                chatMessage.setExtras(extras.toMutableList())
            } else {
                chatMessage.setExtra(vm.extra)
            }
        }

        val hasDotProgressBar = vm.hasDotProgressBar
        if (hasDotProgressBar) {
            chatMessage.setHasDotProgressBar(hasDotProgressBar)
        } else {
            chatMessage.setHasDotProgressBar(false)
        }

        // The phone template is built only when both counts are present; otherwise it is cleared
        // with null so a reused holder does not keep a previous message's template.
        if (vm.numberEntered != null && vm.numberRemaining != null) {
            val uiKitPhoneTemplate = UiKitPhoneTemplate(root.context)
            uiKitPhoneTemplate.numberEntered = vm.numberEntered
            uiKitPhoneTemplate.numberRemaining = vm.numberRemaining
            chatMessage.setPhoneTemplate(uiKitPhoneTemplate)
        } else {
            chatMessage.setPhoneTemplate(null)
        }
        // Applies pending data-binding changes now instead of on the next frame, so the row is
        // laid out with the new content.
        binding.executePendingBindings()
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun createClicksCallbacks(binding: ChatLeftMessageLayoutBinding) {
    }

    override fun recycleViews(binding: ChatLeftMessageLayoutBinding) {
    }

    /**
     * Reads the snap flag from the view model held by the binding; yields null while no model is
     * bound.
     */
    override fun isSnapped(): Boolean? {
        return LayoutBinding.mVm?.isSnapped
    }

}
