/*
 * When the trailer expands, pushes false onto the shared mute subject, which unmutes the trailer
 * whatever its previous state.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.click.TrailerExpanded

class TrailerExpandedHandler(
    private val interactor: TrailerBlockInteractor,
) {

    suspend operator fun invoke(newBlockState: TrailerExpanded) {
        interactor.mContentCardMuteStateController.mMuteStateSubject.onNext(false)
    }
}
