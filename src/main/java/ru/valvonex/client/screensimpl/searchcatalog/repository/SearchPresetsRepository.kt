/*
 * Fetches a page of search presets as an Rx stream. Version information is obtained first, then
 * PresetsPageFlatMap loads the page for the requested range with access to this repository. Each
 * result then goes through a transformer from RxUtils and finally through PresetsResultFilter,
 * which decides what subscribers receive.
 */
package ru.valvonex.client.screensimpl.searchcatalog.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SearchPreset
import ru.valvonex.tools.cache.ICacheManager

/**
 * This repository allows us to get search presets
 * Params: [from] - start int inside query, [to] - end int inside query
 */
@BasePresenterScope
class SearchPresetsRepository @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager
) : Repository<Array<SearchPreset>, SearchPresetsRepository.Parameters> {

    /**
     * Order matters here: the RxUtils transformer sees every result from the flat map first, so
     * the filter only receives what that transformer passes on.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Array<SearchPreset>>> =
        mVersionProvider.fromVersion().flatMap(PresetsPageFlatMap(parameters, this))
            .compose(RxUtils.throwApiExceptionIfNoResult<Array<SearchPreset>>())
            .filter(PresetsResultFilter)

    /**
     * This is a plain class rather than a data class, so two instances with the same from and to
     * are not equal by value.
     */
    class Parameters constructor(val from: Int, val to: Int)
}
