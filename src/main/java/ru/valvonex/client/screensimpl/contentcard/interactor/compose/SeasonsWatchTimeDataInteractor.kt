/*
 * Loads watch times for content ids grouped by season. Each season's ids are split into request
 * portions, and each portion's results stream through combineLatest into one flat list per season.
 * All seasons are then combined again into a list of per-season lists in input order. Nothing is
 * emitted until every portion of every season has emitted once. After that, a new emission from
 * any portion re-emits the whole structure.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseArrayDataInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.mapi.requester.RequesterContentCard
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.MathUtils

/**
 * Version data from mVersionProvider and the cache manager are only passed through to each
 * portion's watch-time request.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class SeasonsWatchTimeDataInteractor @Inject constructor(
    private val mVersionProvider: VersionInfoProvider.Runner,
    private val mCacheManager: ICacheManager,
) : BaseArrayDataInteractor<SeasonsWatchTimeDataInteractor.Params, List<ContentCardWatchTime>>() {

    @StabilityInferred(parameters = 0)
    data class Params(
        val idsBySeasons: List<List<Int>>,
    )

    /**
     * An empty season maps straight to an emitted empty list, so it never holds back the outer
     * combineLatest. An empty idsBySeasons gives that combineLatest no sources, so it completes
     * without emitting.
     */
    override fun load(params: SeasonsWatchTimeDataInteractor.Params): Observable<*> = params!!
        .idsBySeasons
        .map { ids ->
            if (ids.isEmpty()) return@map Observable.just<List<ContentCardWatchTime>?>(emptyList<ContentCardWatchTime>())
            val size = ids.size
            // ids are requested in portions of at most MAX_IDS_PORTION items
            val portionCount = MathUtils.divideAndCeil(size, MAX_IDS_PORTION)
            val ranges = arrayOfNulls<IntRange>(portionCount)
            // Example: 250 ids with a portionCount of 3 give ranges 0..99, 100..199 and 200..249,
            // the last end clamped from 299 to size - 1.
            for (i in 0..<portionCount) {
                val start = i * MAX_IDS_PORTION
                var end = start + MAX_IDS_PORTION - 1
                if (end > size - 1) {
                    end = size - 1
                }
                ranges[i] = IntRange(start, end)
            }
            val resultsObservableList0 = buildList<Observable<List<ContentCardWatchTime>>?> {
                for (i in 0..<portionCount) {
                    val portionOfIds = ids.slice(ranges[i]!!).toIntArray()
                    // Each portion waits for version data and passes its first component to the
                    // request.
                    val watchTimes = mVersionProvider.fromVersion()
                        .flatMap { data ->
                            RequesterContentCard.getContentWatchTimes(
                                data.first, true, portionOfIds,
                                false, mCacheManager
                            )
                        }
                    val items = watchTimes.compose(RxUtils.betterErrorStackTrace())
                    // distinct drops any later emission whose array content hash matches one
                    // already seen from this portion, so a repeated identical result does not
                    // re-trigger combining.
                    add(
                        items
                            .distinct { it.contentHashCode() }
                            .map { it.toList() }
                    )
                }
            }
            // The fold concatenates portion results in portion order, so the flat list follows the
            // order of ids. Assert then compares its size with ids.size.
            return@map Observable.combineLatest<List<ContentCardWatchTime>?, MutableList<ContentCardWatchTime>?>(
                resultsObservableList0
            ) { array ->
                val resultIds: MutableList<ContentCardWatchTime> = array.fold(
                    mutableListOf(), { acc, i ->
                        acc.run { addAll(i as List<ContentCardWatchTime>) }
                        return@fold acc
                    }
                )
                Assert.assertEquals("resultIds.size != ids.size", resultIds.size, ids.size)
                return@combineLatest resultIds
            }
        }
        .let {
            Observable.combineLatest(it) { array ->
                Assert.assertEquals("result.size != params.ids.size", array.size, params.idsBySeasons.size)
                array.toList()
            }
        }

    companion object {
        private const val MAX_IDS_PORTION = 100
    }
}
