/*
 * Maps the landing request result to a NotificationBlockResult for the post-payment notifications
 * step. Only a successful result whose landing has a main block yields a result carrying that
 * block; anything else yields FAIL_RESULT. As a side effect, it copies the block's button widgets
 * into the current PaymentSubscription scenario's action buttons, in the order the block returns
 * them.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.ActionButton
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.WidgetType

internal class NotificationsBlockFromLandingFunction(
    private val interactor: ChatPaymentSubscriptionResultInteractor,
) : Function<RequestResult<Landing>, ChatPaymentSubscriptionResultInteractor.NotificationBlockResult> {
    override fun apply(t: RequestResult<Landing>): ChatPaymentSubscriptionResultInteractor.NotificationBlockResult {
        return if (t is SuccessResult) {
            // The landing may still be null inside a SuccessResult, which also leads to
            // FAIL_RESULT.
            val landing = t.mT
            (landing?.mainBlock?.let { block ->
                val buttons = block.getWidgetsByType(WidgetType.BUTTON)
                // With no buttons, the block is still returned and the scenario's buttons are left
                // untouched.
                if (!buttons.isNullOrEmpty()) {
                    // The as? cast below means a scenario of another type skips the button copy
                    // instead of throwing, and the block is still returned.
                    val chatContextDataInteractor = interactor.chatContextDataInteractor

                    (chatContextDataInteractor.chatContextData.currentScenario as? ChatContextData.ScenarioType.PaymentSubscription)
                        ?.let { scenarioType ->
                            scenarioType.currentActionButtons = ArrayList<ActionButton>(buttons.size).apply {
                                // The list is assigned whole, so earlier action buttons are
                                // replaced rather than merged; each entry takes its caption,
                                // action, params and grootIdentifier from one widget.
                                for (button in buttons) {
                                    add(
                                        ActionButton(
                                            uiTitle = button.caption,
                                            action = button.action,
                                            actionParams = button.actionParams,
                                            uiId = button.grootIdentifier
                                        )
                                    )
                                }
                            }
                        }
                }
                ChatPaymentSubscriptionResultInteractor.NotificationBlockResult(block)
            } ?: run { ChatPaymentSubscriptionResultInteractor.NotificationBlockResult.FAIL_RESULT })
        } else {
            // Any non-success request result, such as a failed landing load, ends here with a null
            // block.
            ChatPaymentSubscriptionResultInteractor.NotificationBlockResult.FAIL_RESULT
        }
    }
}
