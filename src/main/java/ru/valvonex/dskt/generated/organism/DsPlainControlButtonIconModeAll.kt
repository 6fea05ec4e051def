/*
 * Lazily maps the lowercase keys "icon" and "check" to the matching IconMode objects, typed as
 * Any.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPlainControlButtonIconModeAll: Map<String, Any> by lazy {
    mapOf(
        "icon" to DsPlainControlButton.IconMode.Icon,
        "check" to DsPlainControlButton.IconMode.Check
    )
}
