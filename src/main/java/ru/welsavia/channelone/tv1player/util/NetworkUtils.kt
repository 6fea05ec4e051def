/*
 * Converts the IPv4 address of the current Wi-Fi connection into an InetAddress. WifiManager
 * reports that address as an int with the first octet in the low byte.
 */
package ru.welsavia.channelone.tv1player.util

import android.net.wifi.WifiManager
import java.net.InetAddress
import java.net.UnknownHostException

object NetworkUtils {
    const val USER_AGENT_HEADER = "User-Agent"

    fun getDeviceIpAddress(wifi: WifiManager): InetAddress? {
        var address: InetAddress? = null
        address = try {
            val ip = wifi.connectionInfo.ipAddress
            val ipAddress = ByteArray(4)
            // The bytes are written in reverse order. For example, the int 0x0100A8C0 gives
            // 192.168.0.1.
            ipAddress[3] = (ip shr 24 and 0xff).toByte()
            ipAddress[2] = (ip shr 16 and 0xff).toByte()
            ipAddress[1] = (ip shr 8 and 0xff).toByte()
            ipAddress[0] = (ip and 0xff).toByte()
            InetAddress.getByAddress(ipAddress)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            InetAddress.getByName("10.0.0.2")
        }
        return address
    }
}
