/*
 * Loads the genre description for a genre id. It waits for version info, then issues one cached
 * request for that genre. The request carries the fields needed to map GenreInfo, an ad order id
 * and default params built from the version.
 */
package ru.valvonex.client.screensimpl.genres.repository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.GenreInfo
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class GenresInfoRepository @Inject constructor(
        private val mVersionInfoProvider: VersionInfoProvider.Runner,
        private val mCacheManager: ICacheManager,
) : Repository<GenreInfo, Int> {
    /**
     * Each version emission triggers a fresh request, and flatMap merges its results into the
     * returned stream.
     */
    override fun request(genreId: Int): Observable<RequestResult<GenreInfo>> =
        mVersionInfoProvider.fromVersion().flatMap { versionInfoData ->
            val version = versionInfoData.first
            // Only the first component of the version data is used, and it feeds DefaultParams.
            IviHttpRequester.getWithRx(
                    MapiRetrofitRequest(
                            Requester.GENERAL_API.getGenreInfo(
                                    genreId,
                                    JacksonJsoner.getFieldsParameter(GenreInfo::class.java),
                                    GeneralConstants.DevelopOptions.AdvReplacement.getAdrOrderId(),
                                    DefaultParams(version)
                            ),
                            mCacheManager,
                            GenreInfo::class.java
                    )
            )
        }
}
