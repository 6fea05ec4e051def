/*
 * Resends the change-auth-data code by reusing the email or phone saved in the shared context
 * data. The interactor call is chosen by the event's adapter position and the stored change type.
 * Each chosen stream gets its own timer consumer through doOnNext, and runTimer is called
 * afterwards.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.constants.ChangeAuthDataType

internal fun ChatChangeAuthDataScreenEventsProvider.handleReSendPhoneCode(
  event: ChatEvents.ReSendPhoneCode,
  presenter: ChatPresenter,
  data: ChatContextData
) {
    val adapterPos = event.adapterPos

    val currentState = presenter.currentState

    if (currentState != null) {
        // Positions up to 2, including negative ones, rerun the initial scenario. For example,
        // adapterPos 2 takes this branch and 3 does not.
        if (adapterPos <= 2) {
            val storedChangeAuthDataType = data.mStoredChangeAuthDataType
            if (storedChangeAuthDataType != null) {
                presenter.fire(
                    mChatChangeAuthDataInteractor.doBusinessLogic(
                        ChatContextData.ScenarioType.ChangeAuthData(
                            data.storedEmailOrPhone,
                            storedChangeAuthDataType
                        )
                    )
                        .doOnNext(RegisterPhoneResultTimerConsumer1(data, this@handleReSendPhoneCode, presenter)),
                    ChatEvents.ReSendPhoneCode::class.java, null
                )
            }
        } else if (data.mStoredChangeAuthDataType == ChangeAuthDataType.ADD_PHONE_NOTHING) {
            // This branch is taken only for positions above 2 when the stored type is
            // ADD_PHONE_NOTHING, and it uses the register call.
            presenter.fire(
                mChatChangeAuthDataInteractor
                    .doRegisterBusinessLogic(data.storedEmailOrPhone)
                    .doOnNext(RegisterPhoneResultTimerConsumer2(data, this@handleReSendPhoneCode, presenter)),
                ChatEvents.ReSendPhoneCode::class.java, null
            )
        } else {
            // Any other stored type above position 2 repeats the change-email call from the
            // continue step. A null type fires nothing.
            val storedChangeAuthDataType = data.mStoredChangeAuthDataType
            if (storedChangeAuthDataType != null) {
                presenter.fire(
                    mChatChangeAuthDataInteractor
                        .doChangeEmailBusinessLogic(
                            data.storedEmailOrPhone, storedChangeAuthDataType, false
                        )
                        .doOnNext(RegisterPhoneResultTimerConsumer3(data, this@handleReSendPhoneCode, presenter)),
                    ChatEvents.ReSendPhoneCode::class.java, null
                )
            }
        }
    }

    // This call runs even when currentState or the stored type is null and no request was fired.
    runTimer(presenter)
}
