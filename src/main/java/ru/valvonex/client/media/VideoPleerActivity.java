/*
 * Runs a full-screen movie player on top of BaseVideoPlayerActivity. It builds the control panel,
 * seek bar, quality picker and queue button, and turns their input into calls on avdController and
 * mediaPlayer. On first start it asks the model, through Presenter messages, to prepare the
 * content; results come back through handleMessage and the player callbacks (onLoad,
 * onStartPlayback, onPlayStateChanged, onProgress, onTime). Ads play through the same views: view
 * mode and orientation follow the ad type, and a bottom label counts down to the film. A splash
 * view fades in and out around playback start, and a lost connection puts the screen into a
 * waiting state that retries until the restore message arrives. Subclasses supply the layout id.
 */
package ru.valvonex.client.media;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;
import com.dalmebex.mast.MASTAdView;
import com.dalmebex.mast.UrlOpenListener;
import com.yandex.metrica.Counter;

import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.media.base.AvdController;
import ru.valvonex.client.media.base.BaseVideoPlayerActivity;
import ru.valvonex.client.media.base.IVideoPlayerBack;
import ru.valvonex.client.media.base.QualityCenter;
import ru.valvonex.client.media.base.QualityConstants;
import ru.valvonex.client.media.base.RpcAvdContextFactory;
import ru.valvonex.client.media.base.VideoPlayerResources;
import ru.valvonex.client.media.base.VideoUrl;
import ru.valvonex.client.model.Database;
import ru.valvonex.framework.model.BaseRpcContextCreator;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcAvdContext;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.StatisticLayer;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.value.Avd;
import ru.valvonex.framework.model.value.Category;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.Builder;

/**
* Экран с проигрывателем видео.
 */
