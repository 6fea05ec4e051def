/*
 * Handles the chat step for an inaccessible quality. It re-fetches product options for the current
 * payment-content scenario, then either swaps in the matching purchase option or asks the
 * navigator to close the chat and the previous screen. Either way, it reports a
 * restriction-section impression through the rocket payment interactor and clears the register
 * call-to-action flag in the shared chat context data. It then asks the chat state machine
 * repository to enter the inaccessible-quality payment state. Any other scenario type yields an
 * empty Observable.
 */
package ru.valvonex.client.screensimpl.chat.interactor.quality

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.billing.utils.BillingUtils
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatNavigatorInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.CollectionUtils

@BasePresenterScope
class ChatMoveToQualityWarningInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    private val chatContextDataInteractor: ChatContextDataInteractor,
    private val chatNavigatorInteractor: ChatNavigatorInteractor,
    private val repository: ChatStateMachineRepository,
    private val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
    private val strings: StringResourceWrapper,
) {

    /**
     * The returned Observable comes from the repository request inside flatMap, so nothing runs
     * until it is subscribed.
     */
    fun doBusinessLogic() = (chatContextDataInteractor.chatContextData.currentScenario as? ChatContextData.ScenarioType.PaymentContent)
            ?.let { scenario ->
                val objectType = scenario.purchaseOption?.object_type
                // A missing purchase option gives object id -1, with the object type passed as
                // null.
                val objectId = scenario.purchaseOption?.object_id ?: -1
                billingRepository.getAnyContentProductOptions(objectType, objectId, true).flatMap {
                    // Looks up the option in the fresh list that matches the scenario's current
                    // one.
                    val newOption = BillingUtils.findSamePurchaseOption(scenario.purchaseOption, it.purchase_options)
                    // If no match is found, or the match has no payment options, the chat is
                    // closed. Processing still continues to the impression and the state request
                    // below.
                    if (newOption == null || CollectionUtils.isEmpty(ru.valvonex.billing.BillingUtils.getSortedByPriorityPaymentOptions(newOption))) {
                        chatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChatAndPreviousScreen)
                    } else {
                        // Mutates the shared scenario, so the quality read a few lines below comes
                        // from the refreshed option.
                        scenario.purchaseOption = newOption
                    }
                    val content = scenario.content
                    // With null content, Assert.fail is called instead and no section impression
                    // is sent.
                    content?.let {
                        val message = ru.valvonex.billing.BillingUtils.getInaccessibleMessage(strings, scenario.purchaseOption?.quality, content)
                        // The object id and type reported here come from the rocket interactor's
                        // own purchase option, not from the scenario's; a missing one gives -1.
                        val objectInfo = rocketPaymentContentInteractor.purchaseOption
                        val section = RocketUiFactory.hdrUhdRestrictSection(message, objectInfo?.object_id ?: -1, objectInfo?.object_type)
                        rocketPaymentContentInteractor.rocket.sectionImpression(
                            section,
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY,
                            rocketPaymentContentInteractor.getPaymentFormPage()
                        )
                    } ?: Assert.fail("Null content on try to send groot!")
                    // Cleared before the state request, so the next state sees the flag as false.
                    chatContextDataInteractor.chatContextData.isNeedShowRegisterCallToAction = false
                    // The payload carries the option found by the lookup, which is null when no
                    // match was found.
                    val parameters = ChatStateMachineRepository.Parameters(
                        ChatStateMachineRepository.Event.BUY_INACCESSIBLE_QUALITY,
                        ChatStateMachineRepository.State.INACCESSIBLE_QUALITY_PAYMENT,
                        InaccessiblePayload(newOption, content)
                    )
                    repository.request(parameters)
                }
            } ?: Observable.empty()

    /**
     * Plain holder for the state machine; either field may be null.
     */
    class InaccessiblePayload(val purchaseOption: PurchaseOption?, val content: IContent?)
}
