/*
 * Supplies a newly constructed DsButton.Narrow on each invocation, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsButtonNarrowLambda : () -> Any {
    override fun invoke(): Any = DsButton.Narrow()
}
