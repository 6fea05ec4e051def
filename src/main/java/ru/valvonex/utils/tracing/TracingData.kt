/*
 * Record sent as tracing headers: a UUID, a screen name and optional attributes.
 */
package ru.valvonex.utils.tracing

data class TracingData(
    val uuid: String,
    val screenName: String,
    val attrs: String = ""
)
