/*
 * Starts subscription setup with the first purchase option of the product options. If there is
 * none, it shows the gift error screen instead.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.ProductOptions

class PurchaseOptionSubscriptionMapper(
    private val interactor: ChatPaymentGiftInteractor,
) : suspend (ProductOptions) -> Flow<RequestResult<ChatStateMachineAnswer>> {

    /**
     * A null list and an empty list are handled the same way. Any options after index 0 are
     * ignored.
     */
    override suspend fun invoke(productOptions: ProductOptions): Flow<RequestResult<ChatStateMachineAnswer>> {
        return productOptions.purchase_options
            ?.getOrNull(0)
            ?.let { purchaseOption ->
                interactor.setupPaymentSubscriptionInteractor.doBusinessLogic(purchaseOption).asFlow()
            }
            ?: emptyFlow<RequestResult<ChatStateMachineAnswer>>().apply {
                // This runs eagerly inside invoke, so the error screen appears even if the
                // returned empty flow is never collected.
                interactor.navigatorInteractor.showGiftSomethingWentWrong()
            }
    }
}
