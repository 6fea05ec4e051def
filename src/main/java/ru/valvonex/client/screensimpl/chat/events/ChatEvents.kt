/*
 * Declares the events the chat screen raises, as nested classes of one object so callers write
 * ChatEvents.X. Most carry adapterPos, the list position of the chat item the user acted on, along
 * with any entered text or chosen option. Classes without fields act as bare signals. The data
 * classes get value-based equals and hashCode, so two instances with equal fields compare equal;
 * the plain classes compare by identity, so each instance is distinct. Payment choices come in two
 * groups of matching shape, a PaymentMethod group and a PaymentErrorMethod group.
 */
package ru.valvonex.client.screensimpl.chat.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.chat.state.ChatAuthPhoneTimerState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenState
import ru.valvonex.client.screensimpl.chat.state.sendsubscriptioninvitation.ChatInputState
import ru.valvonex.models.screen.state.ResultState

object ChatEvents {
    class UpsaleTrialIziToIviPrimaryButtonClickEvent : ScreenEvent()
    class UpsaleTrialIziToIviOtherButtonClickEvent : ScreenEvent()

    class SwitchToSmsEvent : ScreenEvent()
    class ResetTimer : ScreenEvent()
    class CloseChat : ScreenEvent()

    data class ToggleEnabledEvent(val isEnabled: Boolean) : ScreenEvent()
    class SavePinCodeStateForProfile(val profileId: Long, val isEnabled: Boolean, val isChild: Boolean) : ScreenEvent()
    class SetPincode : ScreenEvent()
    class CancelSendPincode : ScreenEvent()
    class ForgetPincode : ScreenEvent()
    class SendPincode(val adapterPos: Int) : ScreenEvent()
    /**
     * code is the text entered in the item at adapterPos; as a data class, two events with the
     * same position and text are equal.
     */
    data class CodeTyped(val adapterPos: Int, val code: String) : ScreenEvent()

    class EnableContinue : ScreenEvent()
    data class Continue(val adapterPos: Int) : ScreenEvent()
    class ContinueAuth : ScreenEvent()
    data class ChangeAuthDataContinueEvent(val adapterPos: Int) : ScreenEvent()
    /**
     * adapterPos defaults to -1 when the sender gives no position, so -1 marks a resend request
     * that is not tied to a list item, and handlers must not use it as an index unchecked;
     * buttonTitle carries the button label with the request.
     */
    data class ReSendPhoneCode(val buttonTitle: String, val adapterPos: Int = -1) : ScreenEvent()

    data class Register(val adapterPos: Int) : ScreenEvent()
    data class Login(val adapterPos: Int) : ScreenEvent()

    class BackClickEvent(val adapterPos: Int) : ScreenEvent()

    class DeleteAccountContinueEvent : ScreenEvent()
    class DeleteAccountPhoneChosenEvent : ScreenEvent()
    class DeleteAccountMailChosenEvent : ScreenEvent()
    class DeleteAccountSuccessEvent : ScreenEvent()
    class DeleteAccountCancelEvent : ScreenEvent()
    class DeleteAccountProlongationSubscriptionEvent : ScreenEvent()
    class DeleteAccountProlongationSupportEvent : ScreenEvent()

    class EnableSkip : ScreenEvent()
    class NotNowEvent : ScreenEvent()
    class RetryEvent : ScreenEvent()
    class AboutSubscriptionClickEvent : ScreenEvent()
    class GoToFaqEvent : ScreenEvent()
    class CollectionClickEvent : ScreenEvent()
    class ContentClickEvent : ScreenEvent()
    class CancelButtonClickEvent(adapterPos: Int) : ScreenEvent()
    /**
     * checked holds the new checked state that the event reports.
     */
    class CheckChangedEvent(val checked: Boolean) : ScreenEvent()
    /**
     * index selects which of several actions was taken, counted from the source's own list.
     */
    class ActionData(val index: Int) : ScreenEvent()

    class DeleteAccountTextClickEvent(adapterPos: Int) : ScreenEvent()
    class DeleteButtonClickEvent(adapterPos: Int) : ScreenEvent()

    class ShowMorePaymentMethodsClickEvent : ScreenEvent()
    class ShowSbpBanksClickEvent(val adapterPos: Int) : ScreenEvent()

    data class CreateProfile(val adapterPos: Int) : ScreenEvent()
    data class EditProfileName(val adapterPos: Int) : ScreenEvent()
    class SaveAvatarEvent(val adapterPos: Int) : ScreenEvent()
    class GoToAuthCreateProfileEvent(val adapterPos: Int) : ScreenEvent()
    class Later : ScreenEvent()

    data class AuthEmailOrPhone(val adapterPos: Int) : ScreenEvent()
    /**
     * buttonType tells which ResultState button kind was pressed, so one event type serves every
     * button of a result item.
     */
    class ActionButtonClickEventResult(val adapterPos: Int, val buttonType: ResultState.ButtonType) : ScreenEvent()

