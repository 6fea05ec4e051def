/*
 * Builds the analytics elements for the episodes block and sends click and section-impression
 * events through ContentCardRocketInteractor. Every event is nested under a section element for
 * the season, built from the loaded content card and the content id. Events are skipped when their
 * data is missing: the section needs the card info, posters need loaded episodes at the given
 * position, and button events need the buttons response. Poster positions index the episode list
 * of EpisodesDataInteractor, so they must match the order of that list.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.HomerButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.kotlinmodels.homer.HomerButton
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ScreenUtils
import javax.inject.Inject

@BasePresenterScope
class EpisodesRocketInteractor @Inject constructor(
    val mHomerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    val mContentParamsHolder: ContentParamsHolder,
    val mDataInteractor: EpisodesDataInteractor,
    val mContentCardRocketInteractor: ContentCardRocketInteractor,
    val mSubscribeDataInteractor: SubscribeDataInteractor,
    val mResources: ResourcesWrapper,
    val mContentCardInfoInteractor: ContentCardInfoInteractor,
    val mAppBuildConfiguration: AppBuildConfiguration
) {

    /**
     * Throws if params is null; a season without season_id is reported with id 0.
     */
    fun createSection(params: ContentParams?, movie: ContentCardModel, season: ContentCardSeason): RocketUIElement {
        return RocketUiFactory.seasonCollection(
            season.number,
            SeasonItemsStateFactory.createSeasonTitle(movie, season, mResources),
            season.season_id ?: 0,
            params!!.contentId
        )
    }

    /**
     * Gives the EMPTY element when the button is missing or has no groot_params.
     */
    fun createInitiatorForHomerButton(button: HomerButton?): RocketUIElement {
        if (button == null) {
            return RocketUIElement.EMPTY
        }
        // The button state is built for the wide layout when the window is at least 600dp wide.
        val isWide = ScreenUtils.isWindowWidth600dp(mResources)
        val buttonState = HomerButtonItemStateFactory.createButtonState(button, false, isWide)
        button.groot_params?.let {
            // The label is the title and subtitle joined by a space when the subtitle is not
            // empty, for example "Watch" and "season 2" give "Watch season 2"; otherwise it is the
            // title alone, and it is null if no button state was built.
            return RocketUiFactory.create(
                it.ui_type,
                it.ui_id,
                if (!buttonState?.subtitle.isNullOrEmpty())
                    buttonState?.title + " " + buttonState?.subtitle
                else
                    buttonState?.title
            )
        }
        return RocketUIElement.EMPTY
    }

    // The season's section on the card; nothing is sent until the card has loaded
    private fun sectionOf(season: ContentCardSeason): RocketUIElement? {
        val card = mContentCardInfoInteractor.data ?: return null
        return createSection(mContentParamsHolder.contentParams, card, season)
    }

    /**
     * Returns null when the episodes are not loaded or the position is outside the list.
     */
    private fun episodePoster(position: Int, season: ContentCardSeason): RocketUIElement? {
        val episode = mDataInteractor.data?.getOrNull(position) ?: return null
        // The poster reports a 1-based ordinal, so position 0 is sent as 1.
        return RocketUiFactory.posterSeason(
            mContentParamsHolder.contentParams.contentId,
            season.season_id ?: 0,
            episode.id,
            position + 1,
            episode.title
        )
    }

    fun sendEpisodeClickEvent(position: Int, season: ContentCardSeason) {
        val section = sectionOf(season) ?: return
        val poster = episodePoster(position, season) ?: return
        // The episode poster is sent as the clicked element, with the season section as its
        // parent.
        mContentCardRocketInteractor.sendClickEvent(poster, extendedParent1 = section)
    }

    /**
     * The posters of the loaded episodes in the visible range; positions past them are left out.
     */
    fun sendEpisodeItemsVisible(season: ContentCardSeason, range: IntRange) {
        val section = sectionOf(season) ?: return
        // For example, a visible range of 3..7 with five loaded episodes yields posters only for
        // positions 3 and 4.
        val posters = range.mapNotNull { episodePoster(it, season) }.toTypedArray()
        mContentCardRocketInteractor.sendSectionImpression(section, items = posters)
    }

    fun sendAllEpisodesClickEvent(season: ContentCardSeason) {
        val section = sectionOf(season) ?: return
        // The all-episodes button is identified by the season id and the content id, with id 0
        // when the season has none.
        val button = RocketUiFactory.otherButtonWithSeasonId(season.season_id ?: 0, mContentParamsHolder.contentParams.contentId)
        mContentCardRocketInteractor.sendClickEvent(button, extendedParent1 = section)
    }

    fun sendSeasonFirstPaidButtonVisible(season: ContentCardSeason) {
        val section = sectionOf(season) ?: return
        val buttons = mHomerContentCardButtonsInteractor.data ?: return
        // When the response has no first seasons button, the EMPTY element is sent as the
        // initiator.
        val initiator = createInitiatorForHomerButton(buttons.getSeasonsFirstButton())
        mContentCardRocketInteractor.sendSectionImpression(initiator, extendedParent1 = section)
    }

    fun sendSeasonSecondPaidButtonVisible(season: ContentCardSeason) {
        val section = sectionOf(season) ?: return
        val buttons = mHomerContentCardButtonsInteractor.data ?: return
        // Same as the first button's impression, but for the second seasons button.
        val initiator = createInitiatorForHomerButton(buttons.getSeasonsSecondButton())
        mContentCardRocketInteractor.sendSectionImpression(initiator, extendedParent1 = section)
    }

    fun sendSeasonFirstPaidButtonClick(season: ContentCardSeason) {
        val section = sectionOf(season) ?: return
        val buttons = mHomerContentCardButtonsInteractor.data ?: return
        // Click counterpart of the first button's impression, sent with the same initiator and
        // parent.
        mContentCardRocketInteractor.sendClickEvent(createInitiatorForHomerButton(buttons.getSeasonsFirstButton()), extendedParent1 = section)
    }

    fun sendSeasonSecondPaidButtonClick(season: ContentCardSeason) {
        val section = sectionOf(season) ?: return
        val buttons = mHomerContentCardButtonsInteractor.data ?: return
        // Click counterpart of the second button's impression.
        mContentCardRocketInteractor.sendClickEvent(createInitiatorForHomerButton(buttons.getSeasonsSecondButton()), extendedParent1 = section)
    }
}
