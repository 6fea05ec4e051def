/*
 * Plays one Video full screen: it fetches full metadata when needed, picks a file by quality and
 * network type, and shows pre-roll and mid-roll adverts in a second VideoView stacked over the
 * main one before returning to the content. MediaPlayer listeners, timers and touch gestures
 * mostly set flags or post messages to a Handler, and handleMessage turns those into play, advert,
 * retry and show-controls actions on the main thread. Position, duration, playing flag and video
 * id are saved by pauseWithSavePos, switchQuality and the error retry path, and applySavedState
 * restores them only when the saved id matches the current video. A 500 ms timer compares position
 * changes with the buffered estimate to drive the spinner, fire mid-rolls and send periodic watch
 * reports. On completion, next or back the activity finishes with a result code.
 */
package ru.valvonex.client.ui.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import ru.valvonex.client.R;
import ru.valvonex.client.data.Adv;
import ru.valvonex.client.data.Content;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Video;
import ru.valvonex.client.ui.BaseFragmentActivity;
import ru.valvonex.client.ui.GestureDetect;
import ru.valvonex.client.ui.GestureDetect.OnGestureListener;
import ru.valvonex.client.ui.UiHelper;
import ru.valvonex.client.utils.CPUUtils;
import ru.valvonex.client.utils.IviConnectException;
import ru.valvonex.client.utils.NetworkUtils;
import ru.valvonex.client.utils.PreferenceUtils;
import ru.valvonex.client.utils.SpeedTest;
import ru.valvonex.client.utils.SpeedTest.ISpeedTestListener;

/**
 * Acts as the PlayerController for the controls and advert panels, receives taps from
 * GestureDetect, and is its own Handler callback, so every queued message is handled by
 * handleMessage below.
 */
