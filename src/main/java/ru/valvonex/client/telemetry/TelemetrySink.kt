package ru.valvonex.client.telemetry

/** Where the telemetry log is written in batches. */
interface TelemetrySink {
    fun write(list: List<TelemetryEvent>)
}
