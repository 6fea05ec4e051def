package ru.valvonex.player.timedtext

/**
 * Parsed subtitles: the text shown at a position.
 */
interface TimedText {
    fun getAt(timeMs: Int): CharSequence?
}
