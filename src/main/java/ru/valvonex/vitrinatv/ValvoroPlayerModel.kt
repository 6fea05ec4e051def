/*
 * Immutable value holding a stream URL, its content format and a channel id.
 */
package ru.valvonex.vitrinatv

data class ValvoroPlayerModel(
    val url: String,
    val contentFormat: String,
    val channelId: Int 
)
