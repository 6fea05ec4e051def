package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import javax.inject.Inject
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.cast.CastBlockInteractor
import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.homerv2.GetButtonsV2Response
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.ContentCardAllEpisodesPopupInitData
import ru.valvonex.utils.ArrayUtils

/**
 * Holds the episodes block's navigation dependencies and opens the all-episodes popup. It is
 * scoped to BasePresenterScope, so everything within that scope shares one instance.
 */
@BasePresenterScope
class NewEpisodesNavigationInteractor @Inject constructor(
    val navigator: Navigator,
    val castBlockInteractor: CastBlockInteractor,
    val handleDownloadInteractor: HandleDownloadInteractor,
    val dialogsController: DialogsController,
    val storageHandler: DownloadStorageHandler
) {

    /**
     * Opens all the episodes of the content at the given season, as the old card does; a season
     * not in the list opens at the first one.
     */
    fun onAllEpisodesItemClicked(contentParams: ContentParams, seasons: List<ContentCardSeason>, season: ContentCardSeason) {
        val seasonPosition = seasons.indexOfFirst { it.number == season.number }
        navigator.showContentCardAllEpisodesPopup(
            ContentCardAllEpisodesPopupInitData(contentParams, seasonPosition.coerceAtLeast(0))
        )
    }

    /**
     * Plays the clicked episode; a locked one never gets here (the block drops its click), and
     * an upcoming one, or a fake one with nothing bought, doesn't play. The downloaded copy plays
     * while nothing is cast, otherwise the stream, from where an unfinished watch stopped. The
     * position, season and homer buttons are the click's context; playing doesn't read them.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onEpisodeClicked(
        position: Int,
        body: ContentCardModel,
        episode: ContentCardEpisode,
        season: ContentCardSeason,
        homerResponse: GetButtonsV2Response?,
        productOptions: ProductOptions,
        watchTime: ContentCardWatchTime?,
    ) {
        if (episode.isUpcoming() || (episode.fake && !ArrayUtils.notEmpty(productOptions.purchases))) return
        val video = episode.toVideo(body.id)
        video.productOptions = productOptions
        if (!castBlockInteractor.castUiSdkHelper.hasConnection() && handleDownloadInteractor.isDownloadedAndCanPlay(video)) {
            navigator.playOfflineFile(dialogsController, handleDownloadInteractor.getOfflineFile(video), storageHandler, false)
        } else {
            val startTime = if (watchTime != null && !watchTime.finished) watchTime.watch_time else 0
            navigator.playVideo(body.toContent(), video, startTime)
        }
    }
}
