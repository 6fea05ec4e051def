/*
 * Shows one chat button item and turns a tap on it into an event on the screen bus. bindState puts
 * the state into the binding, applies its style and sets a click listener. The listener passes the
 * button action and the holder's adapter position to createButtonClickListener, which hides the
 * keyboard and fires the event that matches the action. The other overrides tell the base holder
 * how this button takes part in programmatic clicks, the enabled state, focus and blocking while
 * loading; provideViewForPerformClick also resets the view model's pending-click flag.
 */
package ru.valvonex.client.screensimpl.chat.holders

import android.view.View
import ru.valvonex.client.arch.screen.AutoSubscriptionBus
import ru.valvonex.client.screensimpl.chat.ChatRecyclerItemAnimator
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.BuyInaccessibleQuality
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.CancelSendPincode
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.ChoosePayment
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.CloseChat
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.ConfirmEmail
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.ConfirmPassword
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.ContinueAuth
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.CreateProfile
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.DeleteAccountCancelEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.DeleteAccountContinueEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.DeleteAccountMailChosenEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.DeleteAccountPhoneChosenEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.DeleteAccountProlongationSubscriptionEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.DeleteAccountProlongationSupportEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.DeleteAccountSuccessEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.EditProfileName
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.EnableContinue
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.EnableSkip
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.GoToAgeSelectionEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.GoToAuth
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.GoToAuthCreateProfileEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.GoToSettingsResult
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.Later
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.NotNowEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.OpenNotificationsSettingsEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.OpenOnBoardingEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.PaymentFromAccountButtonClick
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.PaymentFromExistingCardButtonClick
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.PaymentFromExistingSberPayButtonClick
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.PaymentFromExistingSbpButtonClick
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.PaymentFromGooglePlayButtonClick
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.Register
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.RetryEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.SaveAvatarEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.SaveSettingsEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.SendPincode
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.SetPincode
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState.ButtonAction.*
import ru.valvonex.screenchat.databinding.ChatButtonLayoutBinding
import ru.valvonex.utils.ViewUtils

/**
 * Holder for a single action button in the chat list. Most of the overrides return null, an empty
 * array of work or a fixed view, so the button's behaviour comes from its bound ChatButtonState.
 */
