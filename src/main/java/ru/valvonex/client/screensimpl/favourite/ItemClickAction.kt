/*
 * Routes a tap on a favourites item to the screen for its block type. Each handled branch looks
 * the item up by position in that block's own interactor list and does nothing if it is absent.
 * Otherwise it reports the click through rocketInteractor with a 1-based position and the block
 * position, then navigates. Block types other than the four handled here are ignored.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.models.content.IContent
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData

internal class ItemClickAction(private val presenter: FavouriteScreenPresenter) {
    suspend operator fun invoke(item: FavouriteScreenEvents.FavouriteItem) {
        // getBlockPosition is called only for a non-null type, and a null type gives -1.
        val blockPos = item.item.type?.let(presenter::getBlockPosition) ?: -1
        when (item.item.type) {
            FavouriteBlockType.DOWNLOADS -> {
                val offlineFile = presenter.downloadsInteractor.contents?.getOrNull(item.pos)
                if (offlineFile != null) {
                    // The reported position is 1-based, so the first item (pos 0) is sent as 1. In
                    // this branch the click is reported before navigating.
                    presenter.rocketInteractor.clickDownload(offlineFile, item.pos + 1, blockPos)
                    if (offlineFile.isCompilation()) {
                        presenter.navigator.showOfflineCatalogSerial(offlineFile.compilation)
                    } else {
                        presenter.navigator.playOfflineFile(
                            presenter.dialogsController,
                            offlineFile,
                            presenter.storageHandler,
                            true
                        )
                    }
                }
            }

            FavouriteBlockType.WATCH_LATER -> {
                val userList = presenter.watchLaterItemsInteractor.contents?.getOrNull(item.pos)
                if (userList != null) {
                    // The content screen receives the tapped item together with the whole
                    // watch-later list.
                    val data = ContentCardScreenInitDataFactory.create(
                        userList,
                        // The factory takes the list as Array<IContent>; arrays are invariant.
                        arrayOf<IContent>(*presenter.watchLaterItemsInteractor.contents)
                    )
                    presenter.rocketInteractor.clickWatchLater(userList, item.pos + 1, blockPos)
                    presenter.navigator.showContentScreen(data)
                }
            }

            FavouriteBlockType.PURCHASES -> {
                // mPurchases is read without a null check; getOrNull only guards the position.
                val content = presenter.purchasesInteractor.mPurchases.getOrNull(item.pos)
                if (content != null) {
                    presenter.rocketInteractor.clickPurchase(content, item.pos + 1, blockPos)
                    // A collection opens the collection screen with a CollectionInfo that carries
                    // only the id and purchasable = true. Every other purchase opens the content
                    // card with the purchases list converted by toTypedArray.
                    if (content.isCollection()) {
                        val collectionInfo = CollectionInfo()
                        collectionInfo.id = content.id
                        collectionInfo.purchasable = true
                        presenter.navigator.showCollection(collectionInfo)
                    } else {
                        val data = ContentCardScreenInitDataFactory.create(
                            content,
                            presenter.purchasesInteractor.mPurchases.toTypedArray()
                        )
                        presenter.navigator.showContentScreen(data)
                    }
                }
            }

            FavouriteBlockType.HISTORY -> {
                val content = presenter.historyInteractor.contents?.getOrNull(item.pos)
                if (content != null) {
                    // This mirrors the watch-later branch: the init data is built from the item
                    // plus the full history list before the click is reported.
                    val initData: ContentCardScreenInitData = ContentCardScreenInitDataFactory
                        .create(
                            content,
                            arrayOf<IContent>(*presenter.historyInteractor.contents)
                        )
                    presenter.rocketInteractor.clickHistory(content, item.pos + 1, blockPos)
                    presenter.navigator.showContentScreen(initData)
                }
            }

            else -> Unit
        }
    }
}
