/*
 * Turns OkHttp call lifecycle callbacks into text log lines sent to a caller-supplied Logger. Each
 * override passes a message lambda to the log helper, which wraps it in a second lambda that adds
 * the request path. Neither lambda runs until the Logger invokes it, so a Logger that drops
 * messages never reads the request URL or formats event details. The class keeps no state of its
 * own.
 */
package ru.valvonex.tools

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

class OkHttpEventListener(
    val logger: Logger,
) : EventListener() {

    /**
     * Takes a message supplier instead of a value, so the implementation decides whether the text
     * is ever built.
     */
    interface Logger {
        fun log(message: () -> Any?)
    }

    // Prefixes every event message with the encoded path of the call's request
    fun log(call: Call, message: () -> Any?) {
        // The request is read only when the outer lambda runs, not when the event fires.
        logger.log { call.request().url.encodedPath.toString() + ":: " + message() }
    }

    override fun callStart(call: Call) {
        log(call) { "Call started" }
    }

    override fun dnsStart(call: Call, domainName: String) {
        log(call) { "Dns call started" }
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        log(call) { "Proxy selection started" }
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        // The identity hash matches this line to the release message for the same Connection
        // object, even across calls that reuse it.
        log(call) { "Connect with hash ${System.identityHashCode(connection)} acquired ${connection.route().socketAddress}" }
    }

    override fun secureConnectStart(call: Call) {
        log(call) { "SSL started" }
    }

    override fun responseHeadersStart(call: Call) {
        log(call) { "Response started" }
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        log(call) { "Response headers" }
    }

    override fun requestHeadersStart(call: Call) {
        log(call) { "Request headers" }
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        log(call) { "Request headers" }
    }

    override fun requestBodyStart(call: Call) {
        log(call) { "Request body" }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        log(call) { "Request body ended with $byteCount bytes" }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        log(call) { "Connect started" }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        // The template uses the exception's toString, which gives its class name followed by its
        // message, if one is set.
        log(call) { "Call failed >>$ioe" }
    }

    override fun callEnd(call: Call) {
        log(call) { "Call end" }
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        log(call) { "Connection with hash ${System.identityHashCode(connection)} released" }
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        // The protocol is nullable, and Kotlin string templates render null as the text "null".
        log(call) { "Connect ended >>$protocol" }
    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        log(call) { "Connect failed >>$ioe" }
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        log(call) { "Response failed >>$ioe" }
    }

    override fun responseBodyStart(call: Call) {
        log(call) { "Response body" }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        log(call) { "Response body ended with $byteCount bytes" }
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        log(call) { "Request failed >>$ioe" }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        // The list prints in List toString form, with the resolved addresses in square brackets,
        // separated by commas.
        log(call) { "Dns call ended >>$inetAddressList" }
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        log(call) { "Proxy selection ended >>$proxies" }
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        // When no handshake is given, the message ends with "null".
        log(call) { "SSL ended >>$handshake" }
    }
}
