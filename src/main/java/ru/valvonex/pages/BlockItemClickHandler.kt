/*
 * Handles an item click on the block at the event's block position. Through the block's content
 * holder, it runs navigation and a rocket click, and sends an audit when an audit interactor
 * exists.
 */
package ru.valvonex.pages

import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.modelrepository.AuditHelper
import ru.valvonex.pages.event.BlockItemClickEvent

/**
 * Обработка клика по элементу
 */
class BlockItemClickHandler(private val presenter: BasePagesScreenPresenter<ScreenInitData>) {

    suspend operator fun invoke(event: BlockItemClickEvent) {
        presenter.getBlock(event.blockPosition)?.let { block ->
            with(presenter.getPagesInteractor(block, event.blockPosition)) {
                // Without a content holder no step runs. Each later step is skipped when its
                // interactor is null.
                mContentHolder?.let { holder ->
                    val position = event.position
                    mNavigationInteractor?.forItemClick(holder, position)
                    mRocketInteractor?.sendRocketClick(holder, position)
                    mAuditPagesInteractor?.let { interactor ->
                        AuditHelper.sendAudit(interactor.getItemClickAudit(holder[position]))
                    }
                }
            }
        }
    }
}
