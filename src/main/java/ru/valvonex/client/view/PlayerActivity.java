/*
 * Runs the video player screen. It connects the player panel, seek bar, ad overlays,
 * recommendation drawer and end screen to mPlaybackFlowController, which reports back through
 * onInitialize, onTick, onFinish and the refresh and media-player callbacks. When onInitialize
 * finds the content cannot simply play, it opens a chain of billing dialogs: purchase, payment
 * chooser, subscription landing and certificate activation. The result listener of each dialog
 * reopens the purchase dialog. Cast devices are discovered only between performOnResume and
 * performOnPause through the shared RemoteDeviceController singleton, and while output is remote
 * the playback state is mirrored to MediaRemoteController. View updates from callbacks that may
 * run off the main thread are posted with runOnUiThread.
 */
package ru.valvonex.client.view;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;
import com.dalmebex.mast.MASTAdView;
import com.dalmebex.mast.UrlOpenListener;

import java.util.Map;

import junit.framework.Assert;

import org.lucasr.twowayview.TwoWayView;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.billing.IviPurchaser;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.media.EndScreenController;
import ru.valvonex.client.media.IviVideoPlayerBack;
import ru.valvonex.client.media.MovieVideoOutputData;
import ru.valvonex.client.media.SlidingDrawerRecommendation;
import ru.valvonex.client.media.TimePopup;
import ru.valvonex.client.media.mediacontrol.IviMediaRemoteControlService;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.client.utils.AdvUtils;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.utils.ContinueWatchReminder;
import ru.valvonex.client.utils.CustomFont;
import ru.valvonex.client.utils.ErrorHelper;
import ru.valvonex.client.utils.NotificationUtils;
import ru.valvonex.client.utils.TargetUtils;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.widget.AdapterWatchElse;
import ru.valvonex.client.view.widget.PlayerEpisodesAdapter;
import ru.valvonex.client.view.widget.SeeAlsoView;
import ru.valvonex.framework.billing.BillingPurchase;
import ru.valvonex.framework.billing.IviCertificate;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.media.PlayerError;
import ru.valvonex.framework.media.base.BasePlaybackFlowController;
import ru.valvonex.framework.media.base.MediaAdapterController;
import ru.valvonex.framework.media.base.MediaPlayerProxy;
import ru.valvonex.framework.media.base.PlaybackInfoProvider;
import ru.valvonex.framework.media.base.PlaybackSessionController;
import ru.valvonex.framework.media.base.VideoPlayerBack;
import ru.valvonex.framework.media.mediacontrol.MediaRemoteController;
import ru.valvonex.framework.media.remoteplayer.RemoteDevice;
import ru.valvonex.framework.media.remoteplayer.RemoteDeviceController;
import ru.valvonex.framework.model.BaseEpisodesAdapter;
import ru.valvonex.framework.model.ContentUtils;
import ru.valvonex.framework.model.EpisodesProvider;
import ru.valvonex.framework.model.GrootCastAvailableTracker;
import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.RequestRetrier;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.model.groot.GrootActivateCodeClickContent;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootManager;
import ru.valvonex.framework.model.groot.GrootPriceClick;
import ru.valvonex.framework.model.groot.GrootPriceSelection;
import ru.valvonex.framework.model.groot.GrootTrackData;
import ru.valvonex.framework.model.value.Adv;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.model.value.RpcContext;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.model.value.Watermark;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseErrorHelper;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.DateUtils;
import ru.valvonex.framework.utils.Dialogs;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.Serializer;

/**
 * Implements the listener interfaces itself, so the same instance handles view clicks, agreement
 * link clicks, seek bar drags, drawer changes and episode clicks, and is passed to builders and
 * adapters as the listener.
 */
