/*
 * Unchecked exception whose message joins an error code with the given text.
 */
package tv.valvoro.ads.utils

class HttpException(code: Int, message: String) :
    RuntimeException("Error code:$code, $message")
