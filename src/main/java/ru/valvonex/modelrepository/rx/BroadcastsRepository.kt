package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStreamStatus

/**
 * Every method returns an untyped Observable, so callers must cast emissions to the model they
 * expect.
 */
interface BroadcastsRepository {
    fun getAdditionalDataInfo(broadcastId: Int): Observable<*>

    fun getBroadcast(broadcastId: Int): Observable<*>

    fun getBroadcastStatus(broadcastId: Int, isIgnoreErrors: Boolean): Observable<*>

    fun getBroadcastStream(broadcastId: Int, clientsWatchId: String?): Observable<*>

    fun getBroadcasts(tournamentId: Int, stageId: Int, startInfo: String?, endInfo: String?): Observable<*>

    /** The broadcast's request results as they come, server errors included: the caller handles them. */
    fun getBroadcastWithCustomErrorHandling(broadcastId: Int): Observable<RequestResult<BroadcastInfo>>

    /** The stream status's request results as they come, server errors included. */
    fun getBroadcastStatusNotFiltered(broadcastId: Int): Observable<RequestResult<BroadcastStreamStatus>>
}
