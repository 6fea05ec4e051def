package ru.valvonex.client.screensimpl.fadedcontent.interactor.rocket

import javax.inject.Inject
import ru.valvonex.client.screensimpl.fadedcontent.RocketContentPage
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.ContentButtonState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUiFactory

/**
 * Sends the Rocket clicks of the faded content card's watch and purchase buttons, on the card's
 * page (see [RocketContentPage]).
 */
class ContentRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mRocketContentPage: RocketContentPage,
) {

    /**
     * Reports a click on a content button by its state, with the card's event details: purchase
     * and preorder buttons as an EST purchase, subscription buttons with the content's
     * subscription (-1 without product options), watch buttons as a go-to-player click (with ads
     * for the ad states). A null state or a state with no click sends nothing. Pull clicks are
     * reported at position 1, all others at 2.
     */
    fun onClick(content: IContent, title: String?, state: ContentButtonState?, isPull: Boolean) {
        state ?: return
        val isPullAction = if (isPull) 1 else 2
        val page = mRocketContentPage.getPage(content)
        when (state) {
            ContentButtonState.PREORDER,
            ContentButtonState.CANCEL_PREORDER,
            ContentButtonState.BUY,
            ContentButtonState.BUY_SEASON,
            -> mRocket.click(
                RocketUiFactory.purchaseEstButton(isPullAction, title),
                mRocketContentPage.getEventDetails(content),
                page,
                RocketUiFactory.contentButtons(),
            )

            ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_EPISODE,
            ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION_SEASON,
            ContentButtonState.CONTINUE_WATCH_WITH_SUBSCRIPTION,
            ContentButtonState.WATCH_WITH_SUBSCRIPTION,
            -> mRocket.click(
                RocketUiFactory.subscriptionButton(
                    content.productOptions?.subscriptionId ?: -1,
                    isPullAction,
                    title,
                    ObjectType.SUBSCRIPTION.token,
                ),
                mRocketContentPage.getEventDetails(content),
                page,
                RocketUiFactory.contentButtons(),
            )

            ContentButtonState.CONTINUE_WATCH_WITH_ADV,
            ContentButtonState.WATCH_WITH_ADV,
            ContentButtonState.WATCH,
            ContentButtonState.CONTINUE_WATCH_EPISODE,
            ContentButtonState.CONTINUE_WATCH,
            ContentButtonState.CONTINUE_WATCH_SEASON_EPISODE,
            ContentButtonState.CONTINUE_WATCH_SEASON,
            -> mRocket.click(
                RocketUiFactory.goToPlayerButton(
                    isPullAction,
                    title,
                    state == ContentButtonState.WATCH_WITH_ADV || state == ContentButtonState.CONTINUE_WATCH_WITH_ADV,
                ),
                mRocketContentPage.getEventDetails(content),
                page,
                RocketUiFactory.contentButtons(),
            )

            else -> Unit
        }
    }
}
