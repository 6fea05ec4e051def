/*
 * Mutable point value with a roll type defaulting to midroll.
 */
package ru.valvoro.models

class AdvPoint(
    var point: Double = 0.0,
    var type: RollType = RollType.midroll,
    var placeholders: Placeholder? = null
)
