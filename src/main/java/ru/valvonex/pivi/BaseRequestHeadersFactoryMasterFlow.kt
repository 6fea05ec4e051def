/*
 * Gives a cold Flow of master-session headers: each collection emits one map with the app version
 * and the master session.
 */
package ru.valvonex.pivi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.valvonex.mapi.ParamSet

internal fun BaseRequestHeadersFactory.createMasterFlow(appVersion: Int): Flow<Map<String, String?>> = flow {
    val headerSet = ParamSet.of(
        BaseRequestHeadersFactory.AppVersion(appVersion),
        BaseRequestHeadersFactory.SessionField.Master,
    )
    emit(createSuspend(headerSet))
}
