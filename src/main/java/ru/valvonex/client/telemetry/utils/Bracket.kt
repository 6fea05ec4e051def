/*
 * Declares one operation that takes a Closeable and returns an AutoCloseable.
 */
package ru.valvonex.client.telemetry.utils

import java.io.Closeable

interface Bracket {
  fun use(closeable: Closeable): AutoCloseable
}
