/*
 * Opens the long-click content popup for the item at the pressed position. It builds the popup's
 * rocket parents from the collection page, when its info is known, followed by the collection_info
 * UI entry.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class LongClickEventHandler(
    private val presenter: CollectionScreenPresenter,
) {
    suspend operator fun invoke(event: CollectionItemLongClickEvent) {
        // A position outside the loaded contents does nothing.
        val item = presenter.mCollectionItemsInteractor.mContents.getOrNull(event.position) ?: return

        val rocketParents = PopupRocketParents()
        presenter.mCollectionInfo?.let {
            rocketParents.add(RocketUiFactory.collectionPage(it.id, it.title))
        }
        rocketParents.add(RocketUiFactory.create(UIType.collection_info))

        val initData = LongClickContentScreenInitData(
            item,
            LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
            event.viewProperties,
            rocketParents.buildRocketParents(),
        )

        // The navigator interactor receives the popup init data.
        presenter.mNavigatorInteractor.doBusinessLogic(initData)
    }
}
