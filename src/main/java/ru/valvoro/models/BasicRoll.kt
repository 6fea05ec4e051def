/*
 * Pairs a list of URL items with an optional promo URL.
 */
package ru.valvoro.models

class BasicRoll(
    val urls: List<RollURLItem> = emptyList(),
    val promoUrl: String? = null
) {
    override fun toString(): String {
        // Indented twice to nest inside description output.
        return """
            |BasicRoll:
            |   urls : size = ${urls.size}, $urls 
            |   promoUrl: $promoUrl
            """.trimMargin().prependIndent().prependIndent()
    }
}
