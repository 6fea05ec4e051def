/*
 * Builds a new map on each call from string key to DsRadiobutton size object, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsRadiobuttonSizeAll : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = mapOf(
        "olrel" to DsRadiobutton.Size.Olrel,
        "husun" to DsRadiobutton.Size.Husun,
        "bugi" to DsRadiobutton.Size.Bugi,
    )
}
