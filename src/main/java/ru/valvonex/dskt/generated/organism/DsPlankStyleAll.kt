/*
 * Lazily maps the keys "sultan" and "busara" to DsPlank.Style objects, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPlankStyleAll: Map<String, Any> by lazy {
    mapOf(
        "sultan" to DsPlank.Style.Sultan,
        "busara" to DsPlank.Style.Busara
    )
}
