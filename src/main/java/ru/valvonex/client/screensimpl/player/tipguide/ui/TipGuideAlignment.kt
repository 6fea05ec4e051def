package ru.valvonex.client.screensimpl.player.tipguide.ui

/**
 * Tells which variants of tail alignment are supported.
 */
enum class TipGuideAlignment {
    /**
     * Tail positions along the card edge.
     */
    CENTER, LEFT, RIGHT
}
