/*
 * Turns a request result into a flow of product options. The flow has one item when a value is
 * present and is empty otherwise.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.ProductOptions

class GiftProductOptionsMapper(
    private val interactor: ChatPaymentGiftInteractor,
) : suspend (RequestResult<ProductOptions>) -> Flow<ProductOptions> {

    override suspend fun invoke(requestResult: RequestResult<ProductOptions>): Flow<ProductOptions> {
        // A null value from get() leads to the fallback branch.
        return requestResult.get()
            ?.let { flowOf(it) }
            ?: emptyFlow<ProductOptions>().apply {
                // The error screen is shown when invoke runs, not when the empty flow is
                // collected.
                interactor.navigatorInteractor.showGiftSomethingWentWrong()
            }
    }
}
