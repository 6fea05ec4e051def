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
     * onDevice may be called on a worker thread by the DIAL resolver.
     */
    interface DiscoveryListener {
        fun onDevice(device: SsdpDevice?)
    }
}
