package ru.valvonex.client.media

/**
 * Слушатель, уведомляющий о смене ориентации устройства.
 */
interface DeviceOrientationChangedListener {
    /** The device turned between portrait and landscape. */
    fun onDeviceOrientationChanged()
}
