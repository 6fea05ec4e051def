/*
 * Implemented by components whose voice control can be turned on or off.
 */
package ru.valvonex.client.player

interface VoiceControllable {
    fun setVoiceControlEnabled(isEnabled: Boolean)
}