public abstract class VideoPleerActivity extends BaseVideoPlayerActivity<ShortContentInfo, MovieVideoOutputData>
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
            QualityCenter.OnQualityChange, Handler.Callback, SeekPaidContent.SeekPaidContentListener {

	/**
	 * Intent extra read in onCreate; any value above zero marks the screen as playing a trailer
	 * (see isTrailer).
	 */
	public static final String TRAILER_KEY = "trailer_key";
    public static final String APPVIEW = "appview";
    /**
     * Delay in milliseconds, used with postDelayed in onStartPlayback, between fading the splash
     * in and fading it out again.
     */
    private static final int SPLASH_BEFORE_PLAYBACK_DURATION = 5000;

    protected ImageButton playPauseButton;
    protected Category[] categories;
    protected View loaderView;
    private View qualityLayout;
    private View[] qualityButtons;
    private TextView playerQualityButton;
    private TextView playerQueueButton;
    protected SeekBar videoSeekBar;
    private ViewGroup videoLayout;
    private TextView textDuration;
    private TextView timeTextLeft;
    private TextView textTitle;
    private View ivi_banner;
    protected SplashAnimation mSplashAnimation;
    /**
     * Stays 0 when the extra is absent, so the screen then counts as a full video, not a trailer.
     */
    private int mTrailerId = 0;
    protected VideoPleerBack videoPleerBack;
    private TimePopup timePopup;
    private MASTAdView mraidAdView;
    private TextView avdBottomText;
    private TextView skipAvdButton;

    /**
     * Set by showConnectionProblemDialog and cleared only by message 1152. While it is true,
     * onResume keeps rescheduling mConnectionRun, and onStart skips the first-launch
     * initialisation.
     */
    private boolean mWaitingForConnection = false;
    /**
     * Monitor that onBufferingUpdate notifies once buffering reaches 100 percent, waking one
     * thread that waits on it.
     */
    private Object lockerSeekPaidContent = new Object();

    /**
     * True while the user drags the seek bar, or holds a D-pad key on it. onProgress then stops
     * overwriting the thumb position with player progress.
     */
    boolean trackingSeekBar = false;

    /**
     * Retry step while waiting for a connection. It calls onResume, which shows the loader and
     * posts this runnable again 15 seconds later, so the retry repeats until message 1152 removes
     * it.
     */
    Runnable mConnectionRun = new Runnable() {

        @Override
        public void run() {
            onResume();
        }
    };

    /**
     * Guards onVideoLayoutClick against stacking a second ad dialog. It is set after each
     * showAvdDialog call and reset by that dialog's dismiss listener.
     */
    private boolean mAvdDialogVisible = false;
    /**
     * Holds the last connection-problem dialog, so showConnectionProblemDialog opens a new one
     * only when none is showing.
     */
    Dialog dialog = null;
    Dialog dialogLocationError = null;

    /**
     * Resizes the video surface to the view's current measured size. It then re-inflates the top
     * panel and quality panel so they pick up resources for the new configuration. initializeViews
     * runs again because every cached view field still points at the removed views.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        videoPleerBack.processSurface(videoPleerBack.getMeasuredWidth(), videoPleerBack.getMeasuredHeight());

        recreateView(R.id.video_panel_top, R.layout.video_panel_top);
        recreateView(R.id.player_quality_layout, R.layout.player_quality_layout);
        initializeViews();
        refreshTitle(shortContentInfoVideo);
        updateQueueButtonText();
    }

    /**
     * Replaces a view with a fresh inflation of the given layout, keeping its visibility and
     * layout params. The inflated view has no parent when inflated, so the old params are set on
     * it explicitly.
     */
    private void recreateView(final int viewId, final int viewLayout) {
        View v = findViewById(viewId);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        final int vis = v.getVisibility();
        final ViewGroup parent = (ViewGroup) v.getParent();
        parent.removeView(v);
        v = getLayoutInflater().inflate(viewLayout, null);
        v.setVisibility(vis);
        v.setLayoutParams(params);
        // Inserts two positions before the end of the parent, so the last two children stay drawn
        // above it. For example, with 6 children left after removal, the view goes in at index 4.
        // The parent needs at least two other children, or the index is negative and addView
        // throws.
        parent.addView(v, parent.getChildCount() - 2);
    }

    public void changeQualityView() {

    }

    /**
     * Sets up the window, splash background, views and quality listener. mediaPlayer must already
     * exist when initializeViews runs, because it reads the quality centre. mSplashAnimation is
     * created only after the views are bound.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mTrailerId = extras.getInt(TRAILER_KEY);
        }

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // If inflating the layout throws, the application is told memory is low and inflation is
        // tried once more. A second failure is not caught.
        try {
            setContentView(getLayoutId());
        } catch (Exception e) {
            getApplication().onLowMemory();
            setContentView(getLayoutId());
        }

        // A translucent window format lets the video surface show through the layout.
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        ivi_banner = findViewById(VideoPlayerResources.R.id.first_screen);
        // Phones get the landscape splash image; tablets get the other one.
        if (!BaseUtils.isTablet()) {
            ivi_banner.setBackgroundResource(VideoPlayerResources.R.drawable.splash_land);
        } else {
            ivi_banner.setBackgroundResource(VideoPlayerResources.R.drawable.splash);
        }

        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initializeViews();

        // Registers this activity for quality callbacks: onQualityChange and onQualityAutoChange
        // update the quality label.
        mediaPlayer.getQualityCenter().addOnQualityChange(this);

        mSplashAnimation = new SplashAnimation(mSplashAnimationListener);
        // The control panel starts hidden; the player callbacks later switch view modes.
        videoPleerBack.setVideoPanelVisibility(View.GONE);
    }

    /**
     * Binds every view field and attaches listeners. onCreate and onConfigurationChanged both call
     * it, so it must leave the screen consistent when it runs a second time. Each call creates a
     * new TimePopup and calls videoPleerBack.initialize again.
     */
    private void initializeViews() {
        textTitle = (TextView) findViewById(VideoPlayerResources.R.id.video_title);
        loaderView = findViewById(R.id.progress);
        qualityLayout = findViewById(R.id.player_quality_layout);
        // Five buttons map to quality entries 1 to 5 in order. Entry 0 of the quality list has no
        // button. The tag is what onQualityClick and updateQualityButtons read back.
        qualityButtons = new View[5];

        final QualityCenter qualityCenter = this.mediaPlayer.getQualityCenter();

        qualityButtons[0] = findViewById(R.id.quality_hd);
        qualityButtons[0].setTag(QualityConstants.QualityList.qualities[1]);

        qualityButtons[1] = findViewById(R.id.quality_superHq);
        qualityButtons[1].setTag(QualityConstants.QualityList.qualities[2]);

        qualityButtons[2] = findViewById(R.id.quality_hight);
        qualityButtons[2].setTag(QualityConstants.QualityList.qualities[3]);

        qualityButtons[3] = findViewById(R.id.quality_mid);
        qualityButtons[3].setTag(QualityConstants.QualityList.qualities[4]);

        qualityButtons[4] = findViewById(R.id.quality_low);
        qualityButtons[4].setTag(QualityConstants.QualityList.qualities[5]);

        playerQueueButton = (TextView) findViewById(R.id.pleer_queue);
        playerQualityButton = (TextView) findViewById(VideoPlayerResources.R.id.pleer_quality_video);
        playerQualityButton.setText(qualityCenter.getCurrentQuality().name);

        // INVISIBLE, not GONE, so the neighbouring views keep their positions in trailer mode.
        if (isTrailer()) {
            playerQualityButton.setVisibility(View.INVISIBLE);
        }
        // Keeps the button's selected look in step with the quality panel, which matters after the
        // panel is re-inflated on rotation.
        playerQualityButton.setSelected(qualityLayout.getVisibility() == View.VISIBLE);

        videoLayout = (ViewGroup) findViewById(VideoPlayerResources.R.id.video_layout);
        videoSeekBar = (SeekBar) findViewById(VideoPlayerResources.R.id.video_seek_bar);
        videoSeekBar.setOnSeekBarChangeListener(this);
        // Lets the D-pad drive seeking. Pressing left or right starts tracking, and releasing it
        // seeks through onStopTrackingTouch. Key-downs return false, so the SeekBar still moves
        // its thumb on its own.
        videoSeekBar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent ke) {
                boolean was_processed = false;
                if (ke.getAction() == KeyEvent.ACTION_UP) {
                    // любое отпускание клавиши считается обработанным
                    was_processed = true;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            onStopTrackingTouch(videoSeekBar);
                            break;
                    }
                } else if (ke.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            onStartTrackingTouch(videoSeekBar);
                            break;
                    }
                }
                return was_processed;
            }
        });

        playPauseButton = (ImageButton) findViewById(VideoPlayerResources.R.id.button_play_pause);
        playPauseButton.setImageResource(VideoPlayerResources.R.drawable.button_pause);
        playPauseButton.setOnClickListener(this);
        // The popup shows the time under the thumb while seeking; onStartTrackingTouch shows it,
        // and onProgressChanged positions it.
        timePopup = new TimePopup(this);

        textDuration = (TextView) findViewById(VideoPlayerResources.R.id.progress_time_text);
        timeTextLeft = (TextView) findViewById(R.id.progress_time_text_left);
        // videoPleerBack is looked up here, so onCreate can use it only after initializeViews has
        // run.
        videoPleerBack = (VideoPleerBack) findViewById(VideoPlayerResources.R.id.video_pleer_back);
        videoPleerBack.initialize();
        videoPleerBack.setIsTrailer(isTrailer());

        avdBottomText = (TextView) findViewById(VideoPlayerResources.R.id.bottom_avd_text);
        skipAvdButton = (TextView) findViewById(R.id.skip_avd);

        // Does nothing until both mediaPlayer and videoFull exist. Before that the buttons keep
        // their layout defaults.
        updateQualityButtons();

        mraidAdView = (MASTAdView) findViewById(R.id.mraid_ad);
        // Links clicked inside the rich-media ad view open only after the user confirms in the ad
        // dialog.
        mraidAdView.setUrlOpenListener(new UrlOpenListener() {
            @Override
            public void onUrlOpening(final String url, final MASTAdView view) {
                showAvdDialog(getString(VideoPlayerResources.R.string.go_to_avd_owner_q), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        view.openUrl(url, false);
                    }
                });
            }
        });
    }

    @Override
    protected ViewGroup getVideoLayout() {
        return videoLayout;
    }

    @Override
    protected MASTAdView getMRAIDView() {
        return mraidAdView;
    }

    /**
     * Besides the lifecycle call, this is the retry step for a lost connection. While waiting, it
     * shows the loader and reschedules mConnectionRun. Removing earlier callbacks first keeps at
     * most one retry pending. Categories are reloaded from the database on each call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Counter.sharedInstance().onResumeActivity(this);

        if (mWaitingForConnection) {
            loaderView.setVisibility(View.VISIBLE);

            videoLayout.removeCallbacks(mConnectionRun);
            videoLayout.postDelayed(mConnectionRun, 15000L);
        }
        categories = Database.getInstance().getCategories();
    }

    /**
     * Subscribes to presenter messages on every start, matching the unsubscribe in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Presenter.getInst().subscribe(this);
        L.dTag("Back", "AvdController: ", avdController);
        // Initialisation runs only while no ad controller exists and no connection retry is
        // pending. Returning from the background, or from the settings screen after a connection
        // error, therefore does not restart loading.
        if (avdController == null && !mWaitingForConnection) {
            // Код в этом if выполнится только при первом запуске активити
            initMediaPlayer();
            shortContentInfoVideo = getContentInfo();
            sendDataToModel();
        }
    }

    /**
     * Packs everything the model needs to prepare playback. Subclasses can override it to add
     * data, since sendDataToModel always builds its input through this method.
     */
    protected VideoInputData prepareDataForModel() {
        VideoInputData inputData = new VideoInputData();
        inputData.context = this;
        inputData.info = this.shortContentInfoVideo;
        inputData.rpcContext = this.context;
        inputData.isTrailer = isTrailer();
        inputData.needLoadRecommendation = needLoadRecommendation();
        return inputData;
    }

    /**
     * Нужно ли грузить рекомендации.
     */
    protected boolean needLoadRecommendation() {
        return true;
    }

    /**
     * Final, so every request builds its input through prepareDataForModel.
     */
    protected final void sendDataToModel() {
        VideoInputData inputData = prepareDataForModel();
        // запрос на подготовку видео к проигрыванию
        Presenter.getInst().sendModelMessage(3001, inputData);
    }

    @Override
    public void onBackPressed() {
        Presenter.getInst().sendViewMessage(6203);
        GAHelper.trackVideo(GAHelper.Video.player_back);
        super.onBackPressed();
    }

    /**
     * Drops any pending connection retry before the views go away, then unsubscribes in case
     * onStop was skipped.
     */
    @Override
    public void onDestroy() {
        videoLayout.removeCallbacks(mConnectionRun);
        Presenter.getInst().unsubscribe(this);
        super.onDestroy();
    }

    /**
     * Depends only on the trailer extra read in onCreate.
     */
    protected boolean isTrailer() {
        return mTrailerId > 0;
    }

    /**
     * Dispatches clicks by view id. Any exception thrown by a handler is logged and swallowed, so
     * a click made before the player is ready cannot crash the screen.
     */
    @Override
    public void onClick(View v) {
        try {
            int buttonId = v.getId();
            if (buttonId == VideoPlayerResources.R.id.video_layout) {
                onVideoLayoutClick();
            } else if (buttonId == R.id.skip_avd) {
                onSkipAvdClick();
            } else if (buttonId == VideoPlayerResources.R.id.button_play_pause) {
                onPlayPauseClick();
            } else if (buttonId == VideoPlayerResources.R.id.video_title) {
                Presenter.getInst().sendViewMessage(6203);
                finish();
            } else if (buttonId == VideoPlayerResources.R.id.pleer_quality_video) {
                showQualityView();
            } else if (buttonId == R.id.pleer_queue) {
                if (!UserController.getInstance().isAuthorized()) {
                    Toast.makeText(this, R.string.button_need_auth, Toast.LENGTH_SHORT).show();
                } else {
                    // The queue flag and button change at once, before the model replies. Message
                    // 1174 in handleMessage can later overwrite the flag.
                    boolean addQueue = !shortContentInfoVideo.inQueue;
                    // запрос на добавление в очередь или удаление из неё
                    Presenter.getInst().sendModelMessage(1174, addQueue ? 1 : 0, 1,
                            shortContentInfoVideo);
                    shortContentInfoVideo.inQueue = addQueue;
                    updateQueueButtonText();
                }
            }
        } catch(Exception e) {
            L.e(e);
        }
    }

    /**
     * Reads the link before skipping. A skippable ad is skipped and its skip is recorded when a
     * current ad exists. Otherwise a non-empty link counts as a click and opens in an external
     * viewer through ACTION_VIEW. With neither, nothing happens.
     */
    private void onSkipAvdClick() {
        String link = avdController.getCurrentAvdLink();
        if (avdController.currentCanSkip()) {
            avdController.skipAvd();
            final Avd avd = avdController.getCurrentAvd();
            if (avd != null) {
                StatisticLayer.skipAdd(avd);
            }
        } else if (!TextUtils.isEmpty(link)) {
            avdController.clickOnCurrent();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(link));
            startActivity(intent);
        }
    }

    /**
     * Does nothing until the ad controller exists. Pause or resume follows mediaPlayer.isPlayBack,
     * not the button icon.
     */
    private void onPlayPauseClick() {
        if (avdController != null) {
            if (mediaPlayer.isPlayBack()) {
                avdController.pause();
                GAHelper.trackVideo(GAHelper.Video.video_pause);
            } else {
                avdController.resume(true);
                GAHelper.trackVideo(GAHelper.Video.video_play);
            }
        }
    }

    /**
     * Wraps the base dialog so the visibility flag is cleared on dismiss. The flag is set after
     * the call, so it is true while the dialog is up.
     */
    protected void showAvdDialog(String message, DialogInterface.OnClickListener l) {
        showAvdDialog(message, l, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAvdDialogVisible = false;
            }
        });
        mAvdDialogVisible = true;
    }

    /**
     * Предлагаем перейти по ссылке авд блока
     */
    protected void showAvdDialog(String defaultLinkText, boolean isDark) {
        showAvdDialog(defaultLinkText, isDark, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAvdDialogVisible = false;
            }
        });
        mAvdDialogVisible = true;
    }

    /**
     * Opens the go-to-advertiser dialog only during an ad block and only if no ad dialog is
     * already open.
     */
    private void onVideoLayoutClick() {
        // если это avd, то предлагаем перейти по ссылке
        if (avdController != null && avdController.currentAvdBlock != null && !mAvdDialogVisible) {
            showAvdDialog(getString(VideoPlayerResources.R.string.go_to_avd_owner_q), false);
        }
    }

    /* **************************** QualityCenter.OnQualityChange **************************************** */
    @Override
    public void onQualityAutoChange() {
        // показываем что включился автоматический режим
        playerQualityButton.setText(R.string.quality_auto);
    }
    /* **************************** QualityCenter.OnQualityChange end **************************************** */

    public void onQualityClick(View v) {
        // Views without a tag are ignored, so only the five quality buttons take effect.
        if (v.getTag() == null) {
            return;
        }
        final QualityCenter.Quality selectedQuality = (QualityCenter.Quality) v.getTag();
        final QualityCenter qualityCenter = this.mediaPlayer.getQualityCenter();
        qualityCenter.setQuality(selectedQuality.id);

        // Playback restarts at the saved position with the new quality's URL, so switching quality
        // keeps the user's place. Stop must come after reading the position.
        final int currentPosition = this.avdController.getCurrentPosition();
        avdController.stop();
        // Analytics are sent only when a URL exists for the chosen quality; start is called with
        // the URL either way.
        final VideoUrl url = qualityCenter.getUrl(videoFull.files, selectedQuality.id, false);
        if (url != null) {
            GAHelper.trackVideo(GAHelper.Video.video_quality_, url.type);
        }
        avdController.start(currentPosition, url);

        onSelectedQualityInfo(selectedQuality);
        // Hides the panel and refreshes the buttons, so the new quality shows as selected.
        videoPleerBack.setQualityViewVisibility(false);

        updateQualityButtons();
    }

    /**
     * Устанавливает доступные значения качества
     */
    private void updateQualityButtons() {
        // Skipped until both the player and the video data exist, because the list is built from
        // videoFull.files.
        if (mediaPlayer != null && videoFull != null) {
            final List<QualityCenter.Quality> list = QualityCenter.getQualityList(videoFull.files);
            updateQualityButtons(list);
        }
    }

    /**
     * A button is selected when its tag id equals the current quality number. It is enabled and
     * focusable only if the file list offers that quality, so D-pad focus skips qualities that are
     * not offered.
     */
    private void updateQualityButtons(List<QualityCenter.Quality> list) {
        QualityCenter qualityCenter = this.mediaPlayer.getQualityCenter();
        int cur = qualityCenter.getCurrentQualityNumber();
        for (int i = 0; i < qualityButtons.length; i++) {
            if (qualityButtons[i] != null) {
                QualityCenter.Quality q = (QualityCenter.Quality) qualityButtons[i].getTag();

                qualityButtons[i].setSelected(q.id == cur);
                qualityButtons[i].setEnabled(list.contains(q));
                qualityButtons[i].setFocusable(list.contains(q));
            }
        }
    }

    /**
     * Opens the picker only when more than one quality is available. Each click toggles the panel
     * between shown and hidden.
     */
    private void showQualityView() {
        if ((mediaPlayer == null) || (avdController == null) || (videoFull == null)) {
            return;
        }
        List<QualityCenter.Quality> list = QualityCenter.getQualityList(videoFull.files);
        if (list.size() > 1) {
            videoPleerBack.setQualityViewVisibility(qualityLayout.getVisibility() != View.VISIBLE);
            updateQualityButtons(list);
        }
    }

    @Override
    public void onStateChanged(final int state) {
        super.onStateChanged(state);
        // The state callback can arrive off the main thread, so the icon changes on the UI thread.
        // The icon shows pause while playing and play while stopped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer.isPlayBack()) {
                    playPauseButton.setImageResource(VideoPlayerResources.R.drawable.button_pause);
                } else {
                    playPauseButton.setImageResource(VideoPlayerResources.R.drawable.button_play);
                }
            }
        });
    }

    /**
     * A true argument means playing, which shows the pause icon.
     */
    protected void togglePlayPauseButton(boolean isPlay) {
        if (isPlay) {
            playPauseButton.setImageResource(VideoPlayerResources.R.drawable.button_pause);
        } else {
            playPauseButton.setImageResource(VideoPlayerResources.R.drawable.button_play);
        }
    }

    /**
     * The buffered percent becomes the secondary progress, which fits the seek bar's progress
     * being read as a percentage elsewhere.
     */
    @Override
    public void onBufferingUpdate(final MediaPlayer mp, final int percent) {
        runOnUiThread(new Runnable() {
            public void run() {
                L.i("percent: ", percent);
                videoSeekBar.setSecondaryProgress(percent);
                if (percent == 100) {
                    // notify requires holding the monitor, so the lock is taken just to wake the
                    // waiter.
                    synchronized (lockerSeekPaidContent) {
                        lockerSeekPaidContent.notify();
                    }
                }
            }
        });
    }

    /* **************************** OnSeekBarChangeListener  ****************************************  */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is read as a percent of the total duration. For example, a 600-second video at
        // progress 25 shows 150 seconds, formatted as "02:30".
        int h = timePopup.getH() * 2;
        int w = timePopup.getMeshWidth();
        int d = getTotalDurationInSeconds();
        timePopup.getTextView().setText(secondToString((int) ((d / 100f) * progress)));
        Rect rect = new Rect();
        seekBar.getGlobalVisibleRect(rect);
        // Centres the popup over the thumb, treating the thumb's travel as the bar width minus its
        // height. For a bar 500 wide and 40 high at progress 50, the centre sits 20 + 230 = 250
        // past rect.left, and the popup is shifted left by half its width. y places it two popup
        // heights above the bar.
        int x = rect.left+ (seekBar.getHeight() / 2) + (int) (((seekBar.getWidth() - seekBar.getHeight()) / 100f) * progress) - (w / 2);
        int y = rect.top - h;
        timePopup.update(x, y, w, h);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Blocks player progress updates during the drag and shows the popup. It is shown at 0,0
        // and moved by the next onProgressChanged.
        trackingSeekBar = true;
        timePopup.showAtLocation(seekBar, Gravity.NO_GRAVITY, 0, 0);
        videoPleerBack.setIsTrackingProgress(true);
    }

    protected void dismissTimePopup() {
        timePopup.dismiss();
    }

    /**
     * Commits the seek to the dragged progress, closes the popup, and schedules the controls to
     * hide with a 3000 delay.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        trackingSeekBar = false;
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(seekBar.getProgress(), true);
        }
        timePopup.dismiss();
        videoPleerBack.setIsTrackingProgress(false);
        videoPleerBack.delayedHide(3000);
    }

    /**
     * Formats seconds as [h:]mm:ss one digit at a time; negative input becomes 0. For example,
     * 3725 gives hour 1, then minutes 62 split into 6 % 6 = 0 and 2, then seconds 5 split into 0
     * and 5, producing "1:02:05". For 59 the hour part is skipped and the result is "00:59".
     */
    public static String secondToString(int seconds) {
        seconds = seconds < 0 ? 0 : seconds;
        StringBuilder ret = new StringBuilder();
        int i;

        // The hour digit is written only when it is non-zero, and only the last digit of the hour
        // count is kept.
        i = (seconds / 3600) % 10;
        if (i > 0) {
            ret.append(i);
            ret.append(":");
        }

        i = (seconds / 60) / 10 % 6;
        ret.append(i);

        i = (seconds / 60) % 10;
        ret.append(i).append(":");

        i = (seconds % 60) / 10 % 10;
        ret.append(i);

        // seconds % 10 equals the last digit of the seconds within the minute, because 60 is a
        // multiple of 10.
        i = seconds % 10;
        ret.append(i);

        return ret.toString();
    }
    /* **************************** OnSeekBarChangeListener  end  ****************************************  */

    @Override
    public void seekTo(float position) {
        // Seeks from the paid-content listener and closes any time popup left open.
        L.d("seekTo: ", position);
        mediaPlayer.seekTo(position, true);

        timePopup.dismiss();
    }

    /**
     * Shows the name of the quality now current in the quality centre.
     */
    @Override
    public void onQualityChange() {
        playerQualityButton.setText(mediaPlayer.getQualityCenter().getCurrentQuality().name);
    }

    /**
     * The selected state of the queue button shows whether the content is in the queue.
     */
    public void updateQueueButtonText() {
        playerQueueButton.setSelected(shortContentInfoVideo.inQueue);
    }

    @Override
    protected void onInitialize(MovieVideoOutputData data) {
        super.onInitialize(data);
        GAHelper.trackVideo(GAHelper.Video.Superstart);
        updateQueueButtonText();
    }

    /**
     * The dialog cannot be cancelled; its only button closes the screen.
     */
    @Override
    protected void showErrorDialog(int errorMessage) {
        Builder builder = new Builder(this, true);
        builder.setTitle(VideoPlayerResources.R.string.error);
        builder.setMessage(errorMessage);
        builder.setPositiveButton(VideoPlayerResources.R.string.error_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /* **************************** HANDLER  ****************************************  */
    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only 1111 reports the message as handled. The other cases fall through to return false,
        // and the result of super.handleMessage is ignored.
        switch(msg.what) {
            case 1152:
                // соединение восстановлено
                mWaitingForConnection = false;
                videoLayout.removeCallbacks(mConnectionRun);
                onResume();
            break;
            case 1111:
                // обновляем
                onResume();
                return true;
            case 1174:
                // изменение очереди
                if (shortContentInfoVideo == msg.obj) {
                    boolean result = msg.arg1 > 0;
                    boolean fromMainScreen = msg.arg2 > 0;
                    if (fromMainScreen) {
                        // обновляем кнопку очереди
                        shortContentInfoVideo.inQueue = result;
                        updateQueueButtonText();
                    }
                }
            break;
        }

        return false;
    }
    /**************************** HANDLER  end  ****************************************  */

    @Override
    protected void onPause() {
        super.onPause();
        Counter.sharedInstance().onPauseActivity(this);
    }

    /**
     * Stops receiving presenter messages while hidden and sends view message 1099; onStart
     * subscribes again.
     */
    @Override
    protected void onStop() {
        super.onStop();

        Presenter.getInst().unsubscribe(this);
        Presenter.getInst().sendViewMessage(1099);
    }

    /**
     * Runs on the UI thread. It marks the splash as shown, switches to view mode 2 when state is
     * 1, and fades out the splash over 1000 ms if it is still visible.
     */
    @Override
    public void onLoad(final int state) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mSplashAnimation.setAnimationShowed(true);
                if (state == 1) {
                    videoPleerBack.setViewMode(2);
                }
                if (ivi_banner.getVisibility() != View.GONE) {
                    mSplashAnimation.setAnimationType(SplashAnimation.AlphaAnimationType.HIDE);
                    startAlphaAnimationView(ivi_banner, SplashAnimation.AlphaAnimationType.HIDE, 1000);
                }
            }
        });

    }

    /**
     * Does nothing while the screen is finishing. It sets the waiting flag that onResume and
     * onStart check. OK cancels the retry and closes the screen; the settings button opens system
     * settings, and onResume takes up the retries on return.
     */
    protected void showConnectionProblemDialog() {
        if (!isFinishing()) {
            mWaitingForConnection = true;
            Builder builder = new Builder(this, true);
            builder.setPositiveButton(VideoPlayerResources.R.string.error_ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    videoLayout.removeCallbacks(mConnectionRun);
                    finish();
                }
            });
            builder.setTitle(VideoPlayerResources.R.string.error);
            builder.setCancelable(false);
            builder.setMessage(VideoPlayerResources.R.string.error_network_text);
            builder.setNegativeButton(VideoPlayerResources.R.string.button_settings, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            });
            // Avoids stacking a second dialog when the error is reported again while one is
            // showing.
            if (dialog == null || !dialog.isShowing()) {
                dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    public void onFatalError() {
        finish();
    }

    /**
     * Both steps are posted on the splash view, so they run on the UI thread. The splash fades in
     * over 500 ms, then after SPLASH_BEFORE_PLAYBACK_DURATION it fades out over 1000 ms if it is
     * still visible.
     */
    @Override
    public void onStartPlayback() {
        GAHelper.trackVideo(GAHelper.Video.video_start);
        ivi_banner.post(new Runnable() {

            @Override
            public void run() {
                mSplashAnimation.setAnimationType(SplashAnimation.AlphaAnimationType.SHOW);
                startAlphaAnimationView(ivi_banner, SplashAnimation.AlphaAnimationType.SHOW, 500);
            }
        });
        ivi_banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ivi_banner.getVisibility() != View.GONE) {
                    mSplashAnimation.setAnimationType(SplashAnimation.AlphaAnimationType.HIDE);
                    startAlphaAnimationView(ivi_banner, SplashAnimation.AlphaAnimationType.HIDE, 1000);
                }
            }
        }, SPLASH_BEFORE_PLAYBACK_DURATION);
    }

    /**
     * State 1 gives free rotation, and mode 2 once the splash has shown. Other states follow the
     * ad type: video ads use mode 1, rich-media ads lock landscape and use mode 3, and other types
     * use mode 3 with free rotation.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onPlayStateChanged(AvdController.State state) {
        switch (state.state) {
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                if (mSplashAnimation.isAnimationShowed()) {
                    videoPleerBack.setViewMode(2);
                }
            break;
            default:
                /**
                 * AVD stuff
                 */
                switch (state.avdType) {
                    case VIDEO:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        videoPleerBack.setViewMode(1);
                    break;
                    case MRAID:
                        // Sensor landscape, which allows both landscape sides, is used on API 9
                        // and later; older versions get the fixed landscape constant.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                        videoPleerBack.setViewMode(3);
                    break;
                default:
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    videoPleerBack.setViewMode(3);
                    break;
                }
            break;
        }
    }

    @Override
    public void onTick(int time, final int total) {
    }

    /**
     * Both labels are refreshed on each time tick, so the total can change once the player reports
     * a real duration.
     */
    @Override
    protected void onTime(int currentTime) {
        updateElapsedTime(getCurrentPositionInSeconds());
        updateTotalDurationTime(getTotalDurationInSeconds());
    }

    protected void updateElapsedTime(int seconds) {
        timeTextLeft.setText(secondToString(seconds));
    }

    protected void updateTotalDurationTime(int seconds) {
        textDuration.setText(secondToString(seconds));
    }

    @Override
    protected View getLoader() {
        return loaderView;
    }

    /**
     * Player progress is ignored during a drag, so the thumb does not jump back under the user's
     * finger.
     */
    @Override
    protected void onProgress(int progress) {
        if (!trackingSeekBar) {
            videoSeekBar.setProgress(progress);
        }
    }

    @Override
    protected void remainToPlay(int remain) {
    }

    /**
     * Remaining ad time is getSumDuration for the current ad minus the current position, clamped
     * to 0. For example, 30 at position 12 gives 18. At 0 the label is left empty. The skip button
     * is shown only when the current ad can be skipped.
     */
    @Override
    protected void onAvdRefresh() {
        int curAvd = avdController.getCurrentAvdIndex();
        int time = avdController.getSumDuration(curAvd) - avdController.getCurrentPosition();
        if (time < 0) {
            time = 0;
        }

        avdBottomText.setVisibility(View.VISIBLE);
        String text = getAvdText(curAvd, time);
        avdBottomText.setText(time == 0 ? "" : text);

        skipAvdButton.setVisibility(avdController.currentCanSkip() ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the ad countdown once the main video is being refreshed, in case it was still showing.
     */
    @Override
    protected void onVideoRefresh() {
        super.onVideoRefresh();
        //Если видео доигрывает дольше чем покажутся последние секунды авда, то не показываем этого текст
        if (avdBottomText.getVisibility() == View.VISIBLE) {
            avdBottomText.setVisibility(View.GONE);
        }
    }

    /**
     * Skipped until the player exists. The label shows the entry the quality centre picks from the
     * given list.
     */
    @Override
    protected void setQuality(List<QualityCenter.Quality> list) {
        if (mediaPlayer != null) {
            playerQualityButton.setText(mediaPlayer.getQualityCenter().getCurrentFromList(list).name);
        }
    }

    /**
     * Null data leaves the title as it is. For non-video content carrying episode data, a season
     * of -1 selects the episode-only format, and any other season selects the season-and-episode
     * format.
     */
    @Override
    protected void refreshTitle(ShortContentInfo data) {
        if (data != null) {
            textTitle.setText(data.title);
            if (data.isVideo) {
                textTitle.setText(data.title);
            } else {
                String title;
                if (data.complation != null && !TextUtils.isEmpty(data.title)) {
                    // в компиляции пока пихаем поле title!
                    title = data.title;
                } else {
                    title = data.title;
                }
                textTitle.setText(title);
                // если это блок и несет данные
                if (data.videoForPlayer != null) {
                    if (data.videoForPlayer.season == -1) { // без сезона
                        title = getString(R.string.player_title_seria, title, (data.videoForPlayer.episode));
                        textTitle.setText(title);
                    } else { // с сезоном
                        textTitle.setText(getString(R.string.player_title_season, title,
                                (data.videoForPlayer.season), (data.videoForPlayer.episode)));
                    }
                }
            }
        }
    }

    @Override
    protected IVideoPlayerBack getVideoPlayerBack() {
        return videoPleerBack;
    }

    /**
     * Returns fresh, stateless factories, which the base class can carry through a Parcel.
     */
    @Override
    protected RpcAvdContextFactory getRpcAvdContextFactory() {
        return new MovieRpcAvdContextFactory();
    }

    @Override
    protected IAdvDatabase.Factory getDatabaseFactory() {
        return new MovieDatabaseFactory();
    }

    @Override
    protected void onChangeMode() {
        //nothing is needed here
    }

    /**
     * Integer division truncates, so 5999 ms reads as 5 seconds.
     */
    @Override
    protected int getCurrentPositionInSeconds() {
        return mediaPlayer.getRealCurrentPosition() / 1000;
    }

    /**
     * Uses the player's duration when it has one. If that gives 0, for example before the media is
     * prepared, it falls back to the duration in the video data. It returns 0 when neither is
     * available.
     */
    @Override
    protected int getTotalDurationInSeconds() {
        int d = 0;
        if (mediaPlayer != null) {
            d = (int) (mediaPlayer.getRealDuration() / 1000);
        }
        if (d == 0 && (videoFull != null)) {
            // берём продолжительность из данных видео
            d = videoFull.duration;
        }
        return d;
    }

    protected String getAvdText(int curAvd, int time) {
        int countAvd = avdController.getAvdCount();
        String NumAvd = String.valueOf(countAvd);
        String currentAvd = String.valueOf(curAvd + 1);
        int sum = avdController.getSumDuration();
        String timeForStartVideo = String.valueOf(time);
        String text;
        // Two or more seconds left shows the counter text, while under two seconds shows the
        // title instead. curAvd + 1 makes the ad number start at 1.
        if (time >= 2) {
            // The "n of m" format is used only when there is more than one ad. For example, ad
            // index 0 of 3 with 18 seconds left passes "1", "3" and "18".
            if (countAvd > 1) {
                text = getString(VideoPlayerResources.R.string.avd_bottom_text, currentAvd, NumAvd, timeForStartVideo);
            } else {
                text = getString(VideoPlayerResources.R.string.avd_bottom_text_one, timeForStartVideo);
            }
        } else {
            // Если осталось меньше двух секунд до начала фильма, то пишем название фильма
            ShortContentInfo content = getContentInfo();
            text = VideoPlayerUtils.getAvdTitle(getResources(), content);
        }
        return text;
    }

    /**
     * HIDE fades from opaque to transparent, SHOW the other way, with mSplashAnimation as the
     * listener. No animation starts while a hide is in progress, so a fade-in cannot cut off a
     * fade-out.
     */
    protected void startAlphaAnimationView(final View view, SplashAnimation.AlphaAnimationType type, final long duration) {
        AlphaAnimation alphaAnimation;

        if (type == SplashAnimation.AlphaAnimationType.HIDE) {
            alphaAnimation = new AlphaAnimation(1, 0);

        } else {
            alphaAnimation = new AlphaAnimation(0, 1);
        }
        alphaAnimation.setDuration(duration);
        alphaAnimation.setAnimationListener(mSplashAnimation);
        if (!mSplashAnimation.isHideAnimationOnProgress()) {
            view.startAnimation(alphaAnimation);
        }
    }
    /**
     * Keeps the splash view's visibility in step with the fades: it becomes visible when a show
     * starts and gone when a hide ends. After a hide it tells the ad controller that the splash
     * has gone.
     */
    protected SplashAnimation.SplashAnimationListener mSplashAnimationListener = new SplashAnimation.SplashAnimationListener() {

        @Override
        public void onAnimationStart(SplashAnimation.AlphaAnimationType type) {
            if (type == SplashAnimation.AlphaAnimationType.SHOW) {
                ivi_banner.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(SplashAnimation.AlphaAnimationType type) {
            if (type == SplashAnimation.AlphaAnimationType.HIDE) {
                ivi_banner.setVisibility(View.GONE);
                if (avdController != null) {
                    avdController.onSplashHided();
                }
            }
        }
    };

    /**
     * Releasing D-pad centre toggles playback anywhere on the screen. The event still goes to
     * super, so the focused view also receives it.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent ke) {
        if (ke.getAction() == KeyEvent.ACTION_UP) {
            if (ke.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                onPlayPauseClick();
            }
        }
        return super.dispatchKeyEvent(ke);
    }

    /**
     * Subclasses choose the layout. It must contain every view id that initializeViews and
     * recreateView look up.
     */
    protected abstract int getLayoutId();

    //******************************* Фабрики для реализации интерфейсов ********************************
    public static class MovieRpcAvdContextFactory implements RpcAvdContextFactory {
        /**
         * The factory holds no state: writeToParcel writes nothing, and createFromParcel returns a
         * new instance. newArray throws, so arrays of it cannot be rebuilt from a Parcel.
         */
        public static Parcelable.Creator<RpcAvdContextFactory> CREATOR = new Parcelable.Creator<RpcAvdContextFactory>() {
            @Override
            public RpcAvdContextFactory[] newArray(int size) {
                throw new UnsupportedOperationException();
            }

            @Override
            public RpcAvdContextFactory createFromParcel(Parcel source) {
                return new MovieRpcAvdContextFactory();
            }
        };
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        /**
         * Builds the ad context from the full video context and play position, using the app
         * database singleton.
         */
        @Override
        public RpcAvdContext create(RpcContext fullVideoContext, int playPos) {
            return BaseRpcContextCreator.create(fullVideoContext, playPos, Database.getInstance());
        }
    }

    /**
     * Stateless parcelable factory like the one above; create returns the shared Database
     * singleton, not a new database.
     */
    public static class MovieDatabaseFactory implements IAdvDatabase.Factory {
        public static Parcelable.Creator<IAdvDatabase.Factory> CREATOR = new Parcelable.Creator<IAdvDatabase.Factory>() {
            @Override
            public IAdvDatabase.Factory[] newArray(int size) {
                throw new UnsupportedOperationException();
            }

            @Override
            public IAdvDatabase.Factory createFromParcel(Parcel source) {
                return new MovieDatabaseFactory();
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public IAdvDatabase create() {
            return Database.getInstance();
        }
    }
}
