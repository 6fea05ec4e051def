/*
 * Buys a DomRu SVOD subscription for a subscriber account. It sets the agreement user property to
 * true, fetches a token using the server time and a "mac:"-prefixed device identifier, and then
 * calls purchaseSvod with the account and that token. Chained flatMaps keep these steps in that
 * order, and the only value taken from Params is the subscriber account.
 */
package ru.valvonex.client.tv.domain.usecase.domru

import android.content.Context
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.modelrepository.rx.DomRuRepository
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.models.domru.DomRuPurchaseResult
import ru.valvonex.models.domru.DomRuToken
import ru.valvonex.utils.NetworkUtils

@StabilityInferred(parameters = 0)
class PurchaseSvodDomRuUseCase @Inject constructor(
    private val mDomRuRepository: DomRuRepository,
    private val mTimeProvider: TimeProvider,
    mContext: Context,
) : UseCase<DomRuPurchaseResult, PurchaseSvodDomRuUseCase.Params>() {

    override fun buildUseCaseObservable(
        params: Params?,
    ): Observable<DomRuPurchaseResult> =
        mDomRuRepository.setAgreementUserProperty(true)
            .flatMap {
                mDomRuRepository.getToken(
                    mTimeProvider.serverTime,
                    "mac:${if (GeneralConstants.DevelopOptions.Build.sOverrideBuild) GeneralConstants.DevelopOptions.Build.sMacAddress else NetworkUtils.getMacAddress()}"
                )
            }
            .flatMap { token: DomRuToken? ->
                if (token != null && !TextUtils.isEmpty(token.token)) {
                    // Unlike the EST flow, only the account and token are sent; params must be
                    // non-null, or the mapper throws and the stream ends with an error.
                    return@flatMap mDomRuRepository.purchaseSvod(
                        params!!.mSubscriberAccount,
                        token.token,
                    )
                }
                // Emitted when the token, or its token string, is null or empty, so no purchase
                // request is made.
                return@flatMap Observable.error<DomRuPurchaseResult?>(ApiException("PurchaseSvodDomRuUseCase error"))
            }

    class Params(
        @JvmField
        val mSubscriberAccount: String,
    ) {
        companion object
    }
}
