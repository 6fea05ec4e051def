package ru.welsavia.channelone.tv1player.util

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import java.util.UUID

/**
 * DRM schemes the channel player knows, by name.
 */
object DrmUtils {

    enum class DrmScheme(val schemeName: String, val uuid: UUID) {
        WIDEVINE("widevine", C.WIDEVINE_UUID),
        PLAYREADY("playready", C.PLAYREADY_UUID),
        CLEARKEY("clearkey", C.CLEARKEY_UUID),
    }

    /**
     * The UUID of a scheme given by name (case ignored) or as a UUID string.
     */
    @JvmStatic
    @Throws(UnsupportedDrmException::class)
    fun getDrmUuid(scheme: String?): UUID {
        DrmScheme.values().firstOrNull { it.schemeName.equals(scheme, ignoreCase = true) }?.let { return it.uuid }
        return try {
            UUID.fromString(scheme)
        } catch (e: RuntimeException) {
            throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
        }
    }
}
