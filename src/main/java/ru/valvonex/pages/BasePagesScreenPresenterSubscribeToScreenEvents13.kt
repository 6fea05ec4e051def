/*
 * Handles a preview event by sending a section impression for the focused block. The impression is
 * tagged with the synopsis id of the content currently in the preview.
 */
package ru.valvonex.pages

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PreviewEvent
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal suspend operator fun BasePagesScreenPresenter<ScreenInitData>.invoke(event: PreviewEvent) {
    // Does nothing when no block is focused. The stored focused position is used to build the
    // interactor.
    mFocusedBlock?.let { block ->
        val blockInteractor = getPagesInteractor(
            block, mFocusedBlockPosition
        )
        // Missing preview content or a missing id becomes -1, which fails the positive check
        // below, so no impression is sent. An id of 0 is skipped as well.
        val synopsisId: Int = mPreviewInteractor.currentPreviewContent?.synopsis_id ?: -1

        blockInteractor.mRocketInteractor?.takeIf{ synopsisId > 0 }?.let { rocketInteractor ->
            val details = RocketBaseEvent.Details()
            details.put(synopsisId, "synopsis_id")
            // The impression carries an empty element array, so only the details hold the content
            // id.
            rocketInteractor.mRocket.sectionImpression(
                RocketUiFactory.create(),
                RocketUIElement.EMPTY_ARRAY, details,
                rocketInteractor.mRocketParents.page,
                rocketInteractor.mRocketParents.section,
                rocketInteractor.getRocketParentTab(),
                rocketInteractor.getRocketSectionInitiator()
            )
        }
    }
}
