package ru.valvoro.models

class PointedRoll(
    private val urls: List<RollURLItem> = emptyList(),
    val promoUrl: String? = null,
    val point: Double = 0.0,
    private val placeholders: Map<String, String> = emptyMap()
) {

    // Substitutes every "$$$key$$$" marker in the urls with its placeholder value
    val preparedUrls by lazy {
        urls.map {
            var url = it.url
            placeholders.forEach { placeholder ->
                url = url.replace("\$\$\$" + placeholder.key + "\$\$\$", placeholder.value, true)
            }
            RollURLItem(
                url = url,
                type = it.type
            )
        }
    }

    override fun toString() = """
            |PointedRoll:
            |   point: $point
            |   placeholders: $placeholders, 
            |   urls : size = ${urls.size}, $urls,
            |   promoUrl: $promoUrl
            """.trimMargin().prependIndent()
        .prependIndent()


}
