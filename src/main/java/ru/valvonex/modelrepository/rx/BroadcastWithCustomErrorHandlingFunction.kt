/*
 * Maps the untyped version emission to the broadcast info request through the repository's mCache,
 * with false as the last argument, as getBroadcast does; input that is not VersionData fails the
 * cast.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.requester.RequesterBroadcasts
import ru.valvonex.models.version.VersionData

private class BroadcastWithCustomErrorHandlingFunction(
    private val repository: BroadcastsRepositoryImpl,
    private val broadcastId: Int,
) : Function<Any?, Any?> {
    override fun apply(versionData: Any?): Any {
        return RequesterBroadcasts.getBroadcastInfo(
            (versionData as VersionData).first,
            broadcastId,
            repository.mCache, false
        )
    }
}
