/*
 * Renders one chat row holding a resend-code button and a text with the count of code requests
 * left, then keeps that button in step with a running countdown. bindState draws everything from a
 * ChatAskPhoneNumberButtonState and stores it in the binding as mVm, and it copies isDisabled. The
 * coroutine subscriber combines timer and screen state flows and rewrites only the button's
 * subtitle and enabled flag, reading mVm and isDisabled, so its updates depend on a bind having
 * run first. A tap fires ReSendPhoneCode on the event bus.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.screenchat.R
import ru.valvonex.screenchat.databinding.ChatAskPhoneNumberButtonLayoutBinding
import ru.valvonex.utils.ViewUtils

@StabilityInferred(parameters = 0)
class ChatAskPhoneNumberButtonHolder(
    layoutBinding: ChatAskPhoneNumberButtonLayoutBinding,
    chatRecyclerItemAnimator: ChatRecyclerItemAnimator,
) : ChatItemHolder<ChatAskPhoneNumberButtonLayoutBinding, ChatAskPhoneNumberButtonState>(
    layoutBinding, chatRecyclerItemAnimator
) {

    /**
     * Set on every bind and read by the flow callback, so a countdown reaching zero cannot enable
     * a button the bound state marked disabled.
     */
    var isDisabled = false

    override fun recycleViews(binding: ChatAskPhoneNumberButtonLayoutBinding) {}

    override fun bindState(
        binding: ChatAskPhoneNumberButtonLayoutBinding,
        state: ChatAskPhoneNumberButtonState,
    ) {
        isDisabled = state.isDisabled
        // executePendingBindings applies the layout's data binding now rather than on the next
        // frame, and the state set here becomes mVm, which the flow callback and the scroll and
        // snap getters read.
        binding.setVm(state)
        binding.executePendingBindings()
        val root: View = binding.root
        val resources = root.context.resources

        val btnAction = binding.btnAction
        if (state.showSuccessIcon) {
            //скрываем надписи и показываем иконку успеха
            btnAction.setTitle("")
            btnAction.setSubtitle("")
            btnAction.setIcon(ResourcesCompat.getDrawable(btnAction.resources, R.drawable.ic_bird, null))
        } else {
            btnAction.setTitle(state.title)
            btnAction.setIcon(null)
            // Branch order matters: timeRemaining is checked before triesLeft, so a state with
            // timeRemaining 0 and triesLeft 0 shows the ready text. For example, timeRemaining 30
            // with triesLeft 2 formats the counter string with "30", and -1 means no subtitle at
            // all.
            val subtitle: String = when {
                state.timeRemaining == -1L -> ""
                state.timeRemaining == 0L -> resources.getString(R.string.chat_tries_left_ready)
                state.triesLeft == 0 -> resources.getString(R.string.chat_renew_code)
                else -> String.format(
                    resources.getString(R.string.chat_tries_left_counter), state.timeRemaining.toString()
                )
            }
            btnAction.setSubtitle(subtitle)

            // With tries left, the button is enabled only once the timer is at zero and the state
            // is not disabled. With none left, only setOpacity(false) is called and the enabled
            // flag keeps its earlier value.
            if (state.triesLeft > 0) {
                btnAction.setEnabled(state.timeRemaining == 0L && !isDisabled)
            } else {
                btnAction.setOpacity(false)
            }
        }

        // текст счетчика запросов кода
        val countText: String = when {
            // Running out of tries takes priority over the spam warning. Email is checked before
            // the delivery method, and the delivery method picks which out-of-tries title is
            // shown.
            state.triesLeft == 0 -> {
                when {
                    state.isEmail -> resources.getString(R.string.code_tries_count_renew_code_title)
                    else -> when (state.currentDeliveryMethod) {
                        DeliveryMethod.CALL_KZ,
                        DeliveryMethod.CALL -> resources.getString(R.string.code_tries_count_call_title)
                        DeliveryMethod.TELEGRAM,
                        DeliveryMethod.MOBILE_ID,
                        DeliveryMethod.SMS_CHANGE_AUTH_INFO -> {
                            resources.getString(R.string.code_tries_count_renew_code_title)
                        }
                        else -> resources.getString(R.string.code_tries_count_sms_title)
                    }
                }
            }
            // Reached only when triesLeft is not zero.
            state.showSpamText -> {
                root.context.resources.getString(R.string.code_tries_spam_warning)
            }
            state.isEmail -> {
                val triesLeft = state.triesLeft
                // triesLeft is passed both as the plural quantity and as the format argument, so
                // the word form matches the number shown.
                resources.getQuantityString(R.plurals.phone_email_tries_count,
                    triesLeft,
                    triesLeft)
            }
            else -> when (state.currentDeliveryMethod) {
                DeliveryMethod.CALL_KZ,
                DeliveryMethod.CALL,
                DeliveryMethod.MOBILE_ID,
                DeliveryMethod.TELEGRAM,
                DeliveryMethod.SMS_CHANGE_AUTH_INFO -> {
                    val tries = state.triesLeft
                    resources.getQuantityString(R.plurals.phone_email_tries_count,
                        tries,
                        tries)
                }
                else -> {
                    // Any delivery method not listed above, SMS included, uses the plain format
                    // string instead of a plural.
                    String.format(
                        root.context.resources.getString(R.string.code_tries_count_title),
                        state.triesLeft
                    )
                }
            }
        }

        val textView = binding.tvCallsCountLeft
        textView.text = countText
        // The count is shown whenever triesLeft is zero or more; a negative count is shown only
        // with the spam warning. For example, triesLeft -1 without spam text hides the view.
        ViewUtils.setViewVisible(textView, (state.showSpamText && state.triesLeft < 0) || state.triesLeft >= 0)
    }

    override fun createCoroutineSubscriptionCallbacks(): BaseCoroutineScreen.Subscriber {
        return object : BaseCoroutineScreen.Subscriber {
            override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
                val askTimerFlow = session.ofType(ChatAuthPhoneTimerState::class.java)
                val screenFlow = session.ofType(ChatScreenState::class.java)
                // combine emits only after both flows have produced a value, then again on each
                // new value from either one.
                return arrayOf(
                    combine(askTimerFlow, screenFlow) { timerState, screenState ->
                        ChatEvents.AskSmsState(timerState, screenState)
                    }.onEach {
                        val binding = LayoutBinding

                        // A missing bound state counts as no success icon.
                        val holderVm: Boolean = binding.mVm?.showSuccessIcon ?: false
                        when {
                            holderVm -> {
                                binding.btnAction.setSubtitle("")
                            }
                            // With no tries left, the button stays as bindState left it.
                            binding.mVm?.triesLeft == 0 -> {
                                //do nothing
                            }
                            else -> {
                                val btnAction = binding.btnAction
                                if (it.timerState.currentTime == 0L) {
                                    // At zero, loading bubbles on the screen also keep the button
                                    // disabled. The ready subtitle is written only when no icon is
                                    // showing, so a success icon is never paired with text.
                                    val isEnabled = !(it.screenState.hasLoadingBubbles || isDisabled)
                                    btnAction.setEnabled(isEnabled)
                                    if (btnAction.getIcon() == null) btnAction.setSubtitle(
                                        btnAction.context.resources.getString(R.string.chat_tries_left_ready)
                                    )
                                } else {
                                    // While the countdown runs, the button stays disabled and the
                                    // subtitle shows the seconds left.
                                    btnAction.setEnabled(false)
                                    btnAction.setSubtitle(
                                        String.format(
                                            btnAction.context.resources.getString(R.string.chat_tries_left_counter),
                                            it.timerState.currentTime.toString()
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    override fun createClicksCallbacks(binding: ChatAskPhoneNumberButtonLayoutBinding) {
        // A tap asks for the code again, with the button title as it reads at click time.
        binding.btnAction.setOnClickListener { v: View ->
            bus?.fireEvent(ChatEvents.ReSendPhoneCode(binding.btnAction.getTitle().toString(), bindingAdapterPosition))
        }
    }

    override fun provideViewForFocus(): View? {
        return null
    }

    override fun isScrollToBottomEnabled(): Boolean? {
        // Null until a state has been bound.
        return LayoutBinding.mVm?.isScrollToBottomEnabled
    }

    override fun isSnapped(): Boolean? {
        return LayoutBinding.mVm?.isSnapped
    }

}
