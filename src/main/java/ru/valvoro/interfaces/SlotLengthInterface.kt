package ru.valvoro.interfaces

/**
 * The time left in the current ad slot, which each played ad uses up.
 */
interface SlotLengthInterface {
    fun getCurrentSlotLengthSec(): Long?

    fun updateSlotLength(lengthSec: Long)
}
