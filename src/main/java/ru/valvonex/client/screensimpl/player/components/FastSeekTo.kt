/*
 * Directions a fast seek can take, plus NONE for neither.
 */
package ru.valvonex.client.screensimpl.player.components

internal enum class FastSeekTo {
    NONE,
    BACK,
    FORWARD
}
