/*
 * Lets the video player activity hand playback to a Cast receiver and take it back. onCreate
 * restores content info from an optional "media" bundle, finds the cast views and sets a route
 * selector on the button. A VideoCastConsumerImpl reacts to session events: on connect it pauses
 * local playback and loads the media remotely, and on disconnect it switches back to local and
 * resumes. The current location lives in avdControllerImpl, and most overrides (seek bar, clicks,
 * keys, progress, position) check it for REMOTE. In that case they forward to the controller
 * fragment held in mListener; otherwise they fall back to the superclass. The consumer is added
 * and the UI counter raised in onResume, and both are undone in onPause.
 */
package ru.valvonex.client.view;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.sample.castcompanionlibrary.cast.VideoCastManager;
import com.google.sample.castcompanionlibrary.cast.callbacks.VideoCastConsumerImpl;
import com.google.sample.castcompanionlibrary.cast.exceptions.CastException;
import com.google.sample.castcompanionlibrary.cast.exceptions.NoConnectionException;
import com.google.sample.castcompanionlibrary.cast.exceptions.TransientNetworkDisconnectionException;
import com.google.sample.castcompanionlibrary.cast.player.IVideoCastController;
import com.google.sample.castcompanionlibrary.cast.player.OnVideoCastControllerListener;
import com.google.sample.castcompanionlibrary.cast.player.VideoCastControllerFragment;
import com.google.sample.castcompanionlibrary.utils.LogUtils;
import com.google.sample.castcompanionlibrary.utils.Utils;
import com.dalmebex.mast.MASTAdView;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.R;
import ru.valvonex.client.app.IviApplication;
import ru.valvonex.client.media.MovieVideoOutputData;
import ru.valvonex.client.media.base.IviMediaPleer;
import ru.valvonex.client.media.base.OnControllerListener;
import ru.valvonex.client.media.base.QualityCenter;
import ru.valvonex.client.media.base.RpcAvdContextFactory;
import ru.valvonex.client.media.base.VideoUrl;
import ru.valvonex.client.media.base.VideoViewFactory;
import ru.valvonex.client.model.AvdControllerWithChromecastSupport;
import ru.valvonex.client.utils.ChromecastUtils;
import ru.valvonex.client.utils.TypefaceCache;
import ru.valvonex.framework.media.IVideoStatistics;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.L;

/**
 * Of the IVideoCastController callbacks, only showLoading, setPlaybackStatus,
 * setOnVideoCastControllerChangedListener and setStreamType change state here; the seekbar, image,
 * line and close callbacks are empty.
 */
public class ChromecastVideoPlayerActivity extends IviVideoPlayerActivity implements IVideoCastController {

	private static final String TAG = "IVIChromecast";

	/**
	 * Key in the remote MediaInfo custom data whose int value is compared with the local content
	 * id.
	 */
	private static final String MEDIA_ID = "media_id";

	public static final float DEFAULT_VOLUME_INCREMENT = 0.05f;
	private VideoCastManager mCastManager;
	private VideoCastConsumerImpl mCastConsumer;
	/**
	 * Rebuilt from videoFull, the content info and the quality center in onInitialize,
	 * onSelectedQualityInfo and onPlaybackStarted; addVideoFragment serializes it into the
	 * fragment arguments.
	 */
	private MediaInfo selectedMedia;
	/**
	 * Read by updateControllersStatus to tell whether the remote stream is STREAM_TYPE_LIVE.
	 */
	private int mStreamType;
	private VideoCastControllerFragment videoCastControllerFragment;
	/**
	 * Set to the controller fragment by addVideoFragment; remote play/pause and seek calls go
	 * through it, and the seek handlers check it for null first.
	 */
	private OnVideoCastControllerListener mListener;

	private LinearLayout videoPosterPlaceholder;
	private View videoPlayerOverflowView;

	private TextView chromecastStreamingLabel;
	/**
	 * Assigned in createController; its playback location (LOCAL or REMOTE) decides which path
	 * each handler takes.
	 */
	private AvdControllerWithChromecastSupport avdControllerImpl;
	/**
	 * Created in onCreate and not added to any layout here; it carries a position rescaled to the
	 * remote duration for the fragment's seek callbacks.
	 */
	private SeekBar remoteProgressSeekBar;

