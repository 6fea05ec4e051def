/*
 * Builds a new map of DsBankCard variants on every call, typed as Any; attis and dione resolve to
 * their Narrow forms.
 */
package ru.valvonex.dskt.generated.organism

internal object DsBankCardVariantAll : () -> Any {

    override fun invoke(): Any = mapOf(
        "attis" to DsBankCard.Variant.Attis.Narrow,
        "dione" to DsBankCard.Variant.Dione.Narrow,
        "comus" to DsBankCard.Variant.Comus
    )

}
