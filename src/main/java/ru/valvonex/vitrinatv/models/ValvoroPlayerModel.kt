/*
 * Describes one channel stream: its url, content format, optional vlight and channel id.
 */
package ru.valvonex.vitrinatv.models

data class ValvoroPlayerModel(
    val url: String,
    val contentFormat: String,
    val vlight: String?,
    val channelId: Int,
)
