/*
 * Builds a new map on each call from five lowercase string keys to DsDoubleButton.Style entries;
 * mapOf keeps insertion order.
 */
package ru.valvonex.dskt.generated.organism

internal object DsDoubleButtonStyleAll2 : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = mapOf(
        "meres" to DsDoubleButton.Style.Meres,
        "vanzi" to DsDoubleButton.Style.Vanzi,
        "hovry" to DsDoubleButton.Style.Hovry,
        "saty" to DsDoubleButton.Style.Saty,
        "lemeh" to DsDoubleButton.Style.Lemeh,
    )
}
