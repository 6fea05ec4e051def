/*
 * Function object that builds a lookup from lowercase string keys to 23 DsAddMore.Variation
 * entries.
 */
package ru.valvonex.dskt.generated.organism

/**
 * Values are typed as Any, so a caller must cast a looked-up entry before using its members.
 */
internal class DsAddMoreVariationAll : () -> Map<String, Any> {
    /**
     * mapOf keeps the listed order when iterated, a key not listed gives null from get, and the
     * map is rebuilt on every call.
     */
    override fun invoke(): Map<String, Any> = mapOf(
        "ba" to DsAddMore.Variation.Ba,
        "vorvin" to DsAddMore.Variation.Vorvin,
        "ki" to DsAddMore.Variation.Ki,
        "jif" to DsAddMore.Variation.Jif,
        "namnir" to DsAddMore.Variation.Namnir,
        "kanvo" to DsAddMore.Variation.Kanvo,
        "isava" to DsAddMore.Variation.Isava,
        "servo" to DsAddMore.Variation.Servo,
        "mes" to DsAddMore.Variation.Mes,
        "yolka" to DsAddMore.Variation.Yolka,
        "bevor" to DsAddMore.Variation.Bevor,
        "oleno" to DsAddMore.Variation.Oleno,
        "pohiur" to DsAddMore.Variation.Pohiur,
        "pilami" to DsAddMore.Variation.Pilami,
        "mazo" to DsAddMore.Variation.Mazo,
        "danaf" to DsAddMore.Variation.Danaf,
        "biloa" to DsAddMore.Variation.Biloa,
        "yores" to DsAddMore.Variation.Yores,
        "vekel" to DsAddMore.Variation.Vekel,
        "birlir" to DsAddMore.Variation.Birlir,
        "jisraf" to DsAddMore.Variation.Jisraf,
        "rega" to DsAddMore.Variation.Rega,
        "alrog" to DsAddMore.Variation.Alrog,
    )
}
