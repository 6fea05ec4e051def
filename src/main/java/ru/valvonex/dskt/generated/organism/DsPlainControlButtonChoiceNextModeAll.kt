/*
 * Lazily maps the lowercase key "none" to DsPlainControlButton.ChoiceNextMode.None, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal val DsPlainControlButtonChoiceNextModeAll: Map<String, Any> by lazy {
    mapOf(
        "none" to DsPlainControlButton.ChoiceNextMode.None
    )
}
