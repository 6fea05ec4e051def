package ru.valvonex.client.screens

/**
 * Told each time the trailer's sound is switched off or on.
 */
fun interface MuteListener {
    fun onMuteChanged(mute: Boolean)
}
