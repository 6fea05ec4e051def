/*
 * Abstract base screen that runs the app's startup sequence and hosts navigation, login and
 * playback entry points for its subclasses. On first launch onResume shows a banner and splash,
 * may show a phone-state permission screen, and then calls startWithCheckWhoAmI. That hands the
 * current intent to AppStarter, which answers through the AppStartListener callbacks (onAppStart,
 * onAppOpen, onAppOpenPage and so on) that decide which page to open. Most of these callbacks
 * check mIsActive and isFinishing, and the shared flags mIsStarting and mIsAppOpened stop the
 * sequence from being started or opened twice. applyVersionInfo runs mHideSplashTask, which hides
 * the splash only after it has been visible for about a second. Incoming numeric messages are
 * handled in handleMessage, deeplinks in onDeeplink, and purchase-or-play requests go through
 * Purchaser back to startPlayback.
 */
package ru.valvonex.client.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Transition;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Map;
import java.util.Random;

import junit.framework.Assert;

import ru.valvonex.client.BaseTargetActivity;
import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.AppStartHelper;
import ru.valvonex.client.model.ContentChecker;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.runnables.LoaderProductOptions;
import ru.valvonex.client.model.value.CatalogInfo;
import ru.valvonex.client.utils.AppStarter;
import ru.valvonex.client.utils.CenterImageSpan;
import ru.valvonex.client.utils.DeveloperOption;
import ru.valvonex.client.utils.ErrorHelper;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.client.utils.RatingUtils;
import ru.valvonex.client.utils.TargetUtils;
import ru.valvonex.client.utils.VersionChecker;
import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.client.view.dialog.GpAuthDialog;
import ru.valvonex.client.view.widget.BannerView;
import ru.valvonex.framework.billing.ProductOptions;
import ru.valvonex.framework.image.ImageFetcher;
import ru.valvonex.framework.media.abtests.AbTestMp4Player;
import ru.valvonex.framework.media.abtests.AbTestsManager;
import ru.valvonex.framework.media.base.BasePlaybackFlowController;
import ru.valvonex.framework.media.base.ContentSettingsController;
import ru.valvonex.framework.media.base.MediaAdapterRegistry;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.PreferencesManager;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.RecommendationHelper;
import ru.valvonex.framework.model.Retrier;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.model.cpa.CpaProvider;
import ru.valvonex.framework.model.exception.ExceptionManager;
import ru.valvonex.framework.model.groot.GrootApplicationOpen;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.groot.GrootContentContext;
import ru.valvonex.framework.model.groot.GrootContinueWatching;
import ru.valvonex.framework.model.groot.GrootHelper;
import ru.valvonex.framework.model.groot.GrootManager;
import ru.valvonex.framework.model.value.CollectionInfo;
import ru.valvonex.framework.model.value.FullContentInfo;
import ru.valvonex.framework.model.value.Mp4;
import ru.valvonex.framework.model.value.Person;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.VerimatrixUser;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.WhoAmI;
import ru.valvonex.framework.model.vigo.VigoManager;
import ru.valvonex.framework.utils.AppIndexer;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.framework.utils.BaseErrorHelper;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.DateUtils;
import ru.valvonex.framework.utils.Dialogs;
import ru.valvonex.framework.utils.GaHelper;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.LoginPasswordContainer;
import ru.valvonex.framework.utils.Merge;
import ru.valvonex.framework.utils.NetworkUtils;
import ru.valvonex.framework.utils.PermissionsHelper;
import ru.valvonex.framework.utils.RegistrationContainer;
import ru.valvonex.framework.utils.Serializer;
import ru.valvonex.framework.utils.StringUtils;
import ru.valvonex.framework.utils.TnsHelper;
import ru.valvonex.framework.utils.UtmHelper;

/**
 * Implements many listener interfaces so that AppStarter, Purchaser, CpaManager and ContentChecker
 * can call back into this activity directly. Subclasses supply the layout and every page switch
 * through the abstract methods.
 */
