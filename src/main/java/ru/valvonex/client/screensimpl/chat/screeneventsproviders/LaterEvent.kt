/*
 * Handles the later action: reports the click through mRocketProfilesInteractor, then closes the
 * chat through the navigator interactor.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal fun ChatSetPincodeEventsProvider.handleLater(event: ChatEvents.Later) {
    mRocketProfilesInteractor.createProfilePageLaterClicked()
    mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
}
