/*
 * Pairs pointed roll entries with their allowed count; toString prints the limit, the size and one
 * entry per line.
 */
package ru.valvoro.models

class PointedRollDescription(
    val rollData: List<PointedRoll> = emptyList(),
    val limit: Int = Int.MAX_VALUE

) {

    override fun toString() = """
            |limit: $limit
            |size: ${rollData.size}, rollData: 
            |${rollData.joinToString("\n")}
        """.trimMargin()
        .prependIndent()

}