    /**
     * input is the entered text, and action is the ChatInputState.Action attached to the input
     * item, which tells a handler what to do with the text.
     */
    class InputContinueButtonClickEvent(val input: String, adapterPos: Int, val action: ChatInputState.Action): ScreenEvent()
    class InputFocusChangedEvent(val isFocused: Boolean): ScreenEvent()
    class ResetPassword : ScreenEvent()
    class ConfirmEmail : ScreenEvent()
    class ConfirmPassword : ScreenEvent()
    class RetypePassword : ScreenEvent()
    /**
     * textLength is the current length of the field's text, 0 when the field is empty.
     */
    data class TextLengthChanged(val textLength: Int) : ScreenEvent()
    class EnableAgeButton : ScreenEvent()
    class PaymentMethodNewBankCardEvent(val adapterPos: Int) : ScreenEvent()
    class PaymentMethodNewSberPayEvent(val adapterPos: Int) : ScreenEvent()
    /**
     * innerIndex locates the chosen entry inside the item at adapterPos, and bankName carries that
     * entry's name, so a handler knows which bank was picked without looking it up.
     */
    class PaymentMethodNewSbpBankEvent(val adapterPos: Int, val innerIndex: Int, val bankName: String) : ScreenEvent()
    class PaymentMethodNewSbpEvent(val adapterPos: Int) : ScreenEvent()
    /**
     * psAccountTitle is nullable, so an existing method may arrive without a title, and handlers
     * must allow for null.
     */
    class PaymentMethodExistingSbpEvent(val adapterPos: Int, val psAccountTitle: String?) : ScreenEvent()
    class PaymentMethodExistingBankCardEvent(val adapterPos: Int, val psAccountTitle: String?) : ScreenEvent()
    class PaymentMethodExistingSberPayEvent(val adapterPos: Int, val psAccountTitle: String?) : ScreenEvent()
    class PaymentMethodGooglePlayEvent(val adapterPos: Int) : ScreenEvent()
    class PaymentMethodAccountEvent(val adapterPos: Int) : ScreenEvent()

    class PaymentFromGooglePlayButtonClick(adapterPos: Int) : ScreenEvent()
    class PaymentFromExistingCardButtonClick(val adapterPos: Int) : ScreenEvent()
    class PaymentFromExistingSberPayButtonClick(val adapterPos: Int) : ScreenEvent()
    class PaymentFromExistingSbpButtonClick(val adapterPos: Int) : ScreenEvent()
    class PaymentFromAccountButtonClick(val adapterPos: Int) : ScreenEvent()

    class PaymentErrorRepeatEvent(adapterPos: Int) : ScreenEvent()
    /**
     * Mirrors PaymentMethodNewSbpBankEvent field for field; this group, down to
     * PaymentErrorMethodIviAccountEvent, repeats the method choices under separate types so
     * handlers can tell them from the PaymentMethod events by type alone.
     */
    class PaymentErrorMethodNewSbpBankEvent(val adapterPos: Int, val innerIndex: Int, val bankName: String) : ScreenEvent()
    class PaymentErrorMethodNewSbpEvent(val adapterPos: Int) : ScreenEvent()
    class PaymentErrorMethodNewBankCardEvent(val adapterPos: Int) : ScreenEvent()
    class PaymentErrorMethodNewSberPayEvent(val adapterPos: Int) : ScreenEvent()
    class PaymentErrorMethodExistingSbpEvent(val adapterPos: Int, val psAccountTitle: String?) : ScreenEvent()
    class PaymentErrorMethodExistingSberPayEvent(val adapterPos: Int, val psAccountTitle: String?) : ScreenEvent()
    class PaymentErrorMethodExistingBankCardEvent(val adapterPos: Int, val psAccountTitle: String?) : ScreenEvent()
    class PaymentErrorMethodGooglePlayEvent(val adapterPos: Int) : ScreenEvent()
    class PaymentErrorMethodIviAccountEvent(val adapterPos: Int) : ScreenEvent()
    class OpenNotificationsSettingsEvent : ScreenEvent()
    class GoToSettingsResult() : ScreenEvent()
    class GoToAuth() : ScreenEvent()
    class GoToAgeSelectionEvent() : ScreenEvent()
    class SaveSettingsEvent(val adapterPos: Int) :ScreenEvent()
    class ChoosePayment() : ScreenEvent()
    class BuyInaccessibleQuality() : ScreenEvent()

    class CertificateRulesClickEvent : ScreenEvent()
    /**
     * certificate carries the entered certificate text together with the position of the item it
     * came from.
     */
    class CertificateContinueButtonClickEvent(
        val certificate: String,
        val adapterPos: Int
    ) : ScreenEvent()

    /**
     * Unlike every other class in this object, AskSmsState extends nothing and is not a
     * ScreenEvent; it only bundles a ChatAuthPhoneTimerState with a ChatScreenState into one
     * value.
     */
    class AskSmsState(
        val timerState: ChatAuthPhoneTimerState,
        val screenState: ChatScreenState
    )
    class OpenOnBoardingEvent : ScreenEvent()

}
