package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStreamStatus

/**
 * Most methods return an untyped Observable, so callers cast emissions to the model they expect;
 * the ...CustomErrorHandling and ...NotFiltered ones hand on the typed results.
 */
interface BroadcastsRepository {
    fun getAdditionalDataInfo(broadcastId: Int): Observable<*>

    fun getBroadcast(broadcastId: Int): Observable<*>

    /** The broadcast's info results as they come (cached and server errors included), for callers that handle them. */
    fun getBroadcastWithCustomErrorHandling(broadcastId: Int): Observable<RequestResult<BroadcastInfo>>

    fun getBroadcastStatus(broadcastId: Int, isIgnoreErrors: Boolean): Observable<*>

    /** The stream status results with no server-error handling. */
    fun getBroadcastStatusNotFiltered(broadcastId: Int): Observable<RequestResult<BroadcastStreamStatus>>

    fun getBroadcastStream(broadcastId: Int, clientsWatchId: String?): Observable<*>

    fun getBroadcasts(tournamentId: Int, stageId: Int, startInfo: String?, endInfo: String?): Observable<*>

    /** The broadcasts that the given request parameters select (the TV catalogue's own filters). */
    fun getBroadcasts(extendParams: Map<String, String>): Observable<*>
}
