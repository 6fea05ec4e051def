/*
 * Loads a ranged set of search presets for the current version. For each version pair from
 * fromVersion, it calls getSearchPresets with extendParams, the from/to bounds and the cache
 * manager. The result then passes through RxUtils.throwApiExceptionIfNoResult. Only SuccessResult
 * instances reach subscribers; anything else is filtered out silently.
 */
package ru.valvonex.pages.repository.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SearchPreset
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class SearchPresetsRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager,
) : Repository<Array<SearchPreset>, SearchPresetsRepository.Parameters> {
    override fun request(parameters: Parameters): Observable<RequestResult<Array<SearchPreset>>> {
        // A null versionInfo.first makes !! throw, turning the emission into an error.
        return mVersionProvider.fromVersion()
            .flatMap { versionInfo ->
                RequesterWithExtendParams.getSearchPresets(
                    versionInfo.first!!,
                    parameters.extendParams,
                    parameters.from,
                    parameters.to,
                    mCacheManager
                )
            }
            .compose(RxUtils.throwApiExceptionIfNoResult())
            .filter { it is SuccessResult<*> }
    }

    /**
     * from and to are val, so the range is fixed once the parameters are built.
     */
    class Parameters(val extendParams: Map<String, String>, val from: Int, val to: Int)
}
