/*
 * Sends a cancel-preorder request for a purchase id once version info is available, and emits the
 * server's result. The version observable feeds CancelPreorderRequestFunction,
 * NotFromCachePredicate drops cached results, and the rest passes through two RxUtils
 * transformers.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.result.RequestResult
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.billing.IviPurchase

@BasePresenterScope
class CancelPreorderRepository @Inject constructor(
    val mVersionProvider: VersionInfoProvider.Runner,
) : Repository<IviPurchase, Long> {

    override fun request(param: Long): Observable<RequestResult<*>?> {
        return mVersionProvider.fromVersion()
            .flatMap(CancelPreorderRequestFunction(param))
            .filter(NotFromCachePredicate)
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .compose(RxUtils.betterErrorStackTrace())
    }
}
