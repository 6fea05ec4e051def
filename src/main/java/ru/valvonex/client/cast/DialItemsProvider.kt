package ru.valvonex.client.cast

import ru.valvonex.client.dial.SsdpDevice

interface DialItemsProvider {
    /**
     * Takes the chooser dialog's listener to receive the list of found devices (null detaches it).
     */
    fun setItemsListener(listener: DialItemsListener?)
    fun onChoose(device: SsdpDevice)

    interface DialConnectedControl {
        /** The device connected now. */
        val device: SsdpDevice

        fun disconnect()
    }

    /**
     * Handle for ending the current connection through disconnect(); null while no device is
     * connected.
     */
    val connectedControl: DialConnectedControl?
}
