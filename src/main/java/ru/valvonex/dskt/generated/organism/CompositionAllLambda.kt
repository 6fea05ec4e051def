/*
 * Supplies, as a zero-argument function object, a lookup of fifteen DsGraphicPlate.Composition
 * members keyed by lowercase strings, typed as Any so a caller has to cast what it reads.
 */
package ru.valvonex.dskt.generated.organism

// Maps each composition key to its composition instance.
internal object CompositionAllLambda : () -> Map<String, Any> {
    /**
     * Builds a fresh map on each call; mapOf keeps the listed order, and every key is distinct, so
     * none overrides another.
     */
    override fun invoke(): Map<String, Any> = mapOf(
        "thumb" to DsGraphicPlate.Composition.Thumb,
        "genre" to DsGraphicPlate.Composition.Genre,
        "collection" to DsGraphicPlate.Composition.Collection,
        "nophotoperson" to DsGraphicPlate.Composition.NoPhotoPerson,
        "textteaser" to DsGraphicPlate.Composition.TextTeaser,
        "glo" to DsGraphicPlate.Composition.Glo,
        "applepay" to DsGraphicPlate.Composition.ApplePay,
        "sberpay" to DsGraphicPlate.Composition.SberPay,
        "sbp" to DsGraphicPlate.Composition.Sbp,
        "alfa" to DsGraphicPlate.Composition.Alfa,
        "vtb24" to DsGraphicPlate.Composition.Vtb24,
        "tinkoff" to DsGraphicPlate.Composition.Tinkoff,
        "ozon" to DsGraphicPlate.Composition.Ozon,
        "sber" to DsGraphicPlate.Composition.Sber,
        "nova" to DsGraphicPlate.Composition.Nova,
    )
}
