package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.episodes

import javax.inject.Inject
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.homerv2.ButtonV2
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class NewEpisodesRocketInteractor @Inject constructor(
    val contentCardRocketInteractor: NewContentCardRocketInteractor,
    val subscribeDataInteractor: SubscribeDataInteractor,
    val resources: ResourcesWrapper,
    val contentParamsHolder: ContentParamsHolder
) {

    /**
     * Builds the season collection element used for impressions from the formatted season title,
     * season number, season id and content id.
     */
    fun createSection(
        contentParams: ContentParams,
        mInfo: ContentCardModel,
        season: ContentCardSeason
    ): RocketUIElement {
        val seasonNumber = season.number
        val title = SeasonItemsStateFactory.createSeasonTitle(mInfo, season, resources)
        // A season without season_id is reported with id 0.
        return RocketUiFactory.seasonCollection(seasonNumber, title, season.season_id ?: 0, contentParams.contentId)
    }

    /**
     * Reported as the old card reports it: the season's button under the season's section.
     */
    fun onAllEpisodesItemClicked(body: ContentCardModel, season: ContentCardSeason) {
        val contentParams = contentParamsHolder.contentParams
        contentCardRocketInteractor.sendClickEvent(
            element = RocketUiFactory.otherButtonWithSeasonId(season.season_id ?: 0, contentParams.contentId),
            destination = createSection(contentParams, body, season),
        )
    }

    /**
     * The clicked episode's poster under the season's section, as the old card reports it (its
     * position counted from 1).
     */
    fun onEpisodeClicked(position: Int, body: ContentCardModel, season: ContentCardSeason, episode: ContentCardEpisode) {
        val contentParams = contentParamsHolder.contentParams
        contentCardRocketInteractor.sendClickEvent(
            element = RocketUiFactory.posterSeason(contentParams.contentId, season.season_id ?: 0, episode.id, position + 1, episode.title),
            destination = createSection(contentParams, body, season),
        )
    }

    /**
     * The subscribe-to-new-episodes button is reported with the subscription state as it stood
     * at the click, under the current season when there is one.
     */
    fun sendSubscribeButtonClick(contentInfo: ContentCardInfo, episode: ContentCardSeason?) {
        val isSubscribed = subscribeDataInteractor.data ?: false
        contentCardRocketInteractor.sendClickEvent(
            element = RocketUiFactory.notifyButton(isSubscribed),
            destination = episode?.let { createSection(contentParamsHolder.contentParams, contentInfo.model, it) },
        )
    }

    /**
     * A season's paid button shown: its section impression under the current season's section,
     * as the second paid button reports it. Nothing is sent without a season or a homer button.
     */
    fun sendVisibilityOfSeasonsButton(
        contentInfo: ContentCardInfo,
        episode: ContentCardSeason?,
        button: ButtonItemState?,
        buttonResponse: ButtonV2?,
    ) {
        val season = episode ?: return
        val homerButton = buttonResponse ?: return
        contentCardRocketInteractor.sendSectionImpression(
            createInitiatorForHomerButton(homerButton, button),
            destination = createSection(contentParamsHolder.contentParams, contentInfo.model, season),
        )
    }

    companion object {
        @JvmStatic
        fun createInitiatorForHomerButton(v: ButtonV2, state: ButtonItemState?): RocketUIElement {
            // Buttons without groot_params produce RocketUIElement.EMPTY.
            val grootParams = v.groot_params ?: return RocketUIElement.EMPTY
            // The text is the state's title, or "title subtitle" joined by a space when the
            // subtitle is non-empty. With no state the text is null.
            val textP =
                if (state?.subtitle.isNullOrEmpty()) state?.title
                else "${state?.title} ${state?.subtitle}"
            return RocketUiFactory.create(grootParams.ui_type, grootParams.ui_id, textP)
        }
    }
}
