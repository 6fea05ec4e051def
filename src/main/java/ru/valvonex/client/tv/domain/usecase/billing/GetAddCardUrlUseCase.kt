/*
 * Builds the stream that asks the billing repository for the add-card URL, passing the caller's
 * app version and a payment-system key fixed by Params.
 */
package ru.valvonex.client.tv.domain.usecase.billing

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.BillingRepository

class GetAddCardUrlUseCase(@JvmField val mBillingRepository: BillingRepository) : UseCase<String, GetAddCardUrlUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<String> {
        // Params must be given; null fails the cast with a NullPointerException.
        val typedParams = params as GetAddCardUrlUseCase.Params
        return mBillingRepository.getAddAccountToPaySystemUrl(
            typedParams.appVersion,
            typedParams.psKey
        )
    }

    /**
     * Only appVersion comes from the caller; psKey is the same "cards" value for every instance,
     * so no caller can request another payment system.
     */
    class Params(@JvmField val appVersion: Int) {
        @JvmField
        val psKey: String = "cards"
    }
}
