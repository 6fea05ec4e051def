/*
 * Retries the change-auth-data flow by rerunning the initial scenario with the saved email or
 * phone and change type.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal fun ChatChangeAuthDataScreenEventsProvider.handleRetryEvent(
    presenter: ChatPresenter,
    data: ChatContextData
) {
    // With no stored change type, the elvis return exits before fire, so nothing is sent.
    presenter.fire(
        mChatChangeAuthDataInteractor.doBusinessLogic(
            ChatContextData.ScenarioType.ChangeAuthData(
                data.storedEmailOrPhone,
                data.mStoredChangeAuthDataType ?: return
            )
        ),
        ChatEvents.RetryEvent::class.java, null
    )
}
