/*
 * Logging contract with separate calls for text messages and for throwables.
 */
package ru.valvonex.client.telemetry

interface TelemetryLogger {
    fun log(message: String)

    fun error(throwable: Throwable)
}
