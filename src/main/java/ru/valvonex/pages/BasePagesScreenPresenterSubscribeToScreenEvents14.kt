/*
 * Handles scroll to top by clearing the interactor's current preview state, filling the preview
 * state with nulls and clearing the remembered previous state.
 */
package ru.valvonex.pages

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ScrollToTopEvent
import ru.valvonex.models.screen.initdata.ScreenInitData

internal suspend operator fun BasePagesScreenPresenter<ScreenInitData>.invoke(event: ScrollToTopEvent) {
    mPreviewInteractor.currentPreviewState = null
    fillPreviewState(null, null)
    mainScreenPreviewState.previousPreviewState = null
}
