/*
 * Fetches card buttons for a piece of content or for a season of a compilation. Version info comes
 * first, then HomerButtonsRequestFunction picks the request. The result passes through the
 * stack-trace, no-result, cast and server-error steps in that order.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.result.RequestResult
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.pivi.HomerPiviRequester

class HomerContentCardButtonsRepository @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mHomerPiviRequester: HomerPiviRequester,
) : Repository<GetButtonsV1Response, HomerParams> {
    @Suppress("UNCHECKED_CAST")
    override fun request(params: HomerParams): Observable<GetButtonsV1Response> {
        val observable = mVersionInfoProvider.fromVersion()
            .flatMap(HomerButtonsRequestFunction(params, this))
        return observable
            .compose(RxUtils.betterErrorStackTrace())
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .map { it as RequestResult<GetButtonsV1Response> }
            .compose(RxUtils.filterServerErrors())
    }
}
