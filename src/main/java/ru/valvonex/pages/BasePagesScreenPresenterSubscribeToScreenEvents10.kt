/*
 * Handles a click on a block. It looks up the block at the event position and builds that block's
 * interactor. It then triggers navigation, records a click through the rocket interactor and sends
 * the block-click audit.
 */
package ru.valvonex.pages

import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.pages.event.BlockClickEvent

/**
 * If no block exists at the position, nothing runs and the function yields null. Otherwise it
 * yields the value of the last step.
 */
internal suspend operator fun BasePagesScreenPresenter<ScreenInitData>.invoke(event: BlockClickEvent) =
    getBlock(event.blockPosition)?.let { block ->
        val pagesInteractor = getPagesInteractor(
            block, event.blockPosition
        )
        // Each of the three interactors is optional, and a missing one only skips its own step.
        pagesInteractor.mNavigationInteractor?.forBlock()
        pagesInteractor.mRocketInteractor?.let { rocketInteractor ->
            rocketInteractor.mRocket.click(
                rocketInteractor.getRocketSectionInitiator(),
                rocketInteractor.getRocketSectionDetails(null),
                rocketInteractor.mRocketParents.page,
                rocketInteractor.mRocketParents.section,
                rocketInteractor.getRocketParentTab()
            )
        }
        pagesInteractor.mAuditPagesInteractor?.let { auditInteractor ->
            AuditHelper.sendAudit(auditInteractor.getBlockClickAudit())
        }
    }
