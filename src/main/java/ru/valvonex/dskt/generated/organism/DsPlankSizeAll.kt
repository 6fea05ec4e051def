/*
 * Lazily maps the keys "frank" and "dylon" to the two DsPlank.Size objects, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPlankSizeAll: Map<String, Any> by lazy {
    mapOf(
        "frank" to DsPlank.Size.Frank,
        "dylon" to DsPlank.Size.Dylon
    )
}
