/*
 * Supplies two fixed DrmInitializer instances that ignore the URL: one always reports success by
 * returning null, and the other always fails with a not-supported CommonDrmError.
 */
package ru.valvonex.player.adapter.drm;

import ru.valvonex.player.error.CommonDrmError;
import ru.valvonex.player.error.PlayerError;

public class DrmInitializerFactory {
    public static final DrmInitializer SUCCESS_INITIALIZER = new DrmInitializer() {
        @Override
        public PlayerError initDrm(String url) {
            return null;
        }
    };

    public static final DrmInitializer FAIL_INITIALIZER = new DrmInitializer() {
        @Override
        public PlayerError initDrm(String url) {
            return new CommonDrmError(CommonDrmError.TYPE_NOT_SUPPORTED);
        }
    };
}
