/*
 * Shows a chat item with a button that asks for the SMS code to be sent again, with a subtitle and
 * a counter of SMS attempts left. bindState puts the ChatAskSmsButtonState into the binding. It
 * then works out the subtitle, the button's enabled state and the counter text from timeRemaining
 * and smsCountLeft. While the holder is subscribed, ChatSubscriptionCallbacks writes each new
 * timer value into the bound state. A click fires ReSendSmsCode on the bus.
 */
package ru.valvonex.client.screensimpl.chat.holders

import ru.valvonex.client.screensimpl.chat.ChatRecyclerViewType
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.state.ChatAskSmsButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatAskSmsButtonLayoutBinding
import ru.valvonex.utils.ViewUtils

class ChatAskSmsButtonHolder(layoutBinding: ChatAskSmsButtonLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatAskSmsButtonLayoutBinding, ChatAskSmsButtonState>(layoutBinding, chatRecyclerItemAnimator) {
    class ResetTimer : ScreenEvent()
    data class ReSendSmsCode(val buttonTitle: String) : ScreenEvent()

    /**
     * Pairs the latest timer state with the latest screen state; ChatSubscriptionCallbacks builds
     * one for each emission of combineLatest.
     */
    data class AskSmsState(val timerState: ChatAuthPhoneTimerState, val screenState: ChatScreenState) {
    }

    /**
     * Reads the flag from the bound state, so it is null until an item has been bound.
     */
    override fun isSnapped(): Boolean? = LayoutBinding.mVm?.isSnapped

    /**
     * No view inside this item is offered for focus.
     */
    override fun provideViewForFocus(): View? {
        return null
    }

    override fun createSubscriptionCallbacks(): BaseScreen.Subscriber {
        return ChatSubscriptionCallbacks(this)
    }

    override fun bindState(layoutBinding: ChatAskSmsButtonLayoutBinding, item: ChatAskSmsButtonState) {
        // The state is bound first and applied at once, so the values set by hand below follow the
        // new item.
        layoutBinding.setVm(item)
        layoutBinding.executePendingBindings()
        layoutBinding.btnAction.setSubtitle(
                when {
                    // The zero timer is checked first, so with timeRemaining 0 and smsCountLeft 0
                    // the subtitle says that a resend is available now.
                    item.timeRemaining == 0L -> {
                        layoutBinding.root.context.resources.getString(R.string.chat_code_input_button_subtitle_now)
                    }
                    item.smsCountLeft == 0 -> {
                        layoutBinding.root.context.resources.getString(R.string.chat_code_input_button_subtitle_sms_left_empty)
                    }
                    else -> {
                        // Any other case shows the remaining time, for example 30 fills the format
                        // with "30".
                        String.format(layoutBinding.root.context.resources.getString(R.string.chat_code_input_button_subtitle), item.timeRemaining.toString())
                    }
                })
        // The button is only clickable once the resend timer has run out and SMS attempts remain
        if (item.smsCountLeft > 0) {
            layoutBinding.btnAction.isEnabled = item.timeRemaining == 0L
        } else {
            layoutBinding.btnAction.setOpacity(false)
        }

        layoutBinding.tvSmsCountLeft.text = when {
            item.smsCountLeft == 0 -> {
                layoutBinding.root.context.resources.getString(R.string.chat_code_text_sms_count_empty)
            }
            else -> {
                String.format(layoutBinding.root.context.resources.getString(R.string.chat_sms_count_left), item.smsCountLeft)
            }
        }
        // A negative count hides the counter, although its text was still formatted with that
        // number.
        ViewUtils.setViewVisible(layoutBinding.tvSmsCountLeft, item.smsCountLeft >= 0)
    }

    override fun createClicksCallbacks(layoutBinding: ChatAskSmsButtonLayoutBinding) {
        layoutBinding.btnAction.setOnClickListener {
            // Clicks that arrive while the holder has no adapter position, such as during removal,
            // send nothing.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // The event carries the button's current title text.
                bus?.fireEvent(ReSendSmsCode(layoutBinding.btnAction.getTitle().toString()))
            }
        }
    }

    override fun recycleViews(layoutBinding: ChatAskSmsButtonLayoutBinding) {}

    companion object {
        @JvmStatic
        val viewType: ChatRecyclerViewType = ChatRecyclerViewType.ASK_SMS_BUTTON
    }
}
