/*
 * Answers a page query for the player's buffer size with a one-item flow. The getter is read on
 * the main dispatcher, and -1 is reported if it throws. The value is wrapped in BufferSizeResult,
 * which Moshi serializes for the reply.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.JsonValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal class BufferSizeGetHandler(private val bufferSizeGetter: () -> Long) : Handler {
    @JsonClass(generateAdapter = true)
    data class BufferSizeResult(val bufferSize: Long) : JsonRepresented {
        /**
         * Moshi finds the matching adapter class through the JsonClass annotation.
         */
        override fun toJson(moshi: Moshi): String {
            return moshi.adapter(BufferSizeResult::class.java).toJson(this)
        }
    }

    override fun invoke(value: JsonValue): Flow<JsonRepresented> {
        return flow {
            // This -1 is kept when the getter throws, so the page still gets a reply.
            var bufferSize: Long = -1
            withContext(Dispatchers.Main) {
                try {
                    bufferSize = bufferSizeGetter.invoke()
                } catch (e: Exception) {
                    android.util.Log.e(
                        "SDK_ANDRD",
                        "${Log.getName(Throwable())}:${Thread.currentThread().name} ${e.detailedMessage()}"
                    )
                }
            }
            // Emitting happens back in the flow's own context, after withContext returns, which
            // the flow context rule requires.
            emit(BufferSizeResult(bufferSize))
        }
    }
}
