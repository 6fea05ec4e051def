/*
 * Maps two poster orientations to their content format identifier strings.
 */
package ru.valvonex.client.utils

enum class AudioPosterType(val contentFormat: String) {
    VERTICAL("Posters-1920x1920"),
    HORIZONTAL("Posters-Horizontal-1920x1920")
}
