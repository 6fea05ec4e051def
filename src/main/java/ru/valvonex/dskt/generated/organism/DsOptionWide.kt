/*
 * Returns DsOption.Wide itself, typed Any, without the constructor call the narrow supplier makes.
 */
package ru.valvonex.dskt.generated.organism

internal object DsOptionWide : () -> Any {
    override fun invoke(): Any = DsOption.Wide
}
