package com.dorsaren.core.webview.handlers

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.WebReadyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ConfigHandler(
    private val readyState: WebReadyState,
    moshi: Moshi
) : Handler {

    /**
     * Inner lists are boxed Integers, so a non-integer entry fails parsing and lands in the catch
     * below.
     */
    private val adapter = moshi.adapter<List<List<Int>>>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Int::class.javaObjectType)))

    override fun invoke(value: JsonValue): Flow<JsonRepresented> = flow {
        val enablePrintLog = try {
            val parsed = adapter.fromJson(value.jsonString)
            // Config arrives as a list of [key, value] pairs
            val parsedObject = parsed?.associate { childList ->
                val key = childList.first()
                // An inner list shorter than two entries throws here, and an empty one throws
                // already at first(). The catch turns that into false. Duplicate keys keep the
                // last pair.
                val value = childList[1]
                key to value
            }
            val logConfig = parsedObject?.get(98)
            logConfig != null && logConfig >= 1
        } catch (e: Exception) {
            android.util.Log.e(
                "TLPRT_ANDRD",
                "${Log.getName(Throwable())}:${Thread.currentThread().name} ${e.detailedMessage()}"
            )
            // Malformed config leaves print logging disabled.
            false
        }
        synchronized(readyState) {
            // The flow emits nothing; this write is its only effect. The page is ready once its
            // config arrives, whatever the print-log key says.
            readyState.onReady = true
        }
    }

    companion object
}
