/*
 * Handles a tap on an episode in the live stream content card's episode list. It reads the
 * episode, content, product options and watch time from the episodes block model. For an episode
 * that is not upcoming and is available, it plays the episode or starts the paid-button flow.
 * Playback is offline when no cast connection exists and the episode is downloaded, and streamed
 * otherwise. Whenever the episode, content and product options are all present, it also reports
 * the click to analytics.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.extensions.content.isUpcoming
import ru.valvonex.client.extensions.content.isVirtualSeason
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.BaseSeasonNavigationInteractor
import ru.valvonex.hasAvod
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ArrayUtils

internal class EpisodeClickEventHandler(
    private val presenter: LiveStreamContentCardScreenPresenter
) {

    suspend fun handle(event: EpisodeClickEvent) {
        val interactor = presenter.episodesBlockInteractor
        val position = event.position
        // getOrNull turns an out-of-range position into null, so such a tap does nothing, not even
        // analytics.
        val episode = interactor.episodesBlockModel?.episodes?.getOrNull(position)
        val contentCard = interactor.episodesBlockModel?.content
        val productOptions = interactor.episodesBlockModel?.productOptions
        // The saved watch progress is matched by episode id and is null when the episode has none.
        val watchTime = episode?.let { episode ->
            interactor.episodesBlockModel?.watchTimes?.find { it.id == episode.id }
        }

        // Nothing at all happens unless all three values exist; the analytics click below depends
        // only on this check, not on the season or buttons checks.
        if (episode != null && contentCard != null && productOptions != null) {
            val navigationInteractor = interactor.episodesNavigationInteractor
            val currentSeason = interactor.episodesBlockModel?.currentSeason
            if (currentSeason != null) {
                val buttons = navigationInteractor.homerContentCardButtonsInteractor.data as GetButtonsV1Response?
                if (buttons != null) {
                    val contentId = contentCard.id
                    // The season-level button action is preferred, with the main button action as
                    // the fallback.
                    val firstButtonAction = buttons.seasonsFirstButtonAction ?: buttons.mainFirstButtonAction
                    val navigator = (navigationInteractor as BaseSeasonNavigationInteractor).navigator
                    // Upcoming episodes get no playback or purchase flow, only the analytics
                    // click.
                    if (!episode.isUpcoming()) {
                        // A fake episode counts as available only when some purchase exists; with
                        // no purchases, the tap gives only analytics.
                        val isAvailable = !episode.fake || ArrayUtils.notEmpty(productOptions.purchases)
                        // Playback needs an ad-supported paid type or a purchase; a non-fake
                        // episode lacking both goes to the paid-button flow.
                        val canPlay = episode.content_paid_types.hasAvod() || ArrayUtils.notEmpty(productOptions.purchases)
                        if (isAvailable) {
                            if (canPlay) {
                                val video = episode.toVideo(contentId)
                                video.productOptions = productOptions
                                val castBlockInteractor = navigationInteractor.castBlockInteractor
                                // Without a cast connection a downloaded episode is played from local storage
                                if (!castBlockInteractor.mCastUiSdkHelper.hasConnection()
                                    && navigationInteractor.handleDownloadInteractor.isDownloadedAndCanPlay(video)
                                ) {
                                    // The downloaded file is looked up in the offline catalog
                                    // under the key built from the same video.
                                    val file = navigationInteractor.handleDownloadInteractor.mOfflineCatalog.get(OfflineFile.getKey(video))
                                    navigator.playOfflineFile(
                                        navigationInteractor.dialogsController,
                                        file,
                                        navigationInteractor.storageHandler,
                                        false
                                    )
                                } else {
                                    // Playback resumes from the saved position, or starts at 0
                                    // when there is no saved watch time or the episode was
                                    // finished.
                                    navigator.playVideo(
                                        if (watchTime == null || watchTime.finished) 0 else watchTime.watch_time,
                                        video
                                    )
                                }
                            } else {
                                // The paid flow is given the season and the chosen first button
                                // action.
                                navigationInteractor.onFirstPaidButtonClick(
                                    productOptions,
                                    episode,
                                    currentSeason,
                                    firstButtonAction
                                )
                            }
                        }
                    }
                }
            }

            val rocketInteractor = interactor.rocketInteractor

            // -1 is the fallback when the content id cannot be read from the model.
            val contentId = interactor.episodesBlockModel?.content?.id ?: -1
            // A virtual season reports no season order.
            val seasonOrder: Int? =
                if (interactor.episodesBlockModel?.currentSeason?.isVirtualSeason() == true) null
                else interactor.episodesBlockModel?.currentSeason?.season_id
            // The interactor's own season title takes precedence over the current season's title.
            val seasonTitle = interactor.seasonTitle
                ?: interactor.episodesBlockModel?.currentSeason?.title
            rocketInteractor.rocket.click(
                RocketUiFactory.episodePoster(
                    position + 1,
                    contentId,
                    episode.id,
                    episode.title,
                    seasonOrder
                ),
                rocketInteractor.provideRocketPage(),
                RocketUiFactory.seasonCollection(
                    episode.season,
                    seasonTitle,
                    seasonOrder,
                    contentId
                )
            )
        }
    }
}
