/*
 * Contract for DRM setup by URL; callers treat a null PlayerError as success.
 */
package ru.valvonex.player.adapter.drm;

import ru.valvonex.player.error.PlayerError;

public interface DrmInitializer {
    PlayerError initDrm(String url);

    interface DrmListener {
        void onDrmInited();

        void onDrmInitFailed();
    }
}
