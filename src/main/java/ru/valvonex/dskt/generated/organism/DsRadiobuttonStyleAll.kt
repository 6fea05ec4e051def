/*
 * Builds a new map on each call from string key to DsRadiobutton style.
 */
package ru.valvonex.dskt.generated.organism

internal object DsRadiobuttonStyleAll : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = mapOf(
        "carmel" to DsRadiobutton.Style.Carmel,
        "remi" to DsRadiobutton.Style.Remi,
    )
}
