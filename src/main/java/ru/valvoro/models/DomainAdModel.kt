/*
 * Groups four basic roll descriptions and two pointed ones into one immutable model; toString
 * stacks each part's text under its name for a readable dump.
 */
package ru.valvoro.models

class DomainAdModel(
    val preRoll: BasicRollDescription,
    val pauseRoll: BasicRollDescription,
    val postRoll: BasicRollDescription,
    val prePauseRoll: BasicRollDescription,
    val midRoll: PointedRollDescription,
    val contentRoll: PointedRollDescription
) {
    /**
     * Nested lines lack the | margin, so trimMargin leaves their indentation intact.
     */
    override fun toString(): String =
        """
            |DomainAdModel:
            |preRoll:
            |$preRoll
            |pauseRoll:
            |$pauseRoll
            |postRoll:
            |$postRoll
            |prePauseRoll:
            |$prePauseRoll
            |midRoll:
            |$midRoll
            |contentRoll:
            |$contentRoll
        """.trimMargin()
}
