/*
 * Callbacks for a DIAL device connecting, possibly null, or disconnecting.
 */
package ru.valvonex.client.dial

interface DialManagerListener {
    fun onDeviceConnected(device: SsdpDevice?)
    fun onDeviceDisconnected()
}
