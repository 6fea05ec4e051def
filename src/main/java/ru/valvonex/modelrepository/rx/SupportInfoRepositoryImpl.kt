/*
 * Turns the stream of values from the version provider into a stream of support info, with one
 * request per emitted value. The first component of each emission is the version sent with the
 * request, and the cache manager goes along with every request. The RxJava and coroutine Flow
 * paths share this shape: server errors are raised, and only results that carry a value are passed
 * on.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager
import javax.inject.Inject

class SupportInfoRepositoryImpl @Inject constructor(
        val mVersionInfoProvider: VersionInfoProvider.Runner,
        val mCacheManager: ICacheManager) : SupportInfoRepository {

    /**
     * Every version the provider emits triggers a new support-info request, cached answer first.
     * Only successful answers reach subscribers; a server error becomes an ApiException.
     */
    override fun getSupportInfo(): Observable<SupportInfo> =
            mVersionInfoProvider.fromVersion().flatMap {
                // Because flatMap merges inner streams, answers for successive versions can
                // interleave, so a late answer for an older version may still arrive after a newer
                // one.
                IviHttpRequester.getWithRx(MapiRetrofitRequest(
                        Requester.GENERAL_API.getSupportInfo(DefaultParams(it.first)), mCacheManager, SupportInfo::class.java))
            }.doOnNext { ApiException.throwIfAnswerError(it) }
                .filter { value -> value is SuccessResult<*> && value.get() != null }
                .map { result -> result.get()!! }

    /**
     * flatMapMerge runs the requests for successive versions concurrently. Server errors are
     * thrown before filtering, so they end the flow rather than being silently dropped.
     */
    override fun getSupportInfoFlow(): Flow<SupportInfo> =
        FlowUtils.filterAndMapNotNull(
            mVersionInfoProvider.fromVersionFlow()
                .flatMapMerge { FlowRequester.getSupportInfo(it.first, mCacheManager) }
                .throwApiExceptionIfServerError()
        )
}
