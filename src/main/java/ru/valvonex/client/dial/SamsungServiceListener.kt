/*
 * Bridges the Samsung multiscreen search to the DIAL device list. A found service becomes an
 * SsdpDevice that uses the service URI as both IP and location, an empty app URL and the service
 * id, and goes to the discovery listener. A lost service is rebuilt the same way and removed from
 * the manager.
 */
package ru.valvonex.client.dial

import com.samsung.multiscreen.Search
import com.samsung.multiscreen.Service
import ru.valvonex.logging.L
import ru.valvonex.utils.ThreadUtils

class SamsungServiceListener(
    private val listener: DialLgSamsungDiscovery.DiscoveryListener,
    private val dialManager: UpnpDialManager
) : Search.OnServiceFoundListener, Search.OnServiceLostListener {

    override fun onFound(samsungService: Service) {
        L.d("ividial samsung found: $samsungService")
        val device = SsdpDevice(samsungService.name, "" + samsungService.uri, "",
                                "" + samsungService.uri, samsungService.id)
        device.samsungService = samsungService
        listener.onDevice(device)
    }

    override fun onLost(samsungService: Service) {
        L.d("ividial samsung lost: $samsungService")
        val device = SsdpDevice(samsungService.name, "" + samsungService.uri, "",
                                "" + samsungService.uri, samsungService.id)
        device.samsungService = samsungService
        L.d("ividial -device: $device")
        // Only removal is moved to the UI thread; onFound calls the listener on whatever thread
        // delivers the event.
        ThreadUtils.runOnUiThread { dialManager.removeDevice(device) }
    }
}
