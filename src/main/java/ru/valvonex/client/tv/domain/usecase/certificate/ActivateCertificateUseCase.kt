package ru.valvonex.client.tv.domain.usecase.certificate

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.`BroadcastsRepositoryImpl$$ExternalSyntheticLambda0`
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.billing.IviCertificate

class ActivateCertificateUseCase(
    @JvmField val mBillingRepository: BillingRepository,
    @JvmField val mContentRepository: ContentRepository
) : UseCase<IviCertificate, ActivateCertificateUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<IviCertificate> {
        // Params must be this class's Params, or the cast throws.
        val typedParams = params as ActivateCertificateUseCase.Params
        // Activation runs first. The follow-up step is chained with flatMap, so it runs only for
        // each value activation emits, and not at all if activation fails.
        return mBillingRepository.activateCertificate(
            typedParams.appVersion,
            typedParams.certKey
        ).flatMap(`BroadcastsRepositoryImpl$$ExternalSyntheticLambda0`(this, typedParams, 1))
    }

    class Params(@JvmField val appVersion: Int, @JvmField val certKey: CharSequence)
}
