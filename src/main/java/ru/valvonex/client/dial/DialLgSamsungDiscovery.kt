package ru.valvonex.client.dial

import android.content.Context
import com.samsung.multiscreen.Search

/** Search ivi receivers in local network and Samsung TV & smartphones  */
class DialLgSamsungDiscovery(val mContext: Context) {
    /**
     * Null until a Samsung search has been created.
     */
    private var mSamsungSearch: Search? = null
    private val mDialMSearch = DialSsdpMSearchManager(mContext)

    /**
     * Starts the DIAL search: each SSDP answer is resolved on a worker thread, and a device whose
     * ivi app answers is handed to the listener.
     */
    fun startDiscovery(listener: DiscoveryListener) {
        mDialMSearch.start(DialMsearchAnswerHandler(DialIviAppDiscoveryResolver(listener)))
    }

    fun stopDiscovery() {
        mDialMSearch.stop()
    }

    /**
     * onDevice may be called on a worker thread by the DIAL resolver.
     */
    interface DiscoveryListener {
        fun onDevice(device: SsdpDevice?)
    }
}