public class PlayerActivity extends BaseMoviePlayerActivity implements
        View.OnClickListener, ViewUtils.OnLinkClickListener,
        SeekBar.OnSeekBarChangeListener, SlidingDrawerRecommendation.OnDrawerChangedListener, BaseEpisodesAdapter.OnEpisodeClickListener {

    /**
     * Block id given to GrootHelper when playback is started from the "watch this instead?" popup
     * in showPopup.
     */
    private static final String BLOCK_PLAYER_SIMILAR = "player_similar";

    /**
     * Read from the "from_notification" extra or from saved state. While true, needToStartPaused
     * reports it and onBufferingUpdate pauses playback once real content (not an ad) starts
     * playing, then clears it so the pause happens once.
     */
    private boolean mIsOpenFromNotification = false;

    /**
     * Set together with mPurchaseVersionInfo each time a purchase dialog is built, and set back to
     * -1 and null by resetPurchaseDialog when that dialog goes away.
     */
    private int mPurchaseAppVersion = -1;
    private VersionInfo mPurchaseVersionInfo = null;
    private BasePurchaseDialog mPurchaseDialog = null;
    /**
     * Holds only the connection-problem dialog. It stops a second copy from stacking on top and
     * lets onNetworkConnected close it.
     */
    private Dialog mErrorDialog = null;

    /**
     * True from onStartTrackingTouch to onStopTrackingTouch, by touch or by D-pad. While it is
     * set, onProgress leaves the seek bar alone so playback ticks do not move the thumb away from
     * the user.
     */
    private boolean mTrackingSeekBar = false;
    protected EndScreenController mEndScreenController;
    protected SlidingDrawerRecommendation mSlidingDrawer;
    protected IviVideoPlayerBack mVideoPlayerBack;
    private TextView mAdvBottomText, mTitleText;
    private View mWarningText;
    protected SeekBar mSeekBar;
    private ViewGroup mPlayerLayout;
    private View mVideoPlayerOverflowView;
    private LinearLayout mRemoteConnectLayout;
    /**
     * Mirrors whether the ad-owner dialog opened by showAdvDialog is up, so that
     * goToAdvOwnerWithDialog does not open a second one.
     */
    private boolean mAdvDialogVisible;

    private TwoWayView mVideoGallery;

    private ImageButton mPlayPauseButton;
    private TimePopup mTimePopup;
    private TextView mDurationText, mTimeLeftText, mSkipAdvButton, mGoToAdvButton;
    private View mIviPlusButton;

    private AdapterWatchElse mAdapterWatchElse;
    /**
     * Created anew on each resume once version info arrives, registered with
     * RemoteDeviceController, then removed and nulled in performOnPause.
     */
    private RemoteDeviceController.OnDeviceEventsListener mCastAvailableTracker;
    /**
     * Each of these three controllers is non-null while its dialog exists, and is cleared in its
     * own dismiss listener. The isXxxDialogShowing helpers read them so onInitialize does not open
     * a purchase dialog over another billing dialog.
     */
    private DialogController mChoosePaymentController;
    private DialogController mIviPlusLandingController;
    private DialogController mActivateCertificateController;
    private PlayerEpisodesAdapter mEpisodesAdapter;

    /**
     * Cleared in performOnStop and restored after the next onInitialize check. The first failed
     * initialization after the activity comes back to the foreground therefore does not pop the
     * purchase dialog by itself.
     */
    private boolean mShowPurchaseDialogAllowed = true;
    private MediaRemoteController mMediaRemoteController;

    /**
     * Builds a back stack of the main activity followed by the player, so that leaving a player
     * opened from this intent returns to the main screen instead of exiting the task.
     */
    public static PendingIntent getPendingIntent(Context context, Bundle intentArgs) {
        Intent mainActivityIntent = new Intent(context, TargetUtils.getMainActivityClass());
        Intent videoActivityIntent = new Intent(context, TargetUtils.getPlayerActivityClass());
        videoActivityIntent.putExtras(intentArgs);

        final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(mainActivityIntent);
        taskStackBuilder.addNextIntent(videoActivityIntent);

        // Request code 0 means every call targets the same PendingIntent slot. On KitKat the
        // previous intent is cancelled and replaced; on other versions it is reused with the new
        // extras written over the old ones.
        return taskStackBuilder.getPendingIntent(0, Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT ?
                PendingIntent.FLAG_CANCEL_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Runs after each page of episodes loads and decides what the end screen offers next. The
     * success flag is not read; only what the adapter now holds matters.
     */
    private final EpisodesProvider.OnEpisodesLoadListener mOnEpisodesLoadListener = new EpisodesProvider.OnEpisodesLoadListener() {

        @Override
        public void onEpisodesLoadFinished(final boolean success) {
            // If the adapter already knows the following episode, a copy of the series info is
            // pointed at that episode. The shared content object is left unchanged and the copy
            // becomes the end screen's next item.
            final Video nextVideo = mEpisodesAdapter.getNextEpisode(mPlaybackFlowController.isRemote());
            if (nextVideo != null) {
                final ShortContentInfo content = mEpisodesAdapter.getContentInfo().copy();
                content.videoForPlayer = nextVideo;
                mEndScreenController.setNextContent(content);
            } else {
                // No next episode is in memory yet. If more pages exist, this same listener is
                // passed again, so pages keep loading until an episode is found or the list ends.
                // After that the flow controller's own next content is used.
                if (mEpisodesAdapter.hasNextEpisodes()) {
                    mEpisodesAdapter.loadNextEpisodes(this);
                } else {
                    mEndScreenController.setNextContent(mPlaybackFlowController.getNextContent(mPlaybackFlowController.isRemote()));
                }
            }
        }
    };
    /**
     * Used by the error dialogs whose only way out is closing the player.
     */
    private final DialogInterface.OnClickListener mErrorDialogOkButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    };
    /**
     * Drops the current user and opens page 2 of the main activity with CLEAR_TOP. It passes the
     * current player extras under "player_extras" and a "start_player" flag, so the main screen
     * receives what it needs to reopen this content.
     */
    private final DialogInterface.OnClickListener mErrorDialogAuthButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            UserController.getInstance().resetIviUser(Database.getInstance());

            final Bundle bundle = new Bundle();
            bundle.putBundle("player_extras", getIntent().getExtras());
            bundle.putBoolean("start_player", true);
            BaseMainActivity.showPage(PlayerActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP, 2, bundle);
        }
    };

    /**
     * Maps system media controls (notification or lock screen, through MediaRemoteController) onto
     * the flow controller while playback is on a cast device.
     */
    private final MediaRemoteController.MediaControlsListener mMediaControlsListener = new MediaRemoteController.MediaControlsListener() {
        @Override
        public void onPause() {
            mPlaybackFlowController.pause();
        }

        @Override
        public void onPlay() {
            mPlaybackFlowController.resume();
        }

        @Override
        public void onFastForward() {
            mPlaybackFlowController.fastForward();
        }

        @Override
        public void onRewind() {
            mPlaybackFlowController.rewind();
        }

        @Override
        public void onNext() {
            // When nothing follows the current item, the player closes instead of staying on
            // finished content.
            if (!mPlaybackFlowController.playNext()) {
                finish();
            }
        }

        @Override
        public void onCancelControl() {
            // Stopping control from outside disconnects the cast device. onDeviceConnected then
            // receives a null new device and stops MediaRemoteController.
            RemoteDeviceController.INSTANCE.disconnect();
        }

        @Override
        public void onStartControl() {
            updateRemoteControlMediaInfo();
        }

        @Override
        public void onSystemVolumeChanged(float relative) {
            // Hardware volume keys are forwarded as a relative level to the connected device, and
            // only when it reports volume control. With no device or no volume support the change
            // is ignored.
            final RemoteDevice connectedDevice = RemoteDeviceController.INSTANCE.getConnectedDevice();
            if (connectedDevice != null && connectedDevice.hasVolumeControl()) {
                connectedDevice.setVolume(relative);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.video_player;
    }

    @Override
    public void onBackPressed() {
        // Back closes overlays one at a time in this order: drawer, then localization list, then
        // quality list. Only when none is open does it leave the player.
        if (mSlidingDrawer.isOpened()) {
            mSlidingDrawer.close();
        } else if (mVideoPlayerBack.isLocalizationSelectVisible()) {
            mVideoPlayerBack.hideLocalizationSelect();
        } else if (mVideoPlayerBack.isQualitySelectVisible()) {
            mVideoPlayerBack.hideQualitySelect();
        } else {
            // Resets the shared static counter kept by MediaAdapterController and posts view
            // message 6203 to the presenter before the activity actually leaves. The title-text
            // click does the same before finishing.
            MediaAdapterController.countOfDecreases = 0;
            Presenter.getInst().sendViewMessage(6203);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so that the flag is already false while the base class
        // builds the screen.
        BaseConstants.sUsingAndroidTvUiNow = false;
        super.onCreate(savedInstanceState);

        // mVideoPlayerBack is assigned only in initializeViews, so this line relies on
        // super.onCreate having run that method already. Panels start hidden until playback shows
        // them.
        mVideoPlayerBack.hideVideoPanels();

        mSlidingDrawer = (SlidingDrawerRecommendation) findViewById(R.id.sliding_drawer);
        mSlidingDrawer.setOnDrawerChangedListener(this);
        // Trailers get no recommendation drawer at all.
        if (mPlaybackFlowController.isTrailer()) {
            mSlidingDrawer.setVisibility(View.GONE);
        }


        // Built once per activity on the end-screen view from the layout. onConfigurationChanged
        // does not rebuild it, so it keeps its state across rotations. It starts hidden until
        // onTick or onFinish shows it.
        mEndScreenController = new EndScreenController(Constants.getBaseAppVersion(), 2182, 923, findViewById(R.id.end_screen_layout));
        mEndScreenController.setVideoPlayerController(mPlaybackFlowController);
        mEndScreenController.hideEndScreen();

        // Handles the notification flag from the launching intent. onNewIntent repeats this for
        // later intents.
        processCpaData();

        mVideoPlayerOverflowView = findViewById(R.id.video_player_overflow_view);

        initializeRemoteConnectBanner();

        findViewById(R.id.player_share_button).setOnClickListener(this);
        findViewById(R.id.player_remote_connect_button).setOnClickListener(this);

        // The device controller is a process-wide singleton. It is initialised here and shut down
        // with disconnect and done in onDestroy. Discovery itself is only started on resume.
        RemoteDeviceController.INSTANCE.init(this, Constants.getBaseAppVersion());
        mMediaRemoteController = new MediaRemoteController(this, mMediaControlsListener, IviMediaRemoteControlService.class);
    }

    @Override
    protected void onDestroy() {
        // The end screen is hidden before the remote device is released and before the base class
        // tears down.
        if (mEndScreenController.isEndScreenVisible()) {
            mEndScreenController.hideEndScreen();
        }

        RemoteDeviceController.INSTANCE.disconnect();
        RemoteDeviceController.INSTANCE.done();

        super.onDestroy();
    }

    protected String getConnectedStatusText() {
        final RemoteDevice connectedDevice = RemoteDeviceController.INSTANCE.getConnectedDevice();
        // Status line for media controls: the cast target's friendly name from its
        // ConnectableDevice, or the local-playback text when no device is connected.
        return connectedDevice != null ? getString(R.string.cast_to, connectedDevice.getConnectableDevice().getFriendlyName()) : getString(R.string.playback_local);
    }

    @Override
    protected void onAdvDialogOkClick(Adv adv, String url, Intent intent, boolean log) {
        // Reports the click to the MRAID ad view first, then lets the base class open the ad link.
        if (mMraidView != null) {
            mMraidView.submitClick(true);
        }
        super.onAdvDialogOkClick(adv, url, intent, log);
    }

    /**
     * Reports the declined click to the MRAID ad view. The base implementation is not called here.
     */
    @Override
    protected void onAdvDialogCancel() {
        if (mMraidView != null) {
            mMraidView.submitClick(false);
        }
    }

    @Override
    public void onAdvRefresh(final ShortContentInfo contentInfo, final PlaybackSessionController controller) {
        // Subscribers never see the ad caption or the skip and go-to buttons. Text and flags are
        // computed on the calling thread and only the view changes are posted.
        if (!UserController.getInstance().hasActiveSubscription()) {
            final String advBottomText = AdvUtils.getAdvBottomText(this, controller, contentInfo);
            final boolean canSkipCurrentAdv = controller.canSkipCurrentAdv();
            final boolean needShowGoToAdvButton = controller.needShowGoToAdvButton();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdvBottomText.getVisibility() != View.VISIBLE) {
                        mAdvBottomText.setVisibility(View.VISIBLE);
                    }
                    mAdvBottomText.setText(advBottomText);

                    ViewUtils.setViewVisible(mSkipAdvButton, canSkipCurrentAdv);
                    ViewUtils.setViewVisible(mGoToAdvButton, needShowGoToAdvButton);
                }
            });
        }
        // The remote state is sent even for subscribers. The position is a fixed negative value,
        // separate from the -1 and -2 this class uses elsewhere, and the status line carries the
        // ad caption.
        if (mPlaybackFlowController.isRemote()) {
            mMediaRemoteController.updatePlayState(-3L, !controller.isPaused(),
                    AdvUtils.getAdvBottomText(this, controller, contentInfo), getConnectedStatusText());
        }
    }

    @Override
    public void onVideoRefresh(ShortContentInfo contentInfo, PlaybackSessionController controller, boolean paused, int total, int current, int bufferPosition) {
        // Once content is playing, the ad caption from onAdvRefresh is hidden.
        super.onVideoRefresh(contentInfo, controller, paused, total, current, bufferPosition);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtils.hideView(mAdvBottomText);
            }
        });
        if (mPlaybackFlowController.isRemote()) {
            String playbackStatus;
            // Mapping for the remote status line. When paused, the status is "paused" and keeps
            // the real position. When not paused, COMPLETED and PREPARING report position -1 with
            // their own text, and any other state reports "playing" at the current position. For
            // example, current=125000 while PREPARING sends -1 with the initialization text.
            int playPosition = current;
            if (controller.isPaused()) {
                playbackStatus = getString(R.string.playback_paused);
            } else {
                switch (mPlaybackFlowController.getMediaPlayer().getPlaybackState()) {
                    case COMPLETED:
                        playbackStatus = getString(R.string.playback_finished);
                        playPosition = -1;
                        break;
                    case PREPARING:
                        playbackStatus = getString(R.string.playback_initialization);
                        playPosition = -1;
                        break;
                    default:
                        playbackStatus = getString(R.string.playback_playing);
                        break;
                }
            }
            // The play flag comes from the media player itself, not from the paused argument, so
            // it can differ from controller.isPaused during state changes.
            mMediaRemoteController.updatePlayState(playPosition, mPlaybackFlowController.getMediaPlayer().isPlaying(),
                    playbackStatus, getConnectedStatusText());
        }
    }

    @Override
    protected void initializeViews() {
        super.initializeViews();

        // This method also runs again from onConfigurationChanged after views are rebuilt. Every
        // field is therefore looked up again here instead of being cached once.
        mSlidingDrawer = (SlidingDrawerRecommendation) findViewById(R.id.sliding_drawer);
        mSlidingDrawer.setOnDrawerChangedListener(this);
        if (mPlaybackFlowController.isTrailer()) {
            mSlidingDrawer.setVisibility(View.GONE);
        }

        // Starts hidden with no listener. showIviPlusButton attaches a listener that carries the
        // version info needed for the purchase.
        mIviPlusButton = findViewById(R.id.ivi_plus_button);
        mIviPlusButton.setOnClickListener(null);
        ViewUtils.hideView(mIviPlusButton);

        mVideoGallery = (TwoWayView) findViewById(R.id.gallery);
        mVideoGallery.setItemsCanFocus(true);
        mVideoGallery.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        mVideoGallery.setHorizontalScrollBarEnabled(false);

        // The drawer type can be set only when content info is already known. Before onInitialize
        // has run, both gallery adapters are still null, so applySeeAlsoAdapter leaves the gallery
        // empty.
        final ShortContentInfo contentInfo = mPlaybackFlowController != null ? mPlaybackFlowController.getContentInfo() : null;
        if (contentInfo != null) {
            applySeeAlsoType(isSerial(contentInfo));
        }
        applySeeAlsoAdapter(isSeries());

        mWarningText = findViewById(R.id.smoking_warning);

        mTitleText = ((TextView) findViewById(R.id.player_title_text));
        mTitleText.setOnClickListener(this);

        // Must be initialized before addMraidView at the end of this method, which inserts the ad
        // view into it.
        mVideoPlayerBack = (IviVideoPlayerBack) findViewById(R.id.video_player_back);
        mVideoPlayerBack.initialize(mPlaybackFlowController, mPlaybackFlowController.getContentSettingsController(), this);
        mVideoPlayerBack.setIsTrailer(mPlaybackFlowController.isTrailer());

        mPlayerLayout = (ViewGroup) findViewById(R.id.player_layout);
        mPlayerLayout.setOnClickListener(this);

        mSeekBar = (SeekBar) findViewById(R.id.player_seek_bar);
        mSeekBar.setOnSeekBarChangeListener(this);

        // D-pad left and right on the focused seek bar act like a drag: the key press calls
        // onStartTrackingTouch and the release calls onStopTrackingTouch, which seeks.
        mSeekBar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                boolean result = false;

                // Key presses return false so the SeekBar's own key handling still moves the
                // progress. Every key release is consumed, whatever its key code.
                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN: {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                                onStartTrackingTouch(mSeekBar);
                                break;
                            }
                        }

                        break;
                    }
                    case KeyEvent.ACTION_UP: {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                                onStopTrackingTouch(mSeekBar);
                                break;
                            }
                        }

                        result = true;

                        break;
                    }
                }

                return result;
            }
        });

        mPlayPauseButton = (ImageButton) findViewById(R.id.player_play_pause_button);
        // Starts with the pause icon, which assumes playback will run. setPlayPauseButtonState
        // corrects it from the player callbacks.
        mPlayPauseButton.setImageResource(R.drawable.button_pause);
        mPlayPauseButton.setOnClickListener(this);

        // A single popup is reused for every drag. It is shown in onStartTrackingTouch,
        // repositioned in onProgressChanged and dismissed in onStopTrackingTouch.
        mTimePopup = new TimePopup(this);

        mDurationText = (TextView)findViewById(R.id.player_duration_text);
        mTimeLeftText = (TextView)findViewById(R.id.player_time_left_text);

        mAdvBottomText = ((TextView) findViewById(R.id.bottom_adv_text));
        mSkipAdvButton = (TextView) findViewById(R.id.skip_adv);
        mGoToAdvButton = (TextView) findViewById(R.id.go_to_adv);

        mSkipAdvButton.setOnClickListener(this);
        mGoToAdvButton.setOnClickListener(this);

        // The ad view may already exist when views are rebuilt, so it is placed into the new panel
        // here. If it is created later, onMraidViewCreated places it instead.
        addMraidView();
    }

    @Override
    protected void onMraidViewCreated(MASTAdView mMraidView) {
        super.onMraidViewCreated(mMraidView);
        addMraidView();
    }

    private void addMraidView() {
        // Idempotent: if the ad view already sits in mVideoPlayerBack, nothing changes. If it is
        // attached anywhere else, for example to a panel discarded by a rotation, it is detached
        // first, because Android refuses to add a view that still has a parent.
        if (mMraidView != null) {
            final ViewParent parent = mMraidView.getParent();
            if (parent != null) {
                if (parent == mVideoPlayerBack) {
                    return;
                }
                ((ViewGroup) parent).removeView(mMraidView);
            }
            if (mVideoPlayerBack != null) {
                // Index 0 makes the ad view the first child, so it is drawn below the player's
                // other overlays.
                mVideoPlayerBack.addView(mMraidView, 0);
            }
        }
    }

    @Override
    protected UrlOpenListener getUrlOpenListener() {
        // The ad SDK may report URL opens off the main thread, so the confirmation dialog is
        // posted to the UI thread.
        return new UrlOpenListener() {
            @Override
            public void onUrlOpening(final String url, MASTAdView mastAdView) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        goToAdvOwnerWithDialog(url);
                    }
                });
            }
        };
    }

    /**
     * Создает view c id = viewId по шаблону view с layoutId
     */
    private void recreateView(int viewId, int layoutId, boolean isInclude) {
        // Replaces the view with id viewId by a fresh inflation of layoutId in the same parent
        // slot. The junit asserts throw if the view, its parent or its index cannot be found.
        final View oldView = findViewById(viewId);
        Assert.assertNotNull("4028818A51CFBE2E0151CFC6780F0004", oldView);
        final ViewGroup parent = (ViewGroup)oldView.getParent();
        Assert.assertNotNull("4028818A51CFBE2E0151CFD421FE0007", parent);
        final int index = parent.indexOfChild(oldView);
        Assert.assertTrue("4028818A51CFBE2E0151CFC6E4710006", 0 <= index);
        parent.removeViewAt(index);

        View newView;
        // With isInclude, the layout is inflated without a parent, so its root gets no layout
        // params and takes the old view's params. Otherwise it is inflated against the parent
        // without attaching, so the params come from the layout file.
        if (isInclude) {
            newView = getLayoutInflater().inflate(layoutId, null);
        } else {
            newView = getLayoutInflater().inflate(layoutId, parent, false);
        }

        // Carries over enabled, focusable and visibility state, and asks for focus if the old view
        // had it, so the rebuilt view looks and behaves like the one it replaces.
        newView.setEnabled(oldView.isEnabled());
        newView.setFocusable(oldView.isFocusable());
        newView.setVisibility(oldView.getVisibility());
        if (oldView.isFocused()) {
            newView.requestFocus();
        }
        if (isInclude) {
            parent.addView(newView, index, oldView.getLayoutParams());
        } else {
            parent.addView(newView, index);
        }
    }

    /**
     * Two-argument form: the layout's own params are used. onConfigurationChanged calls this form
     * for both the panel and the remote banner.
     */
    private void recreateView(int viewId, int layoutId) {
        recreateView(viewId, layoutId, false);
    }

    @Override
    protected ViewGroup getPlayerLayout() {
        return mPlayerLayout;
    }

    @Override
    protected boolean needToStartPaused() {
        return mIsOpenFromNotification;
    }

    @Override
    protected void onTime(final int duration, final int time) {
        // Both values arrive in milliseconds and are shown as whole seconds. For example,
        // duration=5400500 becomes 5400, formatted as the full length, and time=90999 becomes 90.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDurationText.setText(DateUtils.formatTime(duration / 1000));
                mTimeLeftText.setText(DateUtils.formatTime(time / 1000));
            }
        });
    }

    @Override
    public void onTitleRefresh(ShortContentInfo contentInfo) {
        if (contentInfo != null) {
            // A null content clears the title instead of leaving the previous one on screen.
            mTitleText.setText(getTitleText(contentInfo));
        } else {
            mTitleText.setText(null);
        }
    }

    private String getTitleText(ShortContentInfo contentInfo) {
        // Films and trailers show their plain title. Anything else is treated as a series episode
        // and gets season and episode numbers.
        return (contentInfo.isVideo || mPlaybackFlowController.isTrailer()) ? contentInfo.title : getSerialTitle(this, contentInfo);
    }

    public static String getSerialTitle(Context context, ShortContentInfo contentInfo) {
        // The compilation title wins when it is not empty. With an episode set, season -1 uses the
        // episode-only format, for example (title, 5). Any other season uses the format with both
        // numbers, for example (title, 2, 5). With no episode the bare title is returned.
        String title = !TextUtils.isEmpty(contentInfo.compilation_title) ? contentInfo.compilation_title : contentInfo.title;
        if (contentInfo.videoForPlayer != null) {
            if (contentInfo.videoForPlayer.season == -1) {
                title = context.getString(R.string.player_title_seria, title, contentInfo.videoForPlayer.episode);
            } else {
                title = context.getString(R.string.player_title_season, title, contentInfo.videoForPlayer.season, contentInfo.videoForPlayer.episode);
            }
        }
        return title;
    }

    @Override
    protected void onProgress(int position) {
        // Skipped while the user is dragging, so the thumb is not pulled back before
        // onStopTrackingTouch seeks.
        if (!mTrackingSeekBar) {
            mSeekBar.setProgress(position);
        }
    }

    private void updateRemoteControlMediaInfo() {
        // Only sends info while output is remote and content is known. It sends the content title,
        // the player title (with episode numbers), the original poster, the length in minutes and
        // whether a next item exists for the "next" control.
        if (mPlaybackFlowController.isRemote()) {
            final ShortContentInfo contentInfo = mPlaybackFlowController.getContentInfo();
            if (contentInfo != null) {
                mMediaRemoteController.updateMediaInfo(ContentUtils.getContentTitleString(getResources(), contentInfo),
                        getTitleText(contentInfo), contentInfo.getPosterOriginal(), contentInfo.duration_minutes,
                        mPlaybackFlowController.hasNext());
            }
        }
    }

    @Override
    protected void showIviPlusButton(final int appVersion, @NonNull final VersionInfo versionInfo) {
        // Both the view change and the listener are posted, so the button never shows with a
        // listener from an earlier call. The click starts a subscription purchase attributed to
        // the ADV source.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtils.showView(mIviPlusButton);
                mIviPlusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        purchaseSubscription(appVersion, versionInfo, GrootConstants.Source.ADV);
                    }
                });
            }
        });
    }

    @Override
    protected void hideIviPlusButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mIviPlusButton.setOnClickListener(null);
                ViewUtils.hideView(mIviPlusButton);
            }
        });
    }

    @Override
    protected void performOnResume() {
        // The drawer gets a second handle for everything except films.
        super.performOnResume();
        ShortContentInfo contentInfo = mPlaybackFlowController.getContentInfo();
        if (contentInfo != null) {
            mSlidingDrawer.setIsDoubleHandle(!contentInfo.isVideo);
        }
        // отложенное воспроизведение нужно отключить при старте проигрывания
        NotificationUtils.cancelNotification(this, 32);
        // Playback has resumed, so the pending notification and the continue-watching reminder
        // scheduled in onSaveInstanceState are withdrawn.
        ContinueWatchReminder.cancelReminder(this);

        // Any tracker left from an earlier resume is removed before a new one is requested, so one
        // resume cannot register two trackers.
        RemoteDeviceController.INSTANCE.removeOnDeviceEventsListener(mCastAvailableTracker);
        mBaseVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int appVersion, @NonNull final VersionInfo versionInfo) {
                // The version info arrives asynchronously. If the activity has paused in the
                // meantime, nothing is registered, which keeps discovery from running after
                // performOnPause has stopped it.
                if (mIsActivityResumed) {
                    mCastAvailableTracker = new GrootCastAvailableTracker(appVersion, versionInfo.subsite_id);
                    RemoteDeviceController.INSTANCE.addOnDeviceEventsListener(mCastAvailableTracker);
                    RemoteDeviceController.INSTANCE.addOnDeviceEventsListener(PlayerActivity.this);
                    RemoteDeviceController.INSTANCE.startDiscover();
                }
            }
        }, false);
    }

    @Override
    protected void performOnPause() {
        super.performOnPause();
        // Undoes performOnResume: discovery stops, and this activity and the tracker stop
        // receiving device events.
        RemoteDeviceController.INSTANCE.stopDiscover();
        RemoteDeviceController.INSTANCE.removeOnDeviceEventsListener(this);
        RemoteDeviceController.INSTANCE.removeOnDeviceEventsListener(mCastAvailableTracker);
        mCastAvailableTracker = null;
    }

    @Override
    protected void performOnStop() {
        super.performOnStop();
        // Paired with the reset at the end of the onInitialize failure branch.
        mShowPurchaseDialogAllowed = false;
    }

    /** {@inheritDoc} */
    @Override
    protected EpisodesProvider getEpisodesProvider() {
        return mEpisodesAdapter;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // A new intent is ignored while casting, so a notification tap cannot replace the content
        // being played remotely. The base onNewIntent is not called.
        if (!mPlaybackFlowController.isRemote()) {
            setIntent(intent);
            if (intent.getExtras() != null) {
                processCpaData();
            }
        }
    }

    @Override
    public void onLoad(PlaybackSessionController.SessionStage sessionStage) {
        super.onLoad(sessionStage);
        // Only the content stage switches the surface to video mode. Ad stages are handled by
        // handleAdvStage.
        if (sessionStage.isContentStage()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mVideoPlayerBack.setViewMode(VideoPlayerBack.ViewMode.VIDEO);
                }
            });
        }
    }

    @Override
    protected void showWatermark(final Watermark watermark) {
        mVideoPlayerBack.showWatermark(watermark);
    }

    private void processCpaData() {
        // Only launches marked as coming from a notification record an app start and campaign
        // data, once version info is available, under the NOTIFICATION source.
        mIsOpenFromNotification = readIsOpenFromNotification(getIntent().getExtras());
        if (mIsOpenFromNotification) {
            mBaseVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                    GrootManager.getInstance().initAppStart(versionInfo, GrootManager.Source.NOTIFICATION, null);
                    CpaManager.getInstance().initData(versionInfo, CpaManager.Source.NOTIFICATION, null);
                }
            }, false);
        }
    }

    private void initializeRemoteConnectBanner() {
        mRemoteConnectLayout = (LinearLayout) findViewById(R.id.remote_connect_layout);

        TextView banner = (TextView) findViewById(R.id.remote_connect_streaming_text);
        // Custom fonts are skipped in the layout editor preview, where isInEditMode is true.
        if (!banner.isInEditMode()) {
            Typeface tf = CustomFont.ROBOTO.getLight().getTypeface(this);
            banner.setTypeface(tf);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        // The activity handles rotation itself, so the panel and the cast banner are inflated
        // again to pick up orientation-specific layouts.
        super.onConfigurationChanged(newConfig);

        // Создание новых view, включая корневую
        recreateView(R.id.video_panel_base,     R.layout.video_panel_container);
        initializeViews();      // Нужно переустановить новые view в частные переменные и/или значения по умолчанию
        // Content is re-bound to the rebuilt views, and the title is refreshed because the new
        // title view starts empty.
        mPlaybackFlowController.initializeContent();
        final ShortContentInfo contentInfo = mPlaybackFlowController.getContentInfo();
        onTitleRefresh(contentInfo);
        // If the end screen is showing, the freshly built panels are hidden so they do not cover
        // it.
        if (mEndScreenController.isEndScreenVisible()) {
            hideVideoPanels();
        }

        // Same listeners as in onCreate, attached again after the views were rebuilt.
        findViewById(R.id.player_share_button).setOnClickListener(this);
        findViewById(R.id.player_remote_connect_button).setOnClickListener(this);

        // доп.слой для CAST расширения
        recreateView(R.id.remote_connect_layout, R.layout.include_remote_connect);
        // The banner view is new, so its font must be set again.
        initializeRemoteConnectBanner();
    }

    @Override
    public void onPlaybackStarted(boolean outputDeviceIsRemote) {
        // The overlay and the "streaming to" banner are shown only when output goes to a remote
        // device.
        ViewUtils.setViewVisible(mVideoPlayerOverflowView, outputDeviceIsRemote);
        ViewUtils.setViewVisible(mRemoteConnectLayout, outputDeviceIsRemote);
    }

    public void showPopup(final Video video) {
        // Asks whether to switch to the chosen similar video. On "yes", it checks access
        // restrictions and genres before playing. It then records the play under no collection and
        // the similar block.
        Dialogs.newDialogBuilder(this)
                .setMessage(getString(R.string.do_you_want_start_watch, video.title))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final ShortContentInfo contentInfo = new ShortContentInfo(video);
                        DialogUtils.showAccessRestrictedDialogIfNeeded(PlayerActivity.this, contentInfo.restrict, new AccessToSectionCheckListener() {
                            @Override
                            public void onChecked(boolean hasAccess) {
                                if (hasAccess) {
                                    // The final true argument is passed through to playContent.
                                    // The onEpisodeClick call omits it.
                                    mPlaybackFlowController.playContent(Constants.getBaseAppVersion(), 2182, 923, contentInfo, true);
                                    GrootHelper.setCollectionId(null);
                                    GrootHelper.setCurrentBlockId(BLOCK_PLAYER_SIMILAR);
                                }
                            }
                        }, contentInfo.genres);
                        // The question dialog closes straight away. The access check and playback
                        // continue in their own callbacks.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create().show();
    }

    /**
     * These four checks are null-safe: no controller means no dialog is showing.
     */
    private boolean isPurchaseDialogShowing() {
        return mPurchaseDialog != null && mPurchaseDialog.isShowing();
    }

    private boolean isChoosePaymentDialogShowing() {
        return mChoosePaymentController != null && mChoosePaymentController.isShowing();
    }

    private boolean isIviPlusLandingDialogShowing() {
        return mIviPlusLandingController != null && mIviPlusLandingController.isShowing();
    }

    private boolean isActivateCertificateDialogShowing() {
        return mActivateCertificateController != null && mActivateCertificateController.isShowing();
    }

    /**
     * Chooses one of three outcomes. If the options say the content is already bought, playback
     * continues as purchased. If purchase options exist, the purchase dialog opens. Otherwise the
     * buying-not-supported dialog opens and finishes the player. A null productOptions takes the
     * last branch.
     */
    private void showPurchaseDialog(
            final int appVersion,
            final VersionInfo versionInfo,
            final ShortContentInfo contentInfo,
            final String title,
            final ProductOptions productOptions,
            final GrootConstants.Source source) {
        // Throws an AssertionFailedError for a null content, before the finishing check.
        Assert.assertNotNull("contentInfo == null : 4028818A52E554850152E597EA890002", contentInfo);
        if (isFinishing()) {
            return;
        }
        if (productOptions != null && productOptions.isPurchased()) {
            processPurchased(true);
        } else if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)) {
            // A dialog already on screen is dismissed without finishing, and only then is the new
            // one stored, so mPurchaseDialog always refers to the visible dialog.
            checkAndDismissPurchaseDialog();
            mPurchaseAppVersion = appVersion;
            mPurchaseVersionInfo = versionInfo;
            mPurchaseDialog = new PurchaseDialogBuilder(this, appVersion, versionInfo)
                    .setVideoTitle(title)
                    .setProductOptions(productOptions)
                    .setOnPromoButtonListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Promo-code path. It tracks the click, closes this dialog, and opens
                            // certificate activation. When that flow reports back, the purchase
                            // dialog is reopened with the options it returned, which may now show
                            // the content as purchased.
                            GrootHelper.trackGroot(new GrootActivateCodeClickContent(appVersion, versionInfo.subsite_id,
                                    mPlaybackFlowController.getGrootContentContext(), productOptions.purchase_options, source));
                            dismissPurchaseDialog();
                            showActivateCertificateDialog(appVersion, versionInfo, contentInfo, productOptions, false, new BasePurchaseDialog.OnDialogResultListener() {
                                @Override
                                public void onDialogResult(ProductOptions resultOptions) {
                                    if (mActivateCertificateController != null) {
                                        mActivateCertificateController.dismissSilent();
                                    }
                                    showPurchaseDialog(appVersion, versionInfo, contentInfo, title, resultOptions, source);
                                }
                            });
                        }
                    })
                    .setOnProductListener(new BasePurchaseDialog.OnProductListener() {
                        @Override
                        public void onProductSelected(IPurchaseItem purchaseOption) {
                            // The dialog closes before the price click is tracked and the payment
                            // chooser opens. When the chooser reports back, the purchase dialog
                            // reopens with the original options, not the chooser's.
                            dismissPurchaseDialog();
                            GrootHelper.trackGroot(new GrootPriceClick(appVersion, versionInfo.subsite_id,
                                    mPlaybackFlowController.getGrootContentContext(), purchaseOption, source));
                            showPaymentChooser(appVersion, versionInfo, contentInfo, title, (PurchaseOption) purchaseOption, productOptions, source, new BasePurchaseDialog.OnDialogResultListener() {
                                @Override
                                public void onDialogResult(ProductOptions resultOptions) {
                                    if (mChoosePaymentController != null) {
                                        mChoosePaymentController.dismissSilent();
                                    }
                                    showPurchaseDialog(appVersion, versionInfo, contentInfo, title, productOptions, source);
                                }
                            });
                        }
                    })
                    .setOnCloseListener(new BasePurchaseDialog.OnCloseListener() {
                        @Override
                        public void onClose(DialogInterface dialog) {
                            // Closing the purchase dialog by the user ends the player.
                            resetPurchaseDialog();
                            finish();
                        }
                    })
                    .setSkipButtonListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Skip moves to the next item and keeps the player open. When there is
                            // nothing next, the player is finished instead.
                            if (playNext()) {
                                dismissPurchaseDialog();
                            } else {
                                L.d("could not play next video, finishing activity");
                                finish();
                            }
                        }
                    })
                    .setOnIviPlusPromoListener(new BasePurchaseDialog.OnProductListener() {
                        @Override
                        public void onProductSelected(IPurchaseItem purchaseOption) {
                            // The subscription landing replaces this dialog. Its result reopens
                            // the purchase dialog with the returned options after the landing
                            // field is cleared.
                            dismissPurchaseDialog();
                            showIviPlusPromo(appVersion, versionInfo, contentInfo, title, productOptions, source, new BasePurchaseDialog.OnDialogResultListener() {
                                @Override
                                public void onDialogResult(ProductOptions resultOptions) {
                                    mIviPlusLandingController = null;
                                    showPurchaseDialog(appVersion, versionInfo, contentInfo, title, resultOptions, source);
                                }
                            });
                        }
                    })
                    .setHasNext(hasNext())
                    .setBillingHelper(getBillingHelper())
                    .setOnPurchasedListener(this)
                    .setGrootContentContext(mPlaybackFlowController.getGrootContentContext())
                    .buildForPlayer();
            // The price-selection event is tracked only after the dialog is actually shown.
            mPurchaseDialog.show();
            GrootHelper.trackGroot(new GrootPriceSelection(appVersion, versionInfo.subsite_id,
                    mPlaybackFlowController.getGrootContentContext(), productOptions.purchase_options, source));
        } else {
            // Buying is not possible here. The message depends on whether the content has a
            // blockbuster option, and its button finishes the player.
            BillingUtils.showDialogBuyingNotSupported(this, contentInfo.hasBlockbuster(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    private void checkAndDismissPurchaseDialog() {
        if (mPurchaseDialog != null && mPurchaseDialog.isShowing()) {
            dismissPurchaseDialog();
        }
    }

    private void dismissPurchaseDialog() {
        if (mPurchaseDialog != null) {
            // The close listener finishes the activity. It is detached first so that closing the
            // dialog from code, for example to open another billing step, does not end the player.
            mPurchaseDialog.setOnCloseListener(null);
            mPurchaseDialog.dismiss();
            resetPurchaseDialog();
        }
    }

    private void resetPurchaseDialog() {
        // -1 and null mark that no purchase dialog is active.
        mPurchaseAppVersion = -1;
        mPurchaseVersionInfo = null;
        mPurchaseDialog = null;
    }

    private void showActivateCertificateDialog(
            final int appVersion,
            final VersionInfo versionInfo,
            final ShortContentInfo contentInfo,
            final ProductOptions productOptions,
            final boolean isSubscription,
            final BasePurchaseDialog.OnDialogResultListener onDialogResultListener) {
        // Only one activation dialog exists at a time. An older one is dismissed silently before
        // the new one is built.
        if (mActivateCertificateController != null) {
            mActivateCertificateController.dismissSilent();
        }
        mActivateCertificateController = new ActivateCertificateController.Builder(this, appVersion, versionInfo, FullContentInfo.create(contentInfo), isSubscription)
                .setOnActivationListener(new ActivateCertificateController.OnActivationListener() {

                    // Activation failures get no extra handling from the player.
                    @Override
                    public void onActivationFailed(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                    }

                    @Override
                    public void onActivationSuccess(@NonNull final IviCertificate certificate, @NonNull final ProductOptions options) {
                        if (!isFinishing()) {
                            Dialogs.newDialogBuilder(PlayerActivity.this)
                                    .setTitle(R.string.activate_certificate_success_title)
                                    .setMessage(ActivateCertificateController.getActivateCertificateMessage(productOptions, certificate, PlayerActivity.this))
                                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            if (onDialogResultListener != null) {
                                                onDialogResultListener.onDialogResult(options);
                                            }
                                            if (mActivateCertificateController != null) {
                                                mActivateCertificateController.dismissSilent();
                                            }
                                            processPurchased(false);
                                            if (certificate.isSubscription()) {
                                                mPlaybackFlowController.cancelAdvs();
                                            }
                                        }
                                    })
                                    .setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    }).create().show();
                        }
                    }

                })
                .setOnDismissListener(new BaseDialogController.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // When the activation dialog is closed without success, the field is
                        // cleared and the caller receives the original options. This is what
                        // reopens the purchase dialog.
                        mActivateCertificateController = null;
                        if (onDialogResultListener != null) {
                            onDialogResultListener.onDialogResult(productOptions);
                        }
                    }
                })
                .build()
                .showDialogFragment(getFragmentManager());
    }

    @Override
    protected void showIviPlusPromo(
            final int appVersion,
            @NonNull final VersionInfo versionInfo,
            final ShortContentInfo contentInfo,
            final String title,
            final ProductOptions productOptions,
            final GrootConstants.Source source,
            final BasePurchaseDialog.OnDialogResultListener onDialogResultListener) {
        // Opens the subscription landing only when purchase options exist and no landing is
        // already showing. Otherwise the call does nothing and the result listener is not invoked.
        if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchase_options)
                && (mIviPlusLandingController == null || !mIviPlusLandingController.isShowing())) {
            // The buy and free-trial buttons both use BuyClickListener, one with the non-trial
            // option and one with the trial option. Everything else they need comes from the same
            // captured values.
            mIviPlusLandingController = new IviPlusLandingController.Builder(productOptions)
                    .setBuyClickListener(new BuyClickListener(appVersion, versionInfo,
                            productOptions.getNotTrialPurchaseOption(), contentInfo, title, productOptions, source, onDialogResultListener))
                    .setPromoClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GrootHelper.trackGroot(new GrootActivateCodeClickContent(appVersion, versionInfo.subsite_id,
                                    mPlaybackFlowController.getGrootContentContext(), productOptions.purchase_options, source));
                            // The promo code leads to certificate activation as a subscription.
                            // Its result is forwarded unchanged to this landing's own listener.
                            showActivateCertificateDialog(appVersion, versionInfo, contentInfo, productOptions, true, new BasePurchaseDialog.OnDialogResultListener() {
                                @Override
                                public void onDialogResult(ProductOptions resultOptions) {
                                    if (onDialogResultListener != null) {
                                        onDialogResultListener.onDialogResult(resultOptions);
                                    }
                                }
                            });
                            // The landing closes silently once activation has started, so the two
                            // dialogs are not stacked.
                            mIviPlusLandingController.dismissSilent();
                        }
                    })
                    .setFreeTrialClickListener(new BuyClickListener(appVersion, versionInfo,
                            productOptions.getTrialPurchaseOption(), contentInfo, title, productOptions, source, onDialogResultListener))
                    .setOnDismissListener(new BaseDialogController.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (onDialogResultListener != null) {
                                onDialogResultListener.onDialogResult(productOptions);
                            }
                        }
                    })
                    .setLinkClickListener(PlayerActivity.this)
                    .build()
                    .showDialogFragment(getFragmentManager());
        }
    }

    private void showPaymentChooser(
            final int appVersion,
            final VersionInfo versionInfo,
            final ShortContentInfo contentInfo,
            final CharSequence title,
            final PurchaseOption purchaseOption,
            final ProductOptions productOptions,
            final GrootConstants.Source source,
            final BasePurchaseDialog.OnDialogResultListener resultListener) {
        // Only one payment chooser exists at a time.
        if (mChoosePaymentController != null) {
            mChoosePaymentController.dismissSilent();
        }
        // The payment token is derived from the options and content together, and the chooser
        // receives the tracking context and source for its own events.
        mChoosePaymentController = new ChoosePaymentControllerBuilder(this, appVersion, versionInfo, getBillingHelper(),
                contentInfo, PaymentAwaiter.getPaymentToken(productOptions, contentInfo), mPlaybackFlowController.getGrootContentContext(), purchaseOption, source)
                .setVideoTitle(title)
                .setPayByGooglePlayListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Store purchase from inside the chooser. On success the chooser closes
                        // and the activity's normal onPurchased runs. On failure the chooser stays
                        // open and the failure is forwarded. Neither happens once the activity is
                        // finishing.
                        purchaseByGooglePlay(appVersion, versionInfo, contentInfo, purchaseOption, new OnPurchasedListener() {
                            @Override
                            public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo, @Nullable IPurchaseItem purchaseItem, boolean needToReloadData, BillingPurchase billingPurchase) {
                                if (!isFinishing()) {
                                    if (mChoosePaymentController != null) {
                                        mChoosePaymentController.dismissSilent();
                                    }
                                    PlayerActivity.this.onPurchased(appVersion, versionInfo, purchaseItem, needToReloadData, billingPurchase);
                                }
                            }

                            @Override
                            public void onPurchaseFailed(int appVersion, @Nullable VersionInfo versionInfo, @Nullable IPurchaseItem purchaseItem, @NonNull PurchaseError error) {
                                if (!isFinishing()) {
                                    PlayerActivity.this.onPurchaseFailed(appVersion, versionInfo, purchaseItem, error);
                                }
                            }
                        });
                    }
                })
                .setOnPurchasedListener(this)
                .setOnDismissListener(new BaseDialogController.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // The field is cleared before the result listener runs, so a purchase
                        // dialog reopened by that listener sees no chooser showing.
                        mChoosePaymentController = null;
                        if (resultListener != null) {
                            resultListener.onDialogResult(productOptions);
                        }
                    }
                })
                .setOnLinkClickListener(this)
                .build()
                .showDialogFragment(getFragmentManager());
    }

    @Override
    protected void processPurchased(boolean showPlayPaymentCase) {
        // A pending quality choice means the quality list caused the purchase, so it is closed
        // before the base class continues playback.
        if (mWantedQuality != null) {
            mVideoPlayerBack.hideQualitySelect();
        }
        super.processPurchased(showPlayPaymentCase);
    }

    @Override
    protected void processPurchasedFailed(boolean hideQualitySelect) {
        // On failure, the quality list closes only when the caller asks for it as well.
        if (mWantedQuality != null && hideQualitySelect) {
            mVideoPlayerBack.hideQualitySelect();
        }
        super.processPurchasedFailed(hideQualitySelect);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // A tap on the player surface offers to open the current ad's owner page. With no ad
            // running, nothing happens.
            case R.id.player_layout:
                goToAdvOwnerWithDialog(null);
                break;
            case R.id.player_play_pause_button:
                mPlaybackFlowController.playOrPause();
                break;
            case R.id.skip_adv:
                mPlaybackFlowController.skipAdv(this);
                break;
            case R.id.go_to_adv:
                mPlaybackFlowController.goToAdvOwner(this);
                break;
            case R.id.player_title_text:
                // The title works like a back button: the same presenter message as in
                // onBackPressed, then finish.
                Presenter.getInst().sendViewMessage(6203);
                finish();
                break;
            case R.id.player_remote_connect_button: {
                RpcContext rpcContext = mPlaybackFlowController.getRpcContext();
                // The click is tracked with the session's RPC context when one exists. Otherwise
                // it waits for version info, so the event is still sent before playback has a
                // context.
                if (rpcContext != null) {
                    GrootHelper.trackGroot(new GrootTrackData("cast_click", rpcContext.getAppVersion(), rpcContext.getSubsiteId()));
                } else {
                    mBaseVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                        @Override
                        public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                            GrootHelper.trackGroot(new GrootTrackData("cast_click", appVersion, versionInfo.subsite_id));
                        }
                    }, false);
                }
                // The device picker is shown only when the controller can build one.
                AlertDialog dialog = RemoteDeviceController.INSTANCE.createRemoteDeviceDialog(this, R.style.CastDialog);
                if (dialog != null) {
                    dialog.show();
                }
                break;
            }
            case R.id.player_share_button: {
                final ShortContentInfo contentInfo = mPlaybackFlowController.getContentInfo();
                // Sharing needs either a film or a non-empty hru value. The content is read again
                // inside the callback, so the item playing when version info arrives is the one
                // shared.
                if (contentInfo != null && (contentInfo.isVideo || !TextUtils.isEmpty(contentInfo.hru))) {
                    mBaseVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                        @Override
                        public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                            BaseUtils.shareContent(PlayerActivity.this, appVersion, versionInfo, mPlaybackFlowController.getContentInfo());
                        }
                    }, false);
                }
                break;
            }
        }
    }

    private void showAdvDialog(final String defaultLinkName, final PlaybackSessionController controller, Adv adv, String clickUrl) {
        // The visibility flag follows the base method's return value and is cleared only by the
        // dismiss listener.
        mAdvDialogVisible = showAdvDialog(defaultLinkName, controller, adv, clickUrl, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAdvDialogVisible = false;
            }
        });
    }

    private void goToAdvOwnerWithDialog(String clickUrl) {
        // Nothing happens while an ad dialog is already up, without a session controller, or when
        // no ad is current.
        if (!mAdvDialogVisible) {
            final PlaybackSessionController controller = mPlaybackFlowController.getPlaybackSessionController();
            if (controller != null) {
                final Adv adv = controller.getCurrentAdv();
                if (adv != null) {
                    showAdvDialog(getString(R.string.go_to_adv_owner_q), controller, adv, clickUrl);
                }
            }
        }
    }

    protected void setHandleButtonText(TextView textView) {
        // The handle shows the collection title only for a collection that has videos and a
        // non-empty title and whose current item is a film. Otherwise the text stays as it was.
        if (mPlaybackFlowController.isCollection()) {
            final Video[] collectionVideos = mPlaybackFlowController.getCollectionVideos(true);
            final String collectionTitle = mPlaybackFlowController.getCollectionTitle();
            final ShortContentInfo contentInfo = mPlaybackFlowController.getContentInfo();
            if (!ArrayUtils.isEmpty(collectionVideos) && !TextUtils.isEmpty(collectionTitle) && contentInfo != null && contentInfo.isVideo) {
                textView.setText(collectionTitle);
            }
        }
    }

    private static boolean isSeries(int drawerType) {
        // Drawer type 1 is the episodes list. applySeeAlsoType writes 1 for series and 0
        // otherwise.
        return (drawerType == 1);
    }

    private boolean isSeries() {
        return isSeries(mSlidingDrawer.getDrawerType());
    }

    protected SeeAlsoView.EndScreenType getRecommendationType() {
        // Collections take priority. Otherwise a known film gives FILM, and unknown content or a
        // series gives SERIAL.
        final SeeAlsoView.EndScreenType recsType;
        if (mPlaybackFlowController.isCollection()) {
            recsType = SeeAlsoView.EndScreenType.COLLECTION;
        } else {
            final ShortContentInfo contentInfo = mPlaybackFlowController.getContentInfo();
            recsType = (contentInfo != null && contentInfo.isVideo) ? SeeAlsoView.EndScreenType.FILM : SeeAlsoView.EndScreenType.SERIAL;
        }
        return recsType;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only local playback of a film or episode that has actually advanced (position > 0)
        // records its progress. Remote playback, trailers and position 0 save nothing extra.
        if (!mPlaybackFlowController.isRemote() && !mPlaybackFlowController.isTrailer()) {
            final ShortContentInfo contentInfo = mPlaybackFlowController.getContentInfo();
            if (contentInfo != null && (contentInfo.isVideo || contentInfo.videoForPlayer != null)) {
                final int currentPlayingSec = mPlaybackFlowController.getCurrentPlayingSec();
                if (currentPlayingSec > 0) {
                    // Writes the position into the shared content object, then schedules the
                    // continue-watching reminder with the formatted time. For example, 3725
                    // seconds is passed on as the formatted form of 1:02:05.
                    contentInfo.watch_time = currentPlayingSec;
                    if (ContinueWatchReminder.startReminderIfNeeded(this, mPlaybackFlowController.getAppVersion(),
                                                                    mPlaybackFlowController.getVersionInfo().subsite_id,
                                                                    contentInfo, DateUtils.formatTime(currentPlayingSec))) {
                        // The notification flag is saved only when a reminder was actually
                        // scheduled. onRestoreInstanceState reads it back and gets false when it
                        // is absent.
                        outState.putBoolean("from_notification", mIsOpenFromNotification);
                    }
                }
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // The saved flag replaces whatever processCpaData read from the intent. The watch-else
        // list is refilled only if its adapter was already created.
        super.onRestoreInstanceState(state);
        if (mAdapterWatchElse != null) {
            mAdapterWatchElse.setVideos(mPlaybackFlowController.getWatchElseVideos());
        }
        // значение, сохранённое в onSaveInstanceState
        mIsOpenFromNotification = readIsOpenFromNotification(state);
    }

    @Override
    protected void handleAdvStage(Adv.AdvType advType) {
        // Video ads keep the normal orientation rules. MRAID ads force sensor landscape. Any other
        // ad type shows an empty surface. Every ad stage resets an end screen that is visible.
        if (advType == Adv.AdvType.VIDEO) {
            resetOrientation();
            mVideoPlayerBack.setViewMode(VideoPlayerBack.ViewMode.ADV);
        } else if (advType == Adv.AdvType.MRAID) {
            blockOrientationLandscape();
            mVideoPlayerBack.setViewMode(VideoPlayerBack.ViewMode.ADV);
        } else {
            resetOrientation();
            mVideoPlayerBack.setViewMode(VideoPlayerBack.ViewMode.EMPTY);
        }
        if (mEndScreenController.isEndScreenVisible()) {
            mEndScreenController.resetEndScreen();
        }
    }

    private void blockOrientationLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private void resetOrientation() {
        // Tablets follow the user's orientation preference. Phones stay in sensor landscape, so on
        // phones the MRAID lock changes nothing.
        if (BaseUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    protected void handleContentStage(boolean playAfterLoading) {
        // Orientation is reset on every content stage. Video mode is entered only when playback
        // starts right after loading.
        resetOrientation();
        if (playAfterLoading) {
            mVideoPlayerBack.setViewMode(VideoPlayerBack.ViewMode.VIDEO);
        }
    }

    @Override
    protected void handleNoneStage() {
        resetOrientation();
        mVideoPlayerBack.setViewMode(VideoPlayerBack.ViewMode.EMPTY);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While the panels are visible, each D-pad direction extends their auto-hide delay to 3000
        // ms. While they are hidden, left rewinds and right fast-forwards. The event always
        // reaches super afterwards, except in the case below.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN: {
                switch (event.getKeyCode()) {

                    case KeyEvent.KEYCODE_DPAD_UP: {
                        if (mVideoPlayerBack.isVideoPanelsVisible()) {
                            mVideoPlayerBack.showVideoPanels(3000L);
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_DOWN: {
                        if (mVideoPlayerBack.isVideoPanelsVisible()) {
                            mVideoPlayerBack.showVideoPanels(3000L);
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        if (mVideoPlayerBack.isVideoPanelsVisible()) {
                            mVideoPlayerBack.showVideoPanels(3000L);
                        } else {
                            mPlaybackFlowController.rewind();
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        if (mVideoPlayerBack.isVideoPanelsVisible()) {
                            mVideoPlayerBack.showVideoPanels(3000L);
                        } else {
                            mPlaybackFlowController.fastForward();
                        }
                        break;
                    }
                    // Center or Enter on hidden panels only reveals them, and the press is
                    // consumed so the focused view does not act on it.
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                        if (!mVideoPlayerBack.isVideoPanelsVisible()) {
                            mVideoPlayerBack.showVideoPanels(3000L);
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            case KeyEvent.ACTION_UP:
                // Play and pause toggle on the center key's release, whatever the press did. A
                // first press on hidden panels therefore both shows them and toggles playback.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                    mPlaybackFlowController.playOrPause();
                }
                break;
            default:
                break;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onDrawerOpened() {
        // Runs only for the series drawer once episodes are loaded. It scrolls to the playing
        // episode, or to the series' main video when no episode is set. A negative position (not
        // found) leaves the scroll alone.
        if (mEpisodesAdapter != null) {
            final ShortContentInfo shortContentInfo = mPlaybackFlowController.getContentInfo();
            if (shortContentInfo != null && isSeries()) {
                final int position;
                final ShortContentInfo contentForPlayer = mPlaybackFlowController.getContentInfo();
                if (contentForPlayer != null) {
                    final Video video = (contentForPlayer.videoForPlayer != null) ? contentForPlayer.videoForPlayer : contentForPlayer.video;
                    position = mEpisodesAdapter.positionOf(video);
                } else {
                    position = 0;
                }

                if (position >= 0) {
                    final TwoWayView videoView = getVideoGallery();
                    final View child = videoView.getChildAt(0);
                    // The offset centres the item, assuming all items share the first child's
                    // width. For example, a gallery 1080 wide with 300-wide items gives an offset
                    // of (1080-300)/2 = 390.
                    videoView.setSelectionFromOffset(position, child != null
                            ? (videoView.getMeasuredWidth() - child.getMeasuredWidth()) / 2 : 0);
                }
            }
        }
    }

    @Override
    public void onDrawerClosed() {
    }

    @Override
    public void onDrawerChanged(int drawerType) {
        if (mEpisodesAdapter != null) {
            // Switching tabs swaps the gallery adapter. It selects the playing episode on the
            // series tab, and the first item otherwise or when content is unknown.
            final boolean series = isSeries(drawerType);

            applySeeAlsoAdapter(series);
            final ShortContentInfo contentInfo = mPlaybackFlowController.getContentInfo();
            mVideoGallery.setSelection(series && contentInfo != null ? mEpisodesAdapter.positionOf(contentInfo.videoForPlayer) : 0);
        }
    }

    @Override
    public void onFinish() {
        // At the end of playback the end screen is shown if it is wanted, and closing it finishes
        // the player. If it is not wanted, or cannot be shown, the player finishes.
        if (mEndScreenController.isNeedShowEndScreen()) {
            mEndScreenController.setOnCancelListener(new ru.valvonex.framework.view.OnCancelListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
            // When the end screen is already up (opened earlier by onTick), playback is only
            // stopped and the screen stays.
            if (mEndScreenController.isEndScreenVisible()) {
                mPlaybackFlowController.stopPlayback();
            } else {
                mVideoPlayerBack.setViewMode(VideoPlayerBack.ViewMode.VIDEO);
                if (!mEndScreenController.showEndScreen(this.isQuickTurnover())) {
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onTick(int currentPosition, PlaybackSessionController.SessionStage stage) {
        // Opens the end screen before the actual end, at the point the flow controller picks, for
        // example at the credits. The visibility guard means this happens once, and the system UI
        // is revealed first.
        if (mEndScreenController.isNeedShowEndScreen() && mPlaybackFlowController.needShowEndScreen(currentPosition, stage)
                && !mEndScreenController.isEndScreenVisible()) {
            mVideoPlayerBack.showSystemUi();
            mEndScreenController.showEndScreen(this.isQuickTurnover());
        }
    }

    private void hideVideoPanels() {
        if (mVideoPlayerBack.isVideoPanelsVisible()) {
            mVideoPlayerBack.hideVideoPanels();
        }
        // The drawer is closed only if it is open and focus is on its side handle.
        if (mSlidingDrawer.isOpened() && mVideoPlayerBack.isSideHandleButtonOnFocus()) {
            mSlidingDrawer.close();
        }
    }

    public void closeSlidingDrawer() {
        mSlidingDrawer.animateClose();
    }

    public TwoWayView getVideoGallery() {
        return mVideoGallery;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackInfoProvider.PlaybackState playbackState) {
        // Reads the player's real state instead of the reported one, so the icon always matches
        // whether media is playing.
        setPlayPauseButtonState(mPlaybackFlowController.getMediaPlayer().isPlaying());
    }

    protected void setPlayPauseButtonState(final boolean playing) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playing) {
                    mPlayPauseButton.setImageResource(R.drawable.button_pause);
                } else {
                    mPlayPauseButton.setImageResource(R.drawable.button_play);
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(@NonNull MediaPlayerProxy mp, int nativeProxyHandle, final int percent) {
        // The bar's secondary progress is updated only when the value changes, saving a posted
        // runnable on repeated equal values.
        if (percent != mSeekBar.getSecondaryProgress()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mSeekBar.setSecondaryProgress(percent);
                }
            });
        }
        // при открытии из уведомления контент ставится на паузу, как только начинает проигрываться
        if (mp.isPlaying() && mIsOpenFromNotification) {
            final PlaybackSessionController controller = mPlaybackFlowController.getPlaybackSessionController();
            // Only real content counts: during an ad stage the flag stays set, so the pause
            // happens when the film itself starts, together with hiding the loader.
            if (controller != null && !controller.getSessionStage().isAdvStage()) {
                mIsOpenFromNotification = false;
                controller.pause();
                hideLoader();
            }
        }
        if (mPlaybackFlowController.isRemote()) {
            // Remote status: the fixed -2 position with the buffering text.
            mMediaRemoteController.updatePlayState(-2L, !mPlaybackFlowController.isPaused(), getString(R.string.playback_buffering), getConnectedStatusText());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {

        // The popup is twice the height value that TimePopup reports and as wide as its mesh.
        final int h = 2 * mTimePopup.getH();
        final int w = mTimePopup.getMeshWidth();

        // Progress is treated as a percentage of the length in seconds. For example,
        // duration=5400000 ms gives 5400 s, and position 25 shows the time for 1350 s.
        final long duration = mPlaybackFlowController.getDuration() / 1000L;

        mTimePopup.getTextView().setText(DateUtils.formatTime((int)(position * duration / 100.0)));

        // Update size and position
        final Rect r = new Rect();
        seekBar.getGlobalVisibleRect(r);
        // Centres the popup over the thumb, whose track is inset by half the bar height on each
        // side. For example, left=20, height=40, width=1000, w=120 and position 50 give x =
        // 20+20+(960/100*50)-60 = 460.
        final int x = (r.left + seekBar.getHeight() / 2 + (int)((seekBar.getWidth() - seekBar.getHeight()) / 100f * position)) - (w / 2);
        final int y = r.top - h;
        mTimePopup.update(x, y, w, h);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTrackingSeekBar = true;
        // The popup is opened at the origin. onProgressChanged moves it beside the thumb as the
        // progress changes.
        mTimePopup.showAtLocation(seekBar, Gravity.NO_GRAVITY, 0, 0);
        mVideoPlayerBack.setIsTrackingProgress(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTrackingSeekBar = false;
        // The seek happens only on release, with the bar's final progress value. Panels auto-hide
        // 3000 ms later.
        mPlaybackFlowController.seekTo(seekBar.getProgress());
        dismissTimePopup();
        mVideoPlayerBack.setIsTrackingProgress(false);
        mVideoPlayerBack.hideUiDelayed(3000L);
    }

    protected void dismissTimePopup() {
        mTimePopup.dismiss();
    }

    @Override
    protected void showErrorDialog(final int messageId) {
        // The dialog cannot be cancelled, so its button is the only way out, and it closes the
        // player.
        Dialogs.newDialogBuilder(this)
                .setTitle(R.string.error_title)
                .setMessage(messageId)
                .setPositiveButton(R.string.error_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialogI, final int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    protected static boolean readIsOpenFromNotification(final Bundle data) {
        // Missing data or a missing key reads as false.
        return (data != null && data.getBoolean("from_notification", false));
    }

    private boolean isQuickTurnover() {
        // Content counts as quick turnover only when full video info is loaded and has no credits
        // start time. showEndScreen receives this value.
        final VideoFull videoFull = mPlaybackFlowController.getVideoFull();
        return (videoFull != null && videoFull.isCreditsBeginTimeUndefined());
    }

    @Override
    public void onLinkClick(final String url) {
        if (!TextUtils.isEmpty(url)) {
            final Map<String, Integer> titleTextResIds = AgreementsController.TITLE_TEXT_RES_IDS;
            // The dialog title comes from the first key found inside the URL in the map's
            // iteration order. URLs matching no key are ignored.
            for (String linkPattern : titleTextResIds.keySet()) {
                if (TextUtils.indexOf(url, linkPattern) >= 0) {
                    new AgreementsController(url, titleTextResIds.get(linkPattern), false).showDialogFragment(getFragmentManager());
                    break;
                }
            }
        }
    }

    @Override
    public void onPlay(@NonNull MediaPlayerProxy mp, int nativeProxyHandle, int playFromPosition) {
        setPlayPauseButtonState(true);
    }

    @Override
    public void onPause(@NonNull MediaPlayerProxy mp, int nativeProxyHandle, int playFromPosition) {
        setPlayPauseButtonState(false);
    }

    @Override
    public void onResume(@NonNull MediaPlayerProxy mp, int nativeProxyHandle, int playFromPosition) {
        setPlayPauseButtonState(true);
    }

    @Override
    public void onStop(@NonNull MediaPlayerProxy mp, int nativeProxyHandle, int stopPosition, boolean outputSwitch) {
        setPlayPauseButtonState(false);
    }

    @Override
    public void onDeviceAdded(ConnectableDevice device) {
        mVideoPlayerBack.updateRemoteConnectButton();
    }

    @Override
    public void onDeviceRemoved(ConnectableDevice device) {
        mVideoPlayerBack.updateRemoteConnectButton();
    }

    @Override
    public void onDeviceConnected(RemoteDevice oldDevice, RemoteDevice newDevice) {
        // The connect button is refreshed, and media controls are started when a device is now
        // connected or stopped when the new device is null (disconnected).
        super.onDeviceConnected(oldDevice, newDevice);
        mVideoPlayerBack.updateRemoteConnectButton(false);
        if (newDevice != null) {
            mMediaRemoteController.start();
        } else {
            mMediaRemoteController.stop();
        }
    }

    @Override
    public void onRemoteDeviceVolumeChanged(float volume) {
        mMediaRemoteController.updateVolumeLevel(volume);
    }

    @Override
    public void onError(boolean showPaymentCase) {
        // A connection problem gets its own handling. Otherwise a generic error is shown, in its
        // paid variant when requested, and its button closes the player.
        if (!handleConnectionProblem()) {
            mErrorHelper.onError(
                    showPaymentCase ?
                            BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM_PAID :
                            BaseErrorHelper.AppError.ERROR_UNKNOWN_PROBLEM,
                    new ErrorHelper.DialogButtonConfig(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
            );
            L.dTag("Error", "There is no appropriate content quality");
        }
    }

    @Override
    public void onVideoTrailersUnavailable() {

    }

    @Override
    protected void onNetworkConnected() {
        super.onNetworkConnected();
        // Once the network is back, the connection-problem dialog is closed and forgotten.
        if (mErrorDialog != null && mErrorDialog.isShowing()) {
            mErrorDialog.dismiss();
            mErrorDialog = null;
        }
    }

    @Override
    protected void showConnectionProblemDialog(final ConnectionProblemHandler problemHandler) {
        // The assert throws before anything is shown when the handler is null.
        Assert.assertNotNull("problemHandler == null : 4028818A5313DC1B0153140526770002", problemHandler);

        // Only one connection dialog exists at a time. Both buttons close it first, then report to
        // the handler whether the user asked for settings (true) or just OK (false).
        if (mErrorDialog == null || !mErrorDialog.isShowing()) {
            mErrorDialog = Dialogs.newDialogBuilder(this)
                    .setTitle(R.string.error_title)
                    .setMessage(R.string.error_network_text)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogI, final int state) {
                            dialogI.dismiss();
                            problemHandler.handleConnectionProblem(false);
                        }
                    })
                    .setNegativeButton(R.string.button_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialogI, final int state) {
                            dialogI.dismiss();
                            problemHandler.handleConnectionProblem(true);
                        }
                    })
                    .create();
            mErrorDialog.show();
        }
    }

    @Override
    protected void showVideoLoadingErrorDialog() {
        // The error dialog's only button closes the player.
        mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_VIDEO_DATA_LOADING, new ErrorHelper.DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener), false);
    }

    @Override
    public void onVideoFilesForCastUnavailable() {
        // The cast-files error has an OK button with no action and is shown only when the cause is
        // not a connection problem.
        if (!handleConnectionProblem()) {
            mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE, new ErrorHelper.DialogButtonConfig(R.string.error_ok, null), true);
        }
    }

    @Override
    public void onCheckContentForCastFailed() {
        if (!handleConnectionProblem()) {
            // OK disconnects the cast device. The skip button is offered only while the panels are
            // visible, and it plays the next item or else the non-remote next content.
            final ErrorHelper.DialogButtonConfig positiveButtonConfig = new ErrorHelper.DialogButtonConfig(
                    R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RemoteDeviceController.INSTANCE.disconnect();
                        }
                    });
            final ErrorHelper.DialogButtonConfig negativeButtonConfig = mVideoPlayerBack.isVideoPanelsVisible()
                    ? new ErrorHelper.DialogButtonConfig(
                    R.string.button_skip,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mPlaybackFlowController.hasNext()) {
                                mPlaybackFlowController.playNext();
                            } else {
                                mPlaybackFlowController.playContent(Constants.getBaseAppVersion(), 2182, 923,
                                                                    mPlaybackFlowController.getNextContent(false));
                            }
                        }
                    })
                    : null;
            mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE, positiveButtonConfig, negativeButtonConfig, true);
        }
    }

    @Override
    public void onShowErrorLocation() {
        // Location errors end the player through the shared OK listener.
        mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_LOCATION, new ErrorHelper.DialogButtonConfig(R.string.error_ok, mErrorDialogOkButtonClickListener), false);
    }

    @Override
    protected void onNotDrmError(PlayerError error) {
        // Skip is offered only when something follows. If playNext still fails, the player closes.
        final ErrorHelper.DialogButtonConfig negativeButtonConfig = mPlaybackFlowController.hasNext() ?
                new ErrorHelper.DialogButtonConfig(R.string.button_skip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!mPlaybackFlowController.playNext()) {
                            L.d("could not play next video, finishing activity");
                            finish();
                        }
                    }
                }) : null;
        final ErrorHelper.DialogButtonConfig neutralButtonConfig = null;
        mErrorHelper.onError(
                BaseErrorHelper.AppError.ERROR_PLAY_VIDEO,
                null,
                new ErrorHelper.DialogButtonConfig(R.string.player_error_dialog_button_return, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }),
                negativeButtonConfig,
                neutralButtonConfig,
                false
        );
        // After the dialog is built, its buttons share one LayoutParams object with weight 1 and
        // wrap-content width, so they divide the row equally.
        AlertDialog dialog = (AlertDialog) mErrorHelper.getDialog();
        Button positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);
        Button neutralButton = dialog.getButton(Dialog.BUTTON_NEUTRAL);
        LinearLayout.LayoutParams positiveButtonLayoutParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButtonLayoutParams.weight = 1f;
        positiveButtonLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        positiveButton.setLayoutParams(positiveButtonLayoutParams);
        if (negativeButton != null) {
            negativeButton.setLayoutParams(positiveButtonLayoutParams);
        }
        neutralButton.setLayoutParams(positiveButtonLayoutParams);
    }

    @Override
    protected void onBindSessionProblem(ShortContentInfo contentInfo) {
        // The message includes the content title. The authorization button runs the user reset and
        // re-login flow, and Cancel closes the player.
        mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_BIND_SESSION_PROBLEM,
                             String.format(getString(R.string.error_vcas_3001), contentInfo.title), new ErrorHelper.DialogButtonConfig(R.string.authorization_2, mErrorDialogAuthButtonClickListener),
                             new ErrorHelper.DialogButtonConfig(R.string.cancel, mErrorDialogOkButtonClickListener), false);
    }

    @Override
    public void beforePlayNext(ShortContentInfo contentInfo) {
        applySeeAlsoType(isSerial(contentInfo));
    }

    private void applySeeAlsoType(boolean series) {
        // Type 1 selects the episodes list and 0 the recommendations. Series also get the second
        // drawer handle.
        final int drawerType = series ? 1 : 0;
        mSlidingDrawer.setDrawerType(drawerType);
        mSlidingDrawer.setIsDoubleHandle(series);
    }

    private boolean isSerial(ShortContentInfo contentInfo) {
        // Only plain content that is neither a collection item, a trailer nor a film counts as a
        // series.
        return !mPlaybackFlowController.isCollection() && !mPlaybackFlowController.isTrailer() && !contentInfo.isVideo;
    }

    @Override
    public void onNothingToPlay() {
        finish();
    }

    @Override
    public void onPlay(ShortContentInfo contentInfo) {
        // The launch intent is rewritten with the content now playing and a start time of 0. A
        // later re-creation from this intent then opens this item. Nothing is written when the
        // intent has no extras.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.putByteArray("short_content_info_video", Serializer.toBytes(contentInfo));
            BasePlaybackFlowController.saveStartTimeAndContinueWatch(extras, 0, false);
            getIntent().replaceExtras(extras);
        }
    }

    @Override
    public void onPlayRemote() {
        mVideoPlayerBack.updateRemoteConnectButton(true);
    }

    @Override
    public boolean onInitialize(final MovieVideoOutputData outputData) {
        // The health warning's visibility comes from the output data each time content
        // initializes.
        mWarningText.setVisibility(outputData.needToShowWarningText() ? View.VISIBLE : View.GONE);
        // The base returning false means the content did not start, and this branch decides what
        // to do instead.
        if (!super.onInitialize(outputData)) {
            // Casting from the background cannot show dialogs, so it moves to the next item, or
            // finishes and reports false when there is none.
            if (mPlaybackFlowController.isRemote() && !mIsActivityResumed) {
                if (!mPlaybackFlowController.playNext()) {
                    finish();
                    return false;
                }
            } else {
                // The purchase dialog is offered only when the activity is alive, no other billing
                // dialog is open and performOnStop has not suppressed it.
                final boolean needToShowPurchaseDialog = !isFinishing() && !isChoosePaymentDialogShowing()
                        && !isIviPlusLandingDialogShowing() && !isActivateCertificateDialogShowing()
                        && mShowPurchaseDialogAllowed;
                if (needToShowPurchaseDialog) {
                    // For kind 2 content with an episode set, the episode's own options are
                    // offered. Otherwise the content's options are used.
                    final ProductOptions options = outputData.ContentInfo.kind == 2 && outputData.ContentInfo.videoForPlayer != null
                            ? outputData.ContentInfo.videoForPlayer.productOptions
                            : outputData.ContentInfo.productOptions;
                    showPurchaseDialog(outputData.RpcContext.getAppVersion(), outputData.VersionInfo,
                            outputData.ContentInfo, outputData.ContentInfo.title, options,
                            mPlaybackFlowController.getGrootPlayerSource());
                }
                // Clears the one-time suppression from performOnStop whether or not a dialog was
                // shown.
                mShowPurchaseDialogAllowed = true;
            }
        }
        if (mVideoPlayerBack.isVideoPanelsVisible()) {
            mVideoPlayerBack.showVideoPanels(3000L);
        }
        setHandleButtonText((TextView) findViewById(R.id.slide_handle_button));
        // Series get a fresh episodes adapter. It starts loading the next pages, which feeds the
        // end screen through mOnEpisodesLoadListener, and the flow controller uses it to find
        // later episodes.
        if (!outputData.ContentInfo.isVideo && !outputData.isTrailer()) {
            mEpisodesAdapter = new PlayerEpisodesAdapter(this, mPlaybackFlowController.getAppVersion(), outputData.ContentInfo, this);
            mEpisodesAdapter.loadNextEpisodes(mOnEpisodesLoadListener);
            mPlaybackFlowController.setEpisodesProvider(mEpisodesAdapter);
        }
        // The recommendations adapter is rebuilt on every initialization. Drawer type and adapter
        // are applied after both adapters exist, so the gallery gets a real adapter here.
        mAdapterWatchElse = new AdapterWatchElse(this);
        mAdapterWatchElse.setVideos(mPlaybackFlowController.getWatchElseVideos());
        applySeeAlsoType(isSerial(outputData.ContentInfo));
        applySeeAlsoAdapter(isSeries());
        // The end screen is set up for this content. The next item from the flow controller is set
        // first, and mOnEpisodesLoadListener may replace it with a specific episode once pages
        // load.
        mEndScreenController.initialize(outputData.ContentInfo, outputData.isTrailer(), getRecommendationType());
        mEndScreenController.setNextContent(mPlaybackFlowController.getNextContent(mPlaybackFlowController.isRemote()));
        mVideoPlayerBack.updateRemoteConnectButton();
        updateRemoteControlMediaInfo();
        return true;
    }

    private void applySeeAlsoAdapter(boolean series) {
        // Both adapters are used as item click listeners too. Only the episodes adapter also
        // receives scroll events, which it uses for paging.
        mVideoGallery.setAdapter(series ? mEpisodesAdapter : mAdapterWatchElse);
        mVideoGallery.setOnScrollListener(series ? mEpisodesAdapter : null);
        mVideoGallery.setOnItemClickListener((AdapterView.OnItemClickListener) (series ? mEpisodesAdapter : mAdapterWatchElse));
    }

    @Override
    public void onEpisodeClick(Video episodeVideo) {
        // A copy of the series info pointed at the clicked episode is played, so the adapter's own
        // info stays unchanged.
        final ShortContentInfo content = mEpisodesAdapter.getContentInfo().copy();
        content.videoForPlayer = episodeVideo;
        mPlaybackFlowController.playContent(Constants.getBaseAppVersion(), 2182, 923, content);
    }

    /**
     * Buy or trial button handler on the subscription landing. It keeps every value needed to
     * retry through the payment chooser if paying from the account fails.
     */
    private class BuyClickListener implements View.OnClickListener {
        private final int mAppVersion;
        private final VersionInfo mVersionInfo;
        private final PurchaseOption mPurchaseOption;
        private final ShortContentInfo mContentInfo;
        private final String mTitle;
        private final ProductOptions mProductOptions;
        private final GrootConstants.Source mSource;
        private final BasePurchaseDialog.OnDialogResultListener mOnDialogResultListener;

        public BuyClickListener(
                int appVersion,
                @NonNull VersionInfo versionInfo,
                PurchaseOption purchaseOption,
                ShortContentInfo contentInfo,
                String title,
                ProductOptions productOptions,
                GrootConstants.Source source,
                BasePurchaseDialog.OnDialogResultListener onDialogResultListener) {
            mAppVersion = appVersion;
            mVersionInfo = versionInfo;
            mPurchaseOption = purchaseOption;
            mContentInfo = contentInfo;
            mTitle = title;
            mProductOptions = productOptions;
            mSource = source;
            mOnDialogResultListener = onDialogResultListener;
        }

        /**
         * Tries to pay from the account balance first. Success reports the purchase with the
         * stored values and needToReloadData set. Failure falls back to the payment chooser, and a
         * cancel only closes the landing.
         */
        @UiThread
        @Override
        public void onClick(View v) {
            final IviPurchaser.OnIviPurchasedListener iviPurchasedListener = new IviPurchaser.OnIviPurchasedListener() {
                @Override
                public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo, BillingPurchase billingPurchase) {
                    if (!isFinishing()) {
                        PlayerActivity.this.onPurchased(mAppVersion, mVersionInfo, mPurchaseOption, true, billingPurchase);
                    }
                }

                @Override
                public void onPurchaseFailed(int appVersion, @NonNull VersionInfo versionInfo) {
                    // The price click is tracked only on the fallback path. The chooser then
                    // opens, and when it is dismissed it hands the original options back to the
                    // landing's caller.
                    GrootHelper.trackGroot(new GrootPriceClick(mAppVersion, mVersionInfo.subsite_id,
                            mPlaybackFlowController.getGrootContentContext(), mPurchaseOption, mSource));
                    if (!isFinishing()) {
                        showPaymentChooser(mAppVersion, mVersionInfo, mContentInfo, mTitle, mPurchaseOption,
                                mProductOptions, mSource, new BasePurchaseDialog.OnDialogResultListener() {
                                    @Override
                                    public void onDialogResult(ProductOptions resultOptions) {
                                        if (mOnDialogResultListener != null) {
                                            mOnDialogResultListener.onDialogResult(mProductOptions);
                                        }
                                    }
                                });
                        mIviPlusLandingController.dismissSilent();
                    }
                }

                @Override
                public void onPurchaseCancelled() {
                    if (!isFinishing()) {
                        mIviPlusLandingController.dismissSilent();
                    }
                }
            };

            // Adapts the general purchase callback to the account-purchase listener. A failure
            // without version info cannot open the chooser, so it is treated as a failed purchase
            // and the quality list is closed.
            getBillingHelper().purchaseFromIviAccount(mAppVersion, mVersionInfo, mPurchaseOption, new OnPurchasedListener() {
                @Override
                public void onPurchased(int appVersion, @NonNull VersionInfo versionInfo, @Nullable IPurchaseItem purchaseItem, boolean needToReloadData, BillingPurchase billingPurchase) {
                    iviPurchasedListener.onPurchased(appVersion, versionInfo, billingPurchase);
                }

                @Override
                public void onPurchaseFailed(int appVersion, @Nullable VersionInfo versionInfo, @Nullable IPurchaseItem purchaseItem, @NonNull PurchaseError error) {
                    if (versionInfo != null) {
                        iviPurchasedListener.onPurchaseFailed(appVersion, versionInfo);
                    } else {
                        processPurchasedFailed(true);
                    }
                }
            }, iviPurchasedListener);
        }
    }

}
