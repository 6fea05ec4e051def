/*
 * Loads the other broadcasts of a tournament stage that fall within three days either side of the
 * server time, and removes the one currently open. It stores each result as this interactor's
 * content and queues each broadcast's thumbnail URL with the prefetcher. doBusinessLogic builds
 * the date window, queries the repository, and filters the result before either side effect runs.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor

import android.text.format.DateUtils

import io.reactivex.rxjava3.core.Observable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.ContentInteractor
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
class ElseBroadcastsInteractor @Inject constructor(
        private val mRepository: BroadcastsRepository,
        private val mPrefetcher: Prefetcher,
        private val mTimeProvider: TimeProvider
) : ContentInteractor<BroadcastInfo, ElseBroadcastsInteractor.Parameters>() {

    override fun doBusinessLogic(params: Parameters): Observable<Array<BroadcastInfo>> {
        // The formatter is created on each call, so no SimpleDateFormat instance is shared between
        // calls; only the day, month and year reach the repository.
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        val currentTime = mTimeProvider.getServerTime()
        val tournamentId = params.tournamentId
        // The window is six days wide and centred on server time. For example, at any hour of the
        // 10th the start date is the 7th and the end date is the 13th, because the time of day is
        // dropped by the format.
        val startDate = simpleDateFormat.format(Date(currentTime - 3 * DateUtils.DAY_IN_MILLIS))
        val endDate = simpleDateFormat.format(Date(currentTime + 3 * DateUtils.DAY_IN_MILLIS))
        return mRepository.getBroadcasts(tournamentId, params.stageId, startDate, endDate)
                // The repository emits the broadcasts themselves (server errors are filtered out there).
                .map { result ->
                    @Suppress("UNCHECKED_CAST")
                    result as Array<BroadcastInfo>
                }
                .map { rawBroadcasts ->
                    // Убираем текущий broadcast
                    val filtered = arrayListOf<BroadcastInfo>()
                    // Every broadcast whose id equals params.broadcastId is dropped, duplicates
                    // included. If none matches, all broadcasts are kept in their order.
                    for (broadcast in rawBroadcasts) {
                        if (broadcast.id != params.broadcastId) {
                            filtered.add(broadcast)
                        }
                    }
                    // When the only broadcasts left out were the current one, this array is empty.
                    // The filter then passes only arrays that ArrayUtils.notEmpty accepts, so a
                    // rejected array emits nothing, leaves mContents as it was and prefetches
                    // nothing.
                    filtered.toTypedArray()
                }
                .filter { broadcasts -> ArrayUtils.notEmpty(broadcasts) }
                .doOnNext { broadcasts -> mContents = CopyOnWriteArrayList(broadcasts) }
                .doOnNext { broadcasts ->
                    val bigPostersUrls = broadcasts?.let {
                        // There is one URL for each broadcast, at the same index. This step runs
                        // after mContents is replaced, because doOnNext actions run in order.
                        val urls = ArrayUtils.newArray(it.size, String::class.java)
                        for (i in it.indices) {
                            urls[i] = PosterUtils.getBroadcastThumbUrl(it[i])
                        }
                        urls
                    }
                    mPrefetcher.enque(bigPostersUrls)
                }
    }

    /**
     * tournamentId and stageId select the broadcasts to query; broadcastId names the broadcast to
     * leave out.
     */
    class Parameters(
            val tournamentId: Int,
            val stageId: Int,
            val broadcastId: Int
    )
}
