package ru.valvonex.client.media

/**
 * Слушатель, уведомляющий о смене ориентации устройства.
 */
interface DeviceOrientationChangedListener
