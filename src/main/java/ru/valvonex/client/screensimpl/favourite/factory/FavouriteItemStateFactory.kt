/*
 * Builds the UI state objects for the favourites screen blocks (history, purchases, watch later
 * and downloads) from content models. The history, purchases and watch-later builders each map
 * their items through createFavouriteItem, which fills one FavouriteItemState with id, title,
 * poster, meta text, rating, text badge and subscription badge. Downloads are built separately
 * from OfflineFile records wrapped as Video. They also get a download status, a progress fraction
 * and a key, and a live DownloadProgressInteractor status for the matching content takes priority
 * over the file's stored flags. Each block builder sets the block title from string resources and
 * clears isLoading.
 */
package ru.valvonex.client.screensimpl.favourite.factory

import ru.valvonex.client.R

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.download.utils.OfflineUtils
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.PurchasedSeason
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.state.FavouriteDownloadState
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouriteItemState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState
import ru.valvonex.tools.StringResourceWrapper

@StabilityInferred(parameters = 0)
object FavouriteItemStateFactory {

    /**
     * Shared by the three non-download builders. A non-null contentShield replaces the item's own
     * poster shield as the source of the text badge, so passing null keeps the item's own badge.
     */
    @JvmStatic
    fun createFavouriteItem(
        item: IContent,
        blockType: FavouriteBlockType,
        resourceWrapper: StringResourceWrapper,
        subscriptionController: SubscriptionController,
        contentShield: ContentShield?,
    ): FavouriteItemState {
        val itemState = FavouriteItemState()
        itemState.id = ContentUtils.uniqIdForContent(item)
        itemState.title = item.getContentTitle()
        itemState.imageUrl = PosterUtils.getContentPosterUrl(item)
        itemState.subtitle = ContentUtils.getMetaInfoString(resourceWrapper, item, 1)
        itemState.details = ContentUtils.getDurationAndRestrictText(resourceWrapper, item)
        itemState.ageRating = item.getRestrict()
        itemState.textBadge = TextBadgeUtils.getTextBadge(contentShield ?: item.getPosterShield())
        itemState.badgeState = PaymentShieldUtils.createSubscriptionBadgeState(item, subscriptionController)
        itemState.type = blockType
        return itemState
    }

    /**
     * Returns one item per offline file, in input order. Progress is a fraction from 0 to 1
     * derived from a percentage. Items for compilation videos carry no download status, progress
     * or key.
     */
    @JvmStatic
    fun createDownloadState(
        offlineFiles: Array<OfflineFile>,
        resourceWrapper: StringResourceWrapper,
        userController: UserController,
        subscriptionController: SubscriptionController,
        downloadStatus: DownloadProgressInteractor.Status?,
    ): FavouriteDownloadsItemsState {
        val state = FavouriteDownloadsItemsState()
        state.itemStates = offlineFiles.map { offlineFile ->
            val video = Video(offlineFile)
            val itemState = FavouriteItemState()
            itemState.id = ContentUtils.uniqIdForContent(video)
            itemState.title = video.getContentTitle().toString()
            itemState.imageUrl = PosterUtils.getContentPosterUrl(video)
            itemState.subtitle = ContentUtils.getMetaInfoString(resourceWrapper, video, 1)
            itemState.details = ContentUtils.getDurationAndRestrictText(resourceWrapper, video)
            itemState.type = FavouriteBlockType.DOWNLOADS
            // Videos from compilations skip the whole status block, so their download fields stay
            // at the FavouriteItemState defaults.
            if (!video.isVideoFromCompilation) {
                val isCurrentUserIvi = userController.isCurrentUserIvi
                userController.currentUserId
                val isDownloaded =
                    OfflineUtils.isAvailable(
                        offlineFile,
                        isCurrentUserIvi,
                        true,
                        subscriptionController.hasAnyActiveSubscription()
                    )
                // Availability is checked first. An unavailable file shows ERROR with its own key,
                // even if a live status for the same content says otherwise.
                if (!isDownloaded) {
                    itemState.downloadStatus = FavouriteDownloadState.ERROR
                    itemState.downloadKey = offlineFile.key
                } else if (downloadStatus != null && video.id == downloadStatus.contentId) {
                    // Reached only when the live status belongs to this video's id, and it then
                    // wins over the stored file flags. The percentage becomes a fraction, for
                    // example 45 gives 0.45.
                    itemState.progress = downloadStatus.progress.toFloat() / 100
                    // PENDING is shown as PROGRESS, so a queued download looks active. Any state
                    // not listed falls to COMPLETED.
                    itemState.downloadStatus = when (downloadStatus.state) {
                        DownloadProgressInteractor.State.PROGRESS -> FavouriteDownloadState.PROGRESS
                        DownloadProgressInteractor.State.PAUSED -> FavouriteDownloadState.PAUSED
                        DownloadProgressInteractor.State.PENDING -> FavouriteDownloadState.PROGRESS
                        DownloadProgressInteractor.State.COMPLETED -> FavouriteDownloadState.COMPLETED
                        DownloadProgressInteractor.State.FAILED -> FavouriteDownloadState.ERROR
                        else -> FavouriteDownloadState.COMPLETED
                    }
                    // In this branch the key comes from the live status rather than from the file.
                    itemState.downloadKey = downloadStatus.key
                } else {
                    // Without a matching live status, the file's own stored progress and flags are
                    // used, scaled the same way from percent to fraction.
                    itemState.progress = offlineFile.downloadProgress.toFloat() / 100
                    // Branch order sets priority. A file flagged paused shows PAUSED even if it is
                    // also downloaded or in error, and a file with no flag set counts as PROGRESS.
                    itemState.downloadStatus = when {
                        offlineFile.isPaused -> FavouriteDownloadState.PAUSED
                        offlineFile.isDownloaded -> FavouriteDownloadState.COMPLETED
                        offlineFile.isError -> FavouriteDownloadState.ERROR
                        else -> FavouriteDownloadState.PROGRESS
                    }
                    itemState.downloadKey = offlineFile.key
                }
            }
            return@map itemState
        }.toTypedArray()
        state.title = resourceWrapper.getString(R.string.title_downloads)
        state.isLoading = false
        // Only the downloads block sets isVisible here. The other builders leave it at whatever
        // the state class defaults to.
        state.isVisible = true
        return state
    }

