/*
 * Per-segment result data read from JSON. targetId is the only property with a default, an empty
 * string, which is used when the key is absent.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentStatResultDto (
    /**
     * ID Сегмента
     * */
    val segmentId: String,
    /**
     * ID Источника
     * */
    val sourceId: String,
    /**
     * ID Цели
     * */
    val targetId: String = "",

    val waitTimeout: Long,

    val downloadTimeout: Long,

    val size: Long,

    val connected: Boolean,

    val mode: Int
)
