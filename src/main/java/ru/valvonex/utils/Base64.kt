package ru.valvonex.utils

/**
 * Standard Base64 (with padding, no line breaks), as the request signatures and file checksums are
 * compared in.
 */
object Base64 {
    @JvmStatic
    fun encode(bytes: ByteArray): String = java.util.Base64.getEncoder().encodeToString(bytes)

    @JvmStatic
    fun decode(string: String): ByteArray = java.util.Base64.getDecoder().decode(string)
}
