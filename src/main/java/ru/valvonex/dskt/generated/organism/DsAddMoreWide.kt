/*
 * Function object that hands back DsAddMore.Wide itself, calling no constructor.
 */
package ru.valvonex.dskt.generated.organism

internal class DsAddMoreWide : () -> DsAddMore.Wide {
    override fun invoke(): DsAddMore.Wide = DsAddMore.Wide
}
