package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.models.domru.DomRuPurchaseResult
import ru.valvonex.models.domru.DomRuToken

/**
 * The operator purchases: the user's agreement to hand the operator their contacts.
 */
interface DomRuRepository {
    /** Sends the agreement choice, then takes the agreement flags of the fresh user info onto the stored user. */
    fun setAgreementUserProperty(isChecked: Boolean): Observable<Boolean>

    /** The operator's token for the device ("mac:" and its address) at the server time. */
    fun getToken(serverTime: Long, deviceId: String): Observable<DomRuToken>

    /** Buys the operator's subscription for the subscriber's account with the token. */
    fun purchaseSvod(subscriberAccount: String, token: String): Observable<DomRuPurchaseResult>

    /** Buys (or, isTvod, rents) the content's product for the subscriber's account with the token. */
    fun purchaseEstTvodDomRu(
        subscriberAccount: String,
        productIdentifier: String,
        isTvod: Boolean,
        token: String,
        contentId: Int,
    ): Observable<DomRuPurchaseResult>
}
