/*
 * Message parameters that pair an event timestamp with a segment result, request data and timing
 * data. The companion factory parses them from a byte buffer.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import okio.Buffer

@JsonClass(generateAdapter = true)
class SegmentStatParams (
    /**
     * Время события
     * */
    val timestamp: Long,
    /**
     * Результат по сегменту
     * */
    val result: SegmentStatResultDto,
    /**
     * Данные запроса
     * */
    val request: DownloadRequestDataDto,
    /**
     * Данные о времени выполнения запроса
     * */
    val timings: RequestTimingDto
) : MessageParams {

    companion object Factory: MessageParamsFactory<SegmentStatParams> {
        /**
         * Delegates to the adapter Moshi resolves for this class. Malformed JSON, or JSON with
         * missing keys, throws from that adapter.
         */
        override fun create(moshi: Moshi, buffer: Buffer): MessageParams? {
            return moshi.adapter(SegmentStatParams::class.java).fromJson(buffer)
        }
    }
}
