/*
 * Picks a trailer file from a content item's first additional data entry and builds an ExoPlayer
 * source that plays it. getTrailerPair parses the entry's duration text, rejects trailers of 30
 * seconds or less, and chooses a file by format priority. It returns that file together with the
 * duration in microseconds. createMediaSource takes a URL and that microsecond duration and wraps
 * a progressive source in a clipping source.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.util.Pair;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.utils.StringUtils;

public final class TrailerUtils {
    /**
     * Iteration order is the priority order, so earlier formats win over later ones.
     */
    private static final Collection<String> TRAILER_FORMATS_PRIORITY = new ArrayList<>();

    static {
        TRAILER_FORMATS_PRIORITY.add("MP4-HD720");
        TRAILER_FORMATS_PRIORITY.add("MP4-SHQ");
        TRAILER_FORMATS_PRIORITY.add("MP4-hi");
    }

    public static Pair<Storyboard, Long> getTrailerPair(final IContent content) {
        Pair<Storyboard, Long> trailerPair = null;

        if (content != null) {
            if (content.getAdditionalDataInfo() != null && content.getAdditionalDataInfo().length > 0) {
                final AdditionalDataInfo adInfo = content.getAdditionalDataInfo()[0];
                int trailerDurationInSeconds = 0;

                final String trailerDuration = adInfo.duration;
                // Unparsed parts stay 0, so an empty duration, or one with more than three parts,
                // yields 0 seconds and no trailer.
                int _hour = 0, _min = 0, _sec = 0;

                if (!StringUtils.isEmpty(trailerDuration)) {
                    // Non-numeric parts make Integer.parseInt throw NumberFormatException, which
                    // this method does not catch.
                    String[] times = trailerDuration.split(":");
                    if (times.length == 1) {
                        _sec = Integer.parseInt(times[0]);
                        _min = 0;
                        _hour = 0;
                    } else if (times.length == 2) {
                        _min = Integer.parseInt(times[0]);
                        _sec = Integer.parseInt(times[1]);
                        _hour = 0;
                    } else if (times.length == 3) {
                        _hour = Integer.parseInt(times[0]);
                        _min = Integer.parseInt(times[1]);
                        _sec = Integer.parseInt(times[2]);
                    }
                }

                // For example, "1:02:03" gives 3 + 2·60 + 1·3600 = 3723 seconds, and "45" gives
                // 45.
                trailerDurationInSeconds = _sec + _min * 60 + _hour * 3600;

                // A bare "30" gives exactly 30 and is rejected, while "0:31" passes.
                if (trailerDurationInSeconds > 30) {
                    Storyboard m = null;
                    if (adInfo != null) {
                        // The outer loop runs over formats, so format priority beats file order:
                        // with files [MP4-hi, MP4-SHQ], the MP4-SHQ file is chosen.
                        Iterator<String> iterator = TRAILER_FORMATS_PRIORITY.iterator();
                        while (iterator.hasNext()) {
                            final String trailerFortmat = iterator.next();
                            if (adInfo.files != null) {
                                for (final Storyboard file : adInfo.files) {
                                    if (file.content_format.equals(trailerFortmat)) {
                                        m = file;
                                        break;
                                    }
                                }
                            }
                            if (m != null) {
                                break;
                            }
                        }
                    }

                    if (m != null) {
                        // For example, 65 seconds become 65,000,000 microseconds, the unit
                        // createMediaSource expects.
                        trailerPair = new Pair<>(m, TimeUnit.SECONDS.toMicros(trailerDurationInSeconds));
                    }
                }
            }
        }

        return trailerPair;
    }

    public static MediaSource createMediaSource(final Context context, final String trailerUrlString, final long duration) {
        // A new bandwidth meter and data source factory are built on every call, and nothing is
        // cached between trailers.
        final String userAgent = Util.getUserAgent(context, "ruiviclient");
        final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        final DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent, bandwidthMeter);
        // The clip end passed below is measured in microseconds from the start, so a 65,000,000
        // duration ends playback at 75 seconds.
        final MediaSource baseMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(trailerUrlString)));
        // Clip at the trailer duration plus 10 seconds.
        return new ClippingMediaSource(baseMediaSource, 10000000L + duration);
    }
}
