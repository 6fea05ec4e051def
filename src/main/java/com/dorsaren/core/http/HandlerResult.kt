/*
 * Wraps a handler's outcome as either a built response or an exception.
 */
package com.dorsaren.core.http

import com.dorsaren.core.internal.ResponseInternal

sealed class HandlerResult {
    class Success(val response: ResponseInternal) : HandlerResult()
    class Error(val exception: Exception) : HandlerResult()
}
