package ru.valvonex.player.adapter

import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.video.VideoRendererEventListener

/**
 * Every ExoPlayer event the adapter listens to, in one type: the player, its media sources and
 * DRM sessions, the audio and video renderers and the bandwidth meter (ExoPlayerAdapter hands one
 * ExoPlayerInnerListener to each).
 */
@UnstableApi
interface ExoPlayerListener : Player.Listener, MediaSourceEventListener, DrmSessionEventListener,
    AudioRendererEventListener, VideoRendererEventListener, BandwidthMeter.EventListener {

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) {}
}
