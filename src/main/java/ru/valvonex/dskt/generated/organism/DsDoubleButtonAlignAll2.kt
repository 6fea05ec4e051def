/*
 * Builds a new key-to-value map of DsDoubleButton.Align entries on each invocation.
 */
package ru.valvonex.dskt.generated.organism

internal object DsDoubleButtonAlignAll2 : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = mapOf(
        "awli" to DsDoubleButton.Align.Awli,
        "billy" to DsDoubleButton.Align.Billy,
    )
}
