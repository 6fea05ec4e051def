package ru.valvonex.framework.media.exoplayer;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

/**
 * Holds the bandwidth meter the ExoPlayer adapters share: their players, data sources and event
 * listeners use mBandwidthMeter.
 */
public class LimitedBandwidthMeter {

    public final DefaultBandwidthMeter mBandwidthMeter;

    public LimitedBandwidthMeter(final DefaultBandwidthMeter bandwidthMeter) {
        mBandwidthMeter = bandwidthMeter;
    }
}
