/*
 * Sends logs, reporting the outcome as an Observable or a Flow.
 */
package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

interface LogController {
    fun sendLog(): Observable<Boolean>
    fun sendLogFlow(): Flow<Boolean>
}
