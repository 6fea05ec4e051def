/*
 * Offers eleven DsGraphicPlate.Style members by lowercase key via a zero-argument function object,
 * with values typed as Any.
 */
package ru.valvonex.dskt.generated.organism

// Maps each style key to its style instance.
internal object StyleAllLambda : () -> Map<String, Any> {
    /**
     * A new map is built on each call, in listed order, so two calls never return the same map
     * instance.
     */
    override fun invoke(): Map<String, Any> = mapOf(
        "azamat" to DsGraphicPlate.Style.Azamat,
        "kairat" to DsGraphicPlate.Style.Kairat,
        "altynai" to DsGraphicPlate.Style.Altynai,
        "nargiza" to DsGraphicPlate.Style.Nargiza,
        "burul" to DsGraphicPlate.Style.Burul,
        "aliya" to DsGraphicPlate.Style.Aliya,
        "bolot" to DsGraphicPlate.Style.Bolot,
        "yasyr" to DsGraphicPlate.Style.Yasyr,
        "aiza" to DsGraphicPlate.Style.Aiza,
        "dilara" to DsGraphicPlate.Style.Dilara,
        "azat" to DsGraphicPlate.Style.Azat,
    )
}
