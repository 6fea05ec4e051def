/*
 * Builds the Rocket elements for the season-buttons block and sends its impression. The first
 * createButtonInitiator overload gives the block element, and the second maps one button state to
 * a button element. send reports the block with up to two button children, one for each non-null
 * button title. SeasonButtonsClicksRocketInteractor reuses the block element as the initiator of
 * its clicks.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.content.RocketContentPage
import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.ContentButtonState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SeasonButtonsSectionImpressionInteractor @Inject constructor(
        private val mRocket: Rocket,
        private val mRocketContentPage: RocketContentPage,
) {
    /**
     * Only the content id is taken from content; season may be null and is passed on as is.
     */
    fun createButtonInitiator(season: Season?, content: IContent, uiPosition: Int): RocketUIElement =
        RocketUiFactory.seasonButtons(season, content.contentId, uiPosition)

    /**
     * Returns RocketUIElement.EMPTY for a null state and for any state other than BUY_SEASON or
     * WATCH_WITH_SUBSCRIPTION. Such a button still adds an EMPTY child in send.
     */
    fun createButtonInitiator(season : Season?, seasonButton : ContentButtonState?, uiTitle : String, uiPosition : Int): RocketUIElement {
        var result: RocketUIElement = RocketUIElement.EMPTY
        if (seasonButton != null) {
            when (seasonButton) {
                ContentButtonState.BUY_SEASON -> {
                    result = RocketUiFactory.purchaseEstButton(uiPosition, uiTitle);
                }

                ContentButtonState.WATCH_WITH_SUBSCRIPTION -> {
                    // The subscription id is read from the season's first episode. A null season,
                    // an empty episode list, or missing options or id gives -1.
                    val currentSubscriptionId = season?.episodes?.firstOrNull()?.productOptions?.currentSubscriptionId ?: -1
                    result = RocketUiFactory.subscriptionButton(currentSubscriptionId, uiPosition, uiTitle, ObjectType.SUBSCRIPTION.token)
                }

                else -> {}
            }
        }
        return result
    }

    fun send(season: Season?, content: IContent, uiPosition: Int, episodesButtonsState: EpisodesButtonsState) {
        mRocket.sectionImpression(
                createButtonInitiator(season, content, uiPosition),
                ArrayList<RocketUIElement>().apply {
                    // A button is listed only when its title is non-null. For example, with only a
                    // second title the array holds one element, still at position 2.
                    if (episodesButtonsState.episodesFirstButtonTitle != null) add(
                            createButtonInitiator(season, episodesButtonsState.seasonButtons.firstButton(), episodesButtonsState.episodesFirstButtonTitle, 1)
                    )
                    if (episodesButtonsState.episodesSecondButtonTitle != null) add(
                            createButtonInitiator(season, episodesButtonsState.seasonButtons.secondButton(), episodesButtonsState.episodesSecondButtonTitle, 2)
                    )
                }.toTypedArray(),
                mRocketContentPage.getEventDetails(content),
                mRocketContentPage.getPage(content)
        )
    }
}