public class Player extends BaseFragmentActivity implements PlayerController,
		OnGestureListener, Handler.Callback {

	public static final String TAG = "Player";
	/**
	 * Milliseconds passed to showControls when the controls are opened by a tap or a low-speed
	 * warning.
	 */
	private static final long CONTROLS_VISIBLE_DURATION = 3000;

	/**
	 * Thresholds compared with the SpeedTest result in checkSpeedAndPlayVideo; onCreate picks the
	 * Wi-Fi one when that connection is active.
	 */
	protected static final int SPEED_LIMIT_WIFI = 512;
	protected static final int SPEED_LIMIT_3G = 256;

	/**
	 * Message codes queued on mHandler and dispatched in handleMessage.
	 */
	private static final int MESSAGE_PLAY_ADV = 3;
	private static final int MESSAGE_PLAY_VIDEO = 4;
	private static final int MESSAGE_SHOW_CONTROLS = 5;
	private static final int MESSAGE_PLAY_VIDEO_WITH_SAVED_POS = 6;

	/**
	 * Dialog ids passed to showDialog and built in onCreateDialog.
	 */
	private static final int ADV_REQUEST_DIALOG_ID = 1;
	private static final int QUALITY_CHOICE_DIALOG_ID = 2;
	private static final int PLAY_ERROR_DIALOG_ID = 3;

	/**
	 * pauseWithSavePos compares these with ">" against IDLE, so PREPARED, ERROR and COMPLITE all
	 * count as states past idle.
	 */
	private static final int PLAYER_STATE_IDLE = 0;
	private static final int PLAYER_STATE_PREPARED = 1;
	private static final int PLAYER_STATE_ERROR = 3;
	private static final int PLAYER_STATE_COMPLITE = 4;

	/**
	 * RETRY_DELAY is applied to a playback retry only when there is no network. MIN_POSITION, in
	 * milliseconds, is how far playback must have reached before an error is retried.
	 */
	private static final int RETRY_DELAY = 5000;
	private static final int MIN_POSITION = 1000;

	private Video video;

	private VideoView videoView;
	private VideoView advVideoView;
	private PlayerControls panelControls;
	private FrameLayout videoLayout;
	private ImageView bufferingImage;

	private boolean isContentWatchedRepost;

	private Handler mHandler;

	private PlayerAdvInfoPanel panelAdv;

	private Timer advTimer;

	/**
	 * Starts true so that the first applySavedState or onPrepared call starts playback instead of
	 * pausing it.
	 */
	private boolean savedVideoIsPlaying = true;
	private int savedVideoPosition;
	private int savedVideoDuration;
	private int savedVideoId;
	private int playerState = PLAYER_STATE_IDLE;
	boolean isWifi;

	private Adv mCurrentAdv = null;
	private int mCurrentMidrollPause = 0;

	private boolean isShowControl = true;
	/**
	 * isAdvClicked is set by the advert dialog's "yes" button and checked in onStop to report the
	 * click.
	 */
	private boolean isLoading, isPreparing, isAdvClicked = false;

	private final LayoutParams advLayoutParams = new LayoutParams(
			LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT,
			Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

	/**
	 * Starts low, is raised to medium on tablets, and is then overridden by the intent extra and
	 * by the saved instance state, in that order.
	 */
	private Quality mCurrentQuality = Quality.low;
	private AudioManager mAudioManager;

	/**
	 * Each array is indexed high, medium, low by getFileFormatBasedOnResilution; qualitys switches
	 * to the Wi-Fi list in onCreate.
	 */
	final String[] qualityWifi = { "MP4-hi", "MP4-lo", "MP4-mobile" };
	final String[] quality3G = { "MP4-lo", "MP4-mobile", "MP4-low-mobile" };
	String[] qualitys = quality3G;
	private int SPEED_LIMIT = SPEED_LIMIT_3G;

	/**
	 * Set by switchQuality and cleared in onPrepared; while it is set, onPause skips
	 * pauseWithSavePos so that it cannot overwrite the position switchQuality just saved.
	 */
	private boolean mChangedQuality;

	private SpeedTest mSpeedTest;

	private IviAnalytics analytics;

	private GestureDetect gestureDetector;

	// retry state after playback errors
	private int mLastPosition;
	/**
	 * The error listener retries only while this is below 11, so one run allows at most 11
	 * retries; switchQuality resets it to zero.
	 */
	private int mRetryCount;

	// lowSpeedControl
	private boolean isLowSpeed;
	/**
	 * Starts one hour ahead, so the first stall measured against it gives a negative gap and falls
	 * inside the ten-minute window in setIsLoading.
	 */
	private long mLastBufferTime = System.currentTimeMillis() + 60 * 60 * 1000;
	/**
	 * Also starts one hour ahead, so "time minus this" stays negative until that instant passes;
	 * the overlay check in setIsLoading needs the difference to exceed ten minutes.
	 */
	private long mLastLowSpeedOverlayTime = System.currentTimeMillis() + 60
			* 60 * 1000;
	private int mBufferCount = 0;

	private AnimationDrawable bufferingAnimation = null;
	private Timer defineLoadingStateTimer = null;

	/**
	 * Posted to bufferingImage so that it runs on the UI thread; the cast requires
	 * R.drawable.time_spinner to inflate to an AnimationDrawable.
	 */
	class Starter implements Runnable {

		public void run() {
			bufferingImage.setImageResource(R.drawable.time_spinner);
			bufferingAnimation = (AnimationDrawable) bufferingImage
					.getDrawable();
			bufferingAnimation.start();
		}

	}

	/**
	 * Starts the player for a result with request code 0. isFirst and isLast later hide the back
	 * and next buttons, and quality must be a Quality constant name or null.
	 */
	public static void runActivity(Fragment activity, Video video,
			boolean isFirst, boolean isLast, String quality) {
		Intent intent;
		intent = new Intent(activity.getActivity(), Player.class);
		intent.putExtra("ru.valvonex.client.Params.Video", video);
		intent.putExtra("ru.valvonex.client.Params.Video.IsFirst", isFirst);
		intent.putExtra("ru.valvonex.client.Params.Video.IsLast", isLast);
		intent.putExtra("ru.valvonex.client.Params.VideoPlayerQuality", quality);
		activity.startActivityForResult(intent, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hides the status bar for full-screen playback before the layout is inflated.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFormat(PixelFormat.TRANSPARENT);
		setContentView(R.layout.player);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Wi-Fi switches to the higher format list and the higher speed threshold; otherwise the
		// 3G defaults from the field initialisers stay.
		if (NetworkUtils.isWifiConnection(this)) {
			qualitys = qualityWifi;
			isWifi = true;
			SPEED_LIMIT = SPEED_LIMIT_WIFI;
		}
		if (UiHelper.isTablet(this)) {
			mCurrentQuality = Quality.medium;
		}

		// Messages posted to this handler are processed by handleMessage on the thread that
		// created it, which is the UI thread here.
		mHandler = new Handler(this);
		videoLayout = (FrameLayout) findViewById(R.id.videosLayout);

		// Both views are created before the panels are wired, because the later calls in onStart
		// and showPanel touch them.
		createVideoView();
		createAdvVideoView();

		bufferingImage = (ImageView) findViewById(R.id.player_controls_buffering_image);

		View rootView = findViewById(R.id.player_root_view);

		panelControls = (PlayerControls) findViewById(R.id.player_controls);
		panelControls.initPlayer(this);
		panelControls.setRootView(rootView);
		panelControls.hide();

		// Ensures non-default sound output with hardware button
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Both extras default to true, so when they are missing the back and next buttons are both
		// hidden.
		panelControls.setNaviBtnVisible(!getIntent().getBooleanExtra(
				"ru.valvonex.client.Params.Video.IsFirst", true), !getIntent().getBooleanExtra(
				"ru.valvonex.client.Params.Video.IsLast", true));

		panelAdv = (PlayerAdvInfoPanel) findViewById(R.id.player_adv_info);
		panelAdv.initPlayer(this);

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			String q = extras.getString("ru.valvonex.client.Params.VideoPlayerQuality");
			if (q != null) {
				// Quality.valueOf needs the exact constant name, as written by name() in
				// onSaveInstanceState, playNext and playBack.
				mCurrentQuality = Quality.valueOf(q);
			}

		}
		// A restored bundle brings back the position, the playing flag and the full Video, so
		// onStart can resume instead of reloading metadata; a missing position defaults to 10 ms.
		if (savedInstanceState != null) {
			Log.i(TAG,"saved state");
			savedVideoId = savedInstanceState.getInt("ru.valvonex.client.Params.VideoId", -1);
			savedVideoIsPlaying = savedInstanceState
					.getBoolean("ru.valvonex.client.Params.VideoPlayerIsPlaying", true);
			savedVideoPosition = savedInstanceState
					.getInt("ru.valvonex.client.Params.VideoPlayerPosition", 10);
			Log.i(TAG, "savedInstanceState: pos " + savedVideoPosition);
			savedVideoDuration = savedInstanceState
					.getInt("ru.valvonex.client.Params.VideoPlayerDuration", 0);
			isContentWatchedRepost = savedInstanceState.getBoolean(
					"ru.valvonex.client.Params.VideoPlayerIswatched", false);
			if (savedInstanceState
					.containsKey("ru.valvonex.client.Params.VideoPlayerQuality")) {
				mCurrentQuality = Quality.valueOf(savedInstanceState
						.getString("ru.valvonex.client.Params.VideoPlayerQuality"));
			}
			video = (Video) savedInstanceState
					.getSerializable("ru.valvonex.client.Params.Video");
		}
		// On a fresh start video is still null at this point, because it is set only from saved
		// state before loadVideo runs, so the fixed fallback id is tracked.
		if (mTracker != null) {
			mTracker.trackEvent("player", "videostart", "play",
					video != null ? video.Id : 273);
		}
		// A random UID is generated once and stored in preferences, so later launches reuse it.
		String uid = PreferenceUtils.getUIDPreference(this);
		if (uid.length() < 1) {
			uid = UUID.randomUUID().toString();
			PreferenceUtils.saveUIDPreference(this, uid);
		}

		// Reads the video from the intent extra rather than the field, so the extra must be
		// present even when the state is restored.
		analytics = new IviAnalytics(((Video) getIntent().getSerializableExtra(
				"ru.valvonex.client.Params.Video")).Id, uid, this);
		gestureDetector = new GestureDetect(this);
		// Starting as loading and preparing makes the first updateUi show the spinner until a
		// prepared callback clears it.
		isLoading = true;
		isPreparing = true;
		postUpdateUi();
	}

	/**
	 * Replaces any previous main VideoView with a fresh one carrying this class's listeners.
	 * Besides onCreate, it is called from setVideoUri when setting the URI throws
	 * NullPointerException.
	 */
	private void createVideoView() {
		videoLayout.removeViewInLayout(videoView);
		videoView = new VideoView(this);
		videoView.setOnPreparedListener(new OnPreparedListener() {

			// After this runs, the main video counts as prepared: controls are enabled, the next
			// mid-roll pause is armed, and playback starts or pauses according to
			// savedVideoIsPlaying. The content report and the watched call happen once per
			// activity, and the flag is saved across rotation.
			public void onPrepared(MediaPlayer mp) {
				mChangedQuality = false;
				isPreparing = false;
				isShowControl = true;
				playerState = PLAYER_STATE_PREPARED;
				setVisibleVideoView(true);
				videoView.requestFocus();
				postUpdateUi();
				beginMidrollDetecting();
				if (!isContentWatchedRepost) {
					mDataLoader.requestContentReport(video);
					isContentWatchedRepost = true;
					analytics.stopLoadMetaData();
					analytics.videoWatched();
				}
				playIfNeed();
			}
		});

		videoView.setOnErrorListener(new OnErrorListener() {

			// Retries from the last good position instead of failing. For example, an error at
			// 45000 ms with mLastPosition 0 saves 45000 and posts
			// MESSAGE_PLAY_VIDEO_WITH_SAVED_POS at once when the network is up, or after 5000 ms
			// when it is down. A later error at 500 ms still retries from 45000, because
			// mLastPosition already exceeds MIN_POSITION.
			public boolean onError(MediaPlayer mp, int what, int extra) {
				boolean netw = NetworkUtils.isNetworkConnected(Player.this);
				boolean error = true;
				int position = mp.getCurrentPosition();
				if (video != null
						&& (position > MIN_POSITION || mLastPosition > MIN_POSITION)
						&& mRetryCount < 11) {
					mp.reset();
					if (position > MIN_POSITION && position > mLastPosition) {
						mLastPosition = position;
					}
					savedVideoId = video.Id;
					savedVideoPosition = (mLastPosition);
					isPreparing = true;
					int delay = 0;
					if (!netw) {
						delay = RETRY_DELAY;
					}
					mRetryCount++;
					mHandler.sendEmptyMessageDelayed(
							MESSAGE_PLAY_VIDEO_WITH_SAVED_POS, delay);
				} else {
					playerState = PLAYER_STATE_ERROR;
					if (CPUUtils.isArmV6()) {
						showDialog(PLAY_ERROR_DIALOG_ID);
					} else {
						error = false;
					}
				}

				return error;
			}
		});

		videoView.setOnCompletionListener(new OnCompletionListener() {

			// A compilation value other than Integer.MIN_VALUE sets result code 5000 before the
			// activity finishes through playVideoComplite.
			public void onCompletion(MediaPlayer mp) {
				playerState = PLAYER_STATE_COMPLITE;
				Log.i("next", "player comp " + video.compilation);
				if (video.compilation > Integer.MIN_VALUE) {
					setResult(5000);
				}
				playVideoComplite();
			}
		});

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT, Gravity.CENTER);
		videoView.setLayoutParams(lp);
		videoLayout.addView(videoView);
	}

	private void cancelAdvTimer() {
		if (advTimer != null) {
			advTimer.cancel();
			advTimer = null;
		}
	}

	/**
	 * Reports advert watching after one second and then every second. TimerTask runs on the
	 * Timer's own thread, not the UI thread.
	 */
	private void startAdvTimer() {
		cancelAdvTimer();
		advTimer = new Timer();
		advTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				analytics.advWatched();
			}
		}, 1000, 1000);
	}

	/**
	 * Builds a fresh advert view for each advert. Old listeners are detached and the report timer
	 * is cancelled first, so callbacks from the previous view cannot change the shared flags.
	 */
	public void createAdvVideoView() {
		videoLayout.removeViewInLayout(advVideoView);
		releaseAdvListeners();
		cancelAdvTimer();
		advVideoView = new VideoView(this);
		advVideoView.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {

			// The main video is paused with its position saved before the advert starts, so
			// resumeVideo can return to the same spot. The panels are hidden, the views are
			// swapped, and then the advert panel is shown.
			public void onPrepared(MediaPlayer mp) {

				isShowControl = false;
				isPreparing = false;
				pauseWithSavePos();
				advVideoView.start();
				advVideoView.requestFocus();
				showPanel(null);
				setVisibleVideoView(false);
				showPanel(panelAdv);
				postUpdateUi();

				analytics.advWatched();
				mDataLoader.requestAdvReport(video, mCurrentAdv);
				analytics.stopLoadMetaData();
				startAdvTimer();

			}
		});

		advVideoView.setOnErrorListener(new OnErrorListener() {

			// A failed advert is marked shown and, for a mid-roll, its pause point is dropped and
			// the next one is armed. The main video is restarted through the handler only if it is
			// not already playing. Returning true stops VideoView's own error handling.
			public boolean onError(MediaPlayer mp, int what, int extra) {
				cancelAdvTimer();
				isPreparing = false;
				isShowControl = true;
				mCurrentAdv.isShow = true;
				if (mCurrentAdv.type == 2) {
					if (video.midrolls.size() > 0)
						video.midrolls.remove(0);
					beginMidrollDetecting();
				}
				if (!videoView.isPlaying()) {
					mHandler.sendEmptyMessage(MESSAGE_PLAY_VIDEO);
				}
				videoView.setVisibility(View.VISIBLE);
				setVisibleVideoView(true);
				idAdvPlayed = false;
				return true;
			}

		});

		advVideoView.setOnCompletionListener(new OnCompletionListener() {

			// Marks the advert shown, drops the first mid-roll pause for type 2, and goes back to
			// the main video through resumeVideo. The next mid-roll is armed later by the main
			// view's onPrepared.
			public void onCompletion(MediaPlayer mp) {

				cancelAdvTimer();
				advVideoView.stopPlayback();

				mCurrentAdv.isShow = true;
				isShowControl = true;
				if (mCurrentAdv.type == 2) {
					if (video.midrolls.size() > 0)
						video.midrolls.remove(0);
				}

				isPreparing = true;
				mHandler.sendEmptyMessage(MESSAGE_PLAY_VIDEO);
			}
		});

		videoLayout.addView(advVideoView, advLayoutParams);
	}

	private void releaseAdvListeners() {
		if (advVideoView != null) {
			advVideoView.setOnPreparedListener(null);
			advVideoView.setOnErrorListener(null);
			advVideoView.setOnCompletionListener(null);
		}
	}

	private void releaseVideoListeners() {
		if (videoView != null) {
			videoView.setOnPreparedListener(null);
			videoView.setOnErrorListener(null);
			videoView.setOnCompletionListener(null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		gestureDetector.onGestureDetect(event);
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		// Detaching listeners and removing the pending retry message stop late MediaPlayer
		// callbacks or a delayed retry from touching this destroyed activity. Other message types
		// are not removed.
		releaseAdvListeners();
		releaseVideoListeners();
		stopDetectLoading();
		mHandler.removeMessages(MESSAGE_PLAY_VIDEO_WITH_SAVED_POS);
		super.onDestroy();
	}

	/**
	 * A video that already has full data, restored or loaded earlier, is resumed. Otherwise the
	 * quality button is locked and metadata is requested for the intent's video.
	 */
	@Override
	protected void onStart() {
		showPanel(null);
		setVisibleVideoView(true);
		if (video != null && video.fullData) {
			resumeVideo();
		} else {
			panelControls.lockQualityBtn(true);
			loadVideo((Video) getIntent()
					.getSerializableExtra("ru.valvonex.client.Params.Video"));
		}
		super.onStart();
	}

	/**
	 * Does nothing when the saved id differs from the current video, as on a first play where
	 * savedVideoId is still 0. Playback then starts from onPrepared's playIfNeed instead.
	 */
	protected void applySavedState() {
		if (video != null && video.Id == savedVideoId) {
			seekTo(savedVideoPosition);
			playIfNeed();
			panelControls.setProgress(savedVideoDuration, savedVideoPosition,
					getCurrentBuffer());
			panelControls.lockProgress();
		}
	}

	private void playIfNeed() {
		if (savedVideoIsPlaying)
			play();
		else
			pause();
	}

	/**
	 * Returning to the activity resumes an advert that was in progress, including its report timer
	 * if it is actually playing; otherwise the main video goes back to its saved position.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		isAdvClicked = false;
		isLoading = true;
		if (idAdvPlayed) {
			advVideoView.start();
			advVideoView.requestFocus();
			setVisibleVideoView(false);
			beginDetectLoading();
			if (advVideoView.isPlaying()) {
				startAdvTimer();
			}
		} else {
			playWithSavedPos();
		}
	}

	@Override
	protected void onPause() {
		// After a quality switch the saved position is left as switchQuality stored it.
		if (!mChangedQuality)
			pauseWithSavePos();
		if (idAdvPlayed) {
			advVideoView.pause();
		}

		cancelAdvTimer();

		super.onPause();

	}

	@Override
	protected void onStop() {

		// If the user left through the advert link dialog, the click is reported and the advert is
		// stopped here.
		pause();
		if (isAdvClicked) {
			advClicked();
		}

		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the controls panel first, but never the advert panel, which falls through to
		// the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PlayerPanel panel = getVisiblePanel();
			if (panel != null && panel != panelAdv) {
				panel.hide();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Passing null hides both panels; passing either panel shows only that one.
	 */
	protected void showPanel(PlayerPanel panel) {
		panelControls.setVisible(panel == panelControls);
		panelAdv.setVisible(panel == panelAdv);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (video != null) {
			outState.putInt("ru.valvonex.client.Params.VideoId", video.Id);
			outState.putSerializable("ru.valvonex.client.Params.Video", video);
			// Keeps the larger of the live and saved positions. For example, after a reset the
			// live position may read 0 while 45000 is saved, so 45000 is written.
			int currentPosition = getCurrentPosition();
			if (currentPosition != savedVideoPosition) {
				currentPosition = Math.max(currentPosition, savedVideoPosition);
			}
			Log.i(TAG, "onSaveInstanceState: pos " + currentPosition);
			outState.putInt("ru.valvonex.client.Params.VideoPlayerPosition", currentPosition);
			outState.putInt("ru.valvonex.client.Params.VideoPlayerDuration", getDuration());
			outState.putBoolean("ru.valvonex.client.Params.VideoPlayerIsPlaying", isPlaying());
			outState.putBoolean("ru.valvonex.client.Params.VideoPlayerIswatched",
					isContentWatchedRepost);
			outState.putString("ru.valvonex.client.Params.VideoPlayerQuality",
					mCurrentQuality.name());

		}

	}

	protected PlayerPanel getVisiblePanel() {
		return panelControls.isVisible() ? panelControls
				: panelAdv.isVisible() ? panelAdv : null;
	}

	// // ======================= //
	// // Player interface impl //
	// // ======================= //

	public Video getVideo() {
		return video;
	}

	/**
	 * Advert display is tied to a Wi-Fi connection at load time. Without full data, the callback
	 * replaces this.video with the fetched object, marks it as supporting quality choice when it
	 * has this network's formats, and then plays and speed-tests it.
	 */
	public void loadVideo(Video video) {
		this.video = video;
		video.isShowAdv = NetworkUtils.isWifiConnection(this);

		if (video.fullData) {
			playVideo();
		} else {
			analytics.startLoadMetaData();
			manageTask(mDataLoader.requestVideoFullInfo(video,
					new DataService.OnDataRecieved<Video>() {
						public void onRecieved(Video data) {
							if (data.errorMsg != null) {
								showErrorDialog(data.errorMsg, true);
							} else if (data.files == null) {
								showErrorDialog(
										"Ошибка получения информации о видео",
										true);
							} else {
								if (data.isSupportQualitys(isWifi ? qualityWifi
										: quality3G))
									data.isLowQualitySupport = true;
								Player.this.video = data;
								checkSpeedAndPlayVideo();
							}
						}

						public void onError(final IviConnectException e) {
							showConnectionErrorMessage(e.message);
						}
					}));
		}
	}

	/**
	 * With quality choice supported, high, medium and low pick index 0, 1 and 2 of the current
	 * network's list: Wi-Fi plus medium gives "MP4-lo", and 3G plus low gives "MP4-low-mobile".
	 * Without it, "MP4-lo" is always used.
	 */
	private String getFileFormatBasedOnResilution() {
		return video.isLowQualitySupport ? mCurrentQuality == Quality.high ? qualitys[0]
				: mCurrentQuality == Quality.medium ? qualitys[1] : qualitys[2]
				: "MP4-lo";
	}

	/**
	 * Playback starts before the speed test, so the test runs while the video prepares. A result
	 * below SPEED_LIMIT, for example 300 on Wi-Fi where the limit is 512, sets the low-speed mark
	 * on the controls.
	 */
	private void checkSpeedAndPlayVideo() {

		playVideo();
		if (video.isLowQualitySupport) {
			if (mSpeedTest == null) {
				mSpeedTest = new SpeedTest(new ISpeedTestListener() {
					public void onTestComplite(int speed) {

						if (speed < SPEED_LIMIT) {
							isLowSpeed = true;
							panelControls.setLowSpeed(isLowSpeed);
							if (isShowControl)
								showPlayerControl();
						}
					}
				});
			}
			mSpeedTest.runSpeedTest(6);
		}
	}

	/**
	 * A pre-roll (type 1) is played first, and the main video is reached later through
	 * resumeVideo. Without one, playback is forced on and the saved position is applied. A
	 * low-speed mark left by the speed test opens the controls once and is then cleared.
	 */
	public void playVideo() {
		isLoading = true;
		Adv preRoll = video.getRollByType(1);
		if (preRoll != null) {
			isPreparing = true;
			playAdv(preRoll);
		} else {
			savedVideoIsPlaying = true;
			if (setVideoUri()) {
				playWithSavedPos();
				if (video.isLowQualitySupport) {
					panelControls.lockQualityBtn(false);
					if (isLowSpeed && isShowControl) {
						showPlayerControl();
						isLowSpeed = false;
					}
				}
			} else if (video.errorMsg != null) {
				showErrorDialog(video.errorMsg, true);
			} else {
				showErrorDialog("Видео поддерживаемых форматов не найдено.",
						true);
			}
		}
	}

	/**
	 * Falls back from the chosen format to "MP4-mobile" and then to "MP4-low-mobile". Returns
	 * false only when none of the three is present, and then leaves the view untouched.
	 */
	private boolean setVideoUri() {
		boolean ret = true;
		Content content = video
				.getFileForFormat(getFileFormatBasedOnResilution());
		if (content == null) {
			content = video.getFileForFormat("MP4-mobile");
		}
		if (content == null) {
			content = video.getFileForFormat("MP4-low-mobile");
		}
		if (content != null) {
			isPreparing = true;
			try {
				videoView.setVideoURI(Uri.parse(content.url));
			} catch (NullPointerException e) {
				createVideoView();
				videoView.setVideoURI(Uri.parse(content.url));
			}
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Clears the advert flag and continues according to playerState. In the ERROR state no
	 * playback call is made and only the UI is refreshed.
	 */
	public void resumeVideo() {
		videoView.setVisibility(View.VISIBLE);
		idAdvPlayed = false;
		switch (playerState) {
		case PLAYER_STATE_IDLE:
			playVideo();
			break;
		case PLAYER_STATE_PREPARED:
			playWithSavedPos();
			break;
		case PLAYER_STATE_COMPLITE:
			playVideoComplite();
			break;
		}
		postUpdateUi();
	}

	public void playVideoComplite() {
		analytics.videoWatched();
		finish();
	}

	/**
	 * Tries the "MP4-lo" file and then "3GP-lo". An advert with neither is marked shown and
	 * skipped straight back to the main video.
	 */
	public void playAdv(Adv advRoll) {
		mCurrentAdv = advRoll;
		Content content = advRoll.getFileForFormat("MP4-lo");
		if (content != null)
			loadAdv(Uri.parse(content.url));
		else {
			content = advRoll.getFileForFormat("3GP-lo");
			if (content != null)
				loadAdv(Uri.parse(content.url));
			else {
				mCurrentAdv.isShow = true;
				isPreparing = false;
				resumeVideo();
			}
		}
	}

	/**
	 * True from loadAdv until resumeVideo or the advert error listener clears it; onResume and
	 * onPause use it to decide which view to resume or pause.
	 */
	private boolean idAdvPlayed;

	private void loadAdv(Uri uri) {
		// Detection starts before the advert is prepared so that the spinner follows isPreparing
		// during advert loading.
		beginDetectLoading();
		idAdvPlayed = true;
		createAdvVideoView();
		advVideoView.setVideoURI(uri);
		advVideoView.setVisibility(View.VISIBLE);
	}

	/**
	 * Ignored until a video is set. Otherwise it starts playback and restarts the stall detector.
	 */
	public void play() {
		if (video != null) {
			videoView.start();
			panelControls.delayHideControls();
			postUpdateUi();
			panelControls.updateUi();
			beginDetectLoading();
		}
	}

	public void playWithSavedPos() {
		applySavedState();
	}

	public void startSeek() {
		videoView.pause();
		panelControls.delayHideControls();
		postUpdateUi();
		panelControls.updateUi();
	}

	public void stopSeek() {
		videoView.start();
	}

	public void pause() {
		videoView.pause();
		panelControls.delayHideControls();
		postUpdateUi();
		panelControls.updateUi();
		stopDetectLoading();
	}

	/**
	 * The position is saved only once the video has left the idle state, so an unprepared player
	 * cannot overwrite a saved position.
	 */
	public void pauseWithSavePos() {
		if (video != null && playerState > PLAYER_STATE_IDLE) {
			savedVideoId = video.Id;
			savedVideoIsPlaying = videoView.isPlaying();
			savedVideoPosition = getCurrentPosition();
			savedVideoDuration = getDuration();
		}
		pause();
	}

	/**
	 * Exceptions from stopPlayback are ignored so that the UI refresh and detector shutdown still
	 * run.
	 */
	public void stop() {
		try {
			videoView.stopPlayback();
		} catch (Exception e) {

		}
		panelControls.delayHideControls();
		postUpdateUi();
		panelControls.updateUi();
		stopDetectLoading();
	}

	/**
	 * An exception from the view is reported as not playing.
	 */
	public boolean isPlaying() {
		boolean ret = true;
		try {
			ret = videoView.isPlaying();
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}

	public boolean canPlay() {
		return video != null;
	}

	public boolean canPause() {
		return videoView.canPause();
	}

	public boolean canSeekForward() {
		return videoView.canSeekForward();
	}

	public boolean canSeekBackward() {
		return videoView.canSeekBackward();
	}

	/**
	 * Moving lastPlayingPosition to the target stops the jump from looking like progress on the
	 * next tick. Clearing the stall count and pushing mLastBufferTime an hour ahead make the next
	 * stall count as the first in a new window.
	 */
	public void seekTo(int millis) {
		lastPlayingPosition  = millis;
		videoView.seekTo(millis);
		mBufferCount = 0;

		panelControls.delayHideControls();
		postUpdateUi();

		mLastBufferTime = System.currentTimeMillis() + 60 * 60 * 1000;
	}

	/**
	 * Returns 0 if the view throws, for example before a media source is set.
	 */
	public int getCurrentPosition() {
		int ret = 0;
		try {
			ret = videoView.getCurrentPosition();
		} catch (Exception one) {
			Log.e(TAG, "getCurrentPosition err " + one.toString());
		}
		return ret;
	}

	/**
	 * Returns -1 if the view throws.
	 */
	public int getDuration() {
		int ret = -1;
		try {
			ret = videoView.getDuration();
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * Estimates the buffered position with a 12-second margin: a 600000 ms video at 50% gives
	 * 288000. At 2% it gives 0, and with a duration of -1 it goes negative; in both cases the
	 * current position is returned instead.
	 */
	public int getCurrentBuffer() {
		int ret = getDuration() * videoView.getBufferPercentage() / 100
				- 12000;
		if (ret <= 0)
			ret = getCurrentPosition();
		return ret;
	}

	public int getAdvCurrentPosition() {
		int ret = -1;
		try {
			ret = advVideoView.getCurrentPosition();
		} catch (IllegalStateException e) {
		}
		return ret;
	}

	public int getAdvDuration() {
		int ret = -1;
		try {
			ret = advVideoView.getDuration();
		} catch (IllegalStateException e) {
		}
		return ret;
	}

	/**
	 * Acts only when the value changes, and reports buffering only for the main video
	 * (isShowControl). Two stalls within ten minutes of each other raise the low-speed overlay,
	 * unless the quality is already low or the overlay was shown in the last ten minutes. A stall
	 * more than ten minutes after the previous one resets the count to zero. This runs on the
	 * detector's Timer thread, so the overlay is posted with runOnUiThread.
	 */
	protected void setIsLoading(boolean value) {
		if (isLoading != value) {
			if (isShowControl) {

				if (mTracker != null) {
					mTracker.trackEvent("player", "buffer", "play",
							video != null ? video.Id
									: 273);
				}
				if (video != null && playerState == PLAYER_STATE_PREPARED) {
					if (value) {
						analytics.startBuffering();
					} else {
						analytics.endBuffering();
					}
				}
				if (video != null && video.isLowQualitySupport && value
						&& playerState == PLAYER_STATE_PREPARED && isPlaying()) {
					long time = System.currentTimeMillis();
					mBufferCount++;
					if ((time - mLastBufferTime) < 600000) {
						if (mBufferCount >= 2) {
							if (getQuality() != Quality.low
									&& (time - mLastLowSpeedOverlayTime) > 600000) {
								mLastLowSpeedOverlayTime = time;
								runOnUiThread(new Runnable() {

									public void run() {
										panelControls.setLowSpeed(true);
										if (isShowControl)
											showPlayerControl();
									}
								});
							}
							mBufferCount = 0;
						}
					} else
						mBufferCount = 0;

					mLastBufferTime = time;
				}
			}

			isLoading = value;

			if (!isLoading)
				panelControls.unlockProgress();
			postUpdateUi();

		}

	}

	private long lastPlayingPosition = 0;

	/**
	 * Replaces any running detector with a new one that ticks every 500 ms on a Timer thread. It
	 * works only while the video is playing or preparing, and lastPlayingPosition carries the
	 * position from one tick to the next.
	 */
	protected void beginDetectLoading() {
		if (defineLoadingStateTimer != null) {
			defineLoadingStateTimer.cancel();
			defineLoadingStateTimer = null;
		}
		defineLoadingStateTimer = new Timer();
		defineLoadingStateTimer.schedule(new TimerTask() {

			int watchFlag;

			@Override
			public void run() {

				long pos = getCurrentPosition();
				int buffer = getCurrentBuffer();
				long current = pos;
				isPlaying();

				long deltaPosition = (current - lastPlayingPosition);

				if (isPlaying() || isPreparing) {
					// Counts 500 ms per tick; after 121 ticks (60500 > 60000) a watched report is
					// sent and the count restarts, roughly once a minute.
					watchFlag += 500;
					if (current > 0 && watchFlag > 60000) {
						analytics.videoWatched();
						watchFlag = 0;
					}

					// The pause point is in seconds and the position in milliseconds: a pause of
					// 300 fires once pos/1000 reaches 301, that is at 301000 ms. Zeroing it first
					// keeps the advert message from being sent twice.
					if (mCurrentMidrollPause > 0
							&& mCurrentMidrollPause < pos / 1000) {
						mCurrentMidrollPause = 0;
						mHandler.sendEmptyMessage(MESSAGE_PLAY_ADV);

					}

					boolean flag;
					// For the main video, loading means under 50 ms of progress since the last
					// tick while at or past the buffer estimate; for an advert, it simply follows
					// isPreparing.
					if (isShowControl) {
						flag = deltaPosition <= 50 && current >= buffer;
					} else {
						flag = isPreparing;
					}

					setIsLoading(flag);
					lastPlayingPosition = current;

				}

			}
		}, 500, 500);
	}

	/**
	 * Stops the tick and forces the loading state off, which also unlocks the progress bar and
	 * hides the spinner.
	 */
	protected void stopDetectLoading() {
		if (defineLoadingStateTimer != null)
			defineLoadingStateTimer.cancel();
		setIsLoading(false);

	}

	/**
	 * While loading, the spinner is shown and its animation is started through a posted Starter;
	 * otherwise the running animation is stopped and the image is removed from layout.
	 */
	public void updateUi() {
		super.updateUi();
		if (isLoading) {
			bufferingImage.setVisibility(View.VISIBLE);
			bufferingImage.post(new Starter());
		} else {
			if (bufferingAnimation != null) {
				bufferingAnimation.stop();
			}
			bufferingImage.setVisibility(View.GONE);
		}
	}

	public void onTap() {
		// Sent through the handler so that the tap is handled on the UI thread, after any queued
		// playback messages.
		mHandler.sendEmptyMessage(MESSAGE_SHOW_CONTROLS);
	}

	public void onVerticalSlide(boolean state, int pos) {

	}

	public void onHorizontalSlide(boolean state, int pos) {
	}

	/**
	 * Arms only the first mid-roll pause point, in seconds. The advert and midrolls.get(0) are
	 * consumed together, and the completion and error paths remove that entry.
	 */
	public void beginMidrollDetecting() {
		if (video.midrolls.size() > 0) {
			Adv midRoll = video.getRollByType(2);
			if (midRoll != null) {
				mCurrentAdv = midRoll;
				mCurrentMidrollPause = video.midrolls.get(0);
			}
		}
	}

	/**
	 * Shows exactly one of the two views, and the advert panel with the advert view; focus is
	 * cleared on the hidden one.
	 */
	public void setVisibleVideoView(boolean isVisibleVideo) {
		panelAdv.setVisible(!isVisibleVideo);
		videoView.setVisibility(isVisibleVideo ? View.VISIBLE : View.INVISIBLE);
		advVideoView
				.setVisibility(!isVisibleVideo ? View.VISIBLE : View.INVISIBLE);
		if (isVisibleVideo) {
			advVideoView.clearFocus();
		} else
			videoView.clearFocus();
	}

	/**
	 * Stops the advert, marks it shown and reports the click; a clicked mid-roll also drops its
	 * pause point, as completion does.
	 */
	private void advClicked() {
		advVideoView.stopPlayback();
		mCurrentAdv.isShow = true;
		mDataLoader.requestAdvClickReport(video, mCurrentAdv);
		if (mCurrentAdv.type == 2
				&& video.midrolls.size() > 0)
			video.midrolls.remove(0);
		isAdvClicked = false;
	}

	/**
	 * Runs each time the error dialog is shown and rewrites its message for the current quality.
	 * Offering a change needs quality choice support and a quality other than low; otherwise the
	 * positive button is hidden.
	 */
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {

		switch (id) {
		case PLAY_ERROR_DIALOG_ID:
			AlertDialog alertDialog = (AlertDialog) dialog;

			if ((video == null || video.isLowQualitySupport)
					&& getQuality() != Quality.low) {
				alertDialog.setMessage(getString(
						R.string.quality_error_dialog_message,
						Quality.toString(getQuality())));
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
						getString(R.string.change_quality),
						new OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								quality();
							}
						});
			} else {
				alertDialog.setMessage(getString(
						R.string.quality_error_dialog_message2,
						Quality.toString(getQuality())));
				Button button = alertDialog
						.getButton(AlertDialog.BUTTON_POSITIVE);
				if (button != null)
					button.setVisibility(View.GONE);
			}
			break;
		}
		super.onPrepareDialog(id, dialog, args);
	}

	protected Dialog onCreateDialog(int id) {
		Dialog retval = null;

		switch (id) {

		// The error dialog cannot be cancelled: the user either changes quality or closes the
		// player. The message and the change-quality button depend on quality support and the
		// current quality, as in onPrepareDialog.
		case PLAY_ERROR_DIALOG_ID:
			AlertDialog.Builder errorPlayBuilder = new AlertDialog.Builder(this);
			errorPlayBuilder.setTitle(R.string.error_dialog_title);
			if (video != null && !video.isLowQualitySupport
					|| getQuality() == Quality.low) {
				errorPlayBuilder
						.setMessage(R.string.quality_error_dialog_message2);
			} else {
				errorPlayBuilder.setMessage(getString(
						R.string.quality_error_dialog_message,
						Quality.toString(getQuality())));
				errorPlayBuilder.setPositiveButton(R.string.change_quality,
						new OnClickListener() {

							public void onClick(
									DialogInterface dialog,
									int which) {
								quality();
							}
						});
			}
			errorPlayBuilder.setCancelable(false);
			errorPlayBuilder.setNegativeButton(R.string.close,
					new OnClickListener() {

						public void onClick(DialogInterface dialog,
								int which) {
							finish();
						}
					});
			retval = errorPlayBuilder.create();
			break;

		case ADV_REQUEST_DIALOG_ID:
			AlertDialog.Builder adB = new AlertDialog.Builder(this);
			adB.setMessage(R.string.adv_dialog_title);
			adB.setCancelable(false);
			adB.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							// Flags the click before opening the advert link in another activity,
							// so onStop reports it when this activity is hidden.
							isAdvClicked = true;
							Intent i = new Intent(Intent.ACTION_VIEW,
									Uri.parse(mCurrentAdv.link));
							startActivity(i);
						}
					});
			adB.setNegativeButton(R.string.no,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int id) {
							dialog.cancel();
						}
					});
			retval = adB.create();
			break;

		case QUALITY_CHOICE_DIALOG_ID:
			// The rows of the string array, the qualitys array, the icons and the which-switch
			// below must all stay in the same high, medium, low order.
			final String[] items = getResources().getStringArray(
					R.array.quality_menu_items);
			final Quality[] qualitys = new Quality[] { Quality.high,
					Quality.medium, Quality.low };
			final int[] icons = new int[] { R.drawable.ic_high_quality,
					R.drawable.ic_medium_quality, R.drawable.ic_low_quality };
			final BaseAdapter baseAdapter = new BaseAdapter() {

				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					Log.i("adapter", "getView: " + position);
					View retval = LayoutInflater
							.from(parent.getContext()).inflate(
									R.layout.quality_dialog_item,
									null);
					TextView title = (TextView) retval
							.findViewById(R.id.quality_dialog_text);
					title.setText(items[position]);
					ImageView thumb = (ImageView) retval
							.findViewById(R.id.quality_dialog_thumb);
					thumb.setImageResource(icons[position]);
					ImageView radio = (ImageView) retval
							.findViewById(R.id.quality_dialog_check_mark);
					Log.i("adapter",
							"quality: "
									+ getQuality().name()
									+ " isActive: "
									+ (getQuality() == qualitys[position]));
					// The check mark is drawn for whichever row matches the quality at the moment
					// getView runs.
					if (getQuality() == qualitys[position]) {
						radio.setImageResource(R.drawable.btn_radio_on);
					} else {
						radio.setImageResource(R.drawable.btn_radio_off);
					}
					return retval;
				}

				public long getItemId(int position) {
					return position;
				}

				@Override
				public Object getItem(int position) {
					return null;
				}

				public int getCount() {
					return items.length;
				}
			};
			DialogInterface.OnClickListener filterDialogListener = new OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					baseAdapter.notifyDataSetInvalidated();
					switch (which) {
					case 0:
						switchQuality(Quality.high);
						break;
					case 1:
						switchQuality(Quality.medium);
						break;
					case 2:
						switchQuality(Quality.low);
						break;
					}
				}
			};
			AlertDialog.Builder alertPausedBuilder = new AlertDialog.Builder(this);
			alertPausedBuilder.setTitle(R.string.quality_dialog_title);
			alertPausedBuilder.setAdapter(baseAdapter, filterDialogListener);
			alertPausedBuilder.setNegativeButton(R.string.cancel, null);
			alertPausedBuilder.setCancelable(true);

			retval = alertPausedBuilder.create();
			break;

		default:
			retval = super.onCreateDialog(id);
			break;
		}

		return retval;
	}

	public boolean handleMessage(Message msg) {

		boolean retVal = true;

		switch (msg.what) {
		case MESSAGE_PLAY_VIDEO:
			resumeVideo();
			break;
		case MESSAGE_PLAY_ADV:
			playAdv(mCurrentAdv);
			break;
		case MESSAGE_PLAY_VIDEO_WITH_SAVED_POS:
			// A retry or quality switch with no playable file finishes the activity.
			if (setVideoUri()) {
				playWithSavedPos();
			} else {
				finish();
			}
			break;
		case MESSAGE_SHOW_CONTROLS:
			// A tap during the main video toggles the controls; during an advert it offers the
			// advert link, but only when the advert has one.
			if (isShowControl) {
				showPlayerControl();
			} else if (mCurrentAdv != null && mCurrentAdv.link.length() > 0) {
				showDialog(ADV_REQUEST_DIALOG_ID);
			}
			break;
		default:
			retVal = false;
			break;
		}

		return retVal;
	}

	/**
	 * Hides the controls if they are open; otherwise clears the other panels and shows the
	 * controls for CONTROLS_VISIBLE_DURATION.
	 */
	private void showPlayerControl() {
		PlayerPanel visiblePanel = getVisiblePanel();

		if (visiblePanel == panelControls) {
			panelControls.hideControlsAfter(0);
		} else {
			if (panelControls.isVisible())
				panelControls.hideControlsAfter(0);
			else
				showPanel(null);
			panelControls.showControls(CONTROLS_VISIBLE_DURATION);
			postUpdateUi();
		}
	}

	/**
	 * Does nothing if the quality is unchanged. Otherwise the position is saved (keeping the
	 * larger of the live and saved values, as in onSaveInstanceState), the player is stopped and
	 * reset to idle with a fresh retry budget, and it is reloaded from the saved position through
	 * the handler.
	 */
	public void switchQuality(Quality quality) {
		showPanel(null);
		if (mCurrentQuality != quality) {
			stopDetectLoading();
			mCurrentQuality = quality;
			mChangedQuality = true;
			if (video != null && playerState != PLAYER_STATE_ERROR) {
				savedVideoId = video.Id;
				int currentPosition = getCurrentPosition();
				if (currentPosition != savedVideoPosition) {
					currentPosition = Math.max(currentPosition,
							savedVideoPosition);
				}
				savedVideoIsPlaying = videoView.isPlaying();
				savedVideoPosition = currentPosition;
				savedVideoDuration = getDuration();

			}
			stop();
			playerState = PLAYER_STATE_IDLE;
			mRetryCount = 0;
			isPreparing = true;
			mHandler.sendEmptyMessage(MESSAGE_PLAY_VIDEO_WITH_SAVED_POS);

		}

	}

	public void quality() {
		showDialog(QUALITY_CHOICE_DIALOG_ID);

		postUpdateUi();

	}

	public Quality getQuality() {
		return mCurrentQuality;
	}

	/**
	 * When compilation is anything but Integer.MIN_VALUE, finishes with code 5000 and passes the
	 * current quality name to the caller; otherwise nothing happens.
	 */
	public void playNext() {
		if (video.compilation > Integer.MIN_VALUE) {
			Intent intent = new Intent();
			intent.putExtra("ru.valvonex.client.Params.VideoPlayerQuality",
					getQuality().name());
			setResult(5000, intent);
			stop();
			finish();
		}
	}

	/**
	 * Same as playNext but with result code 10000.
	 */
	public void playBack() {
		if (video.compilation > Integer.MIN_VALUE) {
			Intent intent = new Intent();
			intent.putExtra("ru.valvonex.client.Params.VideoPlayerQuality",
					getQuality().name());
			setResult(10000, intent);
			stop();
			finish();
		}
	}

	public int getMaxVolume() {
		return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	public int getCurrentVolume() {
		return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public void setVolume(int value) {
		// Flags 0 change the music stream volume without showing the system volume UI.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
	}

	/**
	 * Maps advert types 1, 2 and 3 to their labels; a missing advert or any other type gives an
	 * empty string.
	 */
	public String getAdvType() {
		String ret = "";
		if (mCurrentAdv != null) {
			switch (mCurrentAdv.type) {
			case 1:
				ret = "preroll";
				break;
			case 2:
				ret = "midroll";
				break;
			case 3:
				ret = "postroll";
				break;
			}
		}
		return ret;
	}

	public boolean isWifi() {
		return isWifi;
	}

	public Adv getAdv() {
		return mCurrentAdv != null ? mCurrentAdv : null;
	}

}
