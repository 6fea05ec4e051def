/*
 * JSON shape of a download request, where every field is required except timeout, which may be
 * null or absent.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadRequestDataDto(
    val url: String,
    val uri: String,
    val quality: Int,
    val type: Int,
    val duration: Long,
    val bufferSize: Float,
    val timeout: Long?,
)
