/*
 * Two callbacks, one for settings closing and one for a speed change; neither carries any data.
 */
package ru.valvonex.client.media

interface SettingsControllerListener {
    fun onSettingsClose()
    fun onSpeedChange()
}
