/*
 * Hosts movie playback: onCreate builds the error and billing helpers and the version-info
 * provider, sets up the views, and prepares the playback flow controller from the intent extras.
 * Each start subscribes to the Presenter and, when no playback session exists yet, creates the
 * media player and begins loading video. Player and loading failures first go through
 * handleConnectionProblem, which parks the screen in a waiting state held by an AtomicBoolean
 * until onNetworkConnected restarts playback. A quality change that needs a subscription is kept
 * in mWantedQuality while the purchase runs, and the purchase callbacks then decide whether video
 * is reinitialized. Subclasses supply the stage UI, the dialogs and the episodes provider.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmebex.mast.MASTAdView;
import com.dalmebex.mast.UrlOpenListener;

import java.util.concurrent.atomic.AtomicBoolean;

import junit.framework.Assert;
import junit.framework.AssertionFailedError;

import org.json.JSONObject;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.billing.OnSubscribeLoadListener;
import ru.valvonex.client.billing.PurchaseError;
import ru.valvonex.client.media.MoviePlaybackFlowController;
import ru.valvonex.client.media.MovieVideoOutputData;
import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.client.model.value.BinaryReport;
import ru.valvonex.client.model.value.PlainReport;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.utils.ErrorHelper;
import ru.valvonex.framework.billing.BillingPurchase;
import ru.valvonex.framework.billing.IviPurchase;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.billing.PurchaseOption;
import ru.valvonex.framework.media.PlayerError;
import ru.valvonex.framework.media.base.BasePlaybackFlowController;
import ru.valvonex.framework.media.base.BasePlayerActivity;
import ru.valvonex.framework.media.base.ContentSettingsController;
import ru.valvonex.framework.media.base.PlaybackSessionController;
import ru.valvonex.framework.media.drm.DrmError;
import ru.valvonex.framework.media.drm.UrlBindError;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.EpisodesProvider;
import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.RequestRetrier;
import ru.valvonex.framework.model.Retrier;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.framework.model.cpa.Action;
import ru.valvonex.framework.model.cpa.CpaData;
import ru.valvonex.framework.model.cpa.CpaHelper;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.value.Adv;
import ru.valvonex.framework.model.value.ContentQuality;
import ru.valvonex.framework.model.value.Localization;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.SubtitlesFile;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.model.value.Watermark;
import ru.valvonex.framework.utils.ArrayUtils;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.MraidUtils;
import ru.valvonex.framework.utils.NetworkUtils;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.view.SplashController;

public abstract class BaseMoviePlayerActivity extends BasePlayerActivity<MovieVideoOutputData> implements android.os.Handler.Callback, OnPurchasedListener, BasePlaybackFlowController.FinishingProvider, BasePlaybackFlowController.OnErrorListener, ContentSettingsController.SettingsHandler, SplashController.OnSplashListener {

    /**
     * Intent extra keys read in createPlaybackFlowController, together with the literal keys
     * "collection_title" and "rotator_id".
     */
    public static final String KEY_TRAILER_ID = "trailer_id";
    public static final String KEY_IS_COLLECTION = "is_collection";
    public static final String KEY_COLLECTION_VIDEOS = "collection_videos";

    /**
     * onActivityResult sends this request code to video reinitialization and every other code to
     * the billing helper.
     */
    private static final int REQUEST_CODE_SETTINGS = 0xC8;

    /**
     * Passed to the SplashController as its showing time.
     */
    private static final long SPLASH_SHOWING_TIME = 5000;

    /**
     * Set by handleConnectionProblem with compareAndSet(false, true), so only the first failure
     * stops playback and shows the dialog. Cleared by onNetworkConnected with compareAndSet(true,
     * false), so only one reconnect runs per outage.
     */
    private final AtomicBoolean mIsWaitingForConnection = new AtomicBoolean();

    /**
     * Set by onLoad and handed to handleContentStage when the session enters a content stage.
     */
    private volatile boolean mIsContentLoaded = false;

    /**
     * Must be assigned in onCreate before initializeViews runs, because both initializeViews and
     * performOnStart assert it is non-null.
     */
    protected VersionInfoProvider mBaseVersionInfoProvider = null;

    private BillingHelper mBillingHelper;

    private Animation mLoaderAnimation;
    private View mLoaderView;
    protected ErrorHelper mErrorHelper = null;
    protected MASTAdView mMraidView;
    protected TextView mTimedText;

    /**
     * Quality the user asked for that needs a subscription. onQuality sets it. processPurchased
     * applies it and clears it, and processPurchasedFailed drops it.
     */
    protected ContentQuality mWantedQuality = null;
    /**
     * Cleared while the subscription promo is shown. When it is false and no quality is pending, a
     * failed purchase does not reload video. processPurchased sets it back to true.
     */
    private boolean mNeedToReinitVideoOnCancel = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // Transparent pixel format plus keep-screen-on, so the display stays awake during
        // playback.
        window.setFormat(PixelFormat.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The version-info provider is created before initializeViews on purpose, because
        // initializeViews asserts it exists and requests version info right away.
        mErrorHelper = createErrorHelper();
        mBillingHelper = new BillingHelper(this);
        mBaseVersionInfoProvider = VersionInfoProviderFactory.getVersionInfoProvider(Constants.getBaseAppVersion());
        mLoaderAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_player_loader);

        initializeViews();

        // initFromIntent runs only when the controller is not already initialized, while
        // initializeContent runs on every create.
        if (!mPlaybackFlowController.isInited()) {
            mPlaybackFlowController.initFromIntent(getIntent().getExtras(), Constants.getBaseAppVersion(), 2182, 923);
        }
        mPlaybackFlowController.initializeContent();
    }

    @NonNull
    protected ErrorHelper createErrorHelper() {
        return new ErrorHelper(this, true);
    }

    @Override
    protected void onDestroy() {
        // Billing is released before the base teardown, and the field is nulled, so
        // getBillingHelper returns null afterwards.
        mBillingHelper.onDestroy();
        mBillingHelper = null;
        super.onDestroy();
    }

    @Override
    protected void performOnStart() {
        super.performOnStart();
        // Subscribing lets handleMessage receive Presenter messages while the activity is started;
        // performOnStop removes the subscription.
        Presenter.getInst().subscribe(this);
        // Setup happens only when there is no session yet. Player creation is skipped while
        // waiting for a connection, because onNetworkConnected starts video once the network
        // returns.
        if (mPlaybackFlowController.getPlaybackSessionController() == null) {
            if (!mIsWaitingForConnection.get()) {
                mPlaybackFlowController.initMediaPlayer(getPlayerLayout(), this);
                mPlaybackFlowController.initializeVideo(mPlaybackFlowController.getExcludedMediaTypes());
            }
            Assert.assertNotNull("mBaseVersionInfoProvider == null : 4028818A54528A4B0154528F3B5C0012", mBaseVersionInfoProvider);
            // Version info is requested on every such start so CpaManager.onStart gets the current
            // data; performOnStop calls CpaManager.onStop.
            mBaseVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int requestAppVersion, @NonNull final VersionInfo responseVersionInfo) {
                    CpaManager.getInstance().onStart(BaseMoviePlayerActivity.this, responseVersionInfo);
                }
            }, false);
            getLoaderView().startAnimation(mLoaderAnimation);
        }
    }

    @Override
    protected void performOnResume() {
        super.performOnResume();
        // Covers the return from system settings or background: if the screen was waiting and the
        // network is now up, the loader is shown and the reconnect runs.
        if (mIsWaitingForConnection.get() && NetworkUtils.isNetworkConnected(this)) {
            showLoader();
            onNetworkConnected();
        }
    }

    @Override
    protected void performOnStop() {
        super.performOnStop();
        // Mirrors performOnStart. The activity unsubscribes from the Presenter, posts view message
        // 1099 and stops the CpaManager.
        Presenter.getInst().unsubscribe(this);
        Presenter.getInst().sendViewMessage(1099);
        CpaManager.getInstance().onStop();

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Coming back from the system settings opened by showSystemSettings reloads video with
            // the no-argument initializeVideo.
            case REQUEST_CODE_SETTINGS:
                mPlaybackFlowController.initializeVideo();
                break;

            default:
                mBillingHelper.handleActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /* Show system settings' activity */
    private void showSystemSettings() {
        final Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    @Override
    protected MoviePlaybackFlowController createPlaybackFlowController() {
        // Extras may be null. In that case the trailer id and rotator id stay 0, isCollection
        // stays false, and the videos and title stay null.
        final Bundle extras = getIntent().getExtras();
        int trailerId = 0;
        boolean isCollection = false;
        Video[] collectionVideos = null;
        String collectionTitle = null;
        int rotatorId = 0;

        if (extras != null) {
            trailerId = extras.getInt(KEY_TRAILER_ID);
            isCollection = extras.getBoolean(KEY_IS_COLLECTION);
            // The collection videos arrive as a serialized byte array and are turned back into a
            // Video array.
            collectionVideos = Serializer.readArray(extras.getByteArray(KEY_COLLECTION_VIDEOS), Video.class);
            collectionTitle = extras.getString("collection_title");
            rotatorId = extras.getInt("rotator_id");
        }
        // The activity passes itself repeatedly as the listener for the controller interfaces it
        // implements. The last argument is true only on non-tablet devices.
        return new MoviePlaybackFlowController(trailerId, isCollection, collectionVideos, collectionTitle, rotatorId, new SplashController(findViewById(R.id.first_screen), SPLASH_SHOWING_TIME, this),
                getEpisodesProvider(), this, this, this, this, this, this, this, this, this, !BaseUtils.isTablet());
    }

    protected void initializeViews() {
        mLoaderView = findViewById(R.id.progress);
        // The loader is visible from the start; performOnStart then starts its fade-in animation.
        showLoader();
        Assert.assertNotNull("mBaseVersionInfoProvider == null : 4028818A54528A4B0154528F72370013", mBaseVersionInfoProvider);
        // The MRAID view is built asynchronously once version info arrives, and only when none
        // exists yet and MraidUtils.needMraid allows it.
        mBaseVersionInfoProvider.getVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int requestAppVersion, @NonNull final VersionInfo responseVersionInfo) {
                if (mMraidView == null) {
                    if(MraidUtils.needMraid(responseVersionInfo)) {
                        try {
                            mMraidView = new IviMASTAdView(BaseMoviePlayerActivity.this);
                            // Starts full size but GONE; subclasses attach it to the layout in
                            // onMraidViewCreated.
                            mMraidView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                            mMraidView.setVisibility(View.GONE);
                            mMraidView.setUrlOpenListener(getUrlOpenListener());
                            onMraidViewCreated(mMraidView);
                        } catch (AssertionFailedError error) {
                            MraidUtils.setMraidSupported(false);
                            L.ee(error);
                        } catch (Exception error) {
                            MraidUtils.setMraidSupported(false);
                            L.ee(error);
                        }
                    }
                }
            }

            @Override
            public void onError(final int requestAppVersion, @NonNull final Retrier.ErrorContainer errorContainer) {
                // If version info cannot be fetched, MRAID is turned off before the default error
                // handling runs.
                MraidUtils.setMraidSupported(false);
                super.onError(requestAppVersion, errorContainer);
            }
        }, false);
        // Target of onTimedText.
        mTimedText = (TextView) findViewById(R.id.player_timed_text);
    }

    /**
     * Hook called right after the MRAID view is configured; by default it does nothing.
     */
    protected void onMraidViewCreated(MASTAdView view) {
    }

    protected abstract UrlOpenListener getUrlOpenListener();

    @Override
    protected View getLoaderView() {
        return mLoaderView;
    }

    @Override
    protected MASTAdView getMraidView() {
        return mMraidView;
    }

    @Override
    public void onLoad(final PlaybackSessionController.SessionStage sessionStage) {
        mIsContentLoaded = true;
    }

    @Override
    public void onStartPlayback() {
    }

    @Override
    public void onSplashShowed() {

    }

    @Override
    public void onSplashHid() {
        // A watermark is shown only when the first watermark entry and its first file both exist.
        // The flow controller is told the splash has hidden in every case.
        VideoFull videoFull = mPlaybackFlowController.getVideoFull();
        if (videoFull != null
                && !ArrayUtils.isEmpty(videoFull.watermark) && videoFull.watermark[0] != null
                && !ArrayUtils.isEmpty(videoFull.watermark[0].files) && videoFull.watermark[0].files[0] != null) {
            showWatermark(videoFull.watermark[0]);
        }
        mPlaybackFlowController.onSplashHid();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1124:
                // Message 1124 closes the screen with result code 4000.
                setResult(4000);
                finish();
                break;
            case 1152:
                onNetworkConnected();
                break;

            case 1179:
                Toast.makeText(this, R.string.session_die, Toast.LENGTH_SHORT).show();
                break;

            case 1175:
                ShortContentInfo contentInfo = mPlaybackFlowController.getContentInfo();
                // Reference comparison: only a message about the exact ShortContentInfo instance
                // now playing is applied. arg2 > 0 means success and arg1 > 0 is the new queue
                // flag. For example, arg1=0 and arg2=1 sets inQueue to false, while arg2=0 leaves
                // it unchanged.
                if (contentInfo == msg.obj) {
                    boolean inQueue = msg.arg1 > 0;
                    boolean sucess = msg.arg2 > 0;
                    if (sucess) {
                        contentInfo.inQueue = inQueue;
                    }
                }
                break;
            default:
                break;
        }

        // Returns false, so the message is not marked as consumed by this callback.
        return false;
    }

    protected BillingHelper getBillingHelper() {
        return mBillingHelper;
    }

    protected void purchaseByGooglePlay(final int appVersion, @NonNull final VersionInfo versionInfo, final ShortContentInfo contentInfo, final IPurchaseItem product, final OnPurchasedListener onPurchasedListener) {
        L.d("billing purchaseProduct");
        // A null product means a subscription purchase. It starts only when the content or its
        // player video offers SVOD, and CPA data is sent when the subscription product has loaded.
        // A non-null product is bought directly with source PLAYER, and its CPA data is sent at
        // once.
        if (product == null) {
            if (contentInfo.hasSvod() || contentInfo.videoForPlayer.hasSvod()) {
                mBillingHelper.purchaseSubscription(appVersion, versionInfo, onPurchasedListener, new OnSubscribeLoadListener() {
                    @Override
                    public void onSubscribeLoad(IPurchaseItem subscribe) {
                        final CpaData cpaData = new CpaData(Action.SVOD, contentInfo.id, subscribe.getProductId());
                        CpaHelper.sendData(cpaData);
                    }
                });
            }
        } else {
            mBillingHelper.purchase(appVersion, versionInfo, product, mPlaybackFlowController.getGrootContentContext(), GrootConstants.Source.PLAYER, onPurchasedListener);
            CpaHelper.sendData(product);
        }
    }

    @Override
    public void onSessionStageChanged(int appVersion, VersionInfo versionInfo, final PlaybackSessionController.SessionStage sessionStage, final Adv.AdvType advType) {
        // Content stages hide the button. Ad stages show it only when version info allows the
        // refusing button, a user is logged in without an active subscription, and the ad is not
        // MRAID. Every other stage goes to handleNoneStage.
        if (sessionStage.isContentStage()) {
            handleContentStage(mIsContentLoaded);
            hideIviPlusButton();
        } else if (sessionStage.isAdvStage()) {
            handleAdvStage(advType);
            final User user = UserController.getInstance().getCurrentUser();
            if (versionInfo != null && versionInfo.show_adv_refusing_button && user != null && !user.hasActiveSubscription() && advType != Adv.AdvType.MRAID) {
                showIviPlusButton(appVersion, versionInfo);
            }
            else {
                hideIviPlusButton();
            }
        }
        else {
            handleNoneStage();
            hideIviPlusButton();
        }
    }

    @Override
    public void onVideoInitializingFailed(final JSONObject response, final String errorMessage) {
        // Connectivity is checked first; the loading error dialog appears only when the network is
        // present.
        if (!handleConnectionProblem()) {
            showVideoLoadingErrorDialog();
        }
    }

    /**
     * @return true if handled
     */
    public boolean handleConnectionProblem() {
        // Returns true whenever the activity is not finishing and there is no network, even if the
        // dialog is already up. Only the first call in an outage stops playback and shows the
        // dialog. Choosing settings opens the system settings, and the other choice finishes the
        // activity.
        if (!isFinishing() && !NetworkUtils.isNetworkAvailable(this)) {
            if (mIsWaitingForConnection.compareAndSet(false, true)) {
                mPlaybackFlowController.stopPlayback();
                showConnectionProblemDialog(new ConnectionProblemHandler() {
                    @Override
                    public void handleConnectionProblem(boolean settings) {
                        if (settings) {
                            showSystemSettings();
                        } else {
                            finish();
                        }
                    }
                });
            }
            return true;
        } else {
            return false;
        }
    }

    protected void onNetworkConnected() {
        // Acts only when the screen was waiting. It dismisses the connection dialog, then either
        // loads video with the excluded media types when there is no session, or restarts the
        // existing session.
        if (mIsWaitingForConnection.compareAndSet(true, false)) {
            mErrorHelper.dismissDialog();
            if (mPlaybackFlowController.getPlaybackSessionController() == null) {
                if (!mIsWaitingForConnection.get()) {
                    mPlaybackFlowController.initializeVideo(mPlaybackFlowController.getExcludedMediaTypes());
                }
            } else {
                mPlaybackFlowController.restartPlayback();
            }
        }
    }

    @Override
    public void onReloadVideoError(final int appVersion, final @Nullable VersionInfo versionInfo, final ShortContentInfo contentInfo, @NonNull final PlayerError playerError) {
        if (!handleConnectionProblem()) {
            // For DRM errors, each non-empty log file is sent as a BinaryReport through model
            // message 1007. A plain report with the error, content id and title is added only when
            // the device settings enable autoLogDrmError.
            if (playerError instanceof DrmError) {
                String[] logFiles = ((DrmError)playerError).getLogFiles();
                if (logFiles != null) {
                    for (String file : logFiles) {
                        if (!TextUtils.isEmpty(file)) {
                            Presenter.getInst().sendModelMessage(1007, new BinaryReport(appVersion, file));
                        }
                    }
                }

                if (versionInfo != null && versionInfo.DeviceSettings != null && versionInfo.DeviceSettings.autoLogDrmError) {
                    String userName = null;
                    String userEmail = null;
                    // With no logged-in user, the report goes out with a null name and email.
                    final User user = UserController.getInstance().getCurrentUser();
                    if(user != null) {
                        userName = user.firstname;
                    }
                    if(user != null) {
                        userEmail = user.email;
                    }
                    final String message = Presenter.getInst().getApplicationContext().getString(R.string.drm_error_report_body, playerError.toString(), contentInfo.id, contentInfo.title);
                    Presenter.getInst().sendModelMessage(1007, new PlainReport(appVersion, userName, userEmail, message, false));
                }
            } else {
                onNotDrmError(playerError);
            }
        }
    }

    @Override
    public void onMediaPlayerError(final ShortContentInfo contentInfo, @NonNull final PlayerError playerError) {
        if (!handleConnectionProblem()) {
            // Bind errors are compared by identity. SESSION passes a logged-in user to
            // onBindSessionProblem, and otherwise the activity shows a toast and finishes. UNKNOWN
            // always shows a toast and finishes. Any other error shows a long toast and keeps the
            // screen open.
            if (playerError == UrlBindError.SESSION) {
                if (UserController.getInstance().getCurrentUser() != null) {
                    onBindSessionProblem(contentInfo);
                } else {
                    Toast.makeText(this, R.string.error_device_binding, Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else if (playerError == UrlBindError.UNKNOWN) {
                Toast.makeText(this, R.string.error_device_binding, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, R.string.error_media_player, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onTimedText(final long duration, final CharSequence text) {
        // Posted to the UI thread, so the TextView update happens on the main thread whatever
        // thread delivers the callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTimedText.setText(text);
            }
        });
    }

    @Override
    public void onSeek(final int from, final int to) {
    }


    protected void processPurchased(final boolean needToReloadData) {
        // Example: a quality that needs a subscription was chosen and the purchase succeeds. That
        // quality is set silently, and video is reloaded from the current second so playback
        // resumes where it was. With no pending quality, video reloads from the start only if
        // needToReloadData is true.
        if (mWantedQuality != null) {
            mPlaybackFlowController.setQualitySilent(mWantedQuality);
            mWantedQuality = null;
            mPlaybackFlowController.initializeVideo(mPlaybackFlowController.getCurrentPlayingSec());

        } else if (needToReloadData) {
            mPlaybackFlowController.initializeVideo();
        }
        mNeedToReinitVideoOnCancel = true;
    }

    protected void processPurchasedFailed(final boolean needToReloadData) {
        // A pending quality is just dropped and the flag restored, with no reload. Otherwise video
        // reloads only while mNeedToReinitVideoOnCancel is true, which it is not while the promo
        // from purchaseSubscription is active.
        if (mWantedQuality != null) {
            mWantedQuality = null;
            mNeedToReinitVideoOnCancel = true;
        } else if (mNeedToReinitVideoOnCancel) {
            mPlaybackFlowController.initializeVideo();
        }
    }

    /**
     * Subclass hooks. The three stage handlers are called from onSessionStageChanged, and the
     * error and dialog hooks from the error paths above.
     */
    protected abstract EpisodesProvider getEpisodesProvider();

    protected abstract void handleContentStage(boolean contentLoaded);

    protected abstract void handleAdvStage(Adv.AdvType advType);

    protected abstract void handleNoneStage();

    protected abstract void onBindSessionProblem(ShortContentInfo contentInfo);

    protected abstract void onNotDrmError(final PlayerError playerError);

    protected abstract void showVideoLoadingErrorDialog();

    /**
     * The handler receives true to open system settings or false to finish, as
     * handleConnectionProblem implements it.
     */
    protected abstract void showConnectionProblemDialog(ConnectionProblemHandler connectionProblemHandler);


    protected abstract void showWatermark(Watermark watermark);

    @Override
    public void onLocalization(final int appVersion, @NonNull final VersionInfo versionInfo, final Localization localization) {
        mPlaybackFlowController.setLocalization(localization);
    }

    @Override
    public void onSubtitles(final int appVersion, @NonNull final VersionInfo versionInfo, final SubtitlesFile subtitlesFile) {
        mPlaybackFlowController.setSubtitlesFile(subtitlesFile);
    }

    @Override
    public void onQuality(final int appVersion, @NonNull final VersionInfo versionInfo, final ContentQuality quality, final boolean linkNeedUpdate) {
        // A quality whose link needs updating and a user without an active subscription triggers
        // the subscription flow with source QUALITY, and the quality waits in mWantedQuality.
        // Otherwise it is applied directly.
        if (linkNeedUpdate && !UserController.getInstance().hasActiveSubscription()) {
            mWantedQuality = quality;
            purchaseSubscription(appVersion, versionInfo, GrootConstants.Source.QUALITY);
        } else {
            mWantedQuality = null;
            mPlaybackFlowController.setQuality(quality);
        }
    }

    protected void purchaseSubscription(final int appVersion, @NonNull final VersionInfo versionInfo, final GrootConstants.Source source) {
        LoaderUserSubscriptionOptions.loadSubscriptionOptions(true, appVersion, versionInfo, null, new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
            @Override
            public void onPurchaseOptionLoaded(int appVersion, @NonNull VersionInfo versionInfo, @NonNull ProductOptions productOptions, @Nullable PurchaseOption purchaseOption, @Nullable IviPurchase iviPurchase) {
                // Results that arrive after the activity starts finishing are ignored.
                if (!isFinishing()) {
                    if (!productOptions.isPurchased()) {
                        // Playback is suspended while the promo is shown. When the dialog closes,
                        // playback resumes and a still-unpurchased result goes through
                        // processPurchasedFailed(false). If options are already purchased,
                        // processPurchased(true) reloads video.
                        mNeedToReinitVideoOnCancel = false;
                        mPlaybackFlowController.pauseAndSuspend();
                        showIviPlusPromo(appVersion, versionInfo, mPlaybackFlowController.getContentInfo(),  getString(R.string.choose_payment_title_subscription), productOptions, source, new BasePurchaseDialog.OnDialogResultListener() {
                            @Override
                            public void onDialogResult(final ProductOptions productOptions) {
                                mPlaybackFlowController.resumeAndProceed();
                                if (!productOptions.isPurchased()) {
                                    processPurchasedFailed(false);
                                }
                            }
                        });
                    } else {
                        processPurchased(true);
                    }
                }
            }

            @Override
            public void onPurchaseOptionLoadFailed(int appVersion, @NonNull VersionInfo versionInfo, @NonNull RequestRetrier.MapiErrorContainer errorContainer) {
            }
        });
    }

    /**
     * The listener receives the final ProductOptions when the promo dialog closes.
     */
    protected abstract void showIviPlusPromo(final int appVersion, @NonNull final VersionInfo versionInfo, ShortContentInfo contentInfo, String title, ProductOptions productOptions, final GrootConstants.Source source, BasePurchaseDialog.OnDialogResultListener onDialogCancelListener);

    protected abstract void hideIviPlusButton();

    protected abstract void showIviPlusButton(int appVersion, @NonNull VersionInfo versionInfo);

    @Override
    public void onPurchased(final int appVersion, @NonNull VersionInfo versionInfo, @Nullable final IPurchaseItem product, final boolean needToReloadData, final BillingPurchase iviPurchase) {
        // When the product is SVOD, ads are cancelled and the user's subscription options are
        // refreshed. The collection check below runs even when the activity is finishing.
        if (!isFinishing()) {
            L.d("billing onPurchased");
           processPurchased(needToReloadData);
           if(product.getPaidType() == ContentPaidType.SVOD) {
               mPlaybackFlowController.cancelAdvs();
               UserController.getInstance().updateCurrentUserSubscriptionOptions(this, appVersion, versionInfo);
           }
        }
        if (mPlaybackFlowController.isCollection()) {
            mPlaybackFlowController.playContent();
        }
    }

    @Override
    public void onPurchaseFailed(final int appVersion, @Nullable final VersionInfo versionInfo, @Nullable final IPurchaseItem product, @NonNull final PurchaseError purchaseError) {
        // Routed through processPurchasedFailed, which uses the pending quality and the reinit
        // flag.
        if (!isFinishing()) {
            L.d("billing onPurchaseFailed");
            processPurchasedFailed(true);
        }
    }

    @Override
    public void onPurchaseComigoFail() {
        // Ends the screen with result code 1226 for the caller.
        setResult(1226);
        finish();
    }

    /**
     * Callback for the connection-problem dialog: true means open system settings, false means
     * leave the screen.
     */
    protected interface ConnectionProblemHandler {
        void handleConnectionProblem(boolean toSettings);
    }

    private static class IviMASTAdView extends MASTAdView {
        /**
         * Used only by initializeViews, as the MRAID view.
         */
        public IviMASTAdView(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Returning false for BACK keeps the ad view from consuming that key, so it is left
            // for other handlers. Every other key goes to MASTAdView as usual.
            if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return false;
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
    }
}
