/*
 * Turns a content click into navigation plus analytics. It looks up the clicked item by position
 * in the items interactor and opens the content card screen with that item and the full list. It
 * then reports a Rocket click with the item, its position and the collection page.
 */
package ru.valvonex.client.screensimpl.screencollection

import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screensimpl.screencollection.interactor.CollectionRocketInteractor
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

/**
 * Handles a content card click: opens the Content Card screen and fires a Rocket "click" event.
 */
internal class CollectionItemClickHandler(
    private val presenter: CollectionScreenPresenter
) {

    suspend operator fun invoke(payload: CollectionItemClickEvent) {
        // An out-of-range position ends the handler before it navigates or reports, for example
        // position 5 in a four-item list.
        val clickedContent = presenter.mCollectionItemsInteractor.mContents.getOrNull(payload.position) ?: return
        val allContents = presenter.mCollectionItemsInteractor.getAll()
        presenter.navigator.showContentScreen(
            ContentCardScreenInitDataFactory.create(clickedContent, allContents)
        )
        // The Rocket click is skipped without collection info, because the page needs its id and
        // title.
        presenter.mCollectionInfo?.let { collectionInfo ->
            presenter.mCollectionRocketInteractor.mRocket.click(
                CollectionRocketInteractor.item(clickedContent, payload.position),
                RocketUiFactory.collectionPage(collectionInfo.id, collectionInfo.title),
                RocketUiFactory.create(UIType.collection_info)
            )
        }
    }
}