	/**
	 * Receiver volume step per volume-key press; VOLUME_DOWN passes it negated.
	 */
	private float mVolumeIncrement = 0.1f;
	/**
	 * Set once a cast route is seen, so onInitialize can show the button before any session is
	 * connected.
	 */
	private boolean castDeviceDetected = false;
	/**
	 * Kept so onConfigurationChanged can reapply it to the button it looks up again.
	 */
	private MediaRouteSelector routeSelector;

	public static enum PlaybackState {PLAYING, PAUSED, BUFFERING, IDLE}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The media may arrive as a MediaInfo bundle; restore the content info from its custom data.
		if (getIntent().hasExtra("media")) {
			// The bundle is converted back to a MediaInfo, and the content info is taken from its
			// "short_content_info" custom data.
			Bundle mediaWrapper = getIntent().getBundleExtra("media");
			MediaInfo mediaInfo = Utils.toMediaInfo(mediaWrapper);
			final JSONObject customData = mediaInfo.getCustomData();
			if (customData != null && customData.has("short_content_info")) {
				try {
					// This runs before super.onCreate, so shortContentInfoVideo is already set
					// when the superclass's onCreate runs; videoForPlayer is pointed at the parsed
					// video.
					shortContentInfoVideo = new ShortContentInfo(customData.getJSONObject("short_content_info"));
					((ShortContentInfo) shortContentInfoVideo).videoForPlayer = ((ShortContentInfo) shortContentInfoVideo).video;
				} catch (JSONException e) {
					// On a parse failure the stack trace is printed and shortContentInfoVideo
					// keeps its previous value.
					e.printStackTrace();
				}
			}
		}

		super.onCreate(savedInstanceState);
		// Stores this activity's class name under the "cast-activity-name" preference through the
		// cast library's Utils.
		Utils.saveStringToPreference(this, "cast-activity-name", ChromecastVideoPlayerActivity.class.getName());

