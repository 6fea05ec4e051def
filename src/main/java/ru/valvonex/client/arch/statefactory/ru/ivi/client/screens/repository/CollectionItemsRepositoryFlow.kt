/*
 * Loads one page of a collection's catalog items as a Flow. Each version info emitted by the
 * version provider starts a catalog request built from Parameters, and the results are merged into
 * one stream. Sort and filter settings from the optional SortModel and CatalogInfo become request
 * arguments. Only non-empty item arrays reach collectors.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.ExtendParams
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.SortModel
import ru.valvonex.models.content.CatalogInfo
import ru.valvonex.models.content.LightContent
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class CollectionItemsRepositoryFlow @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mCache: ICacheManager,
) {

    /**
     * id picks the collection, from and to bound the requested item range, and onlyPosters asks
     * only for posters. When the optional fields are null, their request arguments are sent as
     * null.
     */
    data class Parameters(
        val id:  Int,
        val from: Int,
        val to: Int,
        val onlyPosters: Boolean,
        val sortModel: SortModel? = null,
        val catalogInfo: CatalogInfo? = null,
        val extendParams: Map<String, String>? = null,
    )

    /**
     * flatMapMerge starts a new request for each version emission without cancelling earlier ones,
     * so results from several versions may interleave.
     */
    fun getItems(parameters: Parameters): Flow<Array<LightContent>?> {
        /**
         * Category is sent only when genres are empty and category is above 0: genres [] with
         * category 14 sends category 14, while genres [3, 5] sends genre [3, 5] and no category.
         * Years and the rating threshold are sent only when above 0. Boolean flags become 1 or 0
         * when catalogInfo exists, otherwise null. Paid types are reduced to their Token strings.
         */
        return mVersionInfoProvider
            .fromVersionFlow()
            .flatMapMerge { versionInfo ->
                val content = FlowRequester.GENERAL_API.getCollectionCatalog(
                    parameters.id,
                    parameters.from,
                    parameters.to,
                    withPreorderable = null,
                    fields  = if(parameters.onlyPosters) "posters" else JacksonJsoner.getFieldsParameter(LightContent::class.java),
                    extendParams = ExtendParams(params = parameters.extendParams),
                    sort = parameters.sortModel?.key,
                    sortIviRatingModel = parameters.sortModel?.ratingModel,
                    sortIviRatingPart = parameters.sortModel?.ratingPart,
                    category = parameters.catalogInfo?.takeIf { it.genres.isEmpty() && (it.category > 0) }?.category,
                    genre = parameters.catalogInfo?.genres?.takeIf { it.isNotEmpty() },
                    paidType = parameters.catalogInfo?.paidTypes?.let { types -> Array<String?>(types.size) { i -> types[i].Token } },
                    country = parameters.catalogInfo?.countries,
                    yearFrom = parameters.catalogInfo?.startYear?.takeIf { it > 0 },
                    yearTo = parameters.catalogInfo?.endYear?.takeIf { it > 0 },
                    allowDownload = parameters.catalogInfo?.let { if (it.allowDownload) 1 else 0 },
                    hasLocalization = parameters.catalogInfo?.let { if (it.allowLocalization) 1 else 0 },
                    hasSubtitles = parameters.catalogInfo?.let { if (it.allowSubtitles) 1 else 0 },
                    language = parameters.catalogInfo?.languages,
                    uhdAvailable = parameters.catalogInfo?.let {  if (it.uhd_available.not()) 0 else 1 },
                    has51 = parameters.catalogInfo?.let { if (it.has_5_1) 1 else 0},
                    iviRating10Gte = parameters.catalogInfo?.ivi_rating_10_gte?.takeIf { it > 0 },
                    params = DefaultParams(versionInfo.first),
                    )
                // Empty arrays are filtered out after FlowUtils.filterAndMapNotNull, so an empty
                // page emits nothing.
                FlowUtils.filterAndMapNotNull<Array<LightContent>>().invoke(
                    FlowRequester.getWithFlow(
                        MapiRetrofitArrayRequest(content, mCache, LightContent::class.java)
                    )
                )
                    .filter { it.isNotEmpty() }
            }
    }
}
