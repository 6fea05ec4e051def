/*
 * Loads rating data for a content item in two chained steps. It first gets a version from the
 * version provider, then makes a rating request with that version, the content id, the cache
 * manager and the video flag.
 */
package ru.valvonex.client.screensimpl.longclickcontent.repository

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.Requester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.ContentRatingData
import ru.valvonex.tools.cache.ICacheManager

class CheckContentRateRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager
) : Repository<ContentRatingData, CheckContentRateRepository.Parameters> {
    /**
     * flatMap starts one getRating call for each version the provider emits and merges their
     * results into one stream; only version.first is used.
     */
    override fun request(parameters: Parameters): Observable<*> {
        return mVersionInfoProvider.fromVersion()
            .flatMap { version ->
                Requester.getRating(
                    version.first, parameters.contentId, mCacheManager, parameters.isVideo
                )
            }
    }

    /**
     * Data class equality means two Parameters with the same id and flag are equal.
     */
    data class Parameters(val contentId: Int, val isVideo: Boolean)
}
