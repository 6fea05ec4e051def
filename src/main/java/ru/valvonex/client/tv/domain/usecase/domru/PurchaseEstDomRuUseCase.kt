/*
 * Buys an EST or TVOD DomRu product in three chained steps. It sets the agreement user property to
 * true, fetches a token with the server time and a "mac:"-prefixed device identifier, and then
 * submits the purchase with that token and the caller's Params. Each flatMap starts only after the
 * previous step emits, so the purchase cannot run before the agreement and token steps. A missing
 * or empty token ends the stream with an ApiException instead of a purchase.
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
class PurchaseEstDomRuUseCase @Inject constructor(
    private val mDomRuRepository: DomRuRepository,
    private val mTimeProvider: TimeProvider,
    mContext: Context,
) : UseCase<DomRuPurchaseResult, PurchaseEstDomRuUseCase.Params>() {

    override fun buildUseCaseObservable(
        params: Params?
    ): Observable<DomRuPurchaseResult> {
        return mDomRuRepository.setAgreementUserProperty(true)
            .flatMap {
                mDomRuRepository.getToken(
                    mTimeProvider.serverTime,
                    "mac:${if (GeneralConstants.DevelopOptions.Build.sOverrideBuild) GeneralConstants.DevelopOptions.Build.sMacAddress else NetworkUtils.getMacAddress()}"
                )
            }
            .flatMap { token: DomRuToken? ->
                if (token != null && !TextUtils.isEmpty(token.token)) {
                    // Params must be non-null here; a null value throws inside the mapper, and
                    // RxJava delivers that as an error to the subscriber.
                    return@flatMap mDomRuRepository.purchaseEstTvodDomRu(
                        params!!.mSubscriberAccount,
                        params.mProductIdentifier,
                        params.mIsTvod,
                        token.token,
                        params.mContentId,
                    )
                }
                // Reached when the token is null or its token string is null or empty, since
                // TextUtils.isEmpty reports both cases the same way.
                return@flatMap Observable.error<DomRuPurchaseResult?>(ApiException("PurchaseEstDomRuUseCase error"))
            }
    }

    class Params(
        @JvmField
        val mContentId: Int,
        @JvmField
        val mSubscriberAccount: String,
        @JvmField
        val mProductIdentifier: String,
        @JvmField
        val mIsTvod: Boolean,
    ) {
        companion object
    }
}
