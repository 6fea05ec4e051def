/*
 * Finds the purchase option that matches the chat's current payment scenario and emits it wrapped
 * in Result, holding null when nothing matches. Each provider reads the current scenario from
 * ChatContextDataInteractor, casts it to the type it expects, queries the billing repository and
 * filters the product options it returns. Callers must call the provider that matches the current
 * scenario type: a mismatched scenario or missing context data makes the cast throw.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.billing.PurchaseOption
import javax.inject.Inject
import ru.valvonex.modelrepository.rx.BillingRepository as RxBillingRepository

@BasePresenterScope
class ChatPaymentPurchaseOptionInteractor @Inject constructor(
    private val billingRepositoryFlow: BillingRepository,
    private val billingRepositoryRx: RxBillingRepository,
    private val contextDataInteractor: ChatContextDataInteractor,
) {

    fun provideChangePaymentMethodPurchaseOption(): Observable<Result> {
        // The cast runs as soon as the method is called, before anything subscribes, so a wrong
        // scenario fails here rather than in the stream.
        val scenario = contextDataInteractor.mChatContextData
            ?.currentScenario as ChatContextData.ScenarioType.ChangePaymentMethod
        // find returns the first option for this subscription that is a card-change option, or
        // null.
        return billingRepositoryRx.getSubscriptionProductOptions(true, true, false).map { productOptions ->
            productOptions.purchase_options.find { option ->
                option.object_id == scenario.subscriptionId && option.isChangeCard
            }.let(::Result)
        }
    }

    fun provideContentPurchaseOption(): Observable<Result> {
        val scenario = contextDataInteractor.mChatContextData
            ?.currentScenario as ChatContextData.ScenarioType.PaymentContent
        // A content option is chosen only when id, object type, ownership type and quality all
        // equal the scenario's values.
        return billingRepositoryRx.getAnyContentProductOptions(
            scenario.contentId,
            scenario.objectType
        ).map { productOptions ->
            productOptions.purchase_options.find { option ->
                option.object_id == scenario.contentId
                        && option.object_type == scenario.objectType
                        && option.ownership_type == scenario.ownershipType
                        && option.quality == scenario.quality
            }.let(::Result)
        }
    }

    fun provideSubscriptionPurchaseOption(): Observable<Result> = with(
        contextDataInteractor.mChatContextData?.currentScenario as ChatContextData.ScenarioType.PaymentSubscription
    ) {
        // Gift purchases take the first gift product option without filtering, and yield null if
        // the result or its options are absent.
        val resultFlow = if (giftData != null) {
            billingRepositoryFlow.getGiftProductOptions(subscriptionId).map { result ->
                Result(result.get()?.purchase_options?.firstOrNull())
            }
        } else {
            // Sorting by duration first means the shortest match wins: trial options lasting 30
            // and 7 give the 7 one.
            billingRepositoryFlow.getSubscriptionProductOptions(false, false).map { productOptions ->
                // Trial scenarios pick a trial option, others a paid option of the requested duration
                Result(productOptions.purchase_options.sortedBy { it.duration }.firstOrNull { option ->
                    if (isTrial) option.trial && option.object_id == subscriptionId
                    else !option.trial && option.object_id == subscriptionId && option.duration == duration
                })
            }
        }

        // Converting the flow gives all three providers the same Observable return type.
        resultFlow.asObservable()
    }

    class Result(val purchaseOption: PurchaseOption?)
}
