/*
 * Maps values in the content screen's Rx chains, with classId choosing one of three behaviours. Id
 * 0 builds the downloads guide state from card data. Id 1 resolves a recommendation click to the
 * item at that position. Any other id builds the navigator event that starts a download for the
 * presenter's content. Each branch reads the presenter's current fields and interactors when apply
 * runs.
 */
package ru.valvonex.client.screensimpl.content

import androidx.core.util.Pair

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screens.event.CollectionItemClickEvent
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.content.factory.DownloadsGuideStateFactory
import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.client.screensimpl.content.interactor.ContentNavigationInteractor
import ru.valvonex.mapping.Copier
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.Video
import ru.valvonex.utils.ArrayUtils

// classId selects which of the merged lambda bodies runs
class ContentScreenGuideRecommendationDownloadMapper(val presenter: ContentScreenPresenter, val classId: Int) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        return when (classId) {
            0 -> {
                val contentCardModel = o as ContentCardInteractor.InfoWithSeasonsData
                val content = contentCardModel.content
                val purchasedBySubscription = content.isPurchasedBySubscription
                val currentContent = presenter.content
                val seasons = presenter.seasons
                // The purchase flag comes from the card's content, but download visibility is
                // checked against presenter.content and presenter.seasons. With DRM support only
                // those two are checked. Without it, the result of
                // isAllEpisodesLoadedAndHaveMp4Format for the same seasons is also passed in.
                DownloadsGuideStateFactory.create(content, purchasedBySubscription,
                        if (presenter.isDrmSupported)
                            HandleDownloadInteractor.isDownloadVisibleForSupportedDrm(currentContent, seasons)
                        else
                            HandleDownloadInteractor.isDownloadVisibleForUnsupportedDrm(currentContent, seasons,
                                    presenter.isAllEpisodesLoadedAndHaveMp4Format(seasons)),
                        presenter.mOfflineCatalogManager.isOfflineFilesPresent,
                        presenter.mAbTestsManager)
            }
            1 -> {
                val event = o as CollectionItemClickEvent
                // The pair holds the recommendation found at the clicked position first and that
                // position second.
                Pair(presenter.mRecommendationRequestInteractor.getAtPosition(event.position), event.position)
            }
            else -> {
                val content: IContent = presenter.content
                val navigatorEvent: ContentNavigationInteractor.NavigatorActionEvent
                if (HandleDownloadInteractor.isSerial(content)) {
                    // A null episodes result gives an empty season array. A serial with nothing
                    // loaded therefore still produces a DownloadSerialEvent, just with no seasons.
                    val result = presenter.mSerialInteractor.episodes.get() as GetSerialEpisodesInteractor.Result?
                    val seasons = Copier.cloneArray(if (result == null) emptyArray<Season>() else result.episodesBySeason,
                            Season::class.java)
                    // keep only episodes that can be downloaded
                    for (season in seasons) {
                        season.episodes = ArrayUtils.filterNonNull(Video::class.java, season.episodes,
                                Video.VIDEO_CAN_BE_DOWNLOADED_CHECKER)
                    }
                    navigatorEvent = ContentNavigationInteractor.DownloadSerialEvent(content, seasons)
                } else {
                    // Non-serial content needs no season list, so the event carries only the
                    // content.
                    navigatorEvent = ContentNavigationInteractor.DownloadEvent(content)
                }
                navigatorEvent
            }
        }
    }
}