public abstract class BaseMainActivity extends BaseTargetActivity implements VersionInfoProvider.Runner,
        VersionInfoProvider.Sender, Handler.Callback, CpaProvider.OnDeeplinkListener,
        ContentChecker.OnContentCheckedListener, View.OnClickListener,
        ViewUtils.OnLinkClickListener, AppStarter.AppStartListener, Purchaser.OnReadyToPlayListener {
    /**
     * Minimum time the first screen stays visible, measured from mSplashStartTime by
     * mHideSplashTask.
     */
    private static final long SPLASH_SCREEN_TIME = 1000; //1 sec
    /**
     * If less than this remains of the splash time, mHideSplashTask hides the splash at once
     * instead of posting itself again for a very short delay.
     */
    private static final long SPLASH_SCREEN_DELAY_THRESHOLD = 100; //0.1 sec

    /**
     * Set to true at the end of every applyVersionInfo that was not opened by a deeplink. The
     * fullscreen promo needs it to be already true, so the promo can never appear on the first
     * launch after install.
     */
    private static final String PREF_IS_NOT_FIRST_LAUNCH_AFTER_INSTALL = "PREF_IS_NOT_FIRST_LAUNCH_AFTER_INSTALL";
    private static final String DEBUG_TAG = "app_open";
    /**
     * Created during field initialisation on the UI thread, so the delayed enabler runnables below
     * run on that thread's looper.
     */
    private final Handler mRunnablesHandler = new Handler();
    /**
     * Debounce flag for starting the player. isPlayerCanStart sets it, and
     * mStartPlayerEnablerRunnable clears it FRAGMENT_TRANSACT_DELAY_MILLIS later.
     */
    private volatile boolean mIsStartPlayerInProcess = false;
    private final Runnable mStartPlayerEnablerRunnable = new Runnable() {
        @Override
        public void run() {
            mIsStartPlayerInProcess = false;
        }
    };
    /**
     * Debounce window shared by the fragment-transaction gate and the player gate. A second
     * request inside these 350 ms is rejected.
     */
    private static final long FRAGMENT_TRANSACT_DELAY_MILLIS = 350L;
    /**
     * Set by checkCanFragmentTransactAndSetProgress and cleared by
     * mFragmentTransactionEnablerRunnable when the window has passed.
     */
    private volatile boolean mFragmentTransactionInProcess = false;
    private final Runnable mFragmentTransactionEnablerRunnable = new Runnable() {
        @Override
        public void run() {
            mFragmentTransactionInProcess = false;
        }
    };

    /**
     * Set to null in onDestroy, so subclasses must not post to it after that.
     */
    protected Handler mHandler = new Handler();
    /**
     * Created in onCreate and set to null in onDestroy. sendModelMessage and runWithVersionInfo
     * return false while it is null.
     */
    protected AppStarter mAppStarter = null;
    private BillingHelper mBillingHelper = null;
    protected Purchaser mPurchaser = null;
    private ErrorHelper mErrorHelper = null;
    /**
     * Built on demand for message 1122 and reset to null when OK is pressed, so a later message
     * builds a new dialog.
     */
    private Dialog mErrorDialog = null;
    /**
     * Built once for message 2150 and reused. Pressing OK finishes the activity.
     */
    private Dialog mFatalErrorDialog = null;

    /**
     * Bundle and extra keys. The first three are written in onSaveInstanceState and read back in
     * onCreate. KEY_LEVEL is the page level stored by preparePageExtras.
     */
    public static final String KEY_IS_WAITING_FOR_CONNECTION = "is_waiting_for_connection";
    private static final String KEY_IS_VALIDATED = "is_validated";
    private static final String KEY_PERMISSION_REQUEST_CODE = "permission_request_code";
    private static final String KEY_LEVEL = "level";
    public static final String KEY_MESSAGE = "message";
    /**
     * True once the permission step has finished or been skipped. It survives recreation through
     * the saved state, and while it is false isFirstLaunch keeps returning true.
     */
    private boolean mIsValidated;
    /**
     * Set as soon as any page has been opened. It stops onAppOpen from showing the main page a
     * second time and stops resumeInner from restarting the sequence.
     */
    private boolean mIsAppOpened;
    /**
     * True from startWithCheckWhoAmI until a terminal AppStarter callback clears it. While it is
     * true, resumeInner does not start again.
     */
    private boolean mIsStarting;
    /**
     * Cleared after the first resumeInner and set back to true in onDestroy.
     */
    private boolean mIsFirstLaunch = true;
    private boolean mIsBackPressed;
    /**
     * Request code returned by PermissionsHelper.requestPermission, or 0 when no request is
     * pending. It is kept across recreation so showPermissionsRequest can re-attach its listener
     * to the pending request instead of asking again.
     */
    private int mPermissionRequestCode = 0;

    /**
     * True between onResume (or onNewIntent) and onPause. The start callbacks do no UI work while
     * it is false.
     */
    protected boolean mIsActive = false;
    /**
     * Set by showNoConnectionScreen and cleared once tryToConnect finds a network. When true,
     * resumeInner retries the connection instead of starting.
     */
    private boolean mWaitingForConnection = false;
    private boolean mConnectionNotification = false;
    /**
     * Указывает на то, что приложение было открыто методом {@link #onNewIntent(android.content.Intent)}.
     * Установка в true происходит в {@link #onNewIntent(android.content.Intent)},
     * установка в false происходит в {@link #onPostResume()}.
     */
    private boolean mOpenedByNewIntent = false;
    /**
     * Set by playContent and handled in the next onStart, which resets the static custom-content
     * settings so they do not carry over to later playback.
     */
    private boolean mOpenedByContentUrl = false;
    /**
     * Set by onAppOpenByUrlScheme and cleared in onPause. While it is true, onCheckWhoAmIFailed
     * does not show the landing dialog.
     */
    private boolean mOpenedByUrlScheme = false;
    /**
     * Set when onDeeplink has opened a page. onAppOpen then skips the main page and
     * applyVersionInfo skips the campaign, promo and version dialogs. It is reset on every
     * onStart.
     */
    private volatile boolean mOpenedByDeeplink = false;
    /**
     * Deeplinks are acted on only while this is true. onAppStart and onAppRestart clear it, and
     * onAppOpen sets it again.
     */
    private volatile boolean mIsDeeplinkWaiting = true;
    /**
     * After the first deeplink callback, later onStart calls stop asking CpaManager for a
     * deeplink.
     */
    private volatile boolean mIsDeeplinkReceived = false;

    static {
        // Runs once when the class is loaded, before any instance exists, so every BaseRequester
        // call made from these screens already has the Requester singleton as its session checker.
        BaseRequester.setSessionChecker(Requester.getInstance());
    }

    /**
     * 30 * 60 * 1000 = 1,800,000 ms. The same deeplink arriving again within this time after it
     * was opened is ignored.
     */
    private static final long PREV_DEEPLINK_LIFETIME = 30 * 60 * 1000; //30 min
    private static final String PREF_PREV_DEEPLINK_PATH = "PREF_PREV_DEEPLINK_PATH";
    private static final String PREF_PREV_DEEPLINK_TIMESTAMP = "PREF_PREV_DEEPLINK_TIMESTAMP";
    /**
     * Expressed in seconds (300), because it is compared with the watch_duration column in
     * showRateDialogIfNeeded.
     */
    private static final long DURATION_TIME_FOR_RATE_DIALOG = 5 * 60; //5 minutes = 5 * 60 seconds
    private Toast mBackPressedToast;
    public static final int REQUEST_CODE_VIDEO_PLAYER = 202;
    /**
     * Set to null in onDestroy, so onBackPressed must not run after that.
     */
    private CloseAppHandler mCloseAppHandler = new CloseAppHandler();
    /**
     * Has no handleMessage of its own and works only as a timer. While a WHAT message is pending,
     * that is for WAIT_TIME ms after the first back press, a second press leaves the app.
     */
    private static class CloseAppHandler extends Handler {
        public static final int WAIT_TIME = 3000;
        public static final int WHAT = 1;
    }

    /**
     * Process-wide singleton that holds one shared-element name between the code that sets it and
     * the code that consumes it. The holder class is loaded on the first getInstance call.
     */
    public static class TransitionHelper {
        private static class InstanceHolder {
            public static final TransitionHelper INSTANCE = new TransitionHelper();
        }

        private String mSharedElementName;

        private TransitionHelper() { }

        public static TransitionHelper getInstance() {
            return InstanceHolder.INSTANCE;
        }

        /**
         * Returns the stored name and clears it, so each name is handed out once. A second call
         * returns null until setSharedElementName is called again.
         */
        public String extractSharedElementName() {
            final String sharedElementName = mSharedElementName;
            mSharedElementName = null;
            return sharedElementName;
        }

        public void setSharedElementName(String sharedElementName) {
            mSharedElementName = sharedElementName;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        L.dTag("Banner", "onCreate");
        // The TNS application-open event is sent only on a fresh start, not when the activity is
        // recreated, with a random id from 0 to 999,999,999.
        if (savedInstanceState == null) {
            TnsHelper.openApplication(new Random().nextInt(1000000000));
        }
        // Must exist before runWithVersionInfo below, which returns false and drops the listener
        // while mAppStarter is null.
        mAppStarter = new AppStarter(this, this);
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                GaHelper.initialize(BaseMainActivity.this, versionInfo.ga_id, versionInfo.version);
            }
        });
        // Both flags are read before super.onCreate. With no saved state, mIsFirstLaunch is true
        // and mIsValidated is false. After recreation with is_validated=true, mIsFirstLaunch is
        // false and mIsValidated is true.
        mIsFirstLaunch = (savedInstanceState == null || !savedInstanceState.getBoolean(KEY_IS_VALIDATED, false));
        mIsValidated = (savedInstanceState != null)
                && savedInstanceState.getBoolean(KEY_IS_VALIDATED, false);
        mWaitingForConnection = (savedInstanceState != null)
                && savedInstanceState.getBoolean(KEY_IS_WAITING_FOR_CONNECTION, false);
        mPermissionRequestCode = (savedInstanceState != null)
                ? savedInstanceState.getInt(KEY_PERMISSION_REQUEST_CODE, 0)
                : 0;

        // Phones are locked to portrait before the first layout. Tablets keep the default, and
        // unblockOrientation later makes the same choice.
        if (!BaseUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);

        // Clears the stored app version to -1. The real value is set again when message 6206, 6210
        // or 1055 (with fromStart true) brings version info.
        AppStartHelper.instance.setAppVersion(-1);
        mErrorHelper = new ErrorHelper(this, false);

        // initViews must run before the log line below, which reads mFirstScreen. The layout
        // therefore has to contain R.id.first_screen.
        initViews();
        L.dTag("Banner", "Splash visibility: ", mFirstScreen.getVisibility());
        // Purchaser wraps this BillingHelper. Both are released and set to null in onDestroy.
        mBillingHelper = new BillingHelper(this);
        mPurchaser = new Purchaser(this, mBillingHelper);
        Presenter.getInst().subscribe(this);
        // The same reset of DeveloperOption from the default shared preferences happens again for
        // messages 1010, 6206 and 6210.
        DeveloperOption.ENABLED.reset(PreferenceManager.getDefaultSharedPreferences(this));
    }

    @UiThread
    @Override
    public void onNewIntent(Intent intent) {
        // resumeInner reads this flag to skip the permission screen, and onAppOpen reads it to
        // skip the main page. onPostResume clears it.
        mOpenedByNewIntent = true;
        mIsActive = true;
        // The new intent replaces the old one, so isFirstLaunch and AppStarter see the new extras.
        // The start sequence is then run again at once without waiting for onResume.
        setIntent(intent);
        startWithCheckWhoAmI();
    }

    @Override
    protected void onStart() {
        super.onStart();

        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                // CpaManager is started with the version info and paired with CpaManager.onStop in
                // onStop. Model message 1208 carries the current user.
                CpaManager.getInstance().onStart(BaseMainActivity.this, versionInfo);
                sendModelMessage(1208, UserController.getInstance().getCurrentUser());
            }
        });

        // Reset on every start, so only a deeplink handled during this visible period suppresses
        // the main page in onAppOpen.
        mOpenedByDeeplink = false;
        if (!mIsDeeplinkReceived) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                    CpaManager.getInstance().getDeeplink(versionInfo, BaseMainActivity.this);
                }
            });
        }

        // After playContent's player returns, the static custom-URL fields are cleared so that
        // later playback is not redirected to that URL.
        if (mOpenedByContentUrl) {
            ContentSettingsController.sIsUseCustomContentUrl = false;
            ContentSettingsController.sCustomContentUrl = null;
            ContentSettingsController.sCustomContentType = null;
            mOpenedByContentUrl = false;
        }
    }

    @UiThread
    @Override
    protected void onResume() {
        super.onResume();
        // Set before resumeInner, because every AppStarter callback it triggers checks mIsActive.
        mIsActive = true;
        BaseUtils.checkFirstStartAndCreateUidIfNeeded();
        resumeInner();
    }

    public void resumeAfterOnBoarding() {
        // With the flag false, needShowOnboarding returns false and later starts go straight to
        // the main page.
        PreferencesManager.getInst().put("pref_need_to_show_onboarding", false);
        showMainPage();
    }

    /**
     * Chooses one of three paths. On first launch it sets up the permission step and the banner.
     * When waiting for a connection it retries. Otherwise it restarts the sequence only if no page
     * is open and no start is running.
     */
    private void resumeInner() {
        final boolean firstLaunch = isFirstLaunch();
        L.dTag(DEBUG_TAG, "resumeInner, firstLaunch=" + firstLaunch
                + ", mOpenedByNewIntent=" + mOpenedByNewIntent
                + ", mWaitingForConnection=" + mWaitingForConnection
                + ", mIsStarting=" + mIsStarting
                + ", mIsAppOpened=" + mIsAppOpened);
        // mIsFirstLaunch is cleared here, but isFirstLaunch also returns true while mIsValidated
        // is false. If the permission screen is still open, the next resume comes back to this
        // branch and re-attaches to the pending request.
        if (firstLaunch) {
            mIsFirstLaunch = false;
            // After onNewIntent the start has already been triggered, so the permission step is
            // skipped.
            if (!mOpenedByNewIntent) {
                showPermissionsRequest();
            }

            L.dTag("Banner", "Empty saved state");
            // Starts the splash timer. It is restarted when the banner loads and when the
            // permission screen closes, so the one-second minimum counts from the last of these.
            mSplashStartTime = System.currentTimeMillis();
            final BannerView bannerView = (BannerView) findViewById(R.id.banner);
            // Fails with an assertion error if the layout has no banner view.
            Assert.assertNotNull("bannerView == null : 4028818A553AF27D01553AF27D120000", bannerView);
            bannerView.setOnLoadListener(new BannerView.OnLoadListener() {
                @Override
                public void onLoad() {
                    // The listener removes itself, so the orientation lock and the timer reset
                    // happen only on the first load.
                    bannerView.setOnLoadListener(null);
                    // The orientation stays locked while the banner is shown. It is released when
                    // the banner is hidden or when mHideSplashTask finishes.
                    blockOrientation();
                    mSplashStartTime = System.currentTimeMillis();
                }
            });
            bannerView.setOnLoadImageListener(new BannerView.OnLoadImageListener() {
                @Override
                public void onLoadTimeout() {
                    hideBannerView();
                }

                @Override
                public void onEmptyImage() {
                    hideBannerView();
                }

                private void hideBannerView() {
                    L.dTag("Banner", "We will hide banner");
                    // The view changes go through runOnUiThread so they run on the UI thread
                    // whichever thread reports the timeout or empty image.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewUtils.hideView(mBannerScreen);
                            unblockOrientation();
                            ViewUtils.showView(mSplashScreen);
                        }
                    });
                }
            });
            // Passes 0 and a random number from 0 to 999,999.
            bannerView.init(0, new Random().nextInt(1000000));
        } else if (mWaitingForConnection) {
            // Pending checks are removed before a new one is posted, so at most one mConnectionRun
            // is waiting. After 15 s it shows the no-connection screen again if the device is
            // still offline.
            tryToConnect();
            mFirstScreen.removeCallbacks(mConnectionRun);
            mFirstScreen.postDelayed(mConnectionRun, 15000);
        } else if (!mIsAppOpened && !mIsStarting) {
            startWithCheckWhoAmI();
        }
    }

    /**
     * Returns false here, so showMainPageAfterOnBoarding always shows the main page unless a
     * subclass overrides this.
     */
    protected boolean hasOnboarding() {
        return false;
    }

    private static boolean needShowOnboarding() {
        // The default is true, so onboarding is pending until resumeAfterOnBoarding stores false.
        return PreferencesManager.getInst().get("pref_need_to_show_onboarding", true);
    }

    private void showMainPageAfterOnBoarding() {
        if (hasOnboarding() && needShowOnboarding()) {
            showOnboarding();
        } else {
            showMainPage();
        }
    }

    /**
     * Does nothing here. It is reached only when hasOnboarding returns true.
     */
    protected void showOnboarding() {}

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // applyVersionInfo sets this flag when it ran while the activity was inactive, and the
        // check is done now that the activity is visible. The flag is cleared only inside the
        // callback, so if version info never arrives the check is tried again on the next resume.
        if (PreferencesManager.getInst().get("PREF_NEED_CHECK_VERSION", false)) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                    PreferencesManager.getInst().put("PREF_NEED_CHECK_VERSION", false);
                    VersionChecker.check(BaseMainActivity.this, appVersion, versionInfo);
                }
            });
        }

        // Cleared after the whole resume, as the field's Javadoc states. Callbacks that arrive
        // during this resume still see it as true.
        mOpenedByNewIntent = false;
    }

    @Override
    protected void onPause() {
        // Any AppStarter callback that arrives after this point does no UI work.
        mIsActive = false;
        mOpenedByUrlScheme = false;
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Paired with CpaManager.onStart in onStart.
        CpaManager.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the three values that onCreate reads back.
        outState.putInt(KEY_PERMISSION_REQUEST_CODE, mPermissionRequestCode);
        outState.putBoolean(KEY_IS_VALIDATED, mIsValidated);
        outState.putBoolean(KEY_IS_WAITING_FOR_CONNECTION, mWaitingForConnection);
    }

    @Override
    protected void onDestroy() {
        Presenter.getInst().unsubscribe(this);
        // Cancelling the checker keeps it from calling onContentChecked on a destroyed activity.
        if (mContentChecker != null) {
            mContentChecker.cancel(true);
            mContentChecker = null;
        }
        mIsFirstLaunch = true;
        mBillingHelper.onDestroy();
        mBillingHelper = null;
        mPurchaser.onDestroy();
        mPurchaser = null;

        ImageFetcher.getInstance().close();
        // Pending callbacks are removed before mFirstScreen is set to null below, because
        // removeCallbacks needs the view.
        mFirstScreen.removeCallbacks(mConnectionRun);
        mFirstScreen.removeCallbacks(mHideSplashTask);

        // After this, sendModelMessage and runWithVersionInfo return false and do nothing, and the
        // view fields are null.
        mHandler = null;
        mAppStarter = null;
        mErrorHelper = null;
        mErrorDialog = null;
        mFirstScreen = null;
        mSplashScreen = null;
        mBannerScreen = null;
        mNoConnectionScreen = null;
        mContentChecker = null;
        mBackPressedToast = null;
        mCloseAppHandler = null;
        mConnectionRun = null;
        mHideSplashTask = null;
        mPermissionRequestContinueButton = null;
        mPermissionRequestNotNowButton = null;
        mPermissionRequestScreen = null;
        // Clears the shared pool of Serializer objects once this screen is gone.
        Serializer.UNIQUE_OBJECTS_POOL.clear();

        super.onDestroy();
    }

    /**
     * Hook for subclasses. Returning true means the back press was handled and the base logic is
     * skipped.
     */
    protected boolean handleBackPressed() {
        return false;
    }

    /**
     * When a subclass returns false, back presses are ignored completely unless the permission or
     * no-connection screen is showing.
     */
    protected boolean needToProcessBackPressed() {
        return true;
    }

    /**
     * Static and false here, so this class always requires a second back press within
     * CloseAppHandler.WAIT_TIME to leave.
     */
    protected static boolean needToExitOnBackPressed() {
        return false;
    }

    /**
     * Only records that back was pressed. Subclasses read the flag with isBackPressed and clear it
     * with resetBackPressed.
     */
    protected void onPopBackStack() {
        mIsBackPressed = true;
    }

    /**
     * Debounce gate. The first call returns true and locks the gate for 350 ms, and calls inside
     * that window return false. For example, calls at 0 ms and 200 ms give true and false, and a
     * call at 400 ms gives true again.
     */
    public boolean checkCanFragmentTransactAndSetProgress() {
        if (mFragmentTransactionInProcess) {
            return false;
        }

        mFragmentTransactionInProcess = true;
        mRunnablesHandler.postDelayed(mFragmentTransactionEnablerRunnable, FRAGMENT_TRANSACT_DELAY_MILLIS);

        return true;
    }

    @Override
    public void onBackPressed() {
        // While the permission or no-connection screen is visible, back goes straight to the
        // platform behaviour without the double-press check.
        if ((mPermissionRequestScreen != null && mPermissionRequestScreen.getVisibility() == View.VISIBLE)
                || (mNoConnectionScreen != null && (mNoConnectionScreen.getVisibility() == View.VISIBLE))) {
            super.onBackPressed();
        } else {
            mIsBackPressed = true;
            if (handleBackPressed()) {
                //back button handled inside
            } else {
                if (needToProcessBackPressed()) {
                    // A back press within 350 ms of the previous accepted one is dropped without a
                    // toast.
                    if (!checkCanFragmentTransactAndSetProgress()) {
                        return;
                    }

                    // Traced: the first press at 0 ms shows the toast and posts WHAT for 3000 ms.
                    // A press at 1500 ms finds it pending, cancels the toast, pops the back stack
                    // and calls the platform back. A press at 3500 ms finds nothing pending and
                    // starts over.
                    if (mCloseAppHandler.hasMessages(CloseAppHandler.WHAT) || needToExitOnBackPressed()) {
                        if (mBackPressedToast != null) {
                            mBackPressedToast.cancel();
                        }
                        popBackStack();
                        super.onBackPressed();
                    } else {
                        mBackPressedToast = new Toast(this);
                        mBackPressedToast.setDuration(Toast.LENGTH_SHORT);
                        mBackPressedToast.setView(createCloseToastView());
                        mBackPressedToast.show();
                        mCloseAppHandler.sendEmptyMessageDelayed(CloseAppHandler.WHAT, CloseAppHandler.WAIT_TIME);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.dTag("Purchase", "Request code: ", requestCode, " Result code: ", resultCode);
        // Player result 1226 shows the not-purchased dialog. The result still goes through the
        // billing and player branches below, so the rate dialog check may run as well.
        if (requestCode == REQUEST_CODE_VIDEO_PLAYER && resultCode == 1226) {
            onPurchaseComigoFail();
        }
        // The result is passed on by hand to the auth dialog fragment when it is attached.
        final Fragment fragment = getFragmentManager().findFragmentByTag(GpAuthDialog.GP_AUTH_DIALOG_TAG);
        if (fragment != null && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // BillingHelper handles the result first. Results it does not claim are split into player
        // results and everything else, and everything else goes to the subclass through
        // handleActivityResult.
        if (!mBillingHelper.handleActivityResult(requestCode, resultCode, data)) {
            if (requestCode == REQUEST_CODE_VIDEO_PLAYER) {
                //плеер вернул запрос на отправку сообщения о проблеме
                if (resultCode == 4000) {
                    showReportAProblemPage();
                } else {
                    showRateDialogIfNeeded();
                }
            } else {
                handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Duration in ms shared by the enter and return transitions.
     */
    private static final int TRANSITION_DURATION = 150;

    /**
     * TargetApi only tells lint to accept the API level. Callers must still check that the device
     * runs Lollipop or later before using Explode.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    public static Transition createEnterTransition() {
        final Transition transition = new Explode();
        transition.setDuration(TRANSITION_DURATION);
        transition.setInterpolator(new AccelerateInterpolator());
        return transition;
    }

    /**
     * Fade needs KitKat or later in the same way.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @NonNull
    public static Transition createReturnTransition() {
        final Transition returnTransition = new Fade();
        returnTransition.setDuration(TRANSITION_DURATION);
        returnTransition.setInterpolator(new AccelerateInterpolator());
        return returnTransition;
    }

    /**
     * When this returns -1, setContentView is skipped and the content view must already contain
     * the ids that initViews looks up.
     */
    protected abstract int getLayoutId();
    protected abstract void initViewsInner();
    /**
     * Called by tryToConnect instead of restarting when hasPages reports that a page is already
     * shown.
     */
    protected abstract void reloadCurrentPage();
    protected abstract boolean hasPages();
    protected abstract void handleActivityResult(int requestCode, int resultCode, Intent data);

    @UiThread
    @Override
    public void onClick(final View v) {
        // Only these two ids are registered with this listener in initViews. Other ids fall
        // through and do nothing.
        switch (v.getId()) {
            case R.id.no_connection:
                onNoConnectionButtonClick();
                break;
            case R.id.open_settings:
                // Request code 0 is not the player code, so if BillingHelper does not claim the
                // result it reaches handleActivityResult.
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                break;
        }
    }

    /**
     * Subclasses may override this. The default just retries the connection.
     */
    @UiThread
    protected void onNoConnectionButtonClick() {
        tryToConnect();
    }

    @Override
    public void onDeeplink(final String deeplink, final boolean isFirstSession) {
        // Recorded first, even for an empty link, so onStart stops requesting further deeplinks.
        mIsDeeplinkReceived = true;
        //открывается диплинк из глобальной ссылки, если пришел во время splash screen и до завершения инициализации приложения
        if (!TextUtils.isEmpty(deeplink) && mIsDeeplinkWaiting) {
            // A link is opened only while the splash or first screen is still visible.
            if (mFirstScreen.getVisibility() == View.VISIBLE) {
                final String prevDeeplinkPath = PreferencesManager.getInst().get(PREF_PREV_DEEPLINK_PATH, null);
                final long prevDeeplinkTimestamp = PreferencesManager.getInst().get(PREF_PREV_DEEPLINK_TIMESTAMP, 0L);
                // Duplicate filter. A link opened at time t is saved with its timestamp, the same
                // link (case ignored) at t+20 min is ignored, and at t+31 min it is opened again.
                // A different link is always opened.
                if (TextUtils.isEmpty(prevDeeplinkPath) || prevDeeplinkTimestamp == 0
                        || !deeplink.equalsIgnoreCase(prevDeeplinkPath)
                        || System.currentTimeMillis() - prevDeeplinkTimestamp > PREV_DEEPLINK_LIFETIME) {
                    // If AppStarter cannot open the link, the main page is shown instead and
                    // nothing is saved, so the same link can be tried again.
                    if (AppStarter.openAppByUrlScheme(getAppVersion(), Uri.parse(deeplink), BaseMainActivity.this)) {
                        PreferencesManager.getInst().put(PREF_PREV_DEEPLINK_PATH, deeplink);
                        PreferencesManager.getInst().put(PREF_PREV_DEEPLINK_TIMESTAMP, System.currentTimeMillis());
                        mOpenedByDeeplink = true;
                        //не показываем назойливые диалоги, если приложение уже открылось по диплинку
                        PreferencesManager.getInst().remove("PREF_SHOW_CAMPAIGN");
                        PreferencesManager.getInst().remove("PREF_SHOW_FULLSCREEN_PROMO");
                    } else {
                        showMainPage();
                    }
                }
            }

            // Only on the first session are the link's UTM parameters passed to GrootManager and
            // CpaManager with the URL source, and only if there are any.
            if (isFirstSession) {
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                        final Uri deeplinkUri = Uri.parse(deeplink);
                        final Map<String, String> deeplinkParams = UtmHelper.getParams(deeplinkUri, null);
                        if (deeplinkParams != null && !deeplinkParams.isEmpty()) {
                            GrootManager.getInstance().initAppStart(versionInfo, GrootManager.Source.URL, deeplinkParams);
                            CpaManager.getInstance().initData(versionInfo, CpaManager.Source.URL, deeplinkParams);
                        }
                    }
                });
            }
        }

        // Install handling runs for every deeplink callback, including an empty link or one that
        // arrives too late.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                GrootManager.getInstance().handleApplicationInstall(appVersion, versionInfo, isFirstSession);
            }
        });
    }

    /**
     * True while the permission step is unfinished. Otherwise it is true on the first resume when
     * the intent has no extras, page_type is 0 or missing (getInt returns 0), or from_push is set.
     * A recreated, validated activity with page_type 3 and no from_push returns false.
     */
    protected boolean isFirstLaunch() {
        final Bundle extras = getIntent().getExtras();
        return !mIsValidated
                || (mIsFirstLaunch
                && (extras == null
                || extras.getInt("page_type") == 0
                || extras.getBoolean("from_push", false)));
    }

    protected boolean isBackPressed() {
        return mIsBackPressed;
    }

    protected void resetBackPressed() {
        mIsBackPressed = false;
    }

    protected void initViews() {
        final int layoutId = getLayoutId();
        // -1 means the subclass has already set its own content view.
        if (layoutId != -1) {
            setContentView(layoutId);
        }
        mFirstScreen = findViewById(R.id.first_screen);
        mSplashScreen = findViewById(R.id.splash_screen);
        // The splash background colour is set from resources here rather than left to the layout.
        mSplashScreen.setBackgroundColor(getResources().getColor(R.color.red_background));
        mBannerScreen = findViewById(R.id.banner_screen);
        mNoConnectionScreen = findViewById(R.id.no_connection_screen);
        findViewById(R.id.no_connection).setOnClickListener(this);
        // After recreation in the waiting state, the no-connection screen comes back only if the
        // device is really still offline.
        if (mWaitingForConnection && !NetworkUtils.isNetworkAvailable(this)) {
            showNoConnectionScreen();
        }

        // The settings button is optional in the layout, so it is null-checked. The no-connection
        // button above is not null-checked and must exist.
        final View openSettingsButton = findViewById(R.id.open_settings);
        if (openSettingsButton != null) {
            openSettingsButton.setOnClickListener(this);
        }

        mPermissionRequestScreen = findViewById(R.id.permission_request_screen);
        if (mPermissionRequestScreen != null) {
            mPermissionRequestContinueButton = mPermissionRequestScreen.findViewById(R.id.continue_button);
            mPermissionRequestNotNowButton = mPermissionRequestScreen.findViewById(R.id.not_now_button);

            // Permission buttons get no listener until showPermissionsRequest sets one, so taps
            // before that do nothing.
            if (mPermissionRequestContinueButton != null) {
                mPermissionRequestContinueButton.setOnClickListener(null);
            }
            if (mPermissionRequestNotNowButton != null) {
                mPermissionRequestNotNowButton.setOnClickListener(null);
            }
        }

        // The subclass hook runs last so it can use the shared views that were found above.
        initViewsInner();
    }

    private View createCloseToastView() {
        // Inflated without a parent because the view is handed to the Toast itself.
        View layout = getLayoutInflater().inflate(R.layout.toast_close, null);
        TextView textView = (TextView) layout.findViewById(R.id.text);
        CenterImageSpan span = new CenterImageSpan(this, R.drawable.icon_back);
        // The string and the marker "<-" are passed to CenterImageSpan.apply together with the
        // back icon.
        textView.setText(span.apply(getString(R.string.toast_text_close), "<-"));
        return layout;
    }

    public boolean isActive() {
        // showRateDialogIfNeeded reads this so it shows nothing after the activity is paused.
        return mIsActive;
    }

    // Sender impl
    @Override
    public <T> boolean sendModelMessage(final int model_message_type, final T data) {
        // Returns false and sends nothing before onCreate assigns mAppStarter or after onDestroy
        // clears it.
        return mAppStarter != null && mAppStarter.sendModelMessage(model_message_type, data);
    }

    @Override
    public boolean runWithVersionInfo(final VersionInfoProvider.OnVersionInfoListener listener) {
        // Returns false while mAppStarter is null. The listener is then never called, so every
        // deferred action in this class is silently dropped.
        return mAppStarter != null && mAppStarter.runWithVersionInfo(listener);
    }

    @UiThread
    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 1128:
                //проверка покупки выполняется только в сборке для comigo
                if ("mobile".equals("comigo") && !mIsAppOpened && mAppStarter != null) {
                    final ProductOptions productOptions = UserController.getInstance().getSubscriptionOptions();
                    if (productOptions != null) {
                        mAppStarter.checkPurchase(getIntent(), productOptions);
                    }
                }
                break;
            case 1010:
                DeveloperOption.ENABLED.reset(PreferenceManager.getDefaultSharedPreferences(this));
                showMainPage();
                break;
            // Tells the two failures apart: if a network is available it reports a data-loading
            // error, otherwise it shows the no-connection screen.
            case 1092:
                if (NetworkUtils.isNetworkAvailable(this)) {
                    mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_DATA_LOADING);
                } else {
                    showNoConnectionScreen();
                }
                break;
            case 1108:
                mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_DATA_LOADING);
                break;
            case 1179:
                // The message object is read before the asynchronous version-info callback, and
                // its string form is passed to ExceptionManager with a new exception. The login
                // page opens at once without waiting for that callback.
                final Object errorObject = msg.obj;
                L.dTag("Auth", "session died; show login page to authorize");
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                        ExceptionManager.getInstance().handleException(new Exception(),
                                appVersion, versionInfo.subsite_id, String.valueOf(errorObject));
                    }
                });
                showLoginPage(null);
                break;
            case 1180:
                L.dTag("Auth", "verimatrix session died");
                // Reacts by sending model message 1054 with false.
                sendModelMessage(1054, false);
                break;
            case 6205: {
                LoginPasswordContainer container = (LoginPasswordContainer) msg.obj;
                showMergeRetryFailedDialog(container);
                break;
            }
            case 6315: {
                // Merging is switched off, and an AUTH container is sent again as 6208, the same
                // code doEmailLogin uses. Other container types are dropped.
                LoginPasswordContainer container = (LoginPasswordContainer) msg.obj;
                container.setIsToMerge(false);
                if (container.getType() == LoginPasswordContainer.Type.AUTH) {
                    sendModelMessage(6208, container);
                }
                break;
            }
            case 1117:
                Toast.makeText(this, R.string.comment_send_ok, Toast.LENGTH_LONG).show();
                break;
            case 1118:
                Toast.makeText(this, R.string.comment_send_error, Toast.LENGTH_LONG).show();
                break;
            case 1122:
                // Built only when no dialog exists. A repeat message while it is open shows the
                // same dialog again.
                if (mErrorDialog == null) {
                    mErrorDialog = Dialogs.newDialogBuilder(this)
                            .setTitle(R.string.error_title)
                            .setMessage(R.string.comment_send_error_not_confirm)
                            .setCancelable(false)
                            .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                    mErrorDialog = null;
                                }
                            })
                            .create();
                }
                mErrorDialog.show();
                break;
            case 1166:
                // arg2 carries a string resource id, not text.
                final int messageResId = msg.arg2;
                Toast.makeText(this, messageResId, Toast.LENGTH_LONG).show();
                break;
            case 2150:
                // Kept apart from case 1122's dialog; here OK finishes the activity and the field
                // is not cleared.
                if (mFatalErrorDialog == null) {
                    mFatalErrorDialog = Dialogs.newDialogBuilder(this)
                            .setTitle(R.string.error_title)
                            .setMessage(R.string.error_storage_text)
                            .setCancelable(false)
                            .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create();
                }
                mFatalErrorDialog.show();
                break;
            case 1152: {
                // Retries only when the screen is waiting for a connection, and clears the flag
                // before tryToConnect.
                if (mWaitingForConnection) {
                    mWaitingForConnection = false;
                    tryToConnect();
                }
                break;
            }
            case 6304: {
                AppStartHelper.instance.pushTokenReceived();
                break;
            }
            case 6206:
            case 6210: {
                // Stores the real app version once version info is available, undoing the -1 set
                // in onCreate.
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                        AppStartHelper.instance.setAppVersion(appVersion);
                    }
                });
                DeveloperOption.ENABLED.reset(PreferenceManager.getDefaultSharedPreferences(this));
                break;
            }
            case 1159: {
                finish();
                break;
            }
            case 1055: {
                // The object must be a Boolean. Only true leads to the application_open tracking
                // event.
                final Boolean fromStart = (Boolean) msg.obj;
                if (fromStart) {
                    runWithVersionInfo(new SimpleVersionInfoListener() {
                        @Override
                        public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                            AppStartHelper.instance.setAppVersion(appVersion);
                            GrootHelper.trackGroot(new GrootApplicationOpen("application_open", appVersion, versionInfo.subsite_id));
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    private void showMergeRetryFailedDialog(final LoginPasswordContainer container) {
        // Both variants offer Skip, which turns merging off and sends an AUTH container again as a
        // plain login. The dialog cannot be cancelled, so one of its buttons has to be pressed.
        final Merge merge = container.getMerge();

        final AlertDialog.Builder builder = Dialogs.newDialogBuilder(this)
                .setTitle(R.string.error_title)
                .setCancelable(false)
                .setPositiveButton(R.string.button_skip, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        container.setIsToMerge(false);
                        if (container.getType() == LoginPasswordContainer.Type.AUTH) {
                            sendModelMessage(6208, container);
                        }
                    }
                });

        L.dTag("Merge", "Retry count: ", merge.getRetryCount());
        // 3 - максимально возможное число попыток, после этой попытки перестаем сливать аккаунты
        if (merge.getRetryCount() >= 3) {
            //показываем пользователю ошибку
            builder.setMessage(R.string.merge_retry_failed_message)
                    .setNegativeButton(R.string.report_a_problem_title, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            final User user = UserController.getInstance().getCurrentUser();
                            final VerimatrixUser verimatrixUser = UserController.getInstance().getVerimatrixUser();
                            // The report message is the fixed text, followed by the current user
                            // id and the other user id, each on its own line when present.
                            final StringBuilder sb = new StringBuilder();
                            sb.append(getString(R.string.merge_failed_bundle_message));
                            if (user != null) {
                                sb.append("\n").append(user.id);
                            }
                            if (verimatrixUser != null) {
                                sb.append("\n").append(verimatrixUser.id);
                            }
                            showReportAProblemPage(sb.toString());
                        }
                    });
        } else {
            builder.setMessage(R.string.merge_failed_message)
                    .setNeutralButton(R.string.retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            container.getMerge().incRetryCount();
                            sendModelMessage(6310, container);
                        }
                    });
        }
        builder.create().show();
    }

    private void loadDataOnStart() {
        // Called from both onAppStart and onAppRestart.
        RecommendationHelper.setRecommendationService("hydra");
    }

    private void applyVersionInfo(int appVersion, VersionInfo versionInfo) {
        // When a deeplink has opened a page, all three startup dialogs are suppressed (see the
        // else branch).
        if (!mOpenedByDeeplink) {
            boolean showCampaign = false;
            if (versionInfo.AdvCampaign != null) {
                final String prefCampaignShowsCount = "PREF_CAMPAIGN_SHOWS_COUNT_" + versionInfo.AdvCampaign.id;
                final String prefCampaignLastShowTime = "PREF_CAMPAIGN_LAST_SHOW_TIME_" + versionInfo.AdvCampaign.id;
                final int campaignShowsCount = PreferencesManager.getInst().get(prefCampaignShowsCount, 0);
                final long campaignLastShowTime = PreferencesManager.getInst().get(prefCampaignLastShowTime, 0L);
                // Example: hours_between_shows 24 gives 86,400,000 ms. With shows_count 3, shown
                // once, last shown 30 h ago, the campaign is shown. shows_count 0 or less means no
                // show limit. A period of 0 disables the campaign.
                final long campaignShowPeriodInMillis = versionInfo.AdvCampaign.hours_between_shows * 60L * 60 * 1000;
                showCampaign = ((versionInfo.AdvCampaign.shows_count <= 0) || (campaignShowsCount < versionInfo.AdvCampaign.shows_count))
                        && (campaignShowPeriodInMillis > 0)
                        && (campaignLastShowTime + campaignShowPeriodInMillis < System.currentTimeMillis());
            }
            boolean showFullscreenPromo = false;
            // The campaign and the fullscreen promo never both come up. The promo is considered
            // only when no campaign is chosen.
            if (!showCampaign) {
                final long fullscreenPromoLastShowTime = PreferencesManager.getInst().get("fullscreen_promo_last_show_time", 0L);
                // Example: startscreen_promo_period 12 gives 43,200,000 ms. The promo needs that
                // time to have passed since its last show, and needs this not to be the first
                // launch after install.
                final long fullscreenPromoShowPeriod = versionInfo.startscreen_promo_period * 60L * 60 * 1000;
                final boolean isNotFirstLaunch = PreferencesManager.getInst().get(PREF_IS_NOT_FIRST_LAUNCH_AFTER_INSTALL, false);
                showFullscreenPromo = fullscreenPromoShowPeriod > 0
                        && (fullscreenPromoLastShowTime + fullscreenPromoShowPeriod < System.currentTimeMillis())
                        && isNotFirstLaunch;
            }
            PreferencesManager.getInst().put("PREF_SHOW_CAMPAIGN", showCampaign);
            PreferencesManager.getInst().put("PREF_SHOW_FULLSCREEN_PROMO", showFullscreenPromo);
            PreferencesManager.getInst().put(PREF_IS_NOT_FIRST_LAUNCH_AFTER_INSTALL, true);

            // The version check runs now if the activity is visible. Otherwise it is postponed to
            // onPostResume through PREF_NEED_CHECK_VERSION.
            if (mIsActive) {
                VersionChecker.check(this, appVersion, versionInfo);
                PreferencesManager.getInst().remove("PREF_NEED_CHECK_VERSION");
            } else {
                PreferencesManager.getInst().put("PREF_NEED_CHECK_VERSION", true);
            }
        } else {
            //не показываем назойливые диалоги, если приложение уже открылось по диплинку
            PreferencesManager.getInst().remove("PREF_SHOW_CAMPAIGN");
            PreferencesManager.getInst().remove("PREF_SHOW_FULLSCREEN_PROMO");
            PreferencesManager.getInst().remove("PREF_NEED_CHECK_VERSION");
        }
        // Sends the version info to the views under 1126, with appVersion as the first argument.
        Presenter.getInst().sendViewMessage(1126, appVersion, 0, versionInfo);
        // Null only after onDestroy. Running it here hides the splash, either at once or once the
        // minimum time has passed.
        if (mHideSplashTask != null) {
            mHideSplashTask.run();
        }
    }

    /**
     * Sets the waiting flag, which makes resumeInner and message 1152 retry. Any pending
     * mConnectionRun is removed because the screen is already showing.
     */
    protected void showNoConnectionScreen() {
        if (mNoConnectionScreen != null) {
            mNoConnectionScreen.setVisibility(View.VISIBLE);
        }
        mWaitingForConnection = true;
        if (!mConnectionNotification && mFirstScreen != null) {
            mFirstScreen.removeCallbacks(mConnectionRun);
        }
    }

    /**
     * Does not clear mWaitingForConnection. tryToConnect clears it when it succeeds.
     */
    protected void hideNoConnectionScreen() {
        if (mNoConnectionScreen != null) {
            mNoConnectionScreen.setVisibility(View.GONE);
        }
        if (mFirstScreen != null) {
            mFirstScreen.removeCallbacks(mConnectionRun);
        }
    }

    private void blockOrientation() {
        // The orientation is fixed while the banner is visible, with the value chosen by
        // BaseUtils.
        setRequestedOrientation(BaseUtils.getBlockedOrientation());
    }

    private void unblockOrientation() {
        // Same rule as in onCreate: tablets may rotate, phones stay in portrait.
        if (BaseUtils.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @UiThread
    private void tryToConnect() {
        // Offline, nothing happens and the no-connection screen stays. Online, the screen either
        // reloads the current page or, when no page exists yet, hides the banner and runs the
        // start sequence again.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mWaitingForConnection = false;
            hideNoConnectionScreen();
            if (hasPages()) {
                reloadCurrentPage();
            } else {
                ViewUtils.hideView(mBannerScreen);
                startWithCheckWhoAmI();
            }
        }
    }


    @Override
    public void onPurchaseComigoFail() {
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(BaseMainActivity.this)
                        .setTitle(R.string.error_title)
                        .setMessage(R.string.error_comigo_not_purchased)
                        .setCancelable(true)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finish();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Posted 15 s after a retry in resumeInner. If the device is still offline it shows the
     * no-connection screen again, otherwise it clears the notification flag.
     */
    private Runnable mConnectionRun = new Runnable() {
        @Override
        public void run() {
            if (!NetworkUtils.isNetworkAvailable(BaseMainActivity.this)) {
                showNoConnectionScreen();
            } else {
                mConnectionNotification = false;
            }
        }
    };

    // AppStartListener impl
    @Override
    public void onNoConnection() {
        // Clears mIsStarting so a later resume can retry the start through the waiting branch.
        mIsStarting = false;
        if (!isFinishing() && mIsActive) {
            showNoConnectionScreen();
        }
    }

    @Override
    public void onConnection() {
        if (!isFinishing() && mIsActive) {
            hideNoConnectionScreen();
        }
    }

    @Override
    public void onCheckWhoAmIStart() {
        if (!isFinishing() && mIsActive) {
            // The first screen and splash are made visible while AppStarter runs its check.
            ViewUtils.showView(mFirstScreen);
            ViewUtils.showView(mSplashScreen);
        }
    }

    @Override
    public void onCheckWhoAmISuccessful(@NonNull final WhoAmI whoAmI) {
        if (!isFinishing() && mIsActive) {
            // A/B tests are applied from the result only while the activity is visible.
            AbTestsManager.applyTestsIfNeeded(whoAmI);
        }
    }

    private void startWithCheckWhoAmI() {
        // Set before calling AppStarter so that a resume during the check does not start a second
        // one. The current intent is passed, which is the new one after onNewIntent.
        mIsStarting = true;
        L.dTag(DEBUG_TAG, "startWithCheckWhoAmI");

        mAppStarter.startWithCheckWhoAmI(getIntent());
    }

    private void showPermissionsRequest() {
        // The custom permission screen is used only when the device reports an IMEI, the layout
        // has the screen, the intent is not from the Google app crawler, and permissions were
        // never asked before. Otherwise the step is skipped and the start runs at once.
        if (NetworkUtils.hasImei(this)
                && mPermissionRequestScreen != null
                && !AppIndexer.isGoogleAppCrawler(getIntent())
                && !PreferencesManager.getInst().get("PERMISSIONS_REQUESTED", false)) {

            final PermissionsHelper.OnPermissionRequestListener permissionRequestListener = new PermissionsHelper.OnPermissionRequestListener() {
                @Override
                public boolean onShowPermissionDialog(@NonNull final Context context, final String explanation,
                                                      @NonNull final PermissionsHelper.OnContinueRequestListener onContinueRequestListener) {

                    // Continue starts the system request and keeps its code for recreation. Not
                    // now closes the screen without asking.
                    mPermissionRequestContinueButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            mPermissionRequestCode = onContinueRequestListener.onContinueRequest();
                        }
                    });
                    mPermissionRequestNotNowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            closePermissionRequestScreen();
                        }
                    });
                    ViewUtils.showView(mPermissionRequestScreen);
                    // The content fades in over 300 ms after a 150 ms delay. The check covers the
                    // screen having been removed or the activity finishing in the meantime.
                    mPermissionRequestScreen.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mPermissionRequestScreen != null && !isFinishing()) {
                                final View content = ViewUtils.findView(mPermissionRequestScreen, R.id.content);
                                ViewUtils.fadeIn(content, 300L);
                            }
                        }
                    }, 150L);
                    return true;
                }

                private void closePermissionRequestScreen() {
                    // Saved for good, so the screen is never shown again whatever the user chose.
                    PreferencesManager.getInst().put("PERMISSIONS_REQUESTED", true);
                    mPermissionRequestCode = 0;
                    mIsValidated = true;
                    if (!isFinishing()) {
                        // The splash timer restarts here because the permission screen used up the
                        // splash time. The view is removed and the field set to null, so
                        // onBackPressed and later calls ignore it.
                        mSplashStartTime = System.currentTimeMillis();
                        mPermissionRequestContinueButton.setOnClickListener(null);
                        mPermissionRequestNotNowButton.setOnClickListener(null);
                        ViewUtils.hideView(mPermissionRequestScreen);
                        ViewUtils.removeView(mPermissionRequestScreen);
                        mPermissionRequestScreen = null;
                        startWithCheckWhoAmI();
                    }
                }

                @Override
                public void onPermissionGranted(@NonNull final String permission) {
                    // Grant and denial both close the screen and continue the start, so the answer
                    // never blocks startup.
                    closePermissionRequestScreen();
                }

                @Override
                public void onPermissionDenied(@NonNull final String permission) {
                    closePermissionRequestScreen();
                }
            };

            // After recreation with a saved code, the screen is shown again and the existing
            // request gets the new listener instead of a second request.
            final boolean hasPermissionRequest = PermissionsHelper.hasPermissionRequest(mPermissionRequestCode,
                    Manifest.permission.READ_PHONE_STATE);

            if (hasPermissionRequest) {
                ViewUtils.showView(mPermissionRequestScreen);
                PermissionsHelper.updatePermissionRequestListener(mPermissionRequestCode, permissionRequestListener);
            } else {
                mPermissionRequestCode = PermissionsHelper.requestPermission(this,
                    Manifest.permission.READ_PHONE_STATE,
                        getString(R.string.read_phone_state_permission_explanation), true, permissionRequestListener);
            }
        } else {
            mPermissionRequestCode = 0;
            mIsValidated = true;
            startWithCheckWhoAmI();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to PermissionsHelper, which calls the listener registered above.
        PermissionsHelper.handlePermissionRequestResponse(requestCode, permissions, grantResults);
    }

    @Override
    public void onCheckWhoAmIFailed(final int appVersion, @NonNull final VersionInfo versionInfo) {
        mIsStarting = false;
        final boolean isFinishing = isFinishing();
        L.dTag(DEBUG_TAG, "onCheckWhoAmIFailed, isFinishing=" + isFinishing + ", mIsActive=" + mIsActive + ", mOpenedByUrlScheme=" + mOpenedByUrlScheme);
        // The foreign-country landing is skipped after a URL-scheme open and when versionInfo is
        // null. Dismissing it finishes the activity.
        if (!isFinishing && mIsActive && !mOpenedByUrlScheme && versionInfo != null) {
            GrootManager.getInstance().initAppStart(versionInfo, GrootManager.Source.DEFAULT, null);
            new ForeignCountryLandingController(appVersion, versionInfo, new BaseDialogController.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            }).showDialogFragment(getFragmentManager());
        }
    }
    // AppStartListener impl end

    @Override
    public void onAppStart(final int appVersion, @NonNull final VersionInfo versionInfo, @NonNull final Intent intent) {
        final boolean isFinishing = isFinishing();
        L.dTag(DEBUG_TAG, "onAppStart, isFinishing=" + isFinishing);

        if (!isFinishing) {
            // Chooses the preferred Mp4 player from the A/B test before the version info is
            // applied.
            MediaAdapterRegistry.setDefaultPreferredPlayerProvider(Mp4.class,
                    AbTestMp4Player.getInstance().load(versionInfo));
            applyVersionInfo(appVersion, versionInfo);
            loadDataOnStart();
            // Deeplinks arriving after this are no longer acted on.
            mIsDeeplinkWaiting = false;
        }
    }

    @Override
    public void onAppRestart(final int appVersion, @NonNull final VersionInfo versionInfo, @NonNull final Intent intent) {
        final boolean isFinishing = isFinishing();
        L.dTag(DEBUG_TAG, "onAppRestart, isFinishing=" + isFinishing);

        if (!isFinishing) {
            // Unlike onAppStart, version info is not applied here, so this path does not trigger
            // the splash task.
            loadDataOnStart();
            mIsDeeplinkWaiting = false;
        }
    }

    @Override
    public boolean onAppOpen() {
        mIsStarting = false;
        // Both callback paths tell VigoManager about the active network. The error path passes
        // null instead of version info.
        runWithVersionInfo(new VersionInfoProvider.OnVersionInfoListener() {
            @Override
            public void onVersionInfo(final int appVersion, @NonNull final VersionInfo versionInfo) {
                VigoManager.changeNetwork(versionInfo, ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
            }

            @Override
            public void onError(final int error, @NonNull final Retrier.ErrorContainer errorContainer) {
                VigoManager.changeNetwork(null, ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
            }
        });

        final boolean isFinishing = isFinishing();
        L.dTag(DEBUG_TAG, "onAppOpen, isFinishing=" + isFinishing + ", mIsActive=" + mIsActive + ", mOpenedByDeepling=" + mOpenedByDeeplink + ", mOpenedByNewIntent=" + mOpenedByNewIntent);
        // The main page opens only once, and not when a deeplink or a new intent is already
        // leading somewhere. The return value says whether this call opened it. Deeplink waiting
        // is switched back on.
        if (!isFinishing && mIsActive && !mIsAppOpened && !mOpenedByDeeplink && !mOpenedByNewIntent) {
            mIsAppOpened = true;
            mIsDeeplinkWaiting = true;
            showMainPageAfterOnBoarding();
            return true;
        }
        return false;
    }

    @Override
    public void onAppOpenPage(final int pageType, final Bundle args) {
        final boolean isFinishing = isFinishing();
        L.dTag(DEBUG_TAG, "onAppOpenPage, isFinishing=" + isFinishing + ", mIsActive=" + mIsActive);
        mIsStarting = false;
        if (!isFinishing && mIsActive) {
            mIsAppOpened = true;
            // A page opened at startup clears the back stack.
            showPageOfType(pageType, args, true);
        }
    }

    @Override
    public void onAppOpenFromPush(final String msg) {
        final boolean isFinishing = isFinishing();
        L.dTag(DEBUG_TAG, "onCheckWhoAmIFailed, isFinishing=" + isFinishing + ", mIsActive=" + mIsActive);
        mIsStarting = false;
        if (!isFinishing && mIsActive) {
            mIsAppOpened = true;
            // showMainPage(true) keeps the back stack and places the main page at the bottom. The
            // push text is then shown in a dialog that cannot be cancelled.
            showMainPage(true);
            Dialogs.newDialogBuilder(BaseMainActivity.this)
                    .setTitle(R.string.title_push)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    @Override
    public void onAppOpenFromPush(final int pageType, final Bundle args) {
        final boolean isFinishing = isFinishing();
        L.dTag(DEBUG_TAG, "onAppOpenFromPush, isFinishing=" + isFinishing + ", mIsActive=" + mIsActive);
        mIsStarting = false;
        if (!isFinishing && mIsActive) {
            mIsAppOpened = true;
            // The main page clears the back stack, and the pushed page is then added on top
            // without clearing it.
            showMainPage();
            showPageOfType(pageType, args);
        }
    }

    @Override
    public void onAppOpenFromWidget(final int pageType, final Bundle args) {
        final boolean isFinishing = isFinishing();
        L.dTag(DEBUG_TAG, "onAppOpenFromWidget, isFinishing=" + isFinishing + ", mIsActive=" + mIsActive);
        mIsStarting = false;
        if (!isFinishing && mIsActive) {
            mIsAppOpened = true;
            showPageOfType(pageType, args);
        }
    }

    @Override
    public void onAppOpenByUrlScheme() {
        final boolean isFinishing = isFinishing();
        L.dTag(DEBUG_TAG, "onAppOpenByUrlScheme, isFinishing=" + isFinishing + ", mIsActive=" + mIsActive);
        mIsStarting = false;
        if (!isFinishing && mIsActive) {
            mIsAppOpened = true;
            // Only records the open. The page itself is shown by openPage or openContentPage.
            mOpenedByUrlScheme = true;
        }
    }

    @Override
    public boolean openPage(@NonNull final String host) {
        // The host is matched in lower case. Unknown hosts and calls while inactive return false,
        // but an active call with an unknown host still sets mIsAppOpened.
        if (!isFinishing() && mIsActive) {
            mIsAppOpened = true;
            switch (host.toLowerCase()) {
                case "mainpage":
                    showMainPage();
                    return true;
                case "movies":
                    // Each host opens a genre page with a fixed id. premieres and subscription
                    // pass false and true to showIviPlusPage.
                    showGenrePage(14);
                    return true;
                case "series":
                    showGenrePage(15);
                    return true;
                case "cartoons":
                    showGenrePage(17);
                    return true;
                case "premieres":
                    showIviPlusPage(false);
                    return true;
                case "subscription":
                    showIviPlusPage(true);
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean openContentPage(final int appVersion, @NonNull final String host, final String param) {
        mIsStarting = false;
        if (!isFinishing() && mIsActive) {
            mIsAppOpened = true;
            // An empty parameter returns false. getNumber gives null for non-numeric text, so a
            // collection needs a numeric id.
            if (!TextUtils.isEmpty(param)) {
                final Integer value = getNumber(param);
                if ("collection".equalsIgnoreCase(host)) {
                    if (value != null) {
                        showCollectionPage(value);
                        return true;
                    }
                } else {
                    // A placeholder content info is built and marked for reload. ContentChecker
                    // fills it in asynchronously and reports through onContentChecked or
                    // onContentCheckFailed. Example: host movie with param 123 gives a video stub
                    // and a check of 123.
                    final ShortContentInfo shortContentInfo = new ShortContentInfo();
                    if ("movie".equalsIgnoreCase(host)
                            || "http".equalsIgnoreCase(host)) {
                        shortContentInfo.isVideo = true;
                    } else if ("compilation".equalsIgnoreCase(host)) {
                        shortContentInfo.isVideo = false;
                    } else if ("www.streaming-site.example".equalsIgnoreCase(host) || "streaming-site.example".equalsIgnoreCase(host)) {
                        shortContentInfo.isVideo = (value != null);
                    } else {
                        return false;
                    }

                    if (shortContentInfo.isVideo) {
                        shortContentInfo.video = new Video(shortContentInfo);
                    }
                    shortContentInfo.content_paid_types = new ContentPaidType[0];
                    shortContentInfo.needReloadPaidType = true;
                    shortContentInfo.needReload = true;

                    showMainPage();

                    // The check is stored in mContentChecker so that onDestroy can cancel it.
                    mContentChecker = new ContentChecker(appVersion, param, shortContentInfo, this);
                    mContentChecker.execute();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean playContent(@Nullable final String videoUrl, @Nullable final String type) {
        if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(type)) {

            //показать главную страницу в главном активити под плеером
            showMainPage(true);

            // These static fields point playback at the given URL. The next onStart resets them.
            ContentSettingsController.sIsUseCustomContentUrl = true;
            ContentSettingsController.sCustomContentUrl = videoUrl;
            ContentSettingsController.sCustomContentType = type;

            final ShortContentInfo shortContentInfo = new ShortContentInfo();
            shortContentInfo.isVideo = true;
            // A fixed placeholder id, with the content type used as the title.
            shortContentInfo.id = 7029;
            shortContentInfo.title = type;
            shortContentInfo.video = new Video(shortContentInfo);

            VideoPlayerUtils.openInternalPlayer(this, VideoPlayerUtils.createVideoPlayerArgs(shortContentInfo));
            mOpenedByContentUrl = true;

            return true;
        }
        return false;
    }

    public int getAppVersion() {
        // Both getters dereference mAppStarter, so they must not be called after onDestroy.
        return mAppStarter.getAppVersion();
    }

    public WhoAmI getWhoAmI() {
        return mAppStarter.getWhoAmI();
    }

    private static Integer getNumber(final String param) {
        // Returns null for empty or non-numeric text. "42" gives 42, "4x" gives null, and
        // "99999999999" overflows int, so the exception is caught and null is returned.
        if (!TextUtils.isEmpty(param)) {
            try {
                return Integer.parseInt(param);
            } catch (Exception e) { /* nop */ }
        }
        return null;
    }

    public abstract void showLoginPage(final Bundle params);
    public abstract void showFaqPage();
    public void showFaqAnswerFragment(final String answer, final String title, final View sharedElement) {}
    public abstract void showReportAProblemPage(final String externalMessage);
    public void showRestorePassword(final View v) {}
    public void showPurchases(final View v) {}
    public void showProfile(final View v) {}
    public void showCastDialog() {}
    public boolean hasConnectedDevice() {
        return false;
    }
    public boolean hasDiscoveredDevices() {
        return false;
    }
    /**
     * Implemented by subclasses. The two-argument form below keeps the back stack.
     */
    protected abstract void showPageOfType(final int pageType, final Bundle args, final boolean clearBackStack);
    protected final void showPageOfType(final int pageType, final Bundle args) {
        showPageOfType(pageType, args, false);
    }

    public void showTextFragment(final String url, final String title, final View v) {}
    public void showAboutFragment() {}
    public void showWebViewFragment(final String url, final String title, final View origin) {}
    public void shareContent(final ShortContentInfo shortContentInfo) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                // Sharing waits for version info and is dropped while mAppStarter is null.
                BaseUtils.shareContent(BaseMainActivity.this, appVersion, versionInfo, shortContentInfo);
            }
        });
    }

    public void showPersonFragment(final Person person, final View image) {}
    public abstract void showCatalogPage(final CatalogInfo catalogInfo);
    public abstract void showFilmSerialPage(final ShortContentInfo shortContentInfo, final View v, final int position, final boolean playContent);

    public void showSeeAlso(final ShortContentInfo[] contentInfo, final String metaSeeAlso, final View v) {}
    public abstract void showIviPlusPage(final boolean showSubscription, final int tabPosition);
    public void showQueue(final View v) {}
    public void showHistory(final View v) {}

    public void showCollection(final CollectionInfo collectionInfo, final View v) {}
    /**
     * All showPage overloads reach the six-argument form, with flags 0, page level 0 and no params
     * unless given.
     */
    public static void showPage(final Context context, final int pageType) {
        showPage(context, false, 0, pageType, null, 0);
    }

    public static void showPage(final Context context, final int flags, final int pageType) {
        showPage(context, false, flags, pageType, null, 0);
    }

    public static void showPage(final Context context, final boolean newActivity, final int pageType) {
        showPage(context, newActivity, 0, pageType, null, 0);
    }

    public static void showPage(final Context context, final int pageType, final Bundle params) {
        showPage(context, false, 0, pageType, params, 0);
    }

    public static void showPage(final Context context, final int flags, final int pageType, final Bundle params) {
        showPage(context, false, flags, pageType, params, 0);
    }

    public static void showPage(final Context context, final boolean newActivity, final int pageType, final Bundle params) {
        showPage(context, newActivity, 0, pageType, params, 0);
    }

    public static void showPage(final Context context, final int pageType, final Bundle params, final int pageLevel) {
        showPage(context, false, 0, pageType, params, pageLevel);
    }

    public static void showPage(final Context context, final boolean newActivity, final int flags, final int pageType, final Bundle params, final int pageLevel) {
        final Class<? extends BaseMainActivity> activityClass = TargetUtils.getMainActivityClass();
        // A new activity is started when one is requested, when flags are set, or when the context
        // is not the main activity class. Otherwise the page is shown in place and the back stack
        // is cleared only at level 0. Example: from the main activity with level 1, the page is
        // pushed and the stack kept.
        if (newActivity || flags != 0 || !activityClass.isInstance(context)) {
            context.startActivity(makePageIntent(context, flags, pageType, params, pageLevel));
        } else {
            ((BaseMainActivity) context).showPageOfType(pageType, params, pageLevel == 0);
        }
    }

    public static Intent makePageIntent(final Context context, final int pageType) {
        return makePageIntent(context, 0, pageType, null, 0);
    }

    public static Intent makePageIntent(final Context context, final int flags, final int pageType) {
        return makePageIntent(context, flags, pageType, null, 0);
    }

    public static Intent makePageIntent(final Context context, final int pageType, final Bundle params) {
        return makePageIntent(context, 0, pageType, params, 0);
    }

    public static Intent makePageIntent(final Context context, final int flags, final int pageType, final Bundle params) {
        return makePageIntent(context, flags, pageType, params, 0);
    }

    public static Intent makePageIntent(final Context context, final int pageType, final Bundle params, final int pageLevel) {
        return makePageIntent(context, 0, pageType, params, pageLevel);
    }

    public static Intent makePageIntent(final Context context, final int flags, final int pageType, final Bundle params, final int pageLevel) {
        final Intent intent = new Intent(context, TargetUtils.getMainActivityClass()).putExtras(preparePageExtras(pageType, params, pageLevel));
        // Flags are set only when non-zero, so the intent otherwise keeps the default launch
        // behaviour.
        if (flags != 0) {
            intent.setFlags(flags);
        }
        return intent;
    }

    public static Bundle preparePageExtras(final int pageType, final Bundle params) {
        return preparePageExtras(pageType, params, 0);
    }

    public static Bundle preparePageExtras(final int pageType, final int pageLevel) {
        return preparePageExtras(pageType, null, pageLevel);
    }

    public static Bundle preparePageExtras(final int pageType, final Bundle params, final int pageLevel) {
        final Bundle extras = new Bundle();
        // page_type is the value isFirstLaunch checks. The args bundle may be null.
        extras.putInt("page_type", pageType);
        extras.putBundle("args", params);
        extras.putInt(KEY_LEVEL, pageLevel);
        return extras;
    }

    public static final int PAGE_FILM_SERIAL = 1;
    public static final int PAGE_LOGIN = 2;
    public static final int PAGE_REPORT_A_PROBLEM = 3;

    public void showEnterFragment(final View v, final boolean isRegistration) {}

    public void doVkLogin() {
        // LoginUtils.login decides the merge and link flags and calls back. Any auth type other
        // than the expected one is ignored, and the actual login waits for version info.
        LoginUtils.login(this, getString(R.string.vkontakte), AuthorizationContainer.AuthType.VKONTAKTE, false,
                new LoginUtils.Loginer() {
                    @Override
                    public void doLogin(final AuthorizationContainer.AuthType authType, final boolean toMerge, final boolean linkProfile) {
                        if (authType == AuthorizationContainer.AuthType.VKONTAKTE) {
                            runWithVersionInfo(new SimpleVersionInfoListener() {
                                @Override
                                public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                                    LoginUtils.loginByVkontakte(BaseMainActivity.this, appVersion, versionInfo, toMerge, linkProfile);
                                }
                            });
                        }
                    }
                });
    }

    public void doGooglePlusLogin() {
        LoginUtils.login(this, getString(R.string.google_plus), AuthorizationContainer.AuthType.GOOGLE_PLUS, false,
                new LoginUtils.Loginer() {
                    @Override
                    public void doLogin(final AuthorizationContainer.AuthType authType, final boolean toMerge, final boolean linkProfile) {
                        if (authType == AuthorizationContainer.AuthType.GOOGLE_PLUS) {
                            runWithVersionInfo(new SimpleVersionInfoListener() {
                                @Override
                                public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                                    LoginUtils.loginByGooglePlus(BaseMainActivity.this, appVersion, versionInfo, toMerge, linkProfile);
                                }
                            });
                        }
                    }
                });
    }

    public void doFbLogin() {
        LoginUtils.login(this, getString(R.string.facebook), AuthorizationContainer.AuthType.FACEBOOK, false,
                new LoginUtils.Loginer() {
                    @Override
                    public void doLogin(final AuthorizationContainer.AuthType authType, final boolean toMerge, final boolean linkProfile) {
                        if (authType == AuthorizationContainer.AuthType.FACEBOOK) {
                            runWithVersionInfo(new SimpleVersionInfoListener() {
                                @Override
                                public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                                    LoginUtils.loginByFacebook(BaseMainActivity.this, appVersion, versionInfo, toMerge, linkProfile);
                                }
                            });
                        }
                    }
                });
    }

    public void doEmailRegister(final String email, final String password) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, @NonNull VersionInfo versionInfo) {
                LoginUtils.register(BaseMainActivity.this, appVersion, versionInfo,
                        RegistrationContainer.createRegistrationContainer(email, password, false, true));
            }
        });
    }

    public void doEmailLogin(final String email, final String password) {
        // Unlike the social logins, this sends model message 6208 at once without waiting for
        // version info.
        LoginUtils.login(this, email, AuthorizationContainer.AuthType.LOGIN_PASSWORD, false, new LoginUtils.Loginer() {
            @Override
            public void doLogin(final AuthorizationContainer.AuthType authType, final boolean toMerge, final boolean linkProfile) {
                if (authType == AuthorizationContainer.AuthType.LOGIN_PASSWORD) {
                    sendModelMessage(6208, AuthorizationContainer.createLoginPassword(email, password, toMerge, linkProfile));
                }
            }
        });
    }

    public void doSmsLogin(final String phoneNumber, final String smsCode) {
        LoginUtils.login(this, phoneNumber, AuthorizationContainer.AuthType.PHONE_CODE, false, new LoginUtils.Loginer() {
            @Override
            public void doLogin(final AuthorizationContainer.AuthType authType, final boolean toMerge, final boolean linkProfile) {
                if (authType == AuthorizationContainer.AuthType.PHONE_CODE) {
                    sendModelMessage(6208, AuthorizationContainer.createPhoneCode(phoneNumber, smsCode, toMerge, linkProfile));
                }
            }
        });
    }

    /**
     * Показывает диалог; заголовок и текст могут быть строкой или id строкового ресурса.
     */
    public void showDialog(final Object title, final Object text) {
        // Each argument may be a String or a string resource Integer. Any other type, including
        // null, leaves that part of the dialog empty.
        final AlertDialog.Builder builder = Dialogs.newDialogBuilder(this);
        if (title instanceof String) {
            builder.setTitle((String) title);
        } else if (title instanceof Integer) {
            builder.setTitle((Integer) title);
        }
        if (text instanceof String) {
            builder.setMessage((String) text);
        } else if (text instanceof Integer) {
            builder.setMessage((Integer) text);
        }
        builder.setPositiveButton(R.string.ok, null).create().show();
    }

    public void toast(final Object message) {
        // A message of any other type, or null, shows no toast.
        if (message instanceof String) {
            Toast.makeText(this, (String) message, Toast.LENGTH_SHORT).show();
        } else if (message instanceof Integer) {
            Toast.makeText(this, (Integer) message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showActivateCertificateDialog() {
        // The dialog opens only after version info is available.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int appVersion, @NonNull final VersionInfo versionInfo) {
                mPurchaser.showActivateCertificateDialog(appVersion, versionInfo, null, null);
            }
        });
    }

    public void buySubscription(final GrootConstants.Source source, final OnPurchasedListener listener) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int appVersion, @NonNull final VersionInfo versionInfo) {
                mPurchaser.buySubscription(appVersion, versionInfo, null, null, null, source, null, listener);
            }
        });
    }

    public void purchaseOrPlay(final int appVersion, final VersionInfo versionInfo, final FullContentInfo fullContentInfo,
                               final Video videoForPlay, final boolean showSubscriptionsAnyway, final GrootContentContext context) {
        // Passes this activity as the ready-to-play listener, so Purchaser comes back through
        // onReadyToPlay to startPlayback.
        mPurchaser.purchaseOrPlay(appVersion, versionInfo, fullContentInfo, videoForPlay, context, this, showSubscriptionsAnyway);
    }

    @Override
    public void onReadyToPlay(final int appVersion, @NonNull final VersionInfo versionInfo, final FullContentInfo fullContentInfo,
                              final Video videoForPlay, final GrootContentContext context) {
        startPlayback(appVersion, versionInfo, fullContentInfo, videoForPlay, context);
    }

    public BillingHelper getBillingHelper() {
        return mBillingHelper;
    }

    public final void showMainPage(final boolean placeAtBottom) {
        showMainPage(false, placeAtBottom);
    }

    /**
     * The no-argument form clears the back stack. The boolean form keeps it and passes its
     * argument as the second parameter.
     */
    public final void showMainPage() {
        showMainPage(true, false);
    }

    public abstract void showMainPage(final boolean clearBackStack, final boolean notShown);

    public final void showReportAProblemPage() {
        showReportAProblemPage(null);
    }

    public abstract void showReportAProblemSuccessPage();

    public abstract void showCategoryPage(final int contentType, final int categoryId);

    public abstract void showCollectionPage(final int collectionId);

    public abstract void showIviPlusPage(final boolean clearBackStack);

    protected abstract void showGenrePage(final int genreId);

    protected abstract void showRateDialog();

    protected void showRateDialogIfNeeded() {
        if (RatingUtils.isRateDialogShowNeeded()) {
            new AsyncTask<Void, Void, Integer>() {
                @Override
                protected Integer doInBackground(final Void... params) {
                    //начало текущих суток
                    final long currentDay = System.currentTimeMillis() / 86400000L * 86400000L;
                    final String[] whereArgs = {String.valueOf(DURATION_TIME_FOR_RATE_DIALOG), String.valueOf(currentDay)};
                    // Counts history rows watched for more than 300 s since that day began.
                    return Database.getInstance().getWatchHistoryCount("watch_duration>? AND watch_date>?", whereArgs);
                }

                @Override
                protected void onPostExecute(final Integer watchCount) {
                    // The dialog is shown only if the activity is still visible and at least one
                    // such row exists. The show time is saved first.
                    if (isActive() && watchCount != null && watchCount > 0) {
                        RatingUtils.saveRateDialogLastShowTime();
                        showRateDialog();
                    }
                }
            }.execute();
        }
    }

    public void popBackStack() {
        // In this class it only sets mIsBackPressed.
        onPopBackStack();
    }

    public abstract void showSearchPage();

    public void playTrailer(final ShortContentInfo shortContentInfo) {
        // Plays the trailer identified by the content's trailer additional_data_id.
        playTrailer(shortContentInfo, shortContentInfo.getTrailer().additional_data_id);
    }

    private boolean isPlayerCanStart() {
        // Uses the same 350 ms debounce as checkCanFragmentTransactAndSetProgress, but with its
        // own flag, so the two gates do not block each other.
        if (mIsStartPlayerInProcess) {
            return false;
        }
        mIsStartPlayerInProcess = true;
        mRunnablesHandler.postDelayed(mStartPlayerEnablerRunnable, FRAGMENT_TRANSACT_DELAY_MILLIS);
        return true;
    }

    public void playTrailer(final ShortContentInfo shortContentInfo, final int trailerId) {
        if (!isPlayerCanStart()) {
            return;
        }
        final Bundle args = new Bundle();
        // The player receives the serialized content info together with the chosen trailer id.
        args.putByteArray("short_content_info_video", Serializer.toBytes(shortContentInfo));
        args.putInt("trailer_id", trailerId);
        VideoPlayerUtils.openInternalPlayer(this, args);

    }

    public void continuePlay(final ShortContentInfo shortContentInfo, final String blockId) {
        // The restriction dialog decides first. Playback and the block id follow only when access
        // is granted.
        DialogUtils.showAccessRestrictedDialogIfNeeded(this, shortContentInfo.restrict, new AccessToSectionCheckListener() {
            @Override
            public void onChecked(final boolean granted) {
                if (granted) {
                    playIfAvailable(shortContentInfo);
                    GrootHelper.setCurrentBlockId(blockId);
                }
            }
        }, shortContentInfo.genres);
    }

    /**
     * Воспроизводит контент, если он доступен, но сначала проверяет доступен ли он для покупки.
     * @param shortContentInfo Запрашиваемый контент
     */
    private void playIfAvailable(final ShortContentInfo shortContentInfo) {
        if (!isPlayerCanStart()) {
            return;
        }

        // Fake content is never available. Otherwise content is available if it has a free option,
        // or if it has no TVOD and either no SVOD or an active subscription. Example: SVOD-only
        // without a subscription goes to the product-options check.
        final boolean isAvailable = shortContentInfo.fake
                ? false
                : shortContentInfo.hasFree()
                    || (!shortContentInfo.hasTvod() && (!shortContentInfo.hasSvod() || UserController.getInstance().hasActiveSubscription()));
        if (isAvailable) {
            VideoPlayerUtils.openInternalPlayer(this, VideoPlayerUtils.createVideoPlayerArgs(shortContentInfo));
        } else {
            checkContentProductOptions(shortContentInfo);
        }
    }

    /**
     * Загружает продуктовые опции для контента. Если контент недоступен, отображается диалог о недоступности,
     * иначе купленный контент воспроизводится, а для некупленного отображается страница карточки фильма.
     * @param shortContentInfo Запрашиваемый контент
     */
    private void checkContentProductOptions(final ShortContentInfo shortContentInfo) {
        final FullContentInfo fullContentInfo = FullContentInfo.create(shortContentInfo);
        LoaderProductOptions.loadProductOptions(getAppVersion(), fullContentInfo, false, new LoaderProductOptions.ProductOptionsLoadedListener() {
            @Override
            public void onProductOptionsLoaded() {
                // If the unavailable dialog was shown, nothing else happens. Otherwise purchased
                // content plays, and unpurchased content opens its card page.
                if (!DialogUtils.showUnavailableContentDialogIfNeeded(BaseMainActivity.this, getWhoAmI(), fullContentInfo.contentInfo)) {
                    if (fullContentInfo.contentInfo.isPurchased()) {
                        VideoPlayerUtils.openInternalPlayer(BaseMainActivity.this, VideoPlayerUtils.createVideoPlayerArgs(fullContentInfo.contentInfo));
                    } else {
                        showFilmSerialPage(fullContentInfo.contentInfo, null, 0, false);
                    }
                }
            }
        });
    }

    public void startPlayback(final int appVersion, final VersionInfo versionInfo, final FullContentInfo fullContentInfo,
                              final Video videoForPlay, final GrootContentContext context) {
        final ShortContentInfo shortContentInfo = fullContentInfo.contentInfo;
        if (shortContentInfo.isVideo) {
            // A video with watch time, where a video to play was given, asks whether to resume or
            // start over.
            if (videoForPlay != null && shortContentInfo.watch_time > 0) {
                showSelectStartTimeDialog(appVersion, versionInfo, shortContentInfo, videoForPlay, shortContentInfo.title, formatStartOptionsMenuItems(shortContentInfo.watch_time), context);
                return;
            }
        } else {
            Video currentVideo = videoForPlay;

            // For a compilation with no video given, the compilation's stored video is used to
            // decide whether to ask about resuming.
            if (videoForPlay == null && fullContentInfo.hasCompilationWatchtimes() && fullContentInfo.hasCompilationVideoForPlay()) {
                currentVideo = fullContentInfo.mCompilationVideoForPlay.video;
            }

            if (currentVideo != null && currentVideo.watch_time > 0) {
                showSelectStartTimeDialog(appVersion, versionInfo, shortContentInfo, currentVideo, getTitle(currentVideo, shortContentInfo), formatStartOptionsMenuItems(currentVideo.watch_time), context);
                return;
            }
        }
        // Without the dialog, playback starts at the given video's watch time, or at 0 when there
        // is no video.
        startPlayerActivity(shortContentInfo, videoForPlay, (videoForPlay != null ? videoForPlay.watch_time : 0), context.rotatorId);
    }

    public void startPlayerActivity(final ShortContentInfo shortContentInfo, final Video videoForPlay, final int startTime, final int rotatorId) {
        if (!isPlayerCanStart()) {
            return;
        }
        // Set before serializing so that the player receives the chosen video inside the content
        // info.
        shortContentInfo.videoForPlayer = videoForPlay;
        final Bundle args = new Bundle();
        args.putInt("rotator_id", rotatorId);
        args.putByteArray("short_content_info_video", Serializer.toBytes(shortContentInfo));
        // The continue-watching flag is set only when startTime is greater than 0.
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(args, startTime, startTime > 0);
        VideoPlayerUtils.openInternalPlayer(this, args);
    }

    private String[] formatStartOptionsMenuItems(final int resumeTime) {
        // Item 0 resumes at the formatted time and item 1 starts from the beginning, which is what
        // the which == 0 test in showSelectStartTimeDialog relies on.
        return new String[]{getString(R.string.resume_playback, DateUtils.formatTime(resumeTime)), getString(R.string.start_playback)};
    }

    private String getTitle(final Video video, final ShortContentInfo shortContentInfo) {
        return new StringBuilder().append(shortContentInfo.title)
                .append(", ")
                .append(getString(R.string.season_number, String.valueOf((video.season != -1) ? video.season : 1)))
                .append(", ")
                .append(video.title)
                .toString();
    }

    public void showSelectStartTimeDialog(final int appVersion, final VersionInfo versionInfo, final ShortContentInfo shortContentInfo,
                                          final Video videoForPlay, final CharSequence title, final String[] items, final GrootContentContext context) {
        Dialogs.newDialogBuilder(this)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        GrootHelper.trackGroot(new GrootContinueWatching(appVersion, versionInfo.subsite_id, context, (which == 0)));
                        // Choosing 0 resumes at the video's watch time and 1 starts at 0. The
                        // choice is tracked before the player starts.
                        startPlayerActivity(shortContentInfo, videoForPlay, (which == 0) ? ((videoForPlay != null) ? videoForPlay.watch_time : 0) : 0, context.rotatorId);
                    }
                }).create().show();
    }

    public Purchaser getPurchaser() {
        return mPurchaser;
    }

    /**
     * Does nothing in this class.
     */
    public void handlePromoClick(final Promo promo, final String blockId, final View v) {

    }

    @Override
    public void onLinkClick(final String url) {
        if (!StringUtils.isEmpty(url)) {
            // Opens the agreements dialog for the first key found in the URL, in the map's
            // iteration order. A URL that matches no key does nothing.
            final Map<String, Integer> urlStringIds = AgreementsController.TITLE_TEXT_RES_IDS;
            for (String key : urlStringIds.keySet()) {
                if (StringUtils.contains(url, key)) {
                    final Integer value = urlStringIds.get(key);
                    new AgreementsController(url, value, false).showDialogFragment(getFragmentManager());
                    break;
                }
            }
        }
    }

    // ContentChecker.OnContentCheckedListener start
    @Override
    public void onContentCheckFailed() {
        if (!isFinishing() && mIsActive) {
            // A failed check still counts as opened and leaves the main page that openContentPage
            // already showed.
            mIsAppOpened = true;
            showMainPage(true);
        }
    }

    @Override
    public void onContentChecked(final ShortContentInfo shortContentInfo) {
        if (!isFinishing() && mIsActive) {
            // A successful check opens the card page for the resolved content.
            mIsAppOpened = true;
            showFilmSerialPage(shortContentInfo, null, 0, false);
        }
    }
    // ContentChecker.OnContentCheckedListener end
    private ContentChecker mContentChecker;
    /**
     * Container for the splash and banner, hidden by mHideSplashTask.
     */
    private View mFirstScreen;
    private View mSplashScreen;
    private View mBannerScreen;
    private View mNoConnectionScreen;
    private View mPermissionRequestScreen;
    /**
     * Listeners are attached only while the permission screen is shown. These fields are set to
     * null when it closes and in onDestroy.
     */
    private View mPermissionRequestContinueButton;
    private View mPermissionRequestNotNowButton;

    /**
     * Set when the splash starts, when the banner loads and when the permission screen closes. If
     * it is still 0, the delay is negative and the splash hides at once.
     */
    private long mSplashStartTime;
    private Runnable mHideSplashTask = new Runnable() {
        @UiThread
        @Override
        public void run() {
            // Example: started at t, a run at t+300 ms finds 700 ms left and posts itself again
            // for 700 ms. A run at t+950 ms finds 50 ms, which is under 100, so it hides the first
            // screen, unlocks orientation and sends view message 1129.
            final long delay = SPLASH_SCREEN_TIME - (System.currentTimeMillis() - mSplashStartTime);
            if (delay < SPLASH_SCREEN_DELAY_THRESHOLD) {
                ViewUtils.hideView(mFirstScreen);
                unblockOrientation();
                Presenter.getInst().sendViewMessage(1129);
                L.dTag("Banner", "Set splash to GONE");
            } else {
                mFirstScreen.postDelayed(this, delay);
            }
        }
    };
}
