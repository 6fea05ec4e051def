/*
 * Handles a watch-content request for a flow item. It stores the item as current content, fills
 * the event with the main button's action and a start position, then either dispatches the event
 * at once or first loads subscription purchase options. It also reports the click through Rocket,
 * choosing the element by whether the click came from the end screen and whether a main button
 * exists. The two top-level functions are the onEach and map steps of that billing flow.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent
import java.util.Arrays
import ru.valvonex.models.Action
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.kotlinmodels.homer.ButtonAction
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParams
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

internal class WatchContentEventHandler(
    private val playerController: InfinityPlayerController,
) {
    suspend operator fun invoke(event: WatchContentEvent) = with(playerController) {
        val currentItem = screenStateProvider.getBlockById(event.itemIndex)
        val flowItem = infinityFlowVideoInteractor.getFlowItemFromBlockId(event.itemIndex)

        // Both the screen block and the flow item must exist for the index; otherwise the event is
        // dropped with no navigation and no reporting.
        if (flowItem != null && currentItem != null) {
            val isVertical = currentItem.type == InfinityBlockType.FLOW_CONTENT_VERTICAL
            var grootParams: ButtonGrootParams? = null
            val mainButton = flowItem.homer?.getMainFirstButtonAction()
            var posInVideo = 0

            flowNavigationInteractor.setCurrentContentParams(flowItem)
            event.action = mainButton

            // A position is computed only for vertical flow blocks, so other blocks always get
            // position 0.
            if (isVertical) {
                // The block playing now uses the live player position. Any other block uses the
                // item's flow_data.start, or 0 if it is absent; for example, a start of 30 gives
                // 30.
                if (event.itemIndex == currentBlockItemId) {
                    posInVideo = flowPlayerController.currentPosition
                } else {
                    val itemModel = infinityFlowVideoInteractor.getFlowItemFromBlockId(event.itemIndex)
                    posInVideo = itemModel?.flow_data?.start ?: posInVideo
                }
            }
            event.position = posInVideo

            val actionType = Action.fromString(mainButton?.action ?: "")
            // A MOVIE_OPEN main button is dispatched straight away with the position set above.
            // Every other action waits for subscription options, and the event is then dispatched
            // from the onEach step.
            if (Action.MOVIE_OPEN == actionType) {
                event.action = mainButton
                flowNavigationInteractor.doBusinessLogic(event)
            } else {
                // получение платежных опций
                // todo что если оно будет долгим?!
                presenterContract.fireUseCase(
                    billingRepository.getSubscriptionProductOptions(false, true)
                        .onEach { processHomerActionOnWatchContent(mainButton, this, event, it as ProductOptions) }
                        .map { processHomerActionOnWatchContentMap(it as ProductOptions) },
                    "processHomerActionOnWatchContent"
                )
            }

            val hasMainButton = mainButton != null
            grootParams = flowItem.homer?.getMainFirstButtonGrootParams()
            // From the end screen, the click is reported with a mark_ended notify_popup item as
            // parent. The initiator is built from the button's groot params, or from a generic
            // go_to_content_page item with id -1 when there is no main button.
            if (event.fromEndScreen) {
                val title = event.title
                val element: RocketUIElement = if (hasMainButton) {
                    flowRocketInteractor.createInitiator(grootParams, title)
                } else {
                    RocketUiFactory.createFlowPlayerItem(
                        -1, flowRocketInteractor.mContentId, flowRocketInteractor.mCompilationId,
                        "primary_button", "go_to_content_page", title
                    )
                }
                val details = RocketDetailsCreator.createForFlow(flowRocketInteractor.mMarkId, flowRocketInteractor.mWatchId)
                flowRocketInteractor.mRocket.click(
                    element,
                    details,
                    flowRocketInteractor.getPage(),
                    flowRocketInteractor.playerSection,
                    RocketUiFactory.createFlowPlayerItem(
                        -1, flowRocketInteractor.mContentId, flowRocketInteractor.mCompilationId,
                        "notify_popup", "mark_ended", null
                    )
                )
            } else if (hasMainButton) {
                // Outside the end screen, the primary-click report depends only on whether a main
                // button exists.
                flowRocketInteractor.handlePrimaryClick(grootParams, event.title)
            } else {
                flowRocketInteractor.handleNoButtonsPrimaryClick()
            }
        }
    }
}

/**
 * Sends the watch event on with the main button's action and the subscription's first purchase
 * option (options sorted by duration). The subscription id is the first one found among
 * user_subscription, user_subscription_bundle and user_subscription_force_renew, or -1.
 */
private fun processHomerActionOnWatchContent(
    homerAction: ButtonAction?,
    controller: InfinityPlayerController,
    watchedContentEvent: WatchContentEvent,
    options: ProductOptions,
) {
    // For example, no user_subscription but a bundle with subscription_id 7 gives 7; if all three
    // are missing, -1 is used.
    val subscriptionId =
        homerAction?.user_subscription?.subscription_id
            ?: homerAction?.user_subscription_bundle?.subscription_id
            ?: homerAction?.user_subscription_force_renew?.subscription_id
            ?: -1
    val subscriptionPurchaseOptions = options.getSubscriptionPurchaseOptions(subscriptionId)
    // The sort works in place and is skipped for null arrays and arrays with fewer than two
    // options.
    if (subscriptionPurchaseOptions != null && subscriptionPurchaseOptions.size > 1) {
        Arrays.sort(subscriptionPurchaseOptions, PurchaseOptionDurationComparator())
    }
    // Null or empty options give no option here, so the event carries an empty purchase_options
    // array.
    val option = subscriptionPurchaseOptions?.firstOrNull()
    controller.flowNavigationInteractor.doBusinessLogic(
        watchedContentEvent.apply {
            this.action = homerAction
            // The received ProductOptions is changed in place to hold at most that one option
            // before it is attached to the event.
            this.productOptions = options.apply {
                purchase_options = if (option != null) arrayOf(option) else arrayOf()
            }
        }
    )
}

/**
 * Each loaded set of options yields one plain state, so the use case only signals completion.
 */
private fun processHomerActionOnWatchContentMap(options: ProductOptions): ScreenState = ScreenState()