    /**
     * History items pass no extra shield, so each badge comes from the entry's own poster shield.
     */
    @JvmStatic
    fun createHistoryState(
        historyContents: Array<WatchHistoryContent>,
        resourceWrapper: StringResourceWrapper,
        subscriptionController: SubscriptionController,
    ): FavouriteHistoryItemsState {
        val state = FavouriteHistoryItemsState()
        state.itemStates = historyContents
            .map { content ->
                createFavouriteItem(
                    item = content,
                    blockType = FavouriteBlockType.HISTORY,
                    resourceWrapper = resourceWrapper,
                    subscriptionController = subscriptionController,
                    contentShield = null,
                )
            }
            .toTypedArray()
        state.title = resourceWrapper.getString(R.string.title_history)
        state.isLoading = false
        return state
    }

    @JvmStatic
    fun createPurchasesState(
        purchases: List<IContent>,
        resourceWrapper: StringResourceWrapper,
        subscriptionController: SubscriptionController,
    ): FavouritePurchasesItemsState {
        val state = FavouritePurchasesItemsState()
        state.itemStates = purchases
            .map { purchase ->
                val posterShield = (purchase as? PurchasedSeason)?.compilation?.getPosterShield()
                createFavouriteItem(
                    item = purchase,
                    blockType = FavouriteBlockType.PURCHASES,
                    resourceWrapper = resourceWrapper,
                    subscriptionController = subscriptionController,
                    contentShield = posterShield,
                )
            }
            .toTypedArray()
        state.title = resourceWrapper.getString(R.string.favourite_bought_screen_title)
        state.isLoading = false
        return state
    }

    /**
     * Entries are mapped the same way as history, but tagged with the WATCH_LATER block type.
     */
    @JvmStatic
    fun createWatchLaterState(
        watchLaterContents: Array<UserlistContent>,
        resourceWrapper: StringResourceWrapper,
        subscriptionController: SubscriptionController,
    ): FavouriteWatchLaterItemsState {
        val state = FavouriteWatchLaterItemsState()
        state.itemStates = watchLaterContents
            .map { content ->
                createFavouriteItem(
                    item = content,
                    blockType = FavouriteBlockType.WATCH_LATER,
                    resourceWrapper = resourceWrapper,
                    subscriptionController = subscriptionController,
                    contentShield = null,
                )
            }
            .toTypedArray()
        state.title = resourceWrapper.getString(R.string.title_watch_later)
        state.isLoading = false
        return state
    }
}
