/*
 * Turns the landing request's result into the next chat step. A success result becomes the upsale
 * landing state: the primary and other buttons are taken from the landing's main block, a
 * ChatUpsaleTrialIziToIviState is built from them and stored on the PaymentSubscription scenario,
 * impressions are sent through the rocket interactor, and the state machine repository is asked to
 * move to the landing state. Any other result loads subscription product options and hands them to
 * ChatUpsaleTrialIziToIviSubscriptionFunction, which gets the same scenario and interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatUpsaleTrialIziToIviState
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.landing.WidgetType

/**
 * The scenario must be a PaymentSubscription, because the success branch and the subscription
 * function both cast it to that type.
 */
internal class ChatUpsaleTrialIziToIviLandingFunction(
    private val scenario: ChatContextData.ScenarioType,
    private val interactor: ChatUpsaleTrialIziToIviInteractor
) : Function<RequestResult<*>, Observable<*>> {

    override fun apply(result: RequestResult<*>): Observable<*> =
        if (result is SuccessResult<*>) {
            (result.mT as Landing?).let { landing ->
                val buttonApply =
                    landing?.mainBlock?.getWidgetByTypeAndUiType(
                        WidgetType.BUTTON,
                        "primary_button"
                    )
                // A null landing or main block leaves both buttons null, so every button-derived
                // field in the state below is null as well.
                val buttonCancel =
                    landing?.mainBlock?.getWidgetByTypeAndUiType(
                        WidgetType.BUTTON,
                        "other_button"
                    )

                val customData = ChatUpsaleTrialIziToIviState(
                    /* title = */
                    landing?.mainBlock?.title,
                    /* content = */
                    landing?.mainBlock?.mainText,
                    /* subTitle = */
                    landing?.mainBlock?.subtitle,
                    /* applyButtonText = */
                    buttonApply?.caption,
                    /* applyButtonDescription = */
                    buttonApply?.description,
                    /* applyButtonAction = */
                    buttonApply?.action,
                    /* applyButtonActionParams = */
                    buttonApply?.actionParams,
                    /* cancelButtonText = */
                    buttonCancel?.caption
                )

                val parameters = ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING,
                    ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING,
                    customData
                )
                (scenario as ChatContextData.ScenarioType.PaymentSubscription).upsaleSubscriptionFromTrial =
                    customData
                // A missing title or caption becomes an empty string. A success result with no
                // landing still sends one impression, with three empty values.
                interactor.rocketUpsaleTrialIziToIviInteractor.sendImpressions(
                    /* titleOfferID = */
                    landing?.mainBlock?.title.orEmpty(),
                    /* buttonIdBuy = */
                    buttonApply?.caption.orEmpty(),
                    /* buttonIdCancel = */
                    buttonCancel?.caption.orEmpty()
                )
                // The repository's observable is what this branch returns. The scenario update and
                // the impression above have already happened by the time apply returns it.
                interactor.chatEventInteractor.mRepository.request(parameters)
            }
        } else {
            // Each non-success result ends up here. Trial is turned off, additional and promo
            // purchases are included, and the options are mapped by the subscription function.
            interactor.billingRepository.getSubscriptionProductOptions(
                /* isTrailAvailable = */
                false,
                /* withAdditionalPurchases = */
                true,
                /* withPromoPurchases = */
                true
            ).flatMap(
                /* mapper = */
                ChatUpsaleTrialIziToIviSubscriptionFunction(
                    scenario,
                    interactor
                )
            )
        }
}
