/*
 * Maps "left" and "center" to their DsButton.TextAlign values, returned as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsButtonTextAlignAllLambda : () -> Any {
    override fun invoke(): Any = mapOf(
        "left" to DsButton.TextAlign.Left,
        "center" to DsButton.TextAlign.Center,
    )
}
