/*
 * Forwards a content-info expand event to the rocket interactor, passing true for the expanded
 * state.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ContentInfoExpandEvent

internal suspend fun FlowScreenPresenter.onContentInfoExpandEvent(
    event: ContentInfoExpandEvent,
) {
    mRocketInteractor.contentInfo(true)
}
