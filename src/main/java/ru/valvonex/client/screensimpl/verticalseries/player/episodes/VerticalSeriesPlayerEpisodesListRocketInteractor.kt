package ru.valvonex.client.screensimpl.verticalseries.player.episodes

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerEpisodesListInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class VerticalSeriesPlayerEpisodesListRocketInteractor @Inject constructor(private val rocket: Rocket) :
    BaseScreenRocketInteractor<VerticalSeriesPlayerEpisodesListInitData>(rocket) {

    // Данные текущей сетки для секции rocket; номер сезона перекрывает значение из initData
    var currentSeasonNumber: Int? = null
    var currentUiTitle: String? = null

    override fun provideRocketPage(): RocketUIElement {
        val isTrailer = initData.isTrailer
        // The feed position is zero-based; it is sent one-based, so null gives 1.
        return RocketUiFactory.createVerticalSeriesPlayerItem(
            (initData.currentEpisodePositionInFeed ?: 0) + 1,
            initData.currentEpisodeId,
            initData.objectId,
            initData.compilationId,
            "shot_player",
            null,
            initData.contentTitle,
            isTrailer,
        )
    }

    override fun provideRocketSection(): RocketUIElement {
        val currentSeasonNumber = currentSeasonNumber ?: initData.seasonNumber
        // Without a season number or season id from either source, 1 and -1 are sent.
        return RocketUiFactory.seasonCollection(
            currentSeasonNumber ?: 1,
            currentUiTitle,
            initData.seasonId ?: -1,
            initData.compilationId
        )
    }

    override fun shouldSendPageForPopup() = false
    /**
     * Lets the section use currentUiTitle and currentSeasonNumber once they are set, rather than
     * their initial nulls.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean = true

    /** A click on an episode of the list: its poster (one-based position) in the current season's section. */
    fun onEpisodeSelect(episode: ContentCardEpisode, compilationId: Int, seasonId: Int?, itemIndex: Int, uiTitle: String) {
        currentUiTitle = uiTitle
        rocket.click(
            RocketUiFactory.episodePoster(itemIndex + 1, compilationId, episode.id, episode.title, seasonId),
            *(getPopupParents() ?: emptyArray()), getSection()
        )
    }

    /**
     * Episodes of a season tab came into view, starting at [from]: the screen's impression goes out
     * once (with this tab's number and title), then the tab's section with the shown posters.
     */
    fun onEpisodeBlockVisible(uiTitle: String, from: Int, seasonNumber: Int?, seasonId: Int?, compilationId: Int, episodes: Array<ContentCardEpisode>) {
        currentUiTitle = uiTitle
        currentSeasonNumber = seasonNumber
        notifyDataLoadedForImpression()
        rocket.sectionImpression(
            getSection(),
            episodes.mapIndexed { i, episode ->
                RocketUiFactory.episodePoster(from + i + 1, compilationId, episode.id, episode.title, seasonId)
            }.toTypedArray(),
            RocketBaseEvent.Details.EMPTY,
            *(getPopupParents() ?: emptyArray())
        )
    }
}
