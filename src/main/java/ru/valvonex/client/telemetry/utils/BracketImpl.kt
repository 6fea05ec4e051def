package ru.valvonex.client.telemetry.utils

import java.io.Closeable

internal class BracketImpl : Bracket {
    /**
     * Kept in registration order; bracket closes them in reverse of it.
     */
    val closeables = mutableListOf<Closeable>()

    override fun use(closeable: Closeable): AutoCloseable {
        closeables.add(closeable)
        return closeable
    }
}
