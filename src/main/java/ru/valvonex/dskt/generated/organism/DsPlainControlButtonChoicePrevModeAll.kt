/*
 * Lazily maps the lowercase key "none" to DsPlainControlButton.ChoicePrevMode.None, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPlainControlButtonChoicePrevModeAll: Map<String, Any> by lazy {
    mapOf(
        "none" to DsPlainControlButton.ChoicePrevMode.None
    )
}
