package ru.valvonex.client.dial

import android.content.Context
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import ru.valvonex.logging.L
import ru.valvonex.utils.ThreadUtils

/**
 * Looks for DIAL devices on the local network: sends the SSDP M-SEARCH for the DIAL service to
 * the multicast group and hands every answer, with the address it came from, to the handler, on
 * a worker thread, until stop(). The search is sent again whenever no answer came for a while.
 * A plain datagram socket does the work, so the context the discovery hands in is not kept.
 */
class DialSsdpMSearchManager(@Suppress("UNUSED_PARAMETER") context: Context) {
    @Volatile
    private var mSocket: DatagramSocket? = null

    fun start(handler: (String, String) -> Unit) {
        stop()
        val socket = try {
            DatagramSocket().apply { soTimeout = RESEND_AFTER_MS }
        } catch (e: IOException) {
            L.d("ividial m-search socket: $e")
            return
        }
        mSocket = socket
        ThreadUtils.runOnWorker {
            try {
                val request = M_SEARCH.toByteArray(Charsets.US_ASCII)
                val group = InetAddress.getByName(SSDP_ADDRESS)
                val buffer = ByteArray(4096)
                socket.send(DatagramPacket(request, request.size, group, SSDP_PORT))
                while (mSocket === socket) {
                    val answer = DatagramPacket(buffer, buffer.size)
                    try {
                        socket.receive(answer)
                    } catch (e: SocketTimeoutException) {
                        socket.send(DatagramPacket(request, request.size, group, SSDP_PORT))
                        continue
                    }
                    handler(String(answer.data, 0, answer.length, Charsets.UTF_8), answer.address?.hostAddress ?: "")
                }
            } catch (e: IOException) {
                // stop() closes the socket, which ends a pending receive this way.
                L.d("ividial m-search end: $e")
            } finally {
                socket.close()
            }
        }
    }

    fun stop() {
        val socket = mSocket ?: return
        mSocket = null
        socket.close()
    }

    companion object {
        private const val SSDP_ADDRESS = "239.255.255.250"
        private const val SSDP_PORT = 1900
        private const val RESEND_AFTER_MS = 3000
        private const val M_SEARCH = "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: 239.255.255.250:1900\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "MX: 3\r\n" +
                "ST: urn:dial-multiscreen-org:service:dial:1\r\n\r\n"
    }
}
