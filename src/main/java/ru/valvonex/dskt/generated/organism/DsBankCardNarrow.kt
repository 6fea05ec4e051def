/*
 * Returns a new DsBankCard.Narrow instance on every call, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsBankCardNarrow : () -> Any {

    override fun invoke(): Any = DsBankCard.Narrow()

}
