/*
 * Exposes fifteen DsGraphicPlate.Size entries by lowercase key through a zero-argument function
 * object whose values are typed as Any, so callers must cast them.
 */
package ru.valvonex.dskt.generated.organism

// Maps each size key to its size instance; responsive sizes resolve to their narrow variant.
internal object SizeAllLambda : () -> Map<String, Any> {
    /**
     * Only the first five keys, usnos to ablia, read a nested Narrow member; the other ten take
     * the Size member itself, and a new map is built per call.
     */
    override fun invoke(): Map<String, Any> = mapOf(
        "usnos" to DsGraphicPlate.Size.Usnos.Narrow,
        "otrela" to DsGraphicPlate.Size.Otrela.Narrow,
        "adrax" to DsGraphicPlate.Size.Adrax.Narrow,
        "espos" to DsGraphicPlate.Size.Espos.Narrow,
        "ablia" to DsGraphicPlate.Size.Ablia.Narrow,
        "ascait" to DsGraphicPlate.Size.Ascait,
        "prenia" to DsGraphicPlate.Size.Prenia,
        "trieze" to DsGraphicPlate.Size.Trieze,
        "atril" to DsGraphicPlate.Size.Atril,
        "egla" to DsGraphicPlate.Size.Egla,
        "puflen" to DsGraphicPlate.Size.Puflen,
        "pafros" to DsGraphicPlate.Size.Pafros,
        "ubrya" to DsGraphicPlate.Size.Ubrya,
        "oplia" to DsGraphicPlate.Size.Oplia,
        "aglor" to DsGraphicPlate.Size.Aglor,
    )
}