		videoPosterPlaceholder = (LinearLayout) findViewById(R.id.chromecast_placeholder_view);
		videoPlayerOverflowView = findViewById(R.id.video_player_overflow_view);
		chromecastStreamingLabel = (TextView) findViewById(R.id.chromecast_streaming_label);
		// isInEditMode is true only inside a layout editor, so the font is loaded only at run
		// time.
		if (!chromecastStreamingLabel.isInEditMode()) {
			chromecastStreamingLabel.setTypeface(TypefaceCache.getInstance().getTypeface(this, "Roboto-Light.ttf"));
		}
		remoteProgressSeekBar = new SeekBar(this);
		// setupCastListener only builds the consumer; onResume registers it with the manager.
		mCastManager = IviApplication.getVideoCastManager(this);
		setupCastListener();
		// Limits the route picker to devices that support remote playback for the given receiver
		// application id.
		routeSelector = new MediaRouteSelector.Builder()
				.addControlCategory(CastMediaControlIntent.categoryForRemotePlayback("CC1AD845"))
				.build();
		chromecastButton.setRouteSelector(routeSelector);
	}

	@Override
	protected void onInitialize(MovieVideoOutputData videoOutputData) {
		super.onInitialize(videoOutputData);
		// The button is shown if a device was detected earlier or a session already exists.
		if (castDeviceDetected || mCastManager.isConnected()) {
			setChromecastButtonVisible(true);
		}
		// The MediaInfo can be built only once videoFull is known.
		if (videoFull != null) {
			selectedMedia = ChromecastUtils.createMediaInfo(videoFull, shortContentInfoVideo, mediaPlayer.getQualityCenter());
		}
	}

	/**
	 * Returns true only when the receiver holds media whose media_id matches the local content id
	 * and its idle reason is IDLE_REASON_NONE. For example, local id 42 with remote media_id 42
	 * and idle reason NONE gives true, but the same id with any other idle reason gives false. A
	 * missing media_id reads as 0, and connection exceptions are logged and give false.
	 */
	private boolean isRemoteEqualsCurrentMedia() {
		try {
			final MediaInfo remoteMediaInfo = mCastManager.getRemoteMediaInformation();
			if (remoteMediaInfo != null && remoteMediaInfo.getCustomData() != null) {
				final JSONObject customData = remoteMediaInfo.getCustomData();
				final MediaStatus mediaStatus = mCastManager.getRemoteMediaPlayer().getMediaStatus();
				mediaStatus.getPlayerState();
				final int idleReason = mediaStatus.getIdleReason();
				return ((ShortContentInfo) shortContentInfoVideo).id == customData.optInt(MEDIA_ID)
						&& idleReason == MediaStatus.IDLE_REASON_NONE;
			}
		} catch (TransientNetworkDisconnectionException e) {
			L.e(e);
		} catch (NoConnectionException e) {
			L.e(e);
		}
		return false;
	}

	/**
	 * Hands play/pause to the controller fragment and maps each failure type to its own error
	 * dialog text.
	 */
	private void handlePlayPauseRemoteClick(View controllers) {
		try {
			mListener.onPlayPauseClicked(controllers);
		} catch (TransientNetworkDisconnectionException e) {
			LogUtils.LOGE(TAG, "Failed to toggle playback due to temporary network issue", e);
			Utils.showErrorDialog(this, R.string.failed_no_connection_trans);
		} catch (NoConnectionException e) {
			LogUtils.LOGE(TAG, "Failed to toggle playback due to network issues", e);
			Utils.showErrorDialog(this, R.string.failed_no_connection);
		} catch (Exception e) {
			LogUtils.LOGE(TAG, "Failed to toggle playback due to other issues", e);
			Utils.showErrorDialog(this, R.string.failed_perform_action);
		}
	}

	/**
	 * Packs selectedMedia, the start point and the autoplay flag into a bundle for a controller
	 * fragment. If a fragment tagged "task" already exists, it is reused without that bundle and
	 * is only told onConfigurationChanged.
	 */
	private void addVideoFragment(boolean autoPlay, int startPoint) {
		Bundle mediaWrapper = new Bundle();
		Bundle mediaInfoWrapper = Utils.fromMediaInfo(selectedMedia);
		mediaWrapper.putBundle("media", mediaInfoWrapper);
		mediaWrapper.putInt("startPoint", startPoint);
		mediaWrapper.putBoolean("shouldStart", autoPlay);

		FragmentManager fm = this.getSupportFragmentManager();
		videoCastControllerFragment = (VideoCastControllerFragment) fm
				.findFragmentByTag("task");
		if (videoCastControllerFragment == null) {
			// The fragment is added without a container view and found again by its tag on later
			// calls.
			videoCastControllerFragment = VideoCastControllerFragment.newInstance(mediaWrapper);
			fm.beginTransaction()
					.add(videoCastControllerFragment, "task")
					.commit();

			mListener = videoCastControllerFragment;
			setOnVideoCastControllerChangedListener(mListener);
		} else {
			mListener = videoCastControllerFragment;
			mListener.onConfigurationChanged();
		}
	}

	private void setupCastListener() {
		mCastConsumer = new VideoCastConsumerImpl() {

			@Override
			public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
				// Acts only while media is ready and playback is still local: the local player is
				// paused before the location becomes REMOTE.
				if (selectedMedia != null && avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.LOCAL) {
					try {
						avdControllerImpl.pause();
						updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE);
						boolean remoteEqualToCurrentMedia = isRemoteEqualsCurrentMedia();
						// If the receiver is not already on this content, it loads from the local
						// position with autoplay; if it is, it loads with start point 0 and no
						// autoplay.
						if (!remoteEqualToCurrentMedia) {
							loadRemoteMedia(mediaPlayer.getRealCurrentPosition(), true);
						} else {
							loadRemoteMedia(0, false);
						}
					} catch (Exception e) {
						// Any failure is only logged, and the location stays REMOTE.
						L.e(e);
					}
				}
			}

			@Override
			public void onApplicationDisconnected(int errorCode) {
				Log.d(TAG, "onApplicationDisconnected() is reached with errorCode: " + errorCode);
				// A dropped application falls back to local playback and resumes the local player.
				updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation.LOCAL);
				if (avdControllerImpl != null) {
					avdControllerImpl.resume(true);
				}
			}

			@Override
			public void onDisconnected() {
				Log.d(TAG, "onDisconnected() is reached");
				// Same fallback as onApplicationDisconnected, for a full disconnect from the
				// device.
				updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation.LOCAL);
				if (avdControllerImpl != null) {
					avdControllerImpl.resume(true);
				}
			}

			@Override
			public void onRemoteMediaPlayerMetadataUpdated() {

			}

			@Override
			public void onRemoteMediaPlayerStatusUpdated() {
				super.onRemoteMediaPlayerStatusUpdated();
				// Each receiver status update is turned into UI state by setPlaybackStatus.
				final MediaStatus mediaStatus = mCastManager.getRemoteMediaPlayer().getMediaStatus();
				setPlaybackStatus(mediaStatus.getPlayerState());
			}

			@Override
			public void onCastDeviceDetected(MediaRouter.RouteInfo info) {
				super.onCastDeviceDetected(info);
				castDeviceDetected = true;
				setChromecastButtonVisible(true);
			}

			@Override
			public void onFailed(int resourceId, int statusCode) {
				L.e("Chromecast playback failed");
			}

			@Override
			public void onConnectionSuspended(int cause) {
				L.d("Chromecast connection temp lost");
			}

			@Override
			public void onConnectivityRecovered() {
				L.d("Chromecast connection recovered");
				// Reconnection only re-shows the button; the playback location is left as it was.
				setChromecastButtonVisible(true);
			}

		};
	}

	@Override
	public void showLoading(boolean visible) {
		if (visible) {
			showLoader();
		} else {
			hideLoader();
		}
	}

	@Override
	public void adjustControllersForLiveStream(boolean isLive) {

	}

	/**
	 * Does nothing until both mediaPlayer and videoFull exist. The button is VISIBLE only when
	 * visible is true and the current URL is not HLS VCAS; for example, visible=true with an HLS
	 * VCAS URL still gives GONE.
	 */
	private void setChromecastButtonVisible(final boolean visible) {
		if (mediaPlayer != null && videoFull != null) {
			boolean hlsVcas = isCurrentMediaHlsVcas();
			if (!visible || hlsVcas) {
				chromecastButton.setVisibility(View.GONE);
			} else {
				chromecastButton.setVisibility(View.VISIBLE);
			}
		}
	}

	private boolean isCurrentMediaHlsVcas() {
		// Checks the URL that the quality center picks from videoFull.files, so the result follows
		// the current quality choice.
		final VideoUrl currentVideoUrl = mediaPlayer.getQualityCenter().getUrl(videoFull.files, false);
		return VideoViewFactory.isHlsVcas(currentVideoUrl);
	}

	@Override
	public void setPlaybackStatus(int state) {
		// Status is applied only while playback is remote; any state not handled by the switch is
		// ignored.
		if (avdControllerImpl != null && avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE) {
			switch (state) {
				case MediaStatus.PLAYER_STATE_IDLE:
					showLoading(false);
					setChromecastPlaceholderVisible(true);
					// The label shows the casting text formatted with the receiver device name.
					chromecastStreamingLabel.setText(String.format(getString(R.string.casting_to_device),
							mCastManager.getDeviceName()));
					togglePlayPauseButton(true);
					break;
				case MediaStatus.PLAYER_STATE_PLAYING:
					showLoading(false);
					togglePlayPauseButton(true);
					setChromecastPlaceholderVisible(true);
					chromecastStreamingLabel.setText(R.string.video_is_streaming_to_chromecast);
					togglePlayPauseButton(true);
					break;
				case MediaStatus.PLAYER_STATE_PAUSED:
					showLoading(false);
					togglePlayPauseButton(false);
					setChromecastPlaceholderVisible(true);
					chromecastStreamingLabel.setText(String.format(getString(R.string.casting_to_device),
							mCastManager.getDeviceName()));
					break;
				case MediaStatus.PLAYER_STATE_BUFFERING:
					// Buffering shows the loader, hides the placeholder and shows the loading
					// text.
					showLoading(true);
					setChromecastPlaceholderVisible(false);
					chromecastStreamingLabel.setText(getString(R.string.loading));
					togglePlayPauseButton(true);
					break;
			}
		}
	}

	@Override
	public void updateSeekbar(int position, int duration) {
	}

	@Override
	public void setImage(Bitmap bitmap) {
	}

	@Override
	public void setLine1(String text) {
	}

	@Override
	public void setLine2(String text) {
	}

	@Override
	public void setOnVideoCastControllerChangedListener(OnVideoCastControllerListener listener) {
		// A null listener is ignored, so the current one is kept.
		if (null != listener) {
			mListener = listener;
		}
	}

	@Override
	public void setStreamType(int streamType) {
		mStreamType = streamType;
	}

	@Override
	public void updateControllersStatus(boolean enabled) {
		if (enabled) {
			// On enable, passes whether the stored stream type is live;
			// adjustControllersForLiveStream is empty in this class.
			adjustControllersForLiveStream(mStreamType == MediaInfo.STREAM_TYPE_LIVE);
		}
	}

	@Override
	public void closeActivity() {
	}

	/**
	 * Pushes the location into the controller when one exists, then updates the views: LOCAL hides
	 * the placeholder and overflow, and REMOTE shows both.
	 */
	private void updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation location) {
		if (avdControllerImpl != null) {
			avdControllerImpl.updatePlaybackLocation(location);
		}
		if (location == AvdControllerWithChromecastSupport.PlaybackLocation.LOCAL) {
			setChromecastPlaceholderVisible(false);
			setVideoPlayerOverflowVisible(false);
		} else {
			setChromecastPlaceholderVisible(true);
			setVideoPlayerOverflowVisible(true);
		}
	}

	private void setChromecastPlaceholderVisible(boolean visible) {
		videoPosterPlaceholder.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void setVideoPlayerOverflowVisible(boolean visible) {
		videoPlayerOverflowView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void loadRemoteMedia(int position, boolean autoPlay) {
		// The fragment treats position as its "startPoint"; onSelectedQualityInfo passes seconds
		// times 1000.
		addVideoFragment(autoPlay, position);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// The removal and decrement here must stay paired with the add and increment in onResume.
		mCastManager.removeVideoCastConsumer(mCastConsumer);
		mCastManager.decrementUiCounter();
	}

	@Override
	public void onDestroy() {
		if (mCastManager != null) {
			// only the reference is dropped; the consumer was already removed from the manager in onPause
			mCastConsumer = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "onResume() was called");

		// The consumer is registered before super.onResume, so it is in place when the superclass
		// resumes.
		mCastManager.addVideoCastConsumer(mCastConsumer);
		mCastManager.incrementUiCounter();

		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		super.onProgressChanged(seekBar, progress, fromUser);

		// Rescales the bar's progress into the remote bar's range: with a max of 5,400,000 and
		// progress 50, the remote bar is set to 2,700,000. Before the first touch, the remote bar
		// keeps SeekBar's default max of 100.
		remoteProgressSeekBar.setProgress((int) (remoteProgressSeekBar.getMax() * (progress * 1.0f / 100.0f)));
		if (avdControllerImpl != null && avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE) {
			try {
				if (null != mListener) {
					// Only remote playback forwards the change to the fragment; a failure is
					// logged and the seek is dropped.
					mListener.onProgressChanged(remoteProgressSeekBar, progress, fromUser);
				}
			} catch (Exception e) {
				L.e("Failed to seek to position in Chromecast device", e);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		super.onStartTrackingTouch(seekBar);
		if (avdControllerImpl != null && avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE) {
			if (remoteProgressSeekBar == null || videoFull == null) return;
			// Sets the remote bar's range to duration times 1000, e.g. 5400 becomes 5,400,000,
			// before the fragment starts the seek.
			remoteProgressSeekBar.setMax(videoFull.duration * 1000);
			try {
				if (mListener != null) {
					mListener.onStartTrackingTouch(remoteProgressSeekBar);
				}
			} catch (Exception e) {
				LogUtils.LOGE(TAG, "Failed to start seek", e);
				// A failed seek start closes the activity.
				finish();
			}
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Remote seeks end in the fragment, and the time popup is dismissed in finally even if
		// that call throws; local seeks go to the superclass.
		if (avdControllerImpl != null && avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE) {
			try {
				if (null != mListener) {
					mListener.onStopTrackingTouch(remoteProgressSeekBar);
				}
			} catch (Exception e) {
				LogUtils.LOGE(TAG, "Failed to complete seek", e);
				finish();
			} finally {
				dismissTimePopup();
			}
		} else {
			super.onStopTrackingTouch(seekBar);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the play/pause button during remote playback is rerouted to the fragment; all other
		// clicks go to the superclass.
		if (v.getId() == R.id.button_play_pause && avdController != null && avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE) {
			handlePlayPauseRemoteClick(v);
		} else {
			super.onClick(v);
		}
	}

	@Override
	protected void onSelectedQualityInfo(final QualityCenter.Quality currentQuality) {
		// A quality change rebuilds the MediaInfo and, during remote playback, reloads it on the
		// receiver from the current position, with autoplay.
		selectedMedia = ChromecastUtils.createMediaInfo(videoFull, shortContentInfoVideo, mediaPlayer.getQualityCenter());
		// The rebuilt MediaInfo is always kept, and it is sent to the receiver only while playback
		// is remote.
		if (avdControllerImpl != null && avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE) {
			loadRemoteMedia(getCurrentPositionInSeconds() * 1000, true);
		}
	}

	@Override
	protected AvdControllerWithChromecastSupport createController(IviMediaPleer videoView, MASTAdView masterAdView, VideoFull videoFull, Video video, RpcContext rpcContext, IVideoStatistics playerStatistics, OnControllerListener listener, int startTimeInSeconds, boolean play, RpcAvdContextFactory rpcAvdContextFactory, IAdvDatabase.Factory factory, boolean isTrailer) {
		// Builds the controller with this activity's cast listener; if a session already exists,
		// it starts in REMOTE, so local playback does not take over.
		avdControllerImpl = new AvdControllerWithChromecastSupport(videoView, masterAdView, videoFull, video, rpcContext, playerStatistics, listener, startTimeInSeconds, play, rpcAvdContextFactory, factory, avdControllerChromecastListener, isTrailer);
		if (mCastManager.isConnected()) {
			avdControllerImpl.updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE);
		}
		return avdControllerImpl;
	}

	protected AvdControllerWithChromecastSupport createController(IviMediaPleer videoView, MASTAdView masterAdView, VideoFull videoFull, Video video, RpcContext rpcContext, IVideoStatistics playerStatistics, OnControllerListener listener, int startTimeInSeconds, boolean play, RpcAvdContextFactory rpcAvdContextFactory, IAdvDatabase.Factory factory) {
		// Same wiring as the overload above, without the trailer flag.
		avdControllerImpl = new AvdControllerWithChromecastSupport(videoView, masterAdView, videoFull, video, rpcContext, playerStatistics, listener, startTimeInSeconds, play, rpcAvdContextFactory, factory, avdControllerChromecastListener);
		if (mCastManager.isConnected()) {
			avdControllerImpl.updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE);
		}
		return avdControllerImpl;
	}

	@Override
	protected int getCurrentPositionInSeconds() {
		int currentPosition;
		if (avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE) {
			// the Cast device reports its position in milliseconds
			try {
				int remoteCurrentPosition = (int) mCastManager.getCurrentMediaPosition();
				// Integer division truncates, so 125,900 ms becomes 125 s; if the position can't
				// be read, 0 is returned.
				currentPosition = remoteCurrentPosition / 1000;
			} catch (Exception e) {
				LogUtils.LOGE(TAG, "Failed to get current media position", e);
				currentPosition = 0;
			}
		} else {
			currentPosition = super.getCurrentPositionInSeconds();
		}
		return currentPosition;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean remoteHandled;
		// In remote mode, the volume keys change the receiver volume and are consumed; other keys,
		// and all keys in local mode, go to the superclass.
		if (avdControllerImpl != null && avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE) {
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				onVolumeChange(mVolumeIncrement);
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				onVolumeChange(-mVolumeIncrement);
			} else {
				return super.onKeyDown(keyCode, event);
			}
			remoteHandled = true;
		} else {
			remoteHandled = super.onKeyDown(keyCode, event);
		}
		return remoteHandled;
	}

	private void onVolumeChange(double volumeIncrement) {
		if (mCastManager != null) {
			try {
				// Any failure from the manager is logged and reported with a volume error dialog.
				mCastManager.incrementVolume(volumeIncrement);
			} catch (Exception e) {
				LogUtils.LOGE(TAG, "onVolumeChange() Failed to change volume", e);
				Utils.showErrorDialog(this, R.string.failed_setting_volume);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Visibility is read before super.onConfigurationChanged, so the button's pre-change state
		// decides its state afterwards.
		int chromecastButtonVisibility = chromecastButton.getVisibility();
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			videoPosterPlaceholder.setOrientation(LinearLayout.HORIZONTAL);
			chromecastStreamingLabel.setLines(2);
			chromecastStreamingLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			// Landscape puts the label beside the poster in two lines; the width is twice the
			// portrait width and the height comes from the landscape dimension.
			videoPosterPlaceholder.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.chromecast_player_placeholder_view_width_portrait) * 2;
			videoPosterPlaceholder.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.chromecast_player_placeholder_view_height_landscape);
		} else {
			// Portrait stacks the poster over a three-line centered label, at the portrait width
			// with wrap-content height.
			videoPosterPlaceholder.setOrientation(LinearLayout.VERTICAL);
			chromecastStreamingLabel.setLines(3);
			chromecastStreamingLabel.setGravity(Gravity.CENTER);
			videoPosterPlaceholder.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
			videoPosterPlaceholder.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.chromecast_player_placeholder_view_width_portrait);
		}
		// The button is found again, given the saved selector and set VISIBLE.
		// setChromecastButtonVisible then sets its final state, and it leaves it VISIBLE when
		// mediaPlayer or videoFull is missing.
		chromecastButton = (MediaRouteButton) findViewById(R.id.media_route_button);
		chromecastButton.setRouteSelector(routeSelector);
		chromecastButton.setVisibility(View.VISIBLE);
		setChromecastButtonVisible(chromecastButtonVisibility == View.VISIBLE || (mCastManager != null && mCastManager.isConnected()));
	}

	@Override
	protected void onProgress(int progress) {
		// In remote mode, the progress value is set straight on the visible bar instead of going
		// through the superclass.
		if (avdControllerImpl.getPlaybackLocation() == AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE) {
			videoSeekBar.setProgress(progress);
		} else {
			super.onProgress(progress);
		}
	}

	/**
	 * Listener given to the controller; its Parcelable methods write nothing and report no special
	 * contents.
	 */
	private AvdControllerWithChromecastSupport.AvdControllerChromecastListener avdControllerChromecastListener = new AvdControllerWithChromecastSupport.AvdControllerChromecastListener() {

		@Override
		public void writeToParcel(Parcel dest, int flags) {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void onPlaybackStarted() {
			// Local playback is paused first, and the MediaInfo is rebuilt for the current
			// quality.
			avdControllerImpl.pause();
			selectedMedia = ChromecastUtils.createMediaInfo(videoFull, (ShortContentInfo) shortContentInfoVideo, mediaPlayer.getQualityCenter());
			if (mCastManager.isConnected()) {
				updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation.REMOTE);
				boolean remoteEqualToCurrentMedia = isRemoteEqualsCurrentMedia();
				if (!remoteEqualToCurrentMedia) {
					// HLS VCAS media stays local: the controller starts at 0 when the player
					// reports state 0 and is then resumed. Other media is loaded on the receiver
					// from 0 with autoplay.
					if (isCurrentMediaHlsVcas()) {
						updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation.LOCAL);
						if (mediaPlayer.getState() == 0) {
							avdControllerImpl.start(0);
						}
						avdControllerImpl.resume(true);
					} else {
						loadRemoteMedia(0, true);
					}
				} else {
					// The receiver already has this content, so the fragment attaches at the local
					// real position without starting playback.
					loadRemoteMedia(mediaPlayer.getRealCurrentPosition(), false);
				}
			} else {
				updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation.LOCAL);
			}
			if (mCastManager.isConnected()) {
				setChromecastButtonVisible(true);
			}
		}

		@Override
		public void onPlaybackCancelled() {
			if (mCastManager != null) {
				try {
					// The location returns to LOCAL only if the stop call succeeds; each cast
					// exception is logged, and the location is then left unchanged.
					mCastManager.stop();
					updatePlaybackLocation(AvdControllerWithChromecastSupport.PlaybackLocation.LOCAL);
				} catch (CastException e) {
					L.e(e);
				} catch (TransientNetworkDisconnectionException e) {
					LogUtils.LOGE(TAG, "Error: TransientNetworkDisconnectionException");
				} catch (NoConnectionException e) {
					LogUtils.LOGE(TAG, "Error: No connection");
				}
			}
		}
	};


}
