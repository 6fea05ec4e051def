/*
 * Fetches an array of FnsReceipt for a from/to range. fromVersion() supplies version info, and
 * each emitted version becomes a cached array request whose DefaultParams take that version's
 * first component. The stream is then wrapped by MapiRequestShapes.withCallSiteErrors and
 * filtered.
 */
package ru.valvonex.client.screensimpl.receiptslist.repository

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.exodownloader.MapiRequestShapes
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.RequesterReceipts
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.receipts.FnsReceipt
import ru.valvonex.tools.cache.ICacheManager
import javax.inject.Inject

class ReceiptsListRepository @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mCacheManager: ICacheManager
) : Repository<Array<FnsReceipt>, ReceiptsListRepository.Parameters> {

    /**
     * Passed unchanged to getReceipts as its first two arguments, from before to, with no bounds
     * or ordering check here.
     */
    data class Parameters(val from: Int, val to: Int)

    /**
     * The HTTP request is built inside flatMap, so nothing is sent until fromVersion emits, and
     * each emission yields a separate request. Results whose notEmpty() is false are filtered out,
     * so subscribers receive no item for them at all rather than an empty array.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Array<FnsReceipt>>> =
        mVersionInfoProvider.fromVersion().flatMap { versionInfo ->
            IviHttpRequester.getWithRx(
                MapiRetrofitArrayRequest(
                    RequesterReceipts.RECEIPTS_API.getReceipts(
                        parameters.from,
                        parameters.to,
                        JacksonJsoner.getFieldsParameter(FnsReceipt::class.java),
                        DefaultParams(versionInfo.first)
                    ),
                    mCacheManager,
                    FnsReceipt::class.java
                )
            )
        }.let { request ->
            MapiRequestShapes.withCallSiteErrors(request, request).filter { it.notEmpty() }
        }
}
