/*
 * Hands ExoPlayer a prebuilt renderer array instead of building renderers, and ignores the handler
 * and listeners it is given. Every call returns the same array and instances, so the adapter's
 * fields keep pointing at the renderers the player actually uses.
 */
package ru.valvonex.player.adapter;

import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class FixedRenderersFactory implements RenderersFactory {
    private final Renderer[] renderers;

    public FixedRenderersFactory(Renderer[] renderers) {
        this.renderers = renderers;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoListener,
                                      AudioRendererEventListener audioListener, TextOutput textOutput, MetadataOutput metadataOutput) {
        return renderers;
    }
}
