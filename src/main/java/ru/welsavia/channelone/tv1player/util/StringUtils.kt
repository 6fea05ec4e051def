/*
 * Stateless string helpers for the player: Base64 decoding, mapping a video type to a file
 * extension, building an error title, replacing mustache placeholders in URLs, and hex hashing
 * with MD5 and SHA-256.
 */
package ru.welsavia.channelone.tv1player.util

import android.util.Base64

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.VideoType
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver

internal object StringUtils {

    const val TAG = "STRING_UTILS"

    /**
     * Decodes a Base64 string, returns an empty string on failure
     */
    fun String.base64Encode(): String {
        var decoded = ""
        try {
            val decodedBytes = Base64.decode(this, Base64.DEFAULT)
            // The bytes become text in the platform default charset. Any exception, including
            // malformed Base64, leaves decoded empty.
            decoded = String(decodedBytes)
        } catch (exception: Exception) {
            Loggi.w(TAG, "Error when base64decode")
        }
        return decoded
    }

    /**
     * Convert video type to video extension
     * @param type
     */
    fun convertVideoTypeToExtension(type: VideoType?): String? =
        when (type) {
            VideoType.HLS -> {
                ".m3u8"
            }
            VideoType.MPD -> {
                ".mpd"
            }
            // MPD and MPDP share the ".mpd" extension; null or any other type gives null.
            VideoType.MPDP -> {
                ".mpd"
            }
            else -> {
                null
            }
        }

    /**
     * The result is a fixed message followed directly by errorId.errorId.
     */
    fun createErrorTitle(errorId: ErrorId): String = "Не удалось воспроизвести видео прямого вещания " + errorId.errorId

    @Throws(NoSuchAlgorithmException::class)
    fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        // Signum 1 keeps the number positive. toString(16) drops leading zero digits, so padStart
        // restores all 32 hex characters; a digest starting with byte 0x0a would otherwise lose
        // its first "0".
        return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
    }

    /**
     * Replace mustaches in string
     * @param apiMustacheResolver can be null
     */
    fun replaceMustachesInUrl(url: String, apiMustacheResolver: ApiMustacheResolver?): String =
        apiMustacheResolver?.createValidUrl(url) ?: url

    /**
     * @return SHA-256 from string
     */
    fun String.sha256(): String {
        val input = this
        val md = MessageDigest.getInstance("SHA-256")
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(64, '0')
    }
}
