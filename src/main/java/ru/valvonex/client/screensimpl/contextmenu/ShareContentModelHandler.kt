/*
 * Opens the share-content screen for a card, passing its converted content and the parents the
 * interactor provides for the next screen.
 */
package ru.valvonex.client.screensimpl.contextmenu

import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.initdata.ShareContentScreenInitData

internal suspend fun ContextMenuScreenPresenter.handleShareContentModel(model: ContentCardModel) {
    navigator.showShareContent(
        ShareContentScreenInitData(
            model.toContent(),
            rocketInteractor.getParentsForNextScreen()
        )
    )
}
