/*
 * Fetches one page of catalogue content that matches a genre filter. Once version info arrives,
 * each field of the catalog info becomes an optional request argument, where null stands for a
 * filter left unset. These arguments, the sort key, the rating options and the from/to range
 * together form one cached catalogue request. Only successful results are passed on.
 */
package ru.valvonex.client.screensimpl.genres.repository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.LightContent
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
class GenresItemsRepository @Inject constructor(
        private val mVersionInfoProvider: VersionInfoProvider.Runner,
        private val mCache: ICacheManager,
) : Repository<Array<LightContent>, GenresItemsRepository.Parameters> {

    /**
     * One request runs per version emission, and flatMap merges it into the result.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<Array<LightContent>>> =
        mVersionInfoProvider.fromVersion().flatMap { versionInfoData ->
            val version = versionInfoData.first
            val from = parameters.from
            val to = parameters.to
            val sortModel = parameters.sortModel

            // Parameters allows a null catalogInfo, but this request needs one: a null here throws
            // inside flatMap, and the stream ends with an error.
            val catalogInfo = parameters.catalogInfo!!

            // Paid types are sent as their Token strings. A null or empty array gives null, so no
            // paid-type filter is sent.
            val paidTypesNames = catalogInfo.paidTypes
                    ?.takeIf(Array<ContentPaidType>::isNotEmpty)
                    ?.map { it.Token }
                    ?.takeIf(List<String>::isNotEmpty)
                    ?.toTypedArray()
            // Boolean switches yield true or null, never false, and the 1-or-null values below
            // work the same way, so a switch that is off adds no filter.
            val download = catalogInfo.allowDownload.takeIf { it }
            val withSubtitles = catalogInfo.allowSubtitles.takeIf { it }
            val withForeign = if (catalogInfo.allowLocalization) 1 else null
            val countries = catalogInfo.countries.takeIf { !ArrayUtils.isEmpty(it) }
            val genres = catalogInfo.genres.takeIf { !ArrayUtils.isEmpty(it) }
            // Category is used only when no genres are given and it is positive: genres [] with
            // category 14 sends 14, while genres [5] sends the genre and no category.
            val category = catalogInfo.category.takeIf { ArrayUtils.isEmpty(catalogInfo.genres) && it > 0 }
            // Years and the rating threshold count as unset at zero or below.
            val yearGt = catalogInfo.startYear.takeIf { it > 0 }
            val yearLt = catalogInfo.endYear.takeIf { it > 0 }
            val resources = catalogInfo.languages.takeIf { !ArrayUtils.isEmpty(it) }
            val uhd = if (catalogInfo.uhd_available) 1 else null
            val has_5_1 = if (catalogInfo.has_5_1) 1 else null
            val ratingGte = catalogInfo.ivi_rating_10_gte.takeIf { it > 0 }
            val sortKey = sortModel?.key
            val ratingPart = sortModel?.ratingPart
            val ratingModel = sortModel?.ratingModel
            val fields = JacksonJsoner.getFieldsParameter(LightContent::class.java)

            // The filter drops every result that is not a SuccessResult, so subscribers never
            // receive other result kinds as items.
            IviHttpRequester.getWithRx(
                    MapiRetrofitArrayRequest(
                            Requester.GENERAL_API.getCatalogue(
                                    from,
                                    to,
                                    paidTypesNames,
                                    download,
                                    withSubtitles,
                                    withForeign,
                                    countries,
                                    genres,
                                    category,
                                    yearGt,
                                    yearLt,
                                    resources,
                                    uhd,
                                    has_5_1,
                                    ratingGte,
                                    sortKey,
                                    ratingPart,
                                    ratingModel,
                                    fields,
                                    DefaultParams(version),
                            ),
                            mCache,
                            LightContent::class.java,
                    )
            ).filter { result -> result is SuccessResult<*> }
        }

    /**
     * from and to bound the requested slice and are passed through as given.
     */
    data class Parameters(
            val from: Int,
            val to: Int,
            val sortModel: SortModel?,
            val catalogInfo: CatalogInfo?,
    )
}
