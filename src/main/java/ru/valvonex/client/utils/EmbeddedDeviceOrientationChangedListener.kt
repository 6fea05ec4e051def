/*
 * Callback told whenever the helper detects a portrait-landscape switch.
 */
package ru.valvonex.client.utils

interface EmbeddedDeviceOrientationChangedListener {
    fun onDeviceOrientationChanged(orientation: EmbeddedPlayerOrientationHelper.Orientation)
}
