/*
 * Names the click sound kinds, with NONE as the no-sound choice.
 */
package ru.valvonex.tools.soundmanager

enum class ClickSound {
    SELECT,
    BIG_SELECT,
    INPUT,
    GOODBYE,
    NONE
}
