/*
 * Full-screen activity that plays one video, with optional preroll and midroll ads, using two
 * VideoViews stacked in one FrameLayout. onCreate builds the views and reads quality and saved
 * state. onStart then either resumes an already complete video or requests full metadata, after
 * which playVideo plays a preroll first if there is one, otherwise sets the content URI and
 * restores the saved position. Ad listeners, error retries, taps and the polling timer post
 * Handler messages, so playback switches run in order on the UI thread. A 500 ms Timer polls
 * position and buffer to drive the spinner, midroll start, analytics and a low-speed hint, while
 * the saved* fields carry the playback point across pauses, quality switches, retries and
 * recreation.
 */
package ru.valvonex.client.ui.player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
import ru.valvonex.client.utils.CPUUtils;
import ru.valvonex.client.utils.IviConnectException;
import ru.valvonex.client.utils.NetworkUtils;
import ru.valvonex.client.utils.PreferenceUtils;
import ru.valvonex.client.utils.SpeedTest;

/**
 * Acts as its own Handler.Callback, gesture listener and PlayerController, so messages, gestures
 * and the controls panel all call back into the methods below.
 */
public class NewPlayer extends BaseFragmentActivity implements PlayerController, Handler.Callback,
		GestureDetect.OnGestureListener {
	
	/**
	 * Set only in onCreate from the connection type; it picks the format table, the speed limit
	 * and the tier check in loadVideo.
	 */
	boolean isWifi;
	/**
	 * Thresholds compared with the SpeedTest result; a result below the active one shows the
	 * low-speed hint, and Wi-Fi uses the higher limit.
	 */
	protected static final int SPEED_LIMIT_3G = 256;
	protected static final int SPEED_LIMIT_WIFI = 512;

	public static final String TAG = "Player";

	/**
	 * Starts the player for a result from a fragment. onCreate shows the previous/next buttons as
	 * the negation of isFirst/isLast, and quality must be a Quality constant name because it goes
	 * through Quality.valueOf.
	 */
	public static void runActivity(Fragment activity, Video video, boolean isFirst,
			boolean isLast, String quality) {
		Intent intent = new Intent(activity.getActivity(), Player.class);
		intent.putExtra("ru.valvonex.client.Params.Video", video);
		intent.putExtra("ru.valvonex.client.Params.Video.IsFirst", isFirst);
		intent.putExtra("ru.valvonex.client.Params.Video.IsLast", isLast);
		intent.putExtra("ru.valvonex.client.Params.VideoPlayerQuality", quality);
		activity.startActivityForResult(intent, 0);
	}

	/**
	 * Dialog ids for showDialog, built in onCreateDialog and refreshed in onPrepareDialog.
	 */
	private static final int ADV_REQUEST_DIALOG_ID = 1;
	private static final int QUALITY_CHOICE_DIALOG_ID = 2;
	private static final int PLAY_ERROR_DIALOG_ID = 3;

	/**
	 * Created in onCreate with this activity as callback; handleMessage dispatches the MESSAGE_
	 * codes below on the UI thread.
	 */
	private Handler mHandler;
	private static final int MESSAGE_PLAY_ADV = 3;
	private static final int MESSAGE_PLAY_VIDEO = 4;
	private static final int MESSAGE_SHOW_CONTROLS = 5;
	private static final int MESSAGE_PLAY_VIDEO_WITH_SAVED_POS = 6;

	/**
	 * Delay in ms before an error retry when no network is connected; with a connection the retry
	 * is posted at once.
	 */
	private static final int RETRY_DELAY = 5000;

	private IviAnalytics analytics;

	private VideoView videoView;
	/**
	 * Saved playback point; applySavedState only seeks when savedVideoId matches the current
	 * video's Id.
	 */
	private int savedVideoId;
	private int savedVideoPosition;
	private int savedVideoDuration;
	/**
	 * Starts true, so the first applySavedState calls play rather than pause.
	 */
	private boolean savedVideoIsPlaying = true;
	/**
	 * Makes the content report and first videoWatched run once; it is kept in the saved state so
	 * recreation does not repeat them.
	 */
	private boolean isContentWatchedRepost;

	/**
	 * The error listener retries only while this stays under 11; switchQuality resets it to 0.
	 */
	private int mRetryCount;
	private int mLastPosition;
	/**
	 * Milliseconds of progress needed before an error is retried instead of treated as fatal.
	 */
	private static final int MIN_POSITION = 1000;

	/**
	 * States are ordered; pauseWithSavePos treats any value above IDLE as having been prepared.
	 */
	private static final int PLAYER_STATE_IDLE = 0;
	private static final int PLAYER_STATE_PREPARED = 1;
	private static final int PLAYER_STATE_ERROR = 3;
	private static final int PLAYER_STATE_COMPLITE = 4;
	private int playerState = PLAYER_STATE_IDLE;

	private VideoView advVideoView;
	private PlayerControls panelControls;
	/**
	 * The ad now playing or the armed midroll; mCurrentMidrollPause is the content second at which
	 * that midroll starts, 0 meaning none pending.
	 */
	private Adv mCurrentAdv = null;
	private int mCurrentMidrollPause = 0;
	private PlayerAdvInfoPanel panelAdv;
	private FrameLayout videoLayout;

	/**
	 * True while content is shown and false while an ad plays; it decides whether a tap shows
	 * controls or offers the ad link.
	 */
	private boolean isShowControl = true;
	/**
	 * Set by the ad dialog's Yes button and consumed in onStop by advClicked.
	 */
	private boolean isAdvClicked = false;
	private boolean isLoading;
	/**
	 * True from setting a URI until onPrepared; the polling timer keeps ticking and reporting
	 * loading while it is set.
	 */
	private boolean isPreparing;
	private final FrameLayout.LayoutParams advLayoutParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
	private Timer advTimer;

	/**
	 * Starts at medium, or low on ARMv6; the intent extra and then the saved state override it in
	 * onCreate.
	 */
	private Quality mCurrentQuality = Quality.medium;
	private ImageView bufferingImage;
	private AudioManager mAudioManager;
	/**
	 * True from switchQuality until the next content onPrepared, so onPause keeps the position
	 * switchQuality saved.
	 */
	private boolean mChangedQuality;
	/**
	 * True from loadAdv until an ad error or resumeVideo; onResume and onPause then resume or
	 * pause the ad instead of the content.
	 */
	private boolean idAdvPlayed;
	/**
	 * Indexes 0, 1 and 2 map to high, medium and low in getFileFormatBasedOnResilution.
	 */
	final String[] qualityWifi = new String[] {"MP4-hi", "MP4-lo", "MP4-mobile"};
	final String[] quality3G = new String[] {"MP4-lo", "MP4-mobile", "MP4-low-mobile"};
	String[] qualitys = quality3G;
	/**
	 * Set by the speed test and consumed once in playVideo to show the controls with the hint.
	 */
	private boolean isLowSpeed;
	private SpeedTest mSpeedTest;
	private int SPEED_LIMIT = SPEED_LIMIT_3G;

	/**
	 * Starting an hour ahead means the first buffering event falls inside the 10-minute window,
	 * and the buffering-based hint can first show 70 minutes after creation (3600000 + 600000 ms).
	 */
	private long mLastBufferTime = System.currentTimeMillis() + 3600000;
	private long mLastLowSpeedOverlayTime = System.currentTimeMillis() + 3600000;
	/**
	 * Counts buffering events inside the window; two trigger the hint check, then it resets.
	 */
	private int mBufferCount = 0;

	private Video video = null;

	private AnimationDrawable bufferingAnimation = null;
	
	private static final long CONTROLS_VISIBLE_DURATION = 3000;

	private Timer defineLoadingStateTimer = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full-screen with a translucent window format for the video surfaces.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setContentView(R.layout.player);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Connection type is read once here; later network changes do not change the table or
		// limit.
		if (NetworkUtils.isWifiConnection(this)) {
			qualitys = qualityWifi;
			isWifi = true;
			SPEED_LIMIT = SPEED_LIMIT_WIFI;
		}
		if (CPUUtils.isArmV6()) {
			mCurrentQuality = Quality.low;
		}
		mHandler = new Handler(this);
		videoLayout = (FrameLayout) findViewById(R.id.videosLayout);
		createVideoView();
		createAdvVideoView();
		bufferingImage = (ImageView) findViewById(R.id.player_controls_buffering_image);
		final View rootView = findViewById(R.id.player_root_view);
		panelControls = (PlayerControls) findViewById(R.id.player_controls);
		panelControls.setRootView(rootView);
		panelControls.hide();
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Missing extras default to true, which hides both navigation buttons.
		panelControls.setNaviBtnVisible(
				!getIntent().getBooleanExtra("ru.valvonex.client.Params.Video.IsFirst", true),
				!getIntent().getBooleanExtra("ru.valvonex.client.Params.Video.IsLast", true));
		panelAdv = (PlayerAdvInfoPanel) findViewById(R.id.player_adv_info);
		final Bundle extras = getIntent().getExtras();
		if (extras != null) {
			final String q = extras.getString("ru.valvonex.client.Params.VideoPlayerQuality");
			if (q != null) {
				// Quality.valueOf throws IllegalArgumentException for a name that is not a Quality
				// constant.
				mCurrentQuality = Quality.valueOf(q);
			}
		}
		// Saved state is read after the intent extra, so a saved quality wins; position defaults
		// to 10 and id to -1.
		if (savedInstanceState != null) {
			Log.i(TAG, "saved state");
			savedVideoId = savedInstanceState.getInt("ru.valvonex.client.Params.VideoId", -1);
			savedVideoIsPlaying = savedInstanceState.getBoolean("ru.valvonex.client.Params.VideoPlayerIsPlaying",
					true);
			savedVideoPosition = savedInstanceState.getInt("ru.valvonex.client.Params.VideoPlayerPosition", 10);
			Log.i(TAG, "savedInstanceState: pos " + savedVideoPosition);
			savedVideoDuration = savedInstanceState.getInt("ru.valvonex.client.Params.VideoPlayerDuration", 0);
			isContentWatchedRepost = savedInstanceState.getBoolean("ru.valvonex.client.Params.VideoPlayerIswatched",
					false);
			if (savedInstanceState.containsKey("ru.valvonex.client.Params.VideoPlayerQuality")) {
				mCurrentQuality = Quality
						.valueOf(savedInstanceState.getString("ru.valvonex.client.Params.VideoPlayerQuality"));
			}
			// A restored video with fullData lets onStart resume without reloading metadata.
			video = (Video) savedInstanceState.getSerializable("ru.valvonex.client.Params.Video");
		}
		
		if(mTracker != null)
			mTracker.trackEvent("player", "videostart", "play", (video != null) ? video.Id : 273);
		// A random UUID is generated and stored once, then reused on later launches.
		String uid = PreferenceUtils.getUIDPreference(this);
		if (uid.length() < 1) {
			uid = UUID.randomUUID().toString();
			PreferenceUtils.saveUIDPreference(this, uid);
		}
		// Analytics uses the Id from the intent's Video extra, so that extra must be present here.
		analytics = new IviAnalytics(((Video) getIntent().getSerializableExtra("ru.valvonex.client.Params.Video")).Id, uid, this);
		gestureDetector = new GestureDetect(this);
		// Both flags start true, so the spinner shows until the first prepare.
		isLoading = true;
		isPreparing = true;
		postUpdateUi();
	}

	/**
	 * Replaces the content VideoView; called from onCreate and when setVideoUri needs a new view.
	 * Listeners read the activity fields, not their own view.
	 */
	private void createVideoView() {
		videoLayout.removeViewInLayout(videoView);
		videoView = new VideoView(this);
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Clearing the flag lets onPause save the position again after a quality switch
				// completes.
				mChangedQuality = false;
				isPreparing = false;
				isShowControl = true;
				playerState = PLAYER_STATE_PREPARED;
				setVisibleVideoView(true);
				videoView.requestFocus();
				postUpdateUi();

				// Arms the first midroll now that content has a running position to compare
				// against.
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
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Retries from the furthest position when playback had passed MIN_POSITION. For
				// example, an error at 30000 ms with mLastPosition 20000 stores 30000 and reposts
				// the content, at once online or after 5000 ms offline; an error at 500 ms with no
				// earlier progress goes to the failure branch.
				final boolean netw = NetworkUtils.isNetworkConnected(NewPlayer.this);
				final int position = mp.getCurrentPosition();
				// retry from the last known position if playback had already progressed
				if (video != null
						&& (position > MIN_POSITION || mLastPosition > MIN_POSITION)
						&& mRetryCount < 11) {
					// Resets the player before handleMessage sets the URI again.
					mp.reset();
					// Keeps the larger of the two positions, so a retry never moves backward.
					if (position > MIN_POSITION && position > mLastPosition) {
						mLastPosition = position;
					}
					savedVideoId = video.Id;
					savedVideoPosition = mLastPosition;
					isPreparing = true;
					final int delay = netw ? 0 : RETRY_DELAY;
					mRetryCount++;
					mHandler.sendEmptyMessageDelayed(MESSAGE_PLAY_VIDEO_WITH_SAVED_POS, delay);
				} else {
					playerState = PLAYER_STATE_ERROR;
					if (CPUUtils.isArmV6()) {
						showDialog(PLAY_ERROR_DIALOG_ID);
					} else {
						// Returning false leaves the error to VideoView's own handling; on ARMv6
						// the app dialog offers a lower quality instead.
						return false;
					}
				}
				return true;
			}
		});
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				playerState = PLAYER_STATE_COMPLITE;
				// Any compilation value other than Integer.MIN_VALUE returns result code 5000, the
				// same code playNext uses, before finishing.
				if (video.compilation > Integer.MIN_VALUE) {
					setResult(5000);
				}
				playVideoComplite();
			}
		});
		final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
		videoView.setLayoutParams(lp);
		videoLayout.addView(videoView);
	}

	/**
	 * A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
	 * startAdvTimer makes a new one.
	 */
	private void cancelAdvTimer() {
		if (advTimer != null) {
			advTimer.cancel();
			advTimer = null;
		}
	}

	/**
	 * Reports advWatched after 1 s and then every second on the timer thread until cancelled.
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
	 * Builds a fresh ad view for each ad; the old view's listeners and timer are dropped first so
	 * its callbacks cannot act on the new mCurrentAdv.
	 */
	public void createAdvVideoView() {
		videoLayout.removeViewInLayout(advVideoView);
		releaseAdvListeners();
		cancelAdvTimer();
		advVideoView = new VideoView(this);
		advVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				isShowControl = false;
				isPreparing = false;
				// Records the content position before the switch, so resumeVideo returns to the
				// same point after the ad.
				pauseWithSavePos();
				advVideoView.start();
				advVideoView.requestFocus();
				// Both panels are hidden, the ad view is made visible, then only the ad panel is
				// shown; the controls stay hidden during the ad.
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
		advVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// A failed ad counts as shown: a midroll drops its time entry and arms the next
				// one, then content resumes if it is not already playing. Returning true
				// suppresses VideoView's own error handling.
				cancelAdvTimer();
				isPreparing = false;
				isShowControl = true;
				mCurrentAdv.isShow = true;
				if (mCurrentAdv.type == 2) {
					if (video.midrolls.size() > 0) {
						video.midrolls.remove(0);
					}
					beginMidrollDetecting();
				}
				if (!videoView.isPlaying()) {
					mHandler.sendEmptyMessage(MESSAGE_PLAY_VIDEO);
				}
				videoView.setVisibility(VideoView.VISIBLE);
				setVisibleVideoView(true);
				idAdvPlayed = false;
				return true;
			}
		});
		advVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				cancelAdvTimer();
				// On completion the first midroll time is dropped the same way, and isPreparing
				// stays true until the content is prepared again.
				advVideoView.stopPlayback();
				mCurrentAdv.isShow = true;
				isShowControl = true;
				if (mCurrentAdv.type == 2) {
					if (video.midrolls.size() > 0) {
						video.midrolls.remove(0);
					}
				}
				isPreparing = true;
				// Through the handler this reaches resumeVideo, which clears idAdvPlayed and
				// continues according to playerState.
				mHandler.sendEmptyMessage(MESSAGE_PLAY_VIDEO);
			}
		});
		videoLayout.addView(advVideoView, advLayoutParams);
	}
	
	/**
	 * Detaching listeners keeps ad callbacks from running after onDestroy or against a replaced
	 * view.
	 */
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

	private GestureDetect gestureDetector;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the gesture detector, created with this activity as listener, and
		// then to the superclass.
		gestureDetector.onGestureDetect(event);
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDestroy() {
		releaseAdvListeners();
		releaseVideoListeners();
		stopDetectLoading();
		// Drops a pending retry or quality message so it cannot set a URI after destroy.
		mHandler.removeMessages(MESSAGE_PLAY_VIDEO_WITH_SAVED_POS);
		super.onDestroy();
	}

	protected void onStart() {
		showPanel(null);
		setVisibleVideoView(true);
		// A video with full data resumes according to playerState; otherwise the quality button
		// stays locked until playVideo sets a URI and unlocks it.
		if (video != null && video.fullData) {
			resumeVideo();
		} else {
			panelControls.lockQualityBtn(true);
			loadVideo((Video) getIntent().getSerializableExtra(
					"ru.valvonex.client.Params.Video"));
		}
		super.onStart();
	}

	protected void applySavedState() {
		// Seeks and plays or pauses only for the video the saved point belongs to; the progress
		// bar shows the saved values and stays locked until setIsLoading(false) unlocks it.
		if (video != null && video.Id == savedVideoId) {
			seekTo(savedVideoPosition);
			playIfNeed();
			panelControls.setProgress(savedVideoDuration, savedVideoPosition,
					getCurrentBuffer());
			panelControls.lockProgress();
		}
	}

	private void playIfNeed() {
		if (savedVideoIsPlaying) {
			play();
		} else {
			pause();
		}
	}

	protected void onResume() {
		super.onResume();
		// isLoading is set so the spinner shows until the next poll or stop clears it.
		isAdvClicked = false;
		isLoading = true;
		// A paused ad restarts with its loading poll; the per-second ad timer restarts only if the
		// ad is actually playing.
		if(idAdvPlayed) {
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

	protected void onPause() {
		// During a quality switch the position saved by switchQuality must not be overwritten by
		// the stopped view's position.
		if (!mChangedQuality) {
			pauseWithSavePos();
		}
		if (idAdvPlayed) {
			advVideoView.pause();
		}
		// Stops ad reporting while the activity is in the background.
		cancelAdvTimer();
		super.onPause();
	}

	protected void onStop() {
		pause();
		// After the user opened the ad link, the ad is stopped and the click reported once the
		// browser has covered this activity.
		if (isAdvClicked) {
			advClicked();
		}
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first hides the controls panel; with the ad panel or no panel visible it falls
		// through to the default behavior.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final PlayerPanel panel = getVisiblePanel();
			if (panel != null && panel != panelAdv) {
				panel.hide();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Passing null hides both panels.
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
			int currentPosition = getCurrentPosition();
			// Keeps the further of the two positions; for example a current position of 0 after a
			// reset with 45000 saved stores 45000.
			if (currentPosition != savedVideoPosition) {
				currentPosition = Math.max(currentPosition, savedVideoPosition);
			}
			Log.i(TAG, "onSaveInstanceState: pos " + currentPosition);
			outState.putInt("ru.valvonex.client.Params.VideoPlayerPosition", currentPosition);
			outState.putInt("ru.valvonex.client.Params.VideoPlayerDuration", getDuration());
			outState.putBoolean("ru.valvonex.client.Params.VideoPlayerIsPlaying", isPlaying());
			outState.putBoolean("ru.valvonex.client.Params.VideoPlayerIswatched", isContentWatchedRepost);
			outState.putString("ru.valvonex.client.Params.VideoPlayerQuality", mCurrentQuality.name());
		}
	}

	/**
	 * Controls take precedence when both panels report visible.
	 */
	protected PlayerPanel getVisiblePanel() {
		return panelControls.isVisible() ? panelControls
				: panelAdv.isVisible() ? panelAdv : null;
	}

	@Override
	public Video getVideo() {
		return video;
	}

	/**
	 * Stores the passed video, decides from the current connection whether ads show, then either
	 * plays at once or fetches full metadata.
	 */
	public void loadVideo(final Video video) {
		this.video = video;
		video.isShowAdv = NetworkUtils.isWifiConnection(this);
		if (video.fullData) {
			playVideo();
		} else {
			analytics.startLoadMetaData();
			mDataLoader.requestVideoFullInfo(video,
					new DataService.OnDataRecieved<Video>() {
						public void onRecieved(Video data) {
							// On success the fetched object replaces the field, quality tiers are
							// enabled only when the connection's format table is supported, and
							// playback starts with a speed test.
							if (data.errorMsg != null) {
								showErrorDialog(data.errorMsg, true);
							} else if (data.files == null) {
								showErrorDialog("Ошибка получения информации о видео", true);
							} else {
								if (data.isSupportQualitys(isWifi ? qualityWifi : quality3G)) {
									data.isLowQualitySupport = true;
								}
								NewPlayer.this.video = data;
								checkSpeedAndPlayVideo();
							}
						}
						public void onError(IviConnectException e) {
							showConnectionErrorMessage(e.message);
						}
					});
		}
	}
	
	/**
	 * With tiers enabled high, medium and low pick indexes 0, 1 and 2; for example Wi-Fi and
	 * medium give "MP4-lo", 3G and low give "MP4-low-mobile". Without tiers the result is "MP4-lo"
	 * for every quality.
	 */
	private String getFileFormatBasedOnResilution() {
		return video.isLowQualitySupport ? 
				 	(mCurrentQuality == Quality.high) ? qualitys[0] :
					 			((mCurrentQuality == Quality.medium) ? qualitys[1] : qualitys[2])
					: "MP4-lo";
	}
	
	/**
	 * Playback starts first, and the speed test runs only when quality tiers exist; the test
	 * object is created once and reused.
	 */
	private void checkSpeedAndPlayVideo() {
		playVideo();
		if (video.isLowQualitySupport) {
			if (mSpeedTest == null) {
				mSpeedTest = new SpeedTest(new SpeedTest.ISpeedTestListener() {
					public void onTestComplite(int speed) {
						// A result below the active limit shows the hint, and the controls only
						// while content rather than an ad is shown.
						if(speed < SPEED_LIMIT) {
							isLowSpeed = true;
							panelControls.setLowSpeed(true);
							if(isShowControl) {
								showPlayerControl();
							}
						}
					}
				});
			}
			mSpeedTest.runSpeedTest(6);
		}
	}
	
	public void playVideo() {
		isLoading = true;
		// A preroll (type 1) plays first and content starts after it through MESSAGE_PLAY_VIDEO;
		// otherwise playback is forced on and the saved point applied.
		final Adv preRoll = video.getRollByType(1);
		if (preRoll != null) {
			isPreparing = true;
			playAdv(preRoll);
		} else {
			savedVideoIsPlaying = true;
			if(setVideoUri()) {
				playWithSavedPos();
				if(video.isLowQualitySupport) {
					panelControls.lockQualityBtn(false);
					// The low-speed hint from the speed test shows the controls once, then the
					// flag is cleared.
					if(isLowSpeed && isShowControl) {
						showPlayerControl();
						isLowSpeed = false;
					}
				}
			} else {
				if (video.errorMsg != null) {
					showErrorDialog(video.errorMsg, true);
				} else {
					showErrorDialog("Видео поддерживаемых форматов не найдено.", true);
				}
			}
		}
	}

	/**
	 * Tries the chosen format, then "MP4-mobile", then "MP4-low-mobile"; it returns false only
	 * when none exists.
	 */
	private boolean setVideoUri() {
		boolean result = true;
		Content file = video.getFileForFormat(getFileFormatBasedOnResilution());
		if (file == null) {
			file = video.getFileForFormat("MP4-mobile");
		}
		if (file == null) {
			file = video.getFileForFormat("MP4-low-mobile");
		}
		if (file != null) {
			isPreparing = true;
			try {
				videoView.setVideoURI(Uri.parse(file.url));
			} catch (NullPointerException e) {
				// recreate the view and try again
				createVideoView();
				videoView.setVideoURI(Uri.parse(file.url));
			}
		} else {
			result = false;
		}
		return result;
	}

	public void resumeVideo() {
		videoView.setVisibility(VideoView.VISIBLE);
		idAdvPlayed = false;
		// An ERROR state takes no branch, so nothing restarts after a fatal error.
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
	}

	public void playVideoComplite() {
		// Reports the view and closes; any result code was set by the caller.
		analytics.videoWatched();
		finish();
	}

	public void playAdv(final Adv advRoll) {
		mCurrentAdv = advRoll;
		// Uses "MP4-lo", then "3GP-lo"; an ad with neither is marked shown and content resumes at
		// once.
		Content file = advRoll.getFileForFormat("MP4-lo");
		if (file != null) {
			loadAdv(Uri.parse(file.url));
		} else {
			file = advRoll.getFileForFormat("3GP-lo");
			if (file != null) {
				loadAdv(Uri.parse(file.url));
			} else {
				mCurrentAdv.isShow = true;
				isPreparing = false;
				resumeVideo();
			}
		}
	}

	private void loadAdv(final Uri uri) {
		// Starts polling before the ad prepares, and marks the ad phase so lifecycle methods act
		// on the ad view.
		beginDetectLoading();
		idAdvPlayed = true;
		createAdvVideoView();
		advVideoView.setVideoURI(uri);
		advVideoView.setVisibility(VideoView.VISIBLE);
	}

	public void play() {
		// Does nothing until a video is set; otherwise it also restarts the loading poll.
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
		// The view is paused while the user drags; stopSeek restarts it regardless of the earlier
		// state.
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
		// stopDetectLoading also sets isLoading to false, hiding the spinner while paused.
		stopDetectLoading();
	}

	public void pauseWithSavePos() {
		// Before the first prepare the earlier saved values are kept, because the view has no
		// meaningful position yet.
		if (video != null && playerState > PLAYER_STATE_IDLE) {
			savedVideoId = video.Id;
			savedVideoIsPlaying = videoView.isPlaying();
			savedVideoPosition = getCurrentPosition();
			savedVideoDuration = getDuration();
		}
		pause();
	}

	public void stop() {
		// Exceptions from stopPlayback are ignored, so the controls and poll still update.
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
	 * Reports false when the view throws instead of passing the exception on.
	 */
	public boolean isPlaying() {
		boolean playing = false;
		try {
			playing = videoView.isPlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return playing;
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

	public void seekTo(int millis) {
		// The next poll measures its movement from the seek target, and the seek restarts buffer
		// counting with the window pushed an hour ahead.
		lastPlayingPosition = millis;
		videoView.seekTo(millis);
		mBufferCount = 0;
		panelControls.delayHideControls();
		postUpdateUi();
		mLastBufferTime = System.currentTimeMillis() + 3600000;
	}

	/**
	 * Returns 0 when the view throws, which callers read as no progress.
	 */
	public int getCurrentPosition() {
		int result = 0;
		try {
			result = videoView.getCurrentPosition();
		} catch (Exception e) {
			Log.e(TAG, "getCurrentPosition err " + e.toString());
		}
		return result;
	}

	public int getDuration() {
		int result = -1;
		try {
			result = videoView.getDuration();
		} catch (Exception e) {
			result = -1;
		}
		return result;
	}

	/**
	 * Buffered end minus a 12 s margin: a 600000 ms video at 50% gives 300000 - 12000 = 288000. A
	 * result of 0 or less, including duration -1, falls back to the current position.
	 */
	public int getCurrentBuffer() {
		int result = getDuration() * videoView.getBufferPercentage() / 100;
		result = result - 12000;
		if (result <= 0) {
			result = getCurrentPosition();
		}
		return result;
	}

	/**
	 * The ad getters return -1 while the ad player is in an illegal state.
	 */
	public int getAdvCurrentPosition() {
		int result = -1;
		try {
			result = advVideoView.getCurrentPosition();
		} catch (IllegalStateException e) {
		}
		return result;
	}

	public int getAdvDuration() {
		int result = -1;
		try {
			result = advVideoView.getDuration();
		} catch (IllegalStateException e) {
		}
		return result;
	}

	/**
	 * Acts only on a change of value. Buffering analytics and the low-speed check need a prepared
	 * content player, and the check also needs quality tiers and active playback.
	 */
	protected void setIsLoading(final boolean isLoading) {
		if (this.isLoading != isLoading) {
			if (isShowControl) {
				if(mTracker != null)
					mTracker.trackEvent("player", "buffer", "play", (video != null) ? video.Id : 273);
				if (video != null && playerState == PLAYER_STATE_PREPARED) {
					if (isLoading) {
						analytics.startBuffering();
					} else {
						analytics.endBuffering();
					}
				}
				if (video != null && video.isLowQualitySupport) {
					if (isLoading && playerState == PLAYER_STATE_PREPARED && isPlaying()) {
						final long time = System.currentTimeMillis();
						mBufferCount++;
						// frequent buffering suggests a slow connection
						if (time - mLastBufferTime < 600000) {
							if (mBufferCount >= 2) {
								if (getQuality() != Quality.low
										&& time - mLastLowSpeedOverlayTime > 600000) {
									mLastLowSpeedOverlayTime = time;
									// This may run on the timer thread, so the panel change is
									// posted to the UI thread.
									runOnUiThread(new Runnable() {
										public void run() {
											panelControls.setLowSpeed(true);
											if (isShowControl) {
												showPlayerControl();
											}
										}
									});
								}
								mBufferCount = 0;
							}
						} else {
							mBufferCount = 0;
						}
						mLastBufferTime = time;
					}
				}
			}
			this.isLoading = isLoading;
			// The progress bar locked by applySavedState unlocks once loading ends.
			if (!this.isLoading) {
				panelControls.unlockProgress();
			}
			postUpdateUi();
		}
	}

	private long lastPlayingPosition = 0;

	/**
	 * Replaces any earlier poll with one that ticks every 500 ms, starting after 500 ms, and acts
	 * only while playing or preparing.
	 */
	protected void beginDetectLoading() {
		if (defineLoadingStateTimer != null) {
			defineLoadingStateTimer.cancel();
			defineLoadingStateTimer = null;
		}
		defineLoadingStateTimer = new Timer();
		defineLoadingStateTimer.schedule(new TimerTask() {
			int watchFlag;

			public void run() {
				final long currentPosition = getCurrentPosition();
				final int buffer = getCurrentBuffer();
				isPlaying();
				final long delta = currentPosition - lastPlayingPosition;
				if (isPlaying() || isPreparing) {
					// watchFlag adds 500 per active tick, so videoWatched fires on the tick after
					// 60000, about 60.5 s of playing, then counting restarts.
					watchFlag += 500;
					if (currentPosition > 0 && watchFlag > 60000) {
						analytics.videoWatched();
						watchFlag = 0;
					}
					// Midroll times are in seconds: with a pause of 300 the ad fires once
					// currentPosition / 1000 reaches 301, and the pause is cleared first so it
					// fires only once.
					if (mCurrentMidrollPause > 0 && mCurrentMidrollPause < currentPosition / 1000) {
						mCurrentMidrollPause = 0;
						mHandler.sendEmptyMessage(MESSAGE_PLAY_ADV);
					}
					// With content shown, loading means the position moved 50 ms or less since the
					// last tick and is at or past the buffered end; during an ad it follows
					// isPreparing.
					setIsLoading(isShowControl ? ((delta <= 50) && currentPosition >= buffer) : (isPreparing ? true : false));
					lastPlayingPosition = currentPosition;
				}
			}
		}, 500, 500);
	}

	/**
	 * Cancelling leaves the field set; beginDetectLoading cancels it again harmlessly before
	 * replacing it.
	 */
	protected void stopDetectLoading() {
		if (defineLoadingStateTimer != null) {
			defineLoadingStateTimer.cancel();
		}
		setIsLoading(false);
	}

	/**
	 * Posted to the image view so the spinner drawable is set and started on the UI thread; each
	 * update while loading sets it again.
	 */
	class Starter implements Runnable {
		public void run() {
			bufferingImage.setImageResource(R.drawable.time_spinner);
			bufferingAnimation = (AnimationDrawable) bufferingImage
					.getDrawable();
			bufferingAnimation.start();
		}
	}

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

	/**
	 * Routed through the handler: with content shown it toggles the controls, during an ad with a
	 * link it offers the ad dialog.
	 */
	public void onTap() {
		mHandler.sendEmptyMessage(MESSAGE_SHOW_CONTROLS);
	}

	public void onVerticalSlide(boolean isUp, int delta) {
	}

	public void onHorizontalSlide(boolean isRight, int delta) {
	}

	/**
	 * The first midrolls entry is the next pause time in seconds; ad end, error or click removes
	 * it, so the next call arms the following one.
	 */
	public void beginMidrollDetecting() {
		if (video.midrolls.size() > 0) {
			final Adv midRoll = video.getRollByType(2);
			if (midRoll != null) {
				mCurrentAdv = midRoll;
				mCurrentMidrollPause = video.midrolls.get(0);
			}
		}
	}

	/**
	 * Exactly one video view is visible; the ad panel follows the ad view, and the hidden view
	 * loses focus.
	 */
	public void setVisibleVideoView(final boolean visible) {
		panelAdv.setVisible(!visible);
		videoView.setVisibility(visible ? VideoView.VISIBLE : VideoView.INVISIBLE);
		advVideoView.setVisibility(!visible ? VideoView.VISIBLE : VideoView.INVISIBLE);
		if (visible) {
			advVideoView.clearFocus();
		} else {
			videoView.clearFocus();
		}
	}

	/**
	 * Stops the ad, reports the click, and drops the midroll time so that midroll does not trigger
	 * again.
	 */
	private void advClicked() {
		advVideoView.stopPlayback();
		mCurrentAdv.isShow = true;
		mDataLoader.requestAdvClickReport(video, mCurrentAdv);
		if (mCurrentAdv.type == 2) {
			if (video.midrolls.size() > 0) {
				video.midrolls.remove(0);
			}
		}
		isAdvClicked = false;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		switch (id) {
		case PLAY_ERROR_DIALOG_ID:
			final AlertDialog alertDialog = (AlertDialog) dialog;
			if ((video == null || video.isLowQualitySupport)
					&& getQuality() != Quality.low) {
				alertDialog.setMessage(getString(
						R.string.quality_error_dialog_message,
						Quality.toString(getQuality())));
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
						getString(R.string.change_quality),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								quality();
							}
						});
			} else {
				alertDialog.setMessage(getString(
						R.string.quality_error_dialog_message2,
						Quality.toString(getQuality())));
				final Button button = alertDialog
						.getButton(AlertDialog.BUTTON_POSITIVE);
				if (button != null) {
					button.setVisibility(View.GONE);
				}
			}
			break;
		}
		super.onPrepareDialog(id, dialog, args);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Ad dialog: Yes opens the ad link with ACTION_VIEW and marks the click; No cancels.
		Dialog dialog = null;
		switch (id) {
		case ADV_REQUEST_DIALOG_ID:
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.adv_dialog_title);
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.yes,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							isAdvClicked = true;
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse(mCurrentAdv.link));
							startActivity(intent);
						}
					});
			builder.setNegativeButton(R.string.no,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			dialog = builder.create();
			break;
		case QUALITY_CHOICE_DIALOG_ID:
			final String[] items = getResources().getStringArray(
					R.array.quality_menu_items);
			// Row order high, medium, low matches the items array and the indexes handled in the
			// click listener.
			final Quality[] qualitys = new Quality[] { Quality.high,
					Quality.medium, Quality.low, };
			final int[] icons = new int[] { R.drawable.ic_high_quality,
					R.drawable.ic_medium_quality, R.drawable.ic_low_quality, };
			final BaseAdapter baseAdapter = new BaseAdapter() {
				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					Log.i("adapter", "getView: " + position);
					View retval = LayoutInflater.from(parent.getContext())
							.inflate(R.layout.quality_dialog_item, null);
					TextView title = (TextView) retval
							.findViewById(R.id.quality_dialog_text);
					title.setText(items[position]);
					ImageView thumb = (ImageView) retval
							.findViewById(R.id.quality_dialog_thumb);
					thumb.setImageResource(icons[position]);
					ImageView radio = (ImageView) retval
							.findViewById(R.id.quality_dialog_check_mark);
					Log.i("adapter",
							"quality: " + getQuality().name() + " isActive: "
									+ (getQuality() == qualitys[position]));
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

				public Object getItem(int position) {
					return null;
				}

				public int getCount() {
					return items.length;
				}
			};
			DialogInterface.OnClickListener filterDialogListener = new DialogInterface.OnClickListener() {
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
			final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setTitle(R.string.quality_dialog_title);
			builder1.setAdapter(baseAdapter, filterDialogListener);
			builder1.setNegativeButton(R.string.cancel, null);
			builder1.setCancelable(true);
			dialog = builder1.create();
			break;
		case PLAY_ERROR_DIALOG_ID:
			// Error dialog is not cancelable; Close finishes the activity, and Change Quality
			// opens the quality chooser.
			final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
			builder2.setTitle(R.string.error_dialog_title);
			if ((video == null || video.isLowQualitySupport)
					&& getQuality() != Quality.low) {
				builder2.setMessage(getString(
						R.string.quality_error_dialog_message,
						Quality.toString(getQuality())));
				builder2.setPositiveButton(R.string.change_quality,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								quality();
							}
						});
			} else {
				builder2.setMessage(R.string.quality_error_dialog_message2);
			}
			builder2.setCancelable(false);
			builder2.setNegativeButton(R.string.close,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
			dialog = builder2.create();
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	/**
	 * Unknown codes return false so the Handler's own handling can run.
	 */
	public boolean handleMessage(Message msg) {
		boolean result = true;
		switch (msg.what) {
		case MESSAGE_PLAY_ADV:
			playAdv(mCurrentAdv);
			break;
		case MESSAGE_PLAY_VIDEO:
			resumeVideo();
			break;
		case MESSAGE_SHOW_CONTROLS:
			if (isShowControl) {
				showPlayerControl();
			} else if(mCurrentAdv != null && mCurrentAdv.link.length() > 0) {
				showDialog(ADV_REQUEST_DIALOG_ID);
			}
			break;
		case MESSAGE_PLAY_VIDEO_WITH_SAVED_POS:
			// Shared by error retries and quality switches; with no playable file the activity
			// finishes.
			if (setVideoUri()) {
				playWithSavedPos();
			} else {
				finish();
			}
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Visible controls are hidden at once, so a tap toggles them; otherwise they show for 3000 ms.
	 */
	private void showPlayerControl() {
		final PlayerPanel panel = getVisiblePanel();
		if (panel == panelControls) {
			panelControls.hideControlsAfter(0);
		} else {
			if (panelControls.isVisible()) {
				panelControls.hideControlsAfter(0);
			} else {
				showPanel(null);
			}
			panelControls.showControls(CONTROLS_VISIBLE_DURATION);
			postUpdateUi();
		}
	}

	@Override
	public void switchQuality(Quality quality) {
		showPanel(null);
		if (mCurrentQuality != quality) {
			stopDetectLoading();
			mCurrentQuality = quality;
			mChangedQuality = true;
			if (video != null) {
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

	@Override
	public void quality() {
		showDialog(QUALITY_CHOICE_DIALOG_ID);
		postUpdateUi();
	}

	@Override
	public Quality getQuality() {
		return mCurrentQuality;
	}

	@Override
	public void playNext() {
		// Only videos in a compilation navigate; result codes 5000 (next) and 10000 (back) carry
		// the quality name, which runActivity can pass to the next player.
		if (video.compilation > Integer.MIN_VALUE) {
			final Intent intent = new Intent();
			intent.putExtra("ru.valvonex.client.Params.VideoPlayerQuality", getQuality().name());
			setResult(5000, intent);
			stop();
			finish();
		}
	}

	@Override
	public void playBack() {
		if (video.compilation > Integer.MIN_VALUE) {
			final Intent intent = new Intent();
			intent.putExtra("ru.valvonex.client.Params.VideoPlayerQuality", getQuality().name());
			setResult(10000, intent);
			stop();
			finish();
		}
	}

	@Override
	public int getMaxVolume() {
		return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	@Override
	public int getCurrentVolume() {
		return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	@Override
	public void setVolume(int volume) {
		// Flag 0 changes the music stream volume without showing the system volume UI.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	/**
	 * Maps ad type 1, 2 and 3 to preroll, midroll and postroll; with no ad or another type it
	 * returns an empty string.
	 */
	@Override
	public String getAdvType() {
		String ret = "";
		if(mCurrentAdv != null) {
			switch (mCurrentAdv.type) {
				case 2:
					ret = "midroll";
					break;
				case 1:
					ret = "preroll";
					break;
				case 3:
					ret = "postroll";
					break;
			}
		}
		return ret;
	}

	@Override
	public boolean isWifi() {
		return isWifi;
	}

	@Override
	public Adv getAdv() {
		return (mCurrentAdv != null) ? mCurrentAdv : null;
	}
}
