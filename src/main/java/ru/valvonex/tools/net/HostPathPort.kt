/*
 * Holds a URL split into host, path and port.
 */
package ru.valvonex.tools.net

data class HostPathPort(
    val host: String,
    val path: String,
    val port: Int,
)
