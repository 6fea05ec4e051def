/*
 * Describes a TV found on the network. The five constructor fields alone decide equality, hashing
 * and the text form. The attached api, the Samsung service and the connection flag take no part in
 * any of the three.
 */
package ru.valvonex.client.dial

import com.samsung.multiscreen.Service

class SsdpDevice(
        @JvmField var name: String,
        @JvmField val ip: String,
        @JvmField val appUrl: String,
        @JvmField val serviceUrl: String,
        @JvmField val id: String,
) {
    var dialSmartTvApi: DialSmartTVApi? = null
    var samsungService: Service? = null

    /** Found by the SSDP M-SEARCH (DIAL) path rather than by the Samsung search. */
    val isSsdp: Boolean
        get() = samsungService == null

    /** Takes over the name under which the same device was listed before. */
    fun updateFriendlyName(previous: SsdpDevice) {
        // Since name takes part in equals and hashCode, this call changes both results for this
        // instance.
        name = previous.name
    }
    /**
     * Volatile because launchLast reads it on a worker thread. It starts true until something
     * clears it.
     */
    @Volatile
    var isConnected = true
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SsdpDevice) return false

        if (name != other.name) return false
        if (ip != other.ip) return false
        if (appUrl != other.appUrl) return false
        if (serviceUrl != other.serviceUrl) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + ip.hashCode()
        result = 31 * result + appUrl.hashCode()
        result = 31 * result + serviceUrl.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String =
        "SsdpDevice(name=$name, ip=$ip, appUrl=$appUrl, serviceUrl=$serviceUrl, id=$id)"

}
