package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.domru.DomRuPurchaseResult
import ru.valvonex.models.domru.DomRuToken

/**
 * Properties are public so AgreementUserInfoFunction can use the controller and repository.
 *
 * The operator's billing service can't be had (no address or request of it is known), so the
 * token and purchase calls stand in for it: the device is not bound and gets no token, and a
 * purchase answers unpaid.
 */
class DomRuRepositoryImpl @Inject constructor(
        val mVersionProvider: VersionInfoProvider.Runner,
        val mUserController: UserController,
        val mLoginRepository: LoginRepository
) : DomRuRepository {

    @Suppress("UNCHECKED_CAST")
    override fun setAgreementUserProperty(isChecked: Boolean): Observable<Boolean> =
        mVersionProvider.fromVersion()
            .flatMap { data -> AgreementRequestFunction(isChecked).apply(data) as Observable<Boolean> }
            .flatMap(AgreementUserInfoFunction(this))

    /** Stand-in: an unbound device without a token. */
    override fun getToken(serverTime: Long, deviceId: String): Observable<DomRuToken> =
        Observable.just(DomRuToken())

    /** Stand-in: unpaid. */
    override fun purchaseSvod(subscriberAccount: String, token: String): Observable<DomRuPurchaseResult> =
        Observable.just(DomRuPurchaseResult())

    /** Stand-in: unpaid. */
    override fun purchaseEstTvodDomRu(
        subscriberAccount: String,
        productIdentifier: String,
        isTvod: Boolean,
        token: String,
        contentId: Int,
    ): Observable<DomRuPurchaseResult> = Observable.just(DomRuPurchaseResult())
}
