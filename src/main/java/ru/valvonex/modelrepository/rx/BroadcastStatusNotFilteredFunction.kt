/*
 * Maps the untyped version emission to the broadcast's stream status request; input that is not
 * VersionData fails the cast.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.mapi.requester.RequesterBroadcasts
import ru.valvonex.models.version.VersionData

private class BroadcastStatusNotFilteredFunction(
    private val broadcastId: Int,
) : Function<Any?, Any?> {
    override fun apply(versionData: Any?): Any {
        return RequesterBroadcasts.getBroadcastStreamStatus((versionData as VersionData).first, broadcastId)
    }
}
