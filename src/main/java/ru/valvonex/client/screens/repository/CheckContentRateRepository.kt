/*
 * Fetches content rating data. It waits for the version info provider, then issues the rating
 * request with the first component of each emitted value.
 */
package ru.valvonex.client.screens.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ContentRatingData
import ru.valvonex.tools.cache.ICacheManager

class CheckContentRateRepository @Inject constructor(
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mCacheManager: ICacheManager
) : Repository<ContentRatingData?, CheckContentRateRepository.Parameters> {

    /**
     * flatMap starts one rating request for each version value emitted.
     */
    override fun request(parameters: Parameters): Observable<RequestResult<ContentRatingData>> =
        mVersionInfoProvider.fromVersion().flatMap {
            Requester.getRating(
                it.first,
                parameters.contentId,
                mCacheManager,
                parameters.isVideo
            )
        }

    /**
     * contentId and isVideo are passed unchanged to Requester.getRating together with the cache
     * manager.
     */
    data class Parameters(
        val contentId: Int,
        val isVideo: Boolean
    )
}
