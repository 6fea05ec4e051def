/*
 * Reads the hardware address of the wlan0 interface once, in the background, and caches it as
 * uppercase hex digits. It falls back to a fixed value when the interface has no address, when no
 * interface is named wlan0, or when the lookup throws. setupMacAddressString starts the read, and
 * macAddress returns an empty string until that read finishes, so callers must call setup first
 * and must handle an empty value for a while.
 */
package ru.welsavia.channelone.tv1player.util

import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object MacAddressHelper {

    // Fallback value used when the MAC address cannot be read
    private const val CONSTANT_MAC_DEF = "020000000000"
    /**
     * An empty string means the address has not been read yet. A failed read stores the fallback,
     * so the value is never empty once a read has completed.
     */
    private var mac = ""
    val macAddress get() = mac

    private suspend fun getMacAddressAsync(): String {
        val hexList = withContext(Dispatchers.IO) {
            try {
                val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (nif in all) {
                    // Names are compared in lowercase, and only wlan0 is considered, so a device
                    // with no interface of that name gets the fallback.
                    if (nif.name.lowercase(Locale.ROOT) != "wlan0") continue
                    val macBytes = nif.hardwareAddress ?: return@withContext CONSTANT_MAC_DEF
                    // Each byte becomes two uppercase hex digits, joined with no
                    // separator.
                    return@withContext macBytes.joinToString("") { "%02X".format(it) }
                }
            } catch (ex: Exception) {
                Loggi.w("GET_MAC_ERROR", ex.message)
            }
            return@withContext CONSTANT_MAC_DEF
        }
        return hexList
    }

    fun setupMacAddressString() {
        // This check only skips a new read once a value has been stored. A call made while a read
        // is still running starts another read.
        if (mac.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val macStr = getMacAddressAsync()
                mac = macStr
            }
        }
    }
}
