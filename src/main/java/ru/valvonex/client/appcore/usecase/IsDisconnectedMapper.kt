/*
 * Maps each state event to true only when it is a Disconnected event; input that is not a state
 * event fails the cast.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.connection.Disconnected

object IsDisconnectedMapper : Function<Any, Boolean> {

    override fun apply(event: Any): Boolean {
        event as AppStatesGraph.StateEvent<*>
        return event is Disconnected
    }
}
