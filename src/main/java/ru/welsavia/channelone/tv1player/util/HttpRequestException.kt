/*
 * Exception that carries an HTTP status code, with its own message for 404 and 504 and a generic
 * message for any other code.
 */
package ru.welsavia.channelone.tv1player.util

class HttpRequestException(val code: Int) :
    Exception(
        when (code) {
            404 -> "Host not found"
            504 -> "Request timeout"
            else -> "Http response has error $code"
        }
    )
