/*
 * Reads a string property from a Widevine MediaDrm that is created under a deadline through
 * ThreadUtils and closed after the read; the class has only a private constructor and is used
 * statically.
 */
package ru.valvonex.player.adapter.factory;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import androidx.media3.common.C;

import java.util.UUID;

import kotlin.Result;

import ru.valvonex.utils.ThreadUtils;

public final class MediaDrmChecker {
    private MediaDrmChecker() {
    }

    /**
     * Each call opens and closes its own MediaDrm, so repeated calls pay the creation cost every
     * time.
     */
    public static String tryGetWidevineProperty(final String key) {
        MediaDrm drm = null;
        try {
            final UUID uuid = C.WIDEVINE_UUID;
            final Object result = ThreadUtils.tryRunWithDeadlineEx_IoAF18A(() -> {
                try {
                    return new MediaDrm(uuid);
                } catch (UnsupportedSchemeException e) {
                    // UnsupportedSchemeException is checked and cannot leave the lambda, so it is
                    // wrapped in an unchecked exception.
                    throw new RuntimeException(e);
                }
            });
            // A failed or timed out creation leaves drm null
            drm = (MediaDrm) (result instanceof Result.Failure ? null : result);
            return drm.getPropertyString(key);
        } finally {
            // Closing in finally releases the MediaDrm whether the read returns or throws.
            if (drm != null) {
                drm.close();
            }
        }

    }
}
