/*
 * Returns the DsBankCard.Wide singleton on every call, typed as Any.
 */
package ru.valvonex.dskt.generated.organism

internal object DsBankCardWide : () -> Any {

    override fun invoke(): Any = DsBankCard.Wide

}
