/*
 * Activates a certificate by key through the billing repository, then enriches the returned
 * certificate with its target's details from the content repository before emitting it. The two
 * calls run in sequence via flatMap, so the content request only starts after activation emits.
 * Params has to be non-null, as the cast in buildUseCaseObservable shows.
 */
package ru.valvonex.client.tv.domain.usecase.certificate

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.RxRequests
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.ObjectType

class ActivateCertificateUseCase(
    @JvmField val mBillingRepository: BillingRepository,
    @JvmField val mContentRepository: ContentRepository
) : UseCase<IviCertificate, ActivateCertificateUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<IviCertificate> {
        val typedParams = params as ActivateCertificateUseCase.Params
        // An activation error ends the stream before any content is loaded; each emitted
        // certificate is enriched independently by loadContent.
        return mBillingRepository.activateCertificate(
            typedParams.appVersion,
            typedParams.certKey
        ).flatMap { certificate -> loadContent(typedParams.appVersion, certificate) }
    }

    /**
     * Sets the certificate's content: the CollectionInfo of a collection certificate, the Content
     * of a content certificate. Other certificates (a subscription, ...) are emitted without one.
     */
    private fun loadContent(appVersion: Int, certificate: IviCertificate): Observable<IviCertificate> {
        // The same certificate instance is mutated and re-emitted, so subscribers see the content
        // that was set on it, not a copy; object_id is used as the collection or content id.
        return when (certificate.object_type) {
            ObjectType.COLLECTION -> RxRequests.successValues(mContentRepository.getCollectionInfo(appVersion, certificate.object_id))
                .map { certificate.apply { content = it } }
            ObjectType.CONTENT -> RxRequests.successValues(mContentRepository.getContentInfoForCustomErrorHandling(appVersion, certificate.object_id))
                .map { certificate.apply { content = it } }
            else -> Observable.just(certificate)
        }
    }

    class Params(@JvmField val appVersion: Int, @JvmField val certKey: CharSequence)
}
