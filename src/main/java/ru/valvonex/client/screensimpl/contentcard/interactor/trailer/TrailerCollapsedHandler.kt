/*
 * When the trailer collapses, pushes true onto the shared mute subject, which mutes the trailer
 * whatever its previous state.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.trailer

import ru.valvonex.client.screensimpl.contentcard.event.click.TrailerCollapsed

class TrailerCollapsedHandler(
    private val interactor: TrailerBlockInteractor,
) {

    suspend operator fun invoke(newBlockState: TrailerCollapsed) {
        interactor.mContentCardMuteStateController.mMuteStateSubject.onNext(true)
    }
}
