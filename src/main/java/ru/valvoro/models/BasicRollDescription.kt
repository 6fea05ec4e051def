/*
 * Pairs roll data with a limit that defaults to Int.MAX_VALUE.
 */
package ru.valvoro.models

class BasicRollDescription(
    val rollData: BasicRoll = BasicRoll(),
    val limit: Int = Int.MAX_VALUE
) {
    /**
     * Adds one indent level over rollData's own.
     */
    override fun toString(): String =
        """
            |limit: $limit
            |rollData: 
            |$rollData
            """.trimMargin().prependIndent()
}
