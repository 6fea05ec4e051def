/*
 * Submits a code the user has typed in the chat and shows a loading state on the item at the
 * event's adapter position. CodeTypedHandler serves the auth flow and picks between two
 * phone-login interactor calls by delivery method. handleCodeTyped serves the change-auth-data
 * flow and picks among three interactor calls by adapter position and the stored change type. Both
 * pass the resulting stream to presenter.fire together with the event class and the loading state.
 * Both do nothing when the presenter has no screen state.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatPhoneLoginInteractor
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.constants.ChangeAuthDataType

internal class CodeTypedHandler(
    private val presenter: ChatPresenter,
    private val data: ChatContextData,
    private val provider: ChatAuthScreenEventsProvider,
) {
    suspend operator fun invoke(event: ChatEvents.CodeTyped) {
        // With no screen state there is nothing to mark as loading, so the event is dropped before
        // any request is made.
        val chatScreenState = presenter.mChatScreenState ?: return
        val adapterPos = event.adapterPos
        // The MOBILE_ID branch is taken only when the stored registration result's name equals
        // DeliveryMethod.MOBILE_ID; any other name takes the plain code-check branch.
        val isPushType = data.registerPhoneResult.name == DeliveryMethod.MOBILE_ID
        presenter.fire(
            if (isPushType) {
                // In the MOBILE_ID branch the result first goes to setSuccessResultIfCan, and then
                // MobileIdSmsTypedConsumer sets the typed flag on a SuccessResult, in that order.
                // State changes then go to StopTimersOnStateChangeA.
                provider.mChatPhoneLoginInteractor
                    .confirmMobileByOTP(
                        ChatPhoneLoginInteractor.Parameters(
                            data.storedEmailOrPhone,
                            event.code
                        )
                    )
                    .doOnNext { presenter.setSuccessResultIfCan(it) }
                    .doOnNext(
                        MobileIdSmsTypedConsumer(
                            data = data
                        )
                    )
                    .handleState(
                        StopTimersOnStateChangeA(provider)
                    )
            } else {
                // This branch never sets isMobileIdSmsTyped. Its state handler checks the same
                // three states and stops the same timers as in the MOBILE_ID branch.
                provider.mChatPhoneLoginInteractor
                    .doBusinessLogic(
                        ChatPhoneLoginInteractor.Parameters(
                            data.storedEmailOrPhone,
                            event.code
                        )
                    )
                    .doOnNext { presenter.setSuccessResultIfCan(it) }
                    .handleState(
                        StopTimersOnStateChangeB(provider)
                    )
            },
            ChatEvents.CodeTyped::class.java,
            chatScreenState.setItemLoadingState(adapterPos)
        )
    }
}

internal fun ChatChangeAuthDataScreenEventsProvider.handleCodeTyped(
  typed: ChatEvents.CodeTyped,
  presenter: ChatPresenter,
  data: ChatContextData
) {
    val adapterPos = typed.adapterPos

    val chatScreenState = presenter.mChatScreenState

    if (chatScreenState != null) {
        val message = typed.code

        // Positions up to 2 go to the confirm call; for example, position 2 confirms and position
        // 3 falls through to the type check. A null stored type makes the elvis return exit the
        // whole function without firing.
        if (adapterPos <= 2) {
            presenter.fire(
                mChatChangeAuthDataInteractor.doConfirmBusinessLogic(
                    message,
                    data.mStoredChangeAuthDataType ?: return
                ),
                ChatEvents.CodeTyped::class.java, chatScreenState.setItemLoadingState(adapterPos)
            )
        } else if (data.mStoredChangeAuthDataType == ChangeAuthDataType.ADD_PHONE_NOTHING) {
            // Past position 2 with ADD_PHONE_NOTHING, the stored email or phone is logged in with
            // the typed code.
            presenter.fire(
                mChatChangeAuthDataInteractor
                    .doLoginBusinessLogic(data.storedEmailOrPhone, message),
                ChatEvents.CodeTyped::class.java,
                chatScreenState.setItemLoadingState(adapterPos)
            )
        } else {
            // This branch needs both the current and the new stored change type, and if either is
            // null the function returns without firing anything.
            presenter.fire(
                mChatChangeAuthDataInteractor
                    .doChangeEmailConfirmationBusinessLogic(
                        message,
                        data.storedEmailOrPhone,
                        data.mStoredChangeAuthDataType ?: return,
                        data.mStoredNewChangeAuthDataType ?: return
                    ),
                ChatEvents.CodeTyped::class.java,
                chatScreenState.setItemLoadingState(adapterPos)
            )
        }
    }
}
