/*
 * Loads watch times for a list of content ids and keeps them as the interactor's array data. load
 * splits the ids into chunks of 100. Each chunk becomes a request that waits for the version from
 * mVersionProvider. The latest result of every chunk is merged into one list. findById then
 * searches whatever data the base class holds.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.episodes

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.MathUtils

@BasePresenterScope
class EpisodeWatchTimeDataInteractor @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager
) : BaseArrayDataInteractor<EpisodeWatchTimeDataInteractor.Params, ContentCardWatchTime>() {

    /**
     * IntArray compares by identity in a generated data class, so equals and hashCode are
     * overridden to compare contents; two Params with equal ids are then equal.
     */
    data class Params(val ids: IntArray) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Params

            if (!ids.contentEquals(other.ids)) return false

            return true
        }

        override fun hashCode(): Int {
            return ids.contentHashCode()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun findById(id: Int): ContentCardWatchTime? {
        // Returns null when data is not a List or no item has the id; the first match wins on
        // duplicates.
        return (data as? List<ContentCardWatchTime>)?.firstOrNull { it.id == id }
    }

    override fun load(params: EpisodeWatchTimeDataInteractor.Params): Observable<ArrayList<ContentCardWatchTime>> {
        params as Params
        var startIndex: Int
        var endIndex: Int
        val limit = 100
        val len = params.ids.size
        // ids are requested in chunks of at most `limit` items
        val indices = Array(MathUtils.divideAndCeil(len, limit)) {
            startIndex = it * limit
            endIndex = startIndex + limit - 1
            startIndex..minOf(endIndex, len - 1)
        }
        val requests = indices.map { range ->
            val ids = params.ids.slice(range).toIntArray()
            // Each chunk waits for the version value and passes its first component to the
            // request.
            mVersionProvider.fromVersion().flatMap {
                RequesterContentCard.getContentWatchTimes(it.first, true, ids, false, mCacheManager)
            }.distinct { it.contentHashCode() }
        }
        // combineLatest emits only after every chunk has emitted at least once, then again on each
        // later emission. Arrays are concatenated in chunk order. distinct above drops any chunk
        // result whose content hash was already seen.
        return Observable.combineLatest(requests) { arrays ->
            ArrayList<ContentCardWatchTime>().apply {
                arrays.forEach {
                    @Suppress("UNCHECKED_CAST")
                    addAll(it as Array<ContentCardWatchTime>)
                }
            }
        }
    }
}
