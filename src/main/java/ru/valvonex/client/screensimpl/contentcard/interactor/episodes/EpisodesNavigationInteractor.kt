/*
 * Handles the user's actions in the content card's episodes block: taps on an episode, the
 * subscribe button and the all-episodes popup. Episode taps are handed to the base season
 * navigation together with the action of a button from the buttons response. Subscribe taps are
 * turned into a stream of new block states through EpisodesSubscribeButtonFunction, which reads
 * stateInteractor from this class. The popup opens at the position of the chosen season in the
 * loaded season list.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.ContentCardAllEpisodesPopupInitData
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

@BasePresenterScope
class EpisodesNavigationInteractor @Inject constructor(handleDownloadInteractor: HandleDownloadInteractor,
                                                       dialogsController: DialogsController,
                                                       storageHandler: DownloadStorageHandler,
                                                       castBlockInteractor: CastBlockInteractor,
                                                       resourcesWrapper: ResourcesWrapper,

                                                       val homerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
                                                       val episodesDataInteractor: EpisodesDataInteractor,
                                                       navigator: Navigator,
                                                       val contentCardInfoInteractor: ContentCardInfoInteractor,
                                                       val subscribeDataInteractor: SubscribeDataInteractor,
                                                       val stateInteractor: EpisodesStateInteractor,
                                                       val currentEpisodeInteractor: CurrentEpisodeInteractor,
                                                       val episodeProductOptionsInteractor: EpisodeProductOptionsInteractor,
                                                       val seasonDataInteractor: SeasonDataInteractor,
                                                       val appBuildConfiguration: AppBuildConfiguration) : BaseSeasonNavigationInteractor(navigator, handleDownloadInteractor, dialogsController, storageHandler, castBlockInteractor, resourcesWrapper) {

    // Does nothing when no season is given or when the buttons response has not loaded yet.
    fun onEpisodeClick(season: ContentCardSeason?, episode: ContentCardEpisode, video: ContentCardModel, productOptions: ProductOptions, watchTime: ContentCardWatchTime?) {
        if (season == null) return

        val homerResponse = homerContentCardButtonsInteractor.data as GetButtonsV1Response? ?: return
        // Uses the first seasons button's action when present and otherwise the first main
        // button's action; a missing title is passed as an empty string.
        super.onEpisodeClick(video.id, episode, season, productOptions, watchTime,
            homerResponse.getSeasonsFirstButtonAction() ?: homerResponse.getMainFirstButtonAction(),
            video.title ?: "")
    }

    /**
     * Subscribes to (or unsubscribes from) the content's new episodes; the block's subscribe
     * button follows the answer. Taps while a change is pending are ignored.
     */
    fun onSubscribeButton(contentParams: ContentParams, onStateChanged: (Observable<out Any>) -> Unit) {
        // The caller receives an observable and is responsible for subscribing to it; each Boolean
        // answer is turned into an EpisodesBlockState through stateInteractor.
        if (subscribeDataInteractor.mPendingSubscribedState == null) {
            @Suppress("UNCHECKED_CAST")
            onStateChanged(
                (subscribeDataInteractor.subscribe(contentParams) as Observable<Boolean>)
                    .map(EpisodesSubscribeButtonFunction(this))
            )
        }
    }

    /**
     * Opens all the episodes of the content at the given season.
     */
    fun onAllEpisodesPopupClick(contentParams: ContentParams, season: ContentCardSeason) {
        // indexOfFirst gives -1 when no season has that number, and missing season data gives 0.
        // For example, seasons numbered 1, 2 and 3 with season 2 give position 1, while season 5
        // gives -1, which coerceAtLeast turns into 0.
        val seasonPosition = seasonDataInteractor.data?.indexOfFirst { it.number == season.number } ?: 0
        navigator.showContentCardAllEpisodesPopup(
            ContentCardAllEpisodesPopupInitData(contentParams, seasonPosition.coerceAtLeast(0))
        )
    }
}
