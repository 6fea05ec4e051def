package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import kotlinx.coroutines.flow.flatMapMerge
import ru.valvonex.exodownloader.`ExoTask$$ExternalSyntheticOutline0`
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.result.RequestResult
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
     * Every version the provider emits triggers a new support-info request. Only SuccessResult
     * items reach subscribers; failed results are dropped here rather than surfaced as errors.
     */
    override fun getSupportInfo() =
            mVersionInfoProvider.fromVersion().flatMap {
                `ExoTask$$ExternalSyntheticOutline0`.m(Requester.GENERAL_API.getSupportInfo(DefaultParams(it.first)),
                        mCacheManager, SupportInfo::class.java, true)
            }.let { `ExoTask$$ExternalSyntheticOutline0`.`m$2`(it, it) }.filter { value ->
                value is SuccessResult<*>
            }.map { result ->
                val successResult = (result as RequestResult<*>).get()
                // The filter above lets only SuccessResult through, so this cast throws only if
                // the payload is not a SupportInfo.
                successResult as SupportInfo
            } as ObservableMap<*, SupportInfo>

    /**
     * flatMapMerge runs requests for successive versions concurrently, so results can arrive out
     * of version order. Server errors are thrown before filtering.
     */
    override fun getSupportInfoFlow() =
        FlowUtils.filterAndMapNotNull<SupportInfo>().invoke(
            mVersionInfoProvider.fromVersionFlow()
                .flatMapMerge { FlowRequester.getSupportInfo(it.first, mCacheManager) }
                .throwApiExceptionIfServerError()
        )
}
