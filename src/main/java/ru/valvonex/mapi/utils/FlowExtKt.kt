/*
 * Wraps a flow so API errors are recorded, reported or logged by their code, while any other error
 * is rethrown.
 */
@file:JvmName("FlowExtKt")

package ru.valvonex.mapi.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import ru.valvonex.logging.Buglytics
import ru.valvonex.mapi.exception.ApiException

/**
 * A handled API error completes the flow normally, with nothing further emitted.
 */
fun <T> Flow<T>.assertOnMapiError(): Flow<T> = catch { e ->
    if (e is ApiException) {
        if (e.errorCode.isMapiError()) {
            if (Buglytics.validateException(e)) {
                Buglytics.recordException(e, 5)
                Buglytics.showAssertReport(e)
            }
        } else {
            Buglytics.log(e)
        }
    } else {
        throw e
    }
}
