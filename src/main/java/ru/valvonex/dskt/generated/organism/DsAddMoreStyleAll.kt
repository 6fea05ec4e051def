/*
 * Function object that returns a new map from string keys to three DsAddMore.Style values on each
 * call.
 */
package ru.valvonex.dskt.generated.organism

internal class DsAddMoreStyleAll : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = mapOf(
        "navakhi" to DsAddMore.Style.Navakhi,
        "racugar" to DsAddMore.Style.Racugar,
        "cragoto" to DsAddMore.Style.Cragoto,
    )
}
