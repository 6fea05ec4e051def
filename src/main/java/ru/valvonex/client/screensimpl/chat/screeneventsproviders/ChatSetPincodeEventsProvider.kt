/*
 * Builds the event flows for the pincode steps of the chat screen and picks the suffix text that
 * names where a pincode is recovered to. getScreenEvents takes each ChatEvents type from the
 * shared collector session and gates CodeTyped and TextLengthChanged on the presenter's current
 * state. Most other types go through FlowUtils.throttleFirst first, and each flow gets its
 * handlers through onEach. Handlers receive the provider itself, so they use its injected
 * interactors, user controller and string wrapper. The returned flows are cold: no handler runs
 * until the caller collects them.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatSendPincodeInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatSetPincodeInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketPincodeInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.phone.PinRecoveryMethod
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Every dependency is a public val because getScreenEvents passes this provider as an argument to
 * each handler, and the handlers reach these fields through it.
 */
class ChatSetPincodeEventsProvider @Inject constructor(
    val mRepository: ChatStateMachineRepository,
    val mSetPincodeInteractor: ChatSetPincodeInteractor,
    val mSendPincodeInteractor: ChatSendPincodeInteractor,
    val mChatContextDataInteractor: ChatContextDataInteractor,
    val mChatNavigatorInteractor: ChatNavigatorInteractor,
    val mConfirmEmailInteractor: ConfirmEmailInteractor,
    val mUserController: UserController,
    val mVersionInfo: VersionInfoProvider.Runner,
    val mUserSettings: UserSettings,
    val mInformerController: UiKitInformerController,
    val mStringResourceWrapper: StringResourceWrapper,
    val mRocketPincodeInteractor: RocketPincodeInteractor,
    val mRocketProfilesInteractor: RocketProfilesInteractor
) {

    /**
     * With no argument, the current user's data decides the branch. An empty msisdn gives the
     * e-mail text, and a non-empty one gives the phone text.
     */
    fun getPostfix(type: PinRecoveryMethod? = null): String {
        // Reads as EMAIL || (null && empty msisdn). For example, EMAIL always gives the e-mail
        // text. Null with msisdn "" also gives the e-mail text. Null with a stored msisdn, or any
        // other non-null method, gives the phone text.
        return if (type === PinRecoveryMethod.EMAIL || type == null && mUserController.getCurrentUser().msisdn.isEmpty()) {
            // postfix with the user's e-mail
            mStringResourceWrapper.getString(2131952337, mUserController.getCurrentUser().email)
        } else {
            // postfix with the user's formatted phone number
            mStringResourceWrapper.getString(2131952338, PhoneFormatter.getFormattedNumber(mUserController.getCurrentUser().msisdn))
        }

    }

    /**
     * Returns twelve independent flows, and the caller must collect them for any handler to run.
     * CodeTyped feeds two of them. The set filter and the edit filter accept different states, so
     * each event reaches the handler for its current step. Where onEach calls are chained, both
     * handlers run in order for the same event. For ForgetPincode, onForgetPincode runs before
     * onForgetPincodeSideEffect. SavePinCodeStateForProfile is the one event that reaches its
     * handler without throttling or a state filter.
     */
    fun getScreenEvents(screenPresenter: ChatPresenter, chatContextData: ChatContextData, collector: SharedFlowsHolder.CollectorSession): Array<Flow<Any>> {
        return arrayOf(
            SetPincodeStateFilterFlow(collector.ofType(ChatEvents.CodeTyped::class.java), screenPresenter)
                .onEach { ChatSetPincodeCodeTypedAction(screenPresenter, this, chatContextData)(it) },
            EditPincodeStateFilterFlow(collector.ofType(ChatEvents.CodeTyped::class.java), screenPresenter)
                .onEach(screenPresenter.onEditPincodeCodeTyped(this, chatContextData)),
            TextLengthChangedFilterFlow(collector.ofType(ChatEvents.TextLengthChanged::class.java), screenPresenter)
                .onEach(screenPresenter.onTextLengthChanged(this)),
            FlowUtils.throttleFirst(collector.ofType(ChatEvents.ForgetPincode::class.java), ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach(screenPresenter.onForgetPincode(this, chatContextData)).onEach(screenPresenter.onForgetPincodeSideEffect(this)),
            FlowUtils.throttleFirst(collector.ofType(ChatEvents.ConfirmEmail::class.java), ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach(ChatSetPincodeEventsProviderEventHandler(screenPresenter, this, chatContextData)),
            FlowUtils.throttleFirst(collector.ofType(ChatEvents.SendPincode::class.java), ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach(SendPincodeHandler(screenPresenter, this, chatContextData)).onEach(SendPincodeRocketHandler(this)),
            FlowUtils.throttleFirst(collector.ofType(ChatEvents.CancelSendPincode::class.java), ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach(CancelSendPincodeHandler(screenPresenter, this)).onEach(CancelSendPincodeRocketHandler(this)),
            FlowUtils.throttleFirst(collector.ofType(ChatEvents.SetPincode::class.java), ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach { handleSetPincode(screenPresenter, it) },
            FlowUtils.throttleFirst(collector.ofType(ChatEvents.Later::class.java), ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach { handleLater(it) },
            collector.ofType(ChatEvents.SavePinCodeStateForProfile::class.java).onEach { handleSavePinCodeStateForProfile(chatContextData, screenPresenter, it) },
            FlowUtils.throttleFirst(collector.ofType(ChatEvents.EnableContinue::class.java), ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach { handleEnableContinue(screenPresenter, chatContextData, it) },
            FlowUtils.throttleFirst(collector.ofType(ChatEvents.EnableSkip::class.java), ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS).onEach { ChatSetPincodeEnableSkipAction(this, chatContextData, screenPresenter)(it) }
        )
    }
}
