/*
 * Tries to create a MediaDrm for one scheme UUID, returning it or, after logging why it failed,
 * null.
 */
package ru.valvonex.vitrinatv

import android.media.MediaDrm
import android.media.UnsupportedSchemeException

import androidx.media3.common.C

import java.util.UUID
import java.util.concurrent.Callable

import ru.valvonex.logging.L

internal class ValvoroMediaDrmCheckerCallable(private val uuid: UUID) : Callable<MediaDrm?> {

    override fun call(): MediaDrm? {
        try {
            return MediaDrm(uuid)
        } catch (e: UnsupportedSchemeException) {
            // Since === compares identity, only the same UUID instance as C.WIDEVINE_UUID is
            // logged as widevine.
            L.l4("Device doesn't support DRM: " + if (uuid === C.WIDEVINE_UUID) "widevine" else "playready")
        } catch (e: Exception) {
            L.e(e)
        }
        L.l4("Can't obtain DRM: " + if (uuid === C.WIDEVINE_UUID) "widevine" else "playready")
        return null
    }
}
