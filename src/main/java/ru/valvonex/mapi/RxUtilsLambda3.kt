/*
 * With classId 0 it mirrors assertOnError, using payload as the RuntimeException recorded at
 * setup: session and network ApiExceptions are ignored, and other errors get payload's frames and
 * go to Assert.fail. Any other classId takes a RequestResult and saves its value to the cache of
 * payload, a Request.
 */
package ru.valvonex.mapi

import io.reactivex.rxjava3.functions.Consumer
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.request.Request
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.utils.Assert

/**
 * Consumer whose behaviour is selected by [classId].
 */
internal class RxUtilsLambda3(val payload: Any, private val classId: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (classId) {
            0 -> {
                val e = value as Throwable
                if (e is ApiException) {
                    val errorCode = e.getErrorCode()
                    if (errorCode != null && (errorCode.isSessionError() || errorCode.isNetworkError(
                            true
                        ))
                    ) {
                        return
                    }
                }
                RxUtils.combineStackTracesWithRemoveFirst(payload as RuntimeException, e)
                Assert.fail(e)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as RequestResult<Any?>
                // An empty result leaves the cache untouched.
                if (result.notEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val request = payload as Request<Any?>
                    request.saveToCache(result.get())
                }
            }
        }
    }
}
