/*
 * Publishes the current video to an Android media session so system media controls can show it and
 * drive playback: titles, duration and a poster go out as metadata, and play or pause state goes
 * out with a position. setContent sends the metadata at once without an image and again once the
 * poster loads. onPlay, onResume and onPause activate the session and hand it to MediaRouter,
 * finish sets STATE_NONE and deactivates it, and release frees it. Only MediaSessionController21
 * creates a session, mapping play, pause, skip-next and skip-previous to resume, pause,
 * fastForward and rewind on the player; in the stub the session stays null and its updates are
 * skipped.
 */
package ru.valvonex.client.player.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ThumbnailUtils;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.media.MediaRouter;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.logging.L;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.BaseCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

// класс для управления MediaSession, обеспечивает взаимодействие с системным медиа-контроллером

@SuppressWarnings({"WeakerAccess", "unused"})
public class MediaSessionController {

	// Null unless a subclass creates it; every use checks for null first.
	protected MediaSessionCompat mMediaSession;
	private final StringResourceWrapper mStrings;

	protected final Context mContext;

	private MediaSessionController(Context context) {
		this.mContext = context;
		this.mStrings = new ResourcesWrapper(mContext.getResources());
	}

	private void setMediaMetadata(String mediaId, String contentTitle, String videoTitle, Bitmap poster, long duration) {
		try {
			// Non-square posters are scaled and center-cropped to a square whose side is the
			// larger dimension, so 300x450 becomes 450x450.
			if (poster != null && poster.getWidth() != poster.getHeight()) {
				final int size = Math.max(poster.getWidth(), poster.getHeight());
				poster = ThumbnailUtils.extractThumbnail(poster, size, size);
			}
			//noinspection deprecation
			final MediaMetadataCompat metadata = new MediaMetadataCompat.Builder()
					.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mediaId)
					.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
					.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, poster)
					.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, videoTitle)
					.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, contentTitle)
					.build();
			if (mMediaSession != null) {
				mMediaSession.setMetadata(metadata);
			}
		} catch (Throwable e) {
			L.e(e);
		}
	}

	private void setPlaybackState(final int state, final long position) {
		if (mMediaSession != null) {
			final PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
					.setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE |
							PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
							PlaybackStateCompat.ACTION_PLAY_PAUSE)
					.setState(state, position, 1.0f)
					.build();
			// Only finish passes STATE_NONE; any other state activates the session.
			final boolean isActive = state != PlaybackStateCompat.STATE_NONE;
			Assert.safelyRunTask(() -> {
				if (isActive) {
					mMediaSession.setActive(true);
					mMediaSession.setPlaybackState(playbackState);
					mMediaSession.setPlaybackToLocal(AudioManager.STREAM_MUSIC);
					// MediaRouter work runs on the UI thread, with getInstance called before the
					// static setMediaSession.
					ThreadUtils.runOnUiThread(() -> {
						MediaRouter.getInstance(mContext);
						MediaRouter.setMediaSession(mMediaSession.getMediaSession());
					});
				} else {
					// The last state is pushed only while the session is still active, in its own
					// guarded task, so a failure there still lets setActive(false) run.
					if (mMediaSession.isActive()) {
						Assert.safelyRunTask(() -> mMediaSession.setPlaybackState(playbackState));
					}
					mMediaSession.setActive(false);
				}
			});
		}
	}

	public final void setContent(IContent content, final Video video, boolean trailer) {
		final String mediaID = String.valueOf(video.getId());
		final String contentTitle = content.getContentTitle();
		final boolean isCompilation = content.isCompilation();
		final String videoTitle;
		if (trailer) {
			videoTitle = mStrings.getString(R.string.film_serial_trailer_text);
		} else {
			if (isCompilation) {
				// Compilation videos show season and episode, or only the episode when the season
				// is 0 or less.
				videoTitle = video.season > 0 ?
					mStrings.getString(R.string.button_watch_paid_descr_serial_progress, video.season, video.episode)
					: mStrings.getString(R.string.button_watch_paid_descr_serial_progress_no_season, video.episode);
			} else {
				videoTitle = ContentUtils.getVideoMetaInfoWithDuration(mStrings, video);
			}
		}
		// The long literals keep the arithmetic out of int range: 45 minutes gives 2,700,000 ms.
		final long duration = video.duration_minutes * 60L * 1000L;
		// Metadata first goes out without an image and is resent with the loaded bitmap, using the
		// same captured values both times.
		setMediaMetadata(mediaID, contentTitle, videoTitle, null, duration);
		ImageFetcher.getInstance().loadImage(PosterUtils.getContentPosterUrl(video), new BaseCallback() {
			@Override
			public void onImageLoadingEnded(Bitmap bitmap, String uri, boolean isFromCache) {
				MediaSessionController.this.setMediaMetadata(mediaID, contentTitle, videoTitle, bitmap, duration);
			}
		});
	}

	public final void onPlay(final int playerPosition) {
		setPlaybackState(PlaybackStateCompat.STATE_PLAYING, playerPosition);
	}

	public final void onResume(final int playerPosition) {
		setPlaybackState(PlaybackStateCompat.STATE_PLAYING, playerPosition);
	}

	public final void onPause(final int playerPosition) {
		setPlaybackState(PlaybackStateCompat.STATE_PAUSED, playerPosition);
	}

	public final void finish() {
		setPlaybackState(PlaybackStateCompat.STATE_NONE, 0);
	}

	public  final void release() {
		if (mMediaSession != null) {
			mMediaSession.release();
		}
	}

	static final class MediaSessionController21 extends MediaSessionController {

		MediaSessionController21(Context context, final IPlayerController playerController) {
			super(context);
			// The class name serves as the session tag.
			mMediaSession = new MediaSessionCompat(context, getClass().getName());
			// These flags let the session receive media buttons and transport controls, which
			// arrive through the callback below.
			mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS | MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);
			mMediaSession.setCallback(new MediaSessionCompat.Callback() {
				@Override
				public void onPlay() {
					// Without a player controller each callback does nothing.
					if (playerController != null) {
						playerController.resume();
					}
				}

				@Override
				public void onPause() {
					if (playerController != null) {
						playerController.pause();
					}
				}

				@Override
				public void onSkipToNext() {
					if (playerController != null) {
						playerController.fastForward();
					}
				}

				@Override
				public void onSkipToPrevious() {
					if (playerController != null) {
						playerController.rewind();
					}
				}
			});
		}
	}

	static final class MediaSessionControllerStub extends MediaSessionController {

		MediaSessionControllerStub(Context context) {
			super(context);
		}
	}
}
