/*
 * Contract for backends that execute an internal request and report a HandlerResult, plus a
 * cleanup hook.
 */
package com.dorsaren.core.http

import com.dorsaren.core.internal.RequestInternal

import java.io.IOException

interface RequestHandler {
    @Throws(IOException::class)
    suspend fun handle(request: RequestInternal): HandlerResult
    fun release()
}
