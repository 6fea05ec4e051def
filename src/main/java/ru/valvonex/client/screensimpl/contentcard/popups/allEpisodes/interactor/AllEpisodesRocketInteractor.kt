/*
 * Builds Rocket UI elements for the all-episodes popup: a season collection element for a parent
 * season of a compilation, and a subscription button. createParentSection passes RocketUiFactory
 * the season number, a title made by SeasonItemsStateFactory from the compilation, the season and
 * the strings wrapper, then the season id and the compilation id. createSubscriptionButton reads
 * the product options that EpisodeProductOptionsInteractor already holds, so it yields a real
 * button only once those options are loaded.
 */
package ru.valvonex.client.screensimpl.contentcard.popups.allEpisodes.interactor

import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.factory.SeasonItemsStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.EpisodeProductOptionsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.EpisodesDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class AllEpisodesRocketInteractor @Inject constructor(
    val mDataInteractor: EpisodesDataInteractor,
    val mStrings: StringResourceWrapper,
    val mEpisodeProductOptionsInteractor: EpisodeProductOptionsInteractor,
    val mContentCardInfoInteractor: ContentCardInfoInteractor,
    val mSeasonDataInteractor: SeasonDataInteractor,
    val mRocket: Rocket,
) {
    fun createParentSection(compilation: ContentCardModel, parentSeason: ContentCardSeason): RocketUIElement {
        return RocketUiFactory.seasonCollection(
            parentSeason.number,
            SeasonItemsStateFactory.createSeasonTitle(
                compilation,
                parentSeason,
                mStrings,
            ),
            // A season without an id is reported as 0
            parentSeason.season_id ?: 0,
            compilation.id,
        )
    }

    fun createSubscriptionButton(): RocketUIElement {
        // When no options are held yet, the result is RocketUIElement.EMPTY, so the caller gets an
        // element to place rather than null.
        val productOptions = mEpisodeProductOptionsInteractor.data
            ?: return RocketUIElement.EMPTY

        // Takes the first purchase option flagged as a subscription. A null option list, or a list
        // with no subscription, also yields EMPTY.
        val subscriptionOption = productOptions.purchase_options?.firstOrNull { it.isSubscription }
            ?: return RocketUIElement.EMPTY

        // The button carries the option's object id, a label from string resources and the
        // SUBSCRIPTION object type token.
        return RocketUiFactory.subscriptionButton(
            subscriptionOption.object_id,
            mStrings.getString(2131952518),
            ObjectType.SUBSCRIPTION.token,
        )
    }
}
