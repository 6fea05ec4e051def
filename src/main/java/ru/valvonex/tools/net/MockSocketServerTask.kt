/*
 * Serves one fixed HTTP response over a raw server socket for local tests of socket-based HTTP
 * clients. Run binds the port, accepts a single connection, writes the reply without reading the
 * request, then closes everything.
 */
package ru.valvonex.tools.net

import android.util.Log
import java.io.OutputStreamWriter
import java.net.ServerSocket

class MockSocketServerTask(
    private val port: Int,
) : Runnable {
    override fun run() {
        try {
            // Each run serves one client, then closes the server.
            ServerSocket(port).use { serverSocket ->
                serverSocket.accept().use { socket ->
                    OutputStreamWriter(socket.getOutputStream(), Charsets.UTF_8).use { writer ->

                        val response = """HTTP/1.1 200 OK
                            |Content-Type: text/html; charset=utf-8
                            |Connection: close
                            |Location: http://127.0.0.1/Samsung/ivi
                            |Application-URL: http://127.0.0.1/Samsung/ivi
                            |
                            |<html><body>
                            |<h1>Hello, World!</h1>
                            |<friendlyName>[TV] Samsung Q7 Series (55)</friendlyName>
                            |<modelName>QE55Q7FAM</modelName>
                            |<UDN>uuid:4b93c44a-167e-470a-8bef-2adc1a2149cb</UDN>
                            |</body></html>""".trimMargin().replace("\n", "\r\n")

                        // CRLF line endings make the blank line the separator parseHttpResponse
                        // splits on.
                        writer.write(response)
                        writer.flush()
                    }
                }
            }
        } catch (e: Exception) {
            // Failures are only logged; nothing is rethrown.
            Log.e("http test", "startMockSocketServer error: $e")
            e.printStackTrace()
        }
    }
}
