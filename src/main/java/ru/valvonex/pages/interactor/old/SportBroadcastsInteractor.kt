/*
 * Loads sport broadcast lists from the repository and keeps the last result for each id in memory.
 * doBusinessLogic has to run first. Its stream writes either the array or the failure into two
 * synchronized maps keyed by Parameters.id, and it queues poster images for prefetch.
 * getAtPosition, getRange and getSize then read the stored array, and getError reads the stored
 * failure. A failed or empty load leaves the contents for that id null.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.tools.Optional
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils
import java.util.Collections
import java.util.HashMap
import javax.inject.Inject

/**
 * Загружает трансляции и хранит в памяти их содержимое и ошибки загрузки.
 */
@BasePresenterScope
class SportBroadcastsInteractor @Inject constructor(
    private val mRepository: BroadcastsRepository,
    private val mPrefetcher: Prefetcher
) : Interactor<Array<BroadcastInfo>, SportBroadcastsInteractor.Parameters> {
    /**
     * Holds the last loaded array per id, where a null value marks a failed or empty load.
     */
    private val mContents = Collections.synchronizedMap(HashMap<Int, Array<BroadcastInfo>?>())
    private val mErrors: MutableMap<Int, Throwable?> =
        Collections.synchronizedMap(HashMap<Int, Throwable?>())

    override fun doBusinessLogic(parameters: Parameters): Observable<Array<BroadcastInfo>> {
        return mRepository
            .getBroadcasts(parameters.extendParams)
            .map {
                @Suppress("UNCHECKED_CAST")
                it as Array<BroadcastInfo>
            }
            .doOnNext {
                // An empty array is turned into an ApiException, so the doOnError step records it
                // as a failure instead of silently storing nothing.
                if (it.isEmpty()) {
                    throw ApiException()
                }
            }
            .doOnError { e ->
                mErrors[parameters.id] = e
                mContents[parameters.id] = null
            }
            .filter { infos ->
                ArrayUtils.notEmpty(infos)
            }
            .doOnNext { infos ->
                mErrors[parameters.id] = null
                // Together with the line above, a success replaces both the earlier error and the
                // earlier contents for this id.
                mContents[parameters.id] = infos
            }
            .doOnNext { infos ->
                mPrefetcher.enque(
                    PosterUtils.getBroadcastThumbUrls(
                        infos, "/640x420/"
                    )
                )

                // Team logos are requested at a different size than the thumbnails, while
                // tournament logos take no size argument.
                mPrefetcher.enque(
                    PosterUtils.getBroadcastTeamsLogoUrls(
                        infos, "/856x250/"
                    )
                )

                mPrefetcher.enque(
                    PosterUtils.getBroadcastTournamentLogoUrls(infos)
                )
            }
    }

    fun getAtPosition(id: Int, position: Int): Optional<BroadcastInfo> {
        val infos = mContents[id]
        return if (ArrayUtils.inRange(infos, position)) {
            Optional.of(infos!![position])
        } else {
            Optional.empty()
        }
    }

    fun getRange(id: Int, positionFrom: Int, positionTo: Int): Array<BroadcastInfo>? {
        val infos = mContents[id]
        return if (ArrayUtils.inRange(infos, positionFrom)
            && ArrayUtils.inRange(infos, positionTo)
        ) {
            // Both ends must be valid indices and positionTo counts as inclusive, so positions 2
            // to 4 call getSubArray(infos, 2, 5).
            ArrayUtils.getSubArray(infos!!, positionFrom, positionTo + 1)
        } else null
    }

    fun getSize(id: Int): Int {
        return ArrayUtils.getLength(mContents[id])
    }

    /**
     * Drops only the stored arrays, so errors returned by getError stay until the next load for
     * that id.
     */
    fun clear() {
        mContents.clear()
    }

    fun getError(id: Int): Throwable? {
        return mErrors[id]
    }

    class Parameters(val id: Int, val extendParams: Map<String, String>)
}
