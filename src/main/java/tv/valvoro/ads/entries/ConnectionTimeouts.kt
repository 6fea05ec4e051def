/*
 * Connect, write and read timeouts in milliseconds, each defaulting to ten seconds.
 */
package tv.valvoro.ads.entries

internal data class ConnectionTimeouts(
    val connectTimeoutMs: Int = 10000,
    val writeTimeoutMs: Int = 10000,
    val readTimeoutMs: Int = 10000
)
