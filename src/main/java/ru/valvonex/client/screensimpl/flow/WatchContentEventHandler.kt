/*
 * Handles a watch-content event for the flow screen. It reads the main first button of the content
 * at the presenter's current index. A MOVIE_OPEN action hands the event to navigation. Any other
 * action, including none, runs a purchase use case over subscription product options. Either way,
 * it then reports the click to analytics through the presenter's rocket interactor.
 */
package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent
import ru.valvonex.models.Action
import ru.valvonex.models.kotlinmodels.homer.ButtonAction
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParams
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketDetailsCreator

class WatchContentEventHandler(private val presenter: FlowScreenPresenter) {

    fun handle(event: WatchContentEvent) {
        // getOrNull returns null when the current index is out of range. A null action then
        // becomes an empty string before Action.fromString.
        val mainFirstButtonAction: ButtonAction? = presenter.mFlowInteractor.mContents.getOrNull(presenter.mCurrentIndex)?.homer?.getMainFirstButtonAction()
        val buttonAction = Action.fromString(mainFirstButtonAction?.action ?: "")

        if (buttonAction == Action.MOVIE_OPEN) {
            event.action = mainFirstButtonAction
            event.position = presenter.flowPlayerController.currentPosition
            // The event carries the button action and the current player position into navigation.
            presenter.mFlowNavigationInteractor.doBusinessLogic(event)
        } else {
            // The homer purchase runs once for each emission of the subscription options flow,
            // after the options load, with those options. The use case emits no state of its own.
            @Suppress("UNCHECKED_CAST")
            val productOptions = presenter.billingRepository.getSubscriptionProductOptions(false, true) as Flow<ProductOptions>
            presenter.fireUseCase(
                    productOptions.transform<ProductOptions, ScreenState> { options ->
                        HomerPurchaseHandler(mainFirstButtonAction, presenter, event).handle(options)
                    },
                    "processHomerActionOnWatchContent"
            )
        }
        // This analytics step runs after either branch above, whatever the action was.
        val rocketElement: RocketUIElement
        // isRocketButton depends on the action, while grootParams is read separately and may still
        // be null. createInitiator accepts null and then yields null groot fields.
        val isRocketButton = mainFirstButtonAction != null
        val grootParams: ButtonGrootParams? = presenter.mFlowInteractor.mContents.getOrNull(presenter.mCurrentIndex)?.homer?.getMainFirstButtonGrootParams()
        // From the end screen, a pending video repeat is flagged. The click also names the
        // notify_popup/mark_ended element as a parent, matching endScreenSectionImpression.
        if (event.fromEndScreen) {
            presenter.mPendingRepeatVideo = true
            if (isRocketButton) {
                rocketElement = presenter.mRocketInteractor.createInitiator(grootParams, event.title)
            } else {
                rocketElement = RocketUiFactory.createFlowPlayerItem(-1, presenter.mRocketInteractor.mContentId, presenter.mRocketInteractor.mCompilationId, "primary_button", "go_to_content_page", event.title)
            }
            val details = RocketDetailsCreator.createForFlow(presenter.mRocketInteractor.mMarkId, presenter.mRocketInteractor.mWatchId)
            val playerElement = presenter.mRocketInteractor.playerSection
            presenter.mRocketInteractor.mRocket.click(rocketElement, details, presenter.mRocketInteractor.getPage(), playerElement, RocketUiFactory.createFlowPlayerItem(-1, presenter.mRocketInteractor.mContentId, presenter.mRocketInteractor.mCompilationId, "notify_popup", "mark_ended", null))
        } else
            if (isRocketButton) {
                // Outside the end screen, handlePrimaryClick sends nothing when grootParams is
                // null, even if a button action exists.
                presenter.mRocketInteractor.handlePrimaryClick(grootParams, event.title)
            } else {
                presenter.mRocketInteractor.handleNoButtonsPrimaryClick()
            }
    }

}
