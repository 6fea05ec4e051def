/*
 * Loads search presets for the from..to range once version info is available. Here the no-result
 * check and the SuccessResult filter sit on the merged stream after flatMap. Any other result type
 * is silently dropped.
 */
package ru.valvonex.client.screensimpl.search.repository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SearchPreset
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class SearchPresetsRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager) :
    Repository<Array<SearchPreset>, SearchPresetsRepository.Parameters> {

    /**
     * compose and filter are applied after flatMap, so they see the results of every version
     * emission, not just one inner request.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Array<SearchPreset>>?> {
        return mVersionProvider.fromVersion()
            .flatMap { versionInfo ->
                Requester.searchPresets(versionInfo.first, parameters.from, parameters.to, mCacheManager)
            }
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .filter { it is SuccessResult<*> }
    }

    /**
     * from and to are passed unchanged to searchPresets, and their order is not checked here.
     */
    class Parameters(val from: Int, val to: Int)
}
