package ru.valvonex.mapi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.runningReduce
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.error.Error
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.utils.ArrayUtils

fun <T> Flow<T>.throwApiExceptionIfNoResult(): Flow<T> {
    // only captures the call site stack trace, it is never thrown itself
    val sourceException = RuntimeException()

    // The reducer returns value, so acc is always the previous emission. The first item passes
    // through unchanged. Two consecutive Errors throw, for example a failed cache load followed by
    // a failed server load.
    return runningReduce { acc, value ->
        if ((acc is Error<*>) && (value is Error<*>)) {
            throw (if (acc is ServerAnswerError<*> || value is ServerAnswerError<*>) {
                // When both are ServerAnswerError, the earlier one (acc) is reported.
                val severAnswerError = (acc as? ServerAnswerError<*>)
                    ?: value as ServerAnswerError<*>

                val container = severAnswerError.mErrorContainer
                if (container != null) {
                    ApiException(container)
                } else {
                    ApiException(severAnswerError.mMes)
                }
            } else {
                ApiException("$acc $value")
            })
                .apply {
                    // Фильтруем, т.к. в логе видно, какой метод дернул исключение,
                    // поэтому первые элементы можно отбросить, как служебные
                    stackTrace = ArrayUtils.subArray(sourceException.stackTrace)
                }
        }
        value
    }
}

fun <T> Flow<T>.throwApiExceptionIfServerError(): Flow<T> = onEach {
    // The first answer error throws and ends collection.
    ApiException.throwIfAnswerError(it)
}

// emits [default] when this flow completes without emitting anything
fun <T> Flow<T>.ifEmpty(default: Flow<T>): Flow<T> = onEmpty {
    emitAll(default)
}
