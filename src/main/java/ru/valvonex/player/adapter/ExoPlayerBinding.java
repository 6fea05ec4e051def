/*
 * Wraps one object and exposes it through whichever ExoPlayer interface a caller needs: a DRM
 * session manager provider, a data source factory, or a subtitle text output. Each method casts
 * the target to the type that role needs, so a binding must only be used in the role matching what
 * it wraps, or a ClassCastException follows.
 */
package ru.valvonex.player.adapter;

import androidx.media3.common.MediaItem;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.text.TextOutput;

public final class ExoPlayerBinding implements DrmSessionManagerProvider, TextOutput, OnTimedTextListener,
        DataSource.Factory {
    private final Object target;

    public ExoPlayerBinding(Object target) {
        this.target = target;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        return (DrmSessionManager) target;
    }

    @Override
    public DataSource createDataSource() {
        // Returns the same wrapped source instance on every call instead of creating a new one.
        return (EncryptedFileDataSource) target;
    }

    @Override
    public void onCues(CueGroup cues) {
        ExoPlayerAdapter.onSubtitleCues((ExoPlayerAdapter) target, cues);
    }
}
