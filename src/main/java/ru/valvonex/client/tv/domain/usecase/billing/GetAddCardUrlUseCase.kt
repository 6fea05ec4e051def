package ru.valvonex.client.tv.domain.usecase.billing

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.BillingRepository

/**
 * Builds the request for the address used to add a bank card.
 */
class GetAddCardUrlUseCase(@JvmField val mBillingRepository: BillingRepository) : UseCase() {
    override fun buildUseCaseObservable(params: Any?): Observable<*> {
        // Params must be this class's Params; anything else fails the cast with
        // ClassCastException.
        val typedParams = params as GetAddCardUrlUseCase.Params
        return mBillingRepository.getAddAccountToPaySystemUrl(
            typedParams.appVersion,
            typedParams.psKey
        )
    }

    class Params(@JvmField val appVersion: Int) {
        /**
         * Always "cards", so every request uses the same pay-system key.
         */
        @JvmField
        val psKey: String = "cards"
    }
}
