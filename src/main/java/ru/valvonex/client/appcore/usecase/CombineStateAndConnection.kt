/*
 * Casts the first argument to a state event and returns the second argument, the boolean flag,
 * unchanged.
 */
package ru.valvonex.client.appcore.usecase

import io.reactivex.rxjava3.functions.BiFunction

import ru.valvonex.appcore.AppStatesGraph

object CombineStateAndConnection : BiFunction<Any, Any, Boolean> {

    override fun apply(event: Any, isOfflineFilesPresent: Any): Boolean {
        event as AppStatesGraph.StateEvent<*>
        return isOfflineFilesPresent as Boolean
    }
}
