/*
 * Opens a long-click content screen for the collection item at the clicked position, passing its
 * view properties and popup parents built from the collection page and a collection_info entry.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.arch.event.CollectionItemLongClickEvent
import ru.valvonex.client.arch.screen.popupparents.PopupRocketParents
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal suspend fun CollectionScreenPresenter.onCollectionItemLongClick(event: CollectionItemLongClickEvent) {
    // A position outside the loaded contents gives null, so the click does nothing.
    mCollectionItemsInteractor.mContents.getOrNull(event.position)?.also {
        val parents = PopupRocketParents().apply {
            // The collection page parent is added only when collection info is present.
            mCollectionInfo?.apply {
                add(RocketUiFactory.collectionPage(id, title))
            }
            add(RocketUiFactory.create(UIType.collection_info))
        }.buildRocketParents()
        mNavigatorInteractor.doBusinessLogic(
                LongClickContentScreenInitData(
                        it,
                        LongClickContentScreenInitData.PosterType.MODERN_VERTICAL,
                        event.viewProperties,
                        parents
                )
        )
    }
}
