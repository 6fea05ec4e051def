/*
 * Lazily maps the lowercase keys "loxian" and "bralin" to the two Style objects, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPlainControlButtonStyleAll: Map<String, Any> by lazy {
    mapOf(
        "loxian" to DsPlainControlButton.Style.Loxian,
        "bralin" to DsPlainControlButton.Style.Bralin
    )
}
