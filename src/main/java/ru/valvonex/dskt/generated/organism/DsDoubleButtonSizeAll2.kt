/*
 * Builds a new map on each call, keying four DsDoubleButton.Size entries by lowercase string
 * names.
 */
package ru.valvonex.dskt.generated.organism

internal object DsDoubleButtonSizeAll2 : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = mapOf(
        "wookie" to DsDoubleButton.Size.Wookie,
        "booboo" to DsDoubleButton.Size.Booboo,
        "kitty" to DsDoubleButton.Size.Kitty,
        "lossy" to DsDoubleButton.Size.Lossy,
    )
}
