/*
 * Publishes the playing video to an Android MediaSessionCompat so system controls can show it and
 * drive playback. MediaSessionController21 creates the session and routes its transport callbacks
 * (play, pause, seek, skip, rewind and fast forward) to the player service as an
 * IPlayerController. The base class fills in metadata and playback state. setContent publishes
 * title, subtitle and duration immediately, then publishes them again with a square poster once
 * the image loads. release detaches the callback, ends the session and clears the context, after
 * which the session is no longer updated.
 */
package ru.valvonex.client.player;

import ru.valvonex.client.R;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.Locale;

import ru.valvonex.appcore.entity.ResourcesWrapperImpl;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.logging.L;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.tools.CleanableContextWrapper;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.JustLoadCallback;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class MediaSessionController {

    /**
     * Null until the subclass constructor creates it and null again after release; each method
     * that uses it checks for null first.
     */
    public MediaSessionCompat mMediaSession;
    public Context mContext;
    /**
     * Wraps the application context handed to the session, so release can detach it with
     * setContext(null).
     */
    public CleanableContextWrapper mCleanableContextWrapper;
    public final ResourcesWrapperImpl mStrings;
    /**
     * Last poster bitmap delivered by the image loader, kept so release can clear it.
     */
    public Bitmap mBitmap;

    /**
     * The constructor is private, so only the nested subclass can create an instance. The
     * configuration is copied before setLocale, which leaves the context's own configuration
     * unchanged.
     */
    private MediaSessionController(Context context) {
        mContext = context;
        // strings are resolved for the default locale
        final Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.getDefault());
        final Context localizedContext = context.createConfigurationContext(configuration);
        final Resources resources = localizedContext.getResources();
        mStrings = new ResourcesWrapperImpl(() -> localizedContext, () -> resources);
    }

    /**
     * The callback is removed first so no further transport commands reach the player.
     * mMediaSession and mContext are then nulled, which makes later setPlaybackState calls return
     * early.
     */
    public void release() {
        L.l4("mediasession: release");
        JustLoadCallback.clearBitmap(mBitmap);
        if (mMediaSession != null) {
            mMediaSession.setCallback(null, null);
            mMediaSession.setActive(false);
            mMediaSession.release();
        }
        mMediaSession = null;
        mContext = null;
        mCleanableContextWrapper.setContext(null);
    }

    public void setContent(boolean isBuffering, Video videoForPlay) {
        L.l4("mediasession: setContent: null?=" + (mMediaSession == null) + " ctx?=" + (mContext == null));
        Assert.assertNotNull("videoForPlay must be not null", videoForPlay);
        if (videoForPlay == null)
            return;

        final String mediaId = String.valueOf(videoForPlay.id);
        final String contentTitle = videoForPlay.getContentTitle();
        final String metaText;
        // While buffering, the subtitle is a loading text. For a compilation it shows season and
        // episode when the season is positive (season 2, episode 5), or the episode alone
        // otherwise. For anything else it is the meta info string followed, after a comma, by the
        // minutes plural, for example for 95 minutes.
        if (isBuffering) {
            metaText = mStrings.getString(R.string.loading);
        } else if (videoForPlay.isCompilation()) {
            if (videoForPlay.season > 0) {
                metaText = mStrings.getString(R.string.season_x_series_x, videoForPlay.season, videoForPlay.episode);
            } else {
                metaText = mStrings.getString(R.string.series_x, videoForPlay.episode);
            }
        } else {
            final StringBuilder info = new StringBuilder(ContentUtils.getMetaInfoString(mStrings, videoForPlay, 2));
            String originDuration = videoForPlay.duration_minutes > 0 ?
                    mStrings.getQuantityString(R.plurals.m, videoForPlay.duration_minutes, videoForPlay.duration_minutes) : "";
            if (!TextUtils.isEmpty(originDuration)) {
                StringUtils.appendComma(info);
                info.append(originDuration);
            }

            metaText = info.toString();
        }

        // Duration comes from the first localization, in seconds, and is 0 when there are no
        // localizations. For 5400 s the result is 5,400,000 ms; the long cast keeps large values
        // from overflowing int.
        final int durationSeconds = ArrayUtils.isEmpty(videoForPlay.localizations) ? 0 : videoForPlay.localizations[0].duration;
        final long durationMs = (long) durationSeconds * 1000;
        L.l4("mediasession durationMs: " + durationMs + " for " + mediaId);

        // A zero duration is only logged; the metadata is still published with duration 0.
        if (durationMs < 1) {
            L.l4("durationMs must be > 0, " + durationMs + " for " + mediaId);
        }

        // Metadata is published first without an icon, so title and subtitle appear before the
        // poster loads.
        setMediaMetadata(mediaId, contentTitle, metaText, null, durationMs);

        ImageFetcher.getInstance().loadImage(PosterUtils.getContentPosterUrl(videoForPlay), new JustLoadCallback(new JustLoadCallback.ImageLoading() {
            @Override
            public void onBitmapReady(String s, Bitmap bitmap) {
                // The bitmap is stored before republishing so release can clear it; the same id,
                // texts and duration are sent again with the bitmap.
                mBitmap = bitmap;
                setMediaMetadata(mediaId, contentTitle, metaText, bitmap, durationMs);
            }
        }));
    }

    public void setMediaMetadata(String mediaId, String title, String metaText, Bitmap bitmap, long duration) {
        try {
            // A non-square poster is scaled and center-cropped to a square whose side is the
            // longer edge, so 1280x720 becomes 1280x1280.
            if (bitmap != null && bitmap.getWidth() != bitmap.getHeight()) {
                int imageSize = Math.max(bitmap.getWidth(), bitmap.getHeight());
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, imageSize, imageSize);
            }
            final MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
                    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                    .putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, metaText)
                    .build();
            L.l4("mediasession is null? " + (mMediaSession == null) + " for " + mediaId);
            if (mMediaSession != null) {
                mMediaSession.setMetadata(metadata);
            }
        } catch (Throwable th) {
            L.e(th);
        }
    }

    public void setPlaybackState(int state, long positionInMs) {
        if (mMediaSession == null || mContext == null)
            return;
        // Every state advertises the same eight actions. The 1.0 speed and the elapsedRealtime
        // timestamp let controllers extrapolate the position from positionInMs.
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                .setActions(
                        PlaybackStateCompat.ACTION_PLAY
                                | PlaybackStateCompat.ACTION_PAUSE
                                | PlaybackStateCompat.ACTION_PLAY_PAUSE
                                | PlaybackStateCompat.ACTION_FAST_FORWARD
                                | PlaybackStateCompat.ACTION_REWIND
                                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                                | PlaybackStateCompat.ACTION_SEEK_TO
                ).setState(state, positionInMs, 1.0F, SystemClock.elapsedRealtime())
                .build();
        Assert.safelyRunTask(() -> {
            // The null check is repeated inside the task, so the task does nothing if release has
            // cleared either field by the time it runs.
            if (mMediaSession == null || mContext == null)
                return;
            // STATE_NONE updates the state without activating the session; any other state
            // activates it first.
            if (state != PlaybackStateCompat.STATE_NONE) mMediaSession.setActive(true);
            mMediaSession.setPlaybackState(playbackState);
        });
    }

    public static final class MediaSessionController21 extends MediaSessionController {

        public MediaSessionController21(Context context, BaseIviPlayerService playerService) {
            super(context);
            // The service must implement IPlayerController; if it does not, the cast throws
            // ClassCastException.
            final IPlayerController playerController = (IPlayerController) playerService;
            L.l4("mediasession: create");
            mCleanableContextWrapper = new CleanableContextWrapper(context.getApplicationContext());
            // The session is given the wrapper rather than the context itself, so release can
            // later cut the session's reference to the application context.
            mMediaSession = new MediaSessionCompat(mCleanableContextWrapper, MediaSessionController21.class.getName());
            mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            // Each override maps one system transport command to a player controller call; play
            // and pause go through the voice-control variants.
            mMediaSession.setCallback(new MediaSessionCompat.Callback() {
                @Override
                public void onPlay() {
                    L.l4("mediasession: onPlay, null?=" + (playerController == null));
                    if (playerController != null) {
                        playerController.resumeFromVoiceControl();
                    }
                }

                @Override
                public void onPause() {
                    L.l4("mediasession: onPause, null?=" + (playerController == null));
                    if (playerController != null)
                        playerController.pauseFromVoiceControl();
                }

                @Override
                public void onRewind() {
                    L.l4("mediasession: onRewind, null?=" + (playerController == null));
                    if (playerController != null)
                        playerController.rewind();
                }

                @Override
                public void onFastForward() {
                    L.l4("mediasession: onFastForward, null?=" + (playerController == null));
                    if (playerController != null)
                        playerController.fastForward();
                }

                @Override
                public void onSkipToNext() {
                    L.l4("mediasession: onSkipToNext, null?=" + (playerController == null));
                    if (playerController != null)
                        playerController.playNextContent();
                }

                @Override
                public void onSkipToPrevious() {
                    L.l4("mediasession: onSkipToPrevious, null?=" + (playerController == null));
                    if (playerController != null)
                        playerController.playPrevContent();
                }

                @Override
                public void onSeekTo(long pos) {
                    L.l4("mediasession: onSeekTo, null?=" + (playerController == null));
                    if (playerController != null)
                        playerController.seekToMsFromVoiceControl((int) pos);
                }
            }, null);
        }
    }

}
