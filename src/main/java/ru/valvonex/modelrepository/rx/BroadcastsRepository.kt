package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable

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

    /** The broadcasts that the given request parameters select (the TV catalogue's own filters). */
    fun getBroadcasts(extendParams: Map<String, String>): Observable<*>
}
