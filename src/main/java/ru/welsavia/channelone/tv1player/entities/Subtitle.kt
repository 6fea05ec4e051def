/*
 * Subtitle track reference paired with its display label.
 */
package ru.welsavia.channelone.tv1player.entities

data class Subtitle(
    var track: String?,
    var label: String?
) {
    /**
     * True whenever label is set, even if track is null.
     */
    val isValid: Boolean
        get() = label != null
}
