/*
 * Reports a click on one of the two season episode buttons. The event says whether the first or
 * second button was pressed, which picks the button state from EpisodesButtonsState and a fixed
 * position. The state then chooses the Rocket element and details: player and subscription buttons
 * use page event details, and purchase buttons use payment details of the season's first episode.
 * Any other state sends nothing. Each click carries the season-buttons block, built by
 * SeasonButtonsSectionImpressionInteractor, as its initiator.
 */
package ru.valvonex.client.screensimpl.content.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.screensimpl.content.RocketContentPage
import ru.valvonex.client.screensimpl.content.event.BaseContentButtonEvent
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.Season
import ru.valvonex.models.screen.ContentButtonState
import ru.valvonex.client.screensimpl.content.state.EpisodesButtonsState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory

class SeasonButtonsClicksRocketInteractor @Inject constructor(
    private val mRocket: Rocket,
    private val mContentRocketInteractor: ContentRocketInteractor,
    private val mSeasonButtonsSectionImpressionInteractor: SeasonButtonsSectionImpressionInteractor,
    private val mRocketContentPage: RocketContentPage,
) {
    fun onClick(
            content: IContent, season: Season, buttonStateHolder: EpisodesButtonsState,
            event: BaseContentButtonEvent, blockUiPosition: Int,
    ) {
        // The title comes from the event, not from the button state.
        val uiTitle: String = event.title
        val buttonState: ContentButtonState
        val uiPosition: Int
        // Positions are 1 and 2, the same ones SeasonButtonsSectionImpressionInteractor.send gives
        // these buttons in its impression.
        if (event.isFirstButtonClick) {
            buttonState = buttonStateHolder.firstButtonState
            uiPosition = 1
        } else {
            buttonState = buttonStateHolder.secondButtonState
            uiPosition = 2
        }

        // CHECKSTYLE:OFF
        when (buttonState) {
            ContentButtonState.WATCH,
            ContentButtonState.WATCH_WITH_ADV,
            ContentButtonState.CONTINUE_WATCH,
            ContentButtonState.CONTINUE_WATCH_WITH_ADV -> {
                // ad is true only for the two _WITH_ADV states; for example, CONTINUE_WATCH gives
                // false and CONTINUE_WATCH_WITH_ADV gives true.
                val ad: Boolean = buttonState == ContentButtonState.WATCH_WITH_ADV ||
                        buttonState == ContentButtonState.CONTINUE_WATCH_WITH_ADV
                mRocket.click(
                        RocketUiFactory.goToPlayerButton(uiPosition, uiTitle, ad),
                        mRocketContentPage.getEventDetails(content),
                        mRocketContentPage.getPage(content),
                        mSeasonButtonsSectionImpressionInteractor.createButtonInitiator(season, content, blockUiPosition)
                )
            }

            // If the content has no productOptions or no current subscription id, -1 is sent as
            // the subscription id.
            ContentButtonState.WATCH_WITH_SUBSCRIPTION,
            ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION ->
                mRocket.click(
                        RocketUiFactory.subscriptionButton(content.productOptions?.currentSubscriptionId ?: -1, uiPosition, uiTitle, ObjectType.SUBSCRIPTION.token),
                        mRocketContentPage.getEventDetails(content),
                        mRocketContentPage.getPage(content),
                        mSeasonButtonsSectionImpressionInteractor.createButtonInitiator(season, content, blockUiPosition)
                )

            // Purchase-type states send payment details built from the season's episode at index 0
            // instead of page event details.
            ContentButtonState.BUY_SEASON,
            ContentButtonState.PREORDER,
            ContentButtonState.CANCEL_PREORDER ->
                mRocket.click(
                        RocketUiFactory.purchaseEstButton(uiPosition, uiTitle),
                        mContentRocketInteractor.getPaymentDetails(season.getEpisode(0)),
                        mRocketContentPage.getPage(content),
                        mSeasonButtonsSectionImpressionInteractor.createButtonInitiator(season, content, blockUiPosition)
                )

            else -> {}
        }
    }
}
