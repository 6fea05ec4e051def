package ru.valvonex.client.appcore.entity

/**
 * Runtime updates of the TV channels; the developer options turn them off after device params
 * were changed.
 */
interface ChannelsRuntimeUpdater {
    fun disableRuntimeUpdates()
}
