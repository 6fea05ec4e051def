/*
 * Keeps the list of TV devices reported by a discovery, tells an optional items listener about
 * each change, and tracks one chosen device as the current connection. Discovery callbacks are
 * posted through ThreadUtils.runOnUiThread before the list is touched. Choosing a device through
 * the provider builds a Samsung or LG API for it, connects, and notifies the manager listener;
 * disconnectDevice undoes this.
 */
package ru.valvonex.client.dial

import android.content.Context
import java.util.Collections
import ru.valvonex.client.cast.DialItemsListener
import ru.valvonex.client.cast.DialItemsProvider
import ru.valvonex.logging.L
import ru.valvonex.tools.UserProvider
import ru.valvonex.utils.ThreadUtils

class UpnpDialManager(mContext: Context, val mDialManagerListener: DialManagerListener, val mUserProvider: UserProvider) {
    private val mDiscovery: DialLgSamsungDiscovery = DialLgSamsungDiscovery(mContext)
    /**
     * The same list instance, not a copy, is passed to listeners.
     */
    val mListItems: MutableList<SsdpDevice> = Collections.synchronizedList<SsdpDevice>(ArrayList<SsdpDevice>())
    var mDialItemsListener: DialItemsListener? = null
    var mCurrentDevice: SsdpDevice? = null
    private var mLastCommand: (SsdpDevice) -> Unit = {}

    fun startDiscovery() {
        // Each restart empties the list, but listeners hear nothing until the first device
        // arrives.
        mListItems.clear()
        mDiscovery.startDiscovery(object : DialLgSamsungDiscovery.DiscoveryListener {
            override fun onDevice(device: SsdpDevice?) {
                L.d("ividial +device: " + device)
                // A null device throws here, before anything is posted.
                device!!
                ThreadUtils.runOnUiThread(Runnable {
                    // Matching uses SsdpDevice equality, so a repeated non-SSDP report is dropped.
                    if (!mListItems.contains(device)) {
                        mListItems.add(device)
                    } else if (device.isSsdp) { // replace the known entry with the SSDP one, keeping its friendly name
                        // Removing and inserting at the same index keeps the entry's position.
                        val index = mListItems.indexOf(device)
                        val remove = mListItems.removeAt(index)
                        device.updateFriendlyName(remove)
                        mListItems.add(index, device)
                    }
                    // Runs on every report, even when the list did not change.
                    mDialItemsListener?.onDevicesListUpdated(mListItems)
                })
            }
        })
    }

    fun stopDiscovery() {
        mDiscovery.stopDiscovery()
    }

    /** Drops a device the search lost (called on the UI thread) and tells the listener. */
    fun removeDevice(device: SsdpDevice) {
        // Notifies only if the device was actually in the list.
        if (mListItems.remove(device)) {
            mDialItemsListener?.onDevicesListUpdated(mListItems)
        }
    }

    fun disconnectDevice() {
        L.d("ividial disconnect " + mCurrentDevice)
        // With no current device nothing is notified, but the state is still cleared.
        mCurrentDevice?.let {
            it.isConnected = false
            it.dialSmartTvApi?.disconnect()
            it.dialSmartTvApi = null
            mDialManagerListener.onDeviceDisconnected()
        }

        mCurrentDevice = null
        mLastCommand = {}
    }

    val dialItemsProvider: DialItemsProvider
        get() = object : DialItemsProvider {
            override fun setItemsListener(listener: DialItemsListener?) {
                mDialItemsListener = listener
                mDialItemsListener?.onDevicesListUpdated(mListItems)
            }

            override fun onChoose(device: SsdpDevice) {
                L.d("ividial connect " + device)
                mCurrentDevice = device
                // Samsung when samsungService is set, otherwise LG; session and uid are lambdas,
                // so they are read each time the API invokes them.
                device.dialSmartTvApi = if (mCurrentDevice!!.samsungService != null) {
                    DialSamsungConnectedDevice({ mUserProvider.provideSession() }, { mUserProvider.provideUid() }, device)
                } else {
                    DialLgConnectedDevice({ mUserProvider.provideSession() }, { mUserProvider.provideUid() }, device)
                }
                device.dialSmartTvApi?.connect()
                mDialManagerListener.onDeviceConnected(device)
            }

            override val connectedControl: DialItemsProvider.DialConnectedControl?
                get() = mCurrentDevice?.let { current -> object : DialItemsProvider.DialConnectedControl {
                    override val device: SsdpDevice = current

                    override fun disconnect() {
                        disconnectDevice()
                    }
                } }
        }
}