class ChatButtonHolder(layoutBinding: ChatButtonLayoutBinding, chatRecyclerItemAnimator: ChatRecyclerItemAnimator) : ChatItemHolder<ChatButtonLayoutBinding, ChatButtonState>(layoutBinding, chatRecyclerItemAnimator) {
    companion object {
        /**
         * Maps an action to at most one fireEvent call. Events that need to know which list item
         * was tapped get pos; the rest are created without arguments. A null action, or one not
         * listed, falls to the empty else branch and fires nothing.
         */
        fun createButtonClickListener(view: View?, action: ChatButtonState.ButtonAction?, bus: AutoSubscriptionBus, pos: Int): Unit {
            // Runs before the when, so the keyboard is hidden even when the action fires no event.
            ViewUtils.hideSoftKeyboard(view)
            when (action) {
                // Going back to the profile and closing the chat both fire the same CloseChat
                // event.
                BACK_TO_THE_PROFILE,
                CLOSE_CHAT -> bus.fireEvent(CloseChat())
                GO_TO_AUTH -> bus.fireEvent(GoToAuth())
                CONTINUE_AUTH -> bus.fireEvent(ContinueAuth())
                BUY_FROM_ACCOUNT -> bus.fireEvent(PaymentFromAccountButtonClick(pos))
                // The three Google Play purchase kinds fire one event type, so the event itself
                // does not say which kind of purchase it was.
                BUY_CONTENT_FROM_GOOGLE_PLAY,
                BUY_SUBSCRIPTION_FROM_GOOGLE_PLAY,
                BUY_TRIAL_SUBSCRIPTION_FROM_GOOGLE_PLAY -> bus.fireEvent(PaymentFromGooglePlayButtonClick(pos))
                // Binding an existing SberPay method and buying with it are not told apart here.
                // The same pairing is used for SBP and for cards below.
                BIND_EXISTING_SBERPAY,
                BUY_FROM_EXISTING_SBERPAY -> bus.fireEvent(PaymentFromExistingSberPayButtonClick(pos))
                BIND_EXISTING_SBP,
                BUY_FROM_EXISTING_SBP -> bus.fireEvent(PaymentFromExistingSbpButtonClick(pos))
                BIND_EXISTING_CARD,
                BUY_FROM_EXISTING_CARD -> bus.fireEvent(PaymentFromExistingCardButtonClick(pos))
                BUY_FROM_NEW_CARD -> bus.fireEvent(PaymentFromExistingCardButtonClick(pos))
                CHOOSE_PAYMENT -> bus.fireEvent(ChoosePayment())
                CREATE_ADULT_PROFILE -> bus.fireEvent(CreateProfile(pos))
                CREATE_CHILD_PROFILE -> bus.fireEvent(CreateProfile(pos))
                EDIT_PROFILE_NAME -> bus.fireEvent(EditProfileName(pos))
                RETRY_AGAIN -> bus.fireEvent(RetryEvent())
                BUY_INACCESSIBLE_QUALITY -> bus.fireEvent(BuyInaccessibleQuality())
                REGISTER -> bus.fireEvent(Register(pos))
                CONFIRM_PASSWORD -> bus.fireEvent(ConfirmPassword())
                REGISTER_RECOMMENDATIONS -> bus.fireEvent(OpenOnBoardingEvent())
                GO_TO_NOTIFICATIONS_SETTINGS -> bus.fireEvent(OpenNotificationsSettingsEvent())
                NOT_NOW -> bus.fireEvent(NotNowEvent())
                // NOT_INTERESTED behaves like CLOSE_CHAT, while NOT_NOW has its own event.
                NOT_INTERESTED -> bus.fireEvent(CloseChat())
                GO_TO_PROFILE_SETTINGS_RESULT -> bus.fireEvent(GoToSettingsResult())
                SELECT_AGE -> bus.fireEvent(GoToAgeSelectionEvent())
                // Both actions fire GoToAuthCreateProfileEvent with the item position.
                GO_TO_AUTH_CREATE_PROFILE,
                SAVE_PROFILE -> bus.fireEvent(GoToAuthCreateProfileEvent(pos))
                SAVE_AVATAR -> bus.fireEvent(SaveAvatarEvent(pos))
                SAVE_SETTINGS -> bus.fireEvent(SaveSettingsEvent(pos))
                SEND_PINCODE -> bus.fireEvent(SendPincode(pos))
                CANCEL_SEND_PINCODE -> bus.fireEvent(CancelSendPincode())
                SET_PINCODE -> bus.fireEvent(SetPincode())
                // Both pincode enable actions fire the same EnableContinue event.
                ENABLE_GO_TO_PIN,
                ENABLE_PINCODE_SAVE_CHANGES -> bus.fireEvent(EnableContinue())
                ENABLE_PINCODE_SKIP -> bus.fireEvent(EnableSkip())
                CONFIRM_EMAIL -> bus.fireEvent(ConfirmEmail())
                CONTINUE_DELETE_ACCOUNT -> bus.fireEvent(DeleteAccountContinueEvent())
                CANCEL_DELETE_ACCOUNT -> bus.fireEvent(DeleteAccountCancelEvent())
                MAIL -> bus.fireEvent(DeleteAccountMailChosenEvent())
                PHONE -> bus.fireEvent(DeleteAccountPhoneChosenEvent())
                PROLONGATION_SUBSCRIPTION -> bus.fireEvent(DeleteAccountProlongationSubscriptionEvent())
                PROLONGATION_SUPPORT -> bus.fireEvent(DeleteAccountProlongationSupportEvent())
                SUCCESS_DELETE_CONTINUE -> bus.fireEvent(DeleteAccountSuccessEvent())
                LATER -> bus.fireEvent(Later())
                else -> {
                }
            }
        }
    }

    /**
     * Returns null instead of true or false for the snapped state.
     */
    override fun isSnapped(): Boolean? {
        return null
    }

    /**
     * Lets the screen tap the button from code. For example, when isPerformClick is true, the
     * first call returns btnAction and clears the flag, so a second call returns null until the
     * state sets the flag again.
     */
    override fun provideViewForPerformClick(): View? {
        // The pending click is consumed once, then the flag is reset
        if (LayoutBinding.mVm.isPerformClick) {
            LayoutBinding.mVm.isPerformClick = false
            return LayoutBinding.btnAction
        }
        return null
    }

    /**
     * Passes the state's isEnabled value through unchanged.
     */
    override fun provideEnabledState(): Boolean? {
        return LayoutBinding.mVm.isEnabled
    }

    /**
     * Left empty because bindState attaches the click listener on every bind.
     */
    override fun createClicksCallbacks(binding: ChatButtonLayoutBinding) {}
    override fun provideViewForFocus(): View? {
        return null
    }

    /**
     * setVm runs first so the layout's data binding sees the new state. After that, the style and
     * listener are applied directly on btnAction.
     */
    override fun bindState(binding: ChatButtonLayoutBinding, state: ChatButtonState) {
        binding.setVm(state)
        binding.btnAction.setStyle(state.style)
        // The listener captures this bind's state, and each rebind replaces it. adapterPosition is
        // read when the tap happens, not at bind time, so the position matches the item's current
        // place in the list. bus!! throws if bus is null at that moment. If the state has no
        // buttonAction, the tap does nothing and the keyboard is not hidden.
        binding.btnAction.setOnClickListener(View.OnClickListener { v: View -> state.buttonAction?.let { createButtonClickListener(v, it, bus!!, adapterPosition) } })
    }

    /**
     * No views need cleanup when the holder is recycled.
     */
    override fun recycleViews(binding: ChatButtonLayoutBinding) {}
    /**
     * Only the action button is listed for blocking during loading, which keeps taps from firing
     * repeated events while a request is running.
     */
    override fun provideBlockingViewsOnLoading(): Array<View> {
        return arrayOf<View>(LayoutBinding.btnAction)
    }
}
