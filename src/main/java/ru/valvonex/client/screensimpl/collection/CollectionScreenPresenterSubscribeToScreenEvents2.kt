/*
 * Handles a click on a collection item. It looks up the clicked content by position and builds
 * card init data from it and all loaded items. It hands that data to
 * mSafeShowAdultContentInteractor, then reports the click through the collection rocket.
 */
package ru.valvonex.client.screensimpl.collection

import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screensimpl.collection.interactor.CollectionRocketInteractor
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal suspend fun CollectionScreenPresenter.onCollectionItemClicked(event: CollectionItemClickEvent) {
    // A position outside mContents gives null, and the handler returns without doing anything.
    val content = mCollectionItemsInteractor.mContents.getOrNull(event.position) ?: return
    val initData = ContentCardScreenInitDataFactory.create(
            content,
            mCollectionItemsInteractor.getAll()
    )
    mSafeShowAdultContentInteractor.doBusinessLogic(initData)

    // No click is reported when mCollectionInfo is null, since the page element needs its id and
    // title.
    mCollectionInfo?.let { collection ->
        mCollectionRocketInteractor.mRocket.click(
                CollectionRocketInteractor.item(content, event.position),
                RocketUiFactory.collectionPage(collection.id, collection.title),
                RocketUiFactory.create(UIType.collection_info)
        )
    }
}
