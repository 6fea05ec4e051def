/*
 * Lazily maps the lowercase keys "kivi" and "ynde" to DsPlank.SidenoteStyle objects, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPlankSidenoteStyleAll: Map<String, Any> by lazy {
    mapOf(
        "kivi" to DsPlank.SidenoteStyle.Kivi,
        "ynde" to DsPlank.SidenoteStyle.Ynde
    )
}
