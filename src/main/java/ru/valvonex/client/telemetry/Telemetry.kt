package ru.valvonex.client.telemetry

interface Telemetry {
    fun changeUser(userId: Long)

    /** Writes every event still held. */
    fun finalizeWrites()
}
