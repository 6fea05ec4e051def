/*
 * Holds a roll's timing points, turning a null list into an empty one.
 */
package ru.valvoro.models

class SirenPlaylistRoll(
        points: List<SirenPoint>? = null
) {

    val points: List<SirenPoint> = points ?: emptyList()
}
