/*
 * Runs the app's main screen: it drives startup from splash to first page, tracks connectivity and
 * offline mode, and routes deeplinks, pushes, widgets and URL schemes to pages, purchases and
 * playback. The activity registers itself as the listener of the application-wide AppStarter in
 * onCreate. AppStarter then calls back the onCheckWhoAmI*, onAppStart, onAppOpen* and openPage*
 * methods, which set the shared flags mIsActive, mIsAppOpened, mIsStarting, mIsOfflineMode and the
 * deeplink flags. Event bus messages arrive in handleMessage, which decides on promos, dialogs,
 * login and offline-file updates once version info is known. Subclasses supply the actual page
 * display through the abstract show* methods and the empty hooks. Most callbacks do nothing once
 * the activity is finishing or paused, and onDestroy disposes billing and drops every posted
 * runnable before it clears the fields.
 */
package ru.valvonex.client.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.R;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import ru.valvonex.client.BaseTargetActivity;
import ru.valvonex.client.app.IviApplication;
import ru.valvonex.client.app.IviUncaughtExceptionHandler;
import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.billing.PurchaseStatistics;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.model.AppStartHelper;
import ru.valvonex.client.model.ContentChecker;
import ru.valvonex.client.model.CountryChecker;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.client.model.runnables.LoaderProductOptions;
import ru.valvonex.client.model.runnables.LoaderUserSubscriptionOptions;
import ru.valvonex.client.utils.AppStarter;
import ru.valvonex.client.utils.CenterImageSpan;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.client.utils.ErrorHelper;
import ru.valvonex.client.utils.LoginUtils;
import ru.valvonex.client.utils.NotificationUtils;
import ru.valvonex.client.utils.PlayerPurchaser;
import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.client.utils.UrlSchemeHelper;
import ru.valvonex.client.utils.VersionChecker;
import ru.valvonex.client.utils.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.client.view.AgreementsController;
import ru.valvonex.client.view.BaseDialogController;
import ru.valvonex.client.view.DialogController;
import ru.valvonex.client.view.ForeignCountryLandingController;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.client.view.landing.EvoPushLanding;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.AnswersUtils;
import ru.valvonex.framework.billing.IabHelper;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.media.abtests.AbTestMp4Player;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.GrootManager;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.model.cpa.CpaProvider;
import ru.valvonex.framework.utils.AppIndexer;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.client.dialog.BaseErrorHelper;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.GaHelper;
import ru.valvonex.framework.utils.LoginPasswordContainer;
import ru.valvonex.framework.utils.PermissionsHelper;
import ru.valvonex.framework.utils.PersistTasksFilter;
import ru.valvonex.framework.utils.TnsHelper;
import ru.valvonex.logging.L;
import ru.valvonex.logging.applog.ExceptionManager;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Merge;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.Trinity;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.CollectionExtraInfo;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.format.Mp4;
import ru.valvonex.models.groot.GrootApplicationOpen;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.models.user.User;
import ru.valvonex.player.adapter.MediaAdapterRegistry;
import ru.valvonex.player.adapter.factory.PreferredPlayer;
import ru.valvonex.player.client.PlayerController;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.vigo.VigoManager;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.imagefetcher.BitmapFileCache;
import ru.valvonex.tools.imagefetcher.ImageCache;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.Prefetcher;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.framework.utils.NetworkUtils;
import ru.valvonex.utils.ParseUtils;
import ru.valvonex.utils.UtmUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Abstract base for the main activity, used as the single listener for app start, content checks,
 * purchases, deeplinks and links. Almost every AppStarter callback first checks isFinishing() and
 * mIsActive, so callbacks that arrive while the activity is paused are dropped rather than queued.
 */
public abstract class BaseMainActivity extends BaseTargetActivity implements
        Handler.Callback,
        View.OnClickListener,
        ContentChecker.OnContentCheckedListener,
        AppStarter.AppStartListener,
        PlayerPurchaser.Callbacks,
        Purchaser.OnReadyToDownloadListener,
        Purchaser.OnReadyToPlayListener,
        VersionInfoProvider.Runner,
        VersionInfoProvider.Sender,
        CpaProvider.OnDeeplinkListener, ViewUtils.OnLinkClickListener {

    /**
     * Main-looper handler that only carries the 110 ms re-enable runnables and the one-second
     * retry of sendOfflineContentWatched; onDestroy clears everything on it with
     * removeCallbacksAndMessages(null).
     */
    private final Handler mRunnablesHandler = new Handler(Looper.getMainLooper());

    private final Object mLock = new Object();

    /**
     * Set in onPause and cleared in onResume; message 1129 checks it so the registration dialog,
     * the push landing and the feature-delivery mark are not triggered if the activity went to the
     * background while version info was loading.
     */
    private boolean mActivityWasPaused;

    /**
     * Carries the splash hide task and the delayed main-page-loaded action; onDestroy removes both
     * and then sets this field to null, so hideSplash and scheduleOnMainPageLoadedAction$1349ef
     * may only be called before destruction.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Application-level starter, taken from IviApplication in onCreate and shared with every
     * activity instance; nulled in onDestroy, after which runWithVersionInfo and sendModelMessage
     * silently do nothing.
     */
    AppStarter mAppStarter;

    protected Purchaser mPurchaser;

    /**
     * True from onResume (or onNewIntent) until onPause; app-open callbacks that arrive while it
     * is false leave the UI untouched.
     */
    protected boolean mIsActive;

    /**
     * Guard against starting the player twice: isPlayerCanStart sets it and posts the runnable
     * below, which clears it 110 ms later, so a second tap inside that window is ignored.
     */
    private volatile boolean mIsStartPlayerInProcess;
    private final Runnable mStartPlayerEnablerRunnable = new Runnable() {
        @Override
        public final void run() {
            mIsStartPlayerInProcess = false;
        }
    };

    /**
     * Same 110 ms guard for fragment transactions, set by checkCanFragmentTransactAndSetProgress
     * and cleared by the runnable below.
     */
    private volatile boolean mFragmentTransactionInProcess;
    private final Runnable mFragmentTransactionEnablerRunnable = new Runnable() {
        @Override
        public final void run() {
            mFragmentTransactionInProcess = false;
        }
    };

    /**
     * Read from the preference in onCreate; the preference is flipped to false on the first read,
     * so only the very first onCreate after install sees true. It is later passed as the
     * firstSession flag for deeplinks and blocks the fullscreen promo.
     */
    protected boolean mIsFirstLaunchAfterInstall = true;
    /**
     * Becomes true once any start path has shown content; onAppOpen shows the main page only while
     * it is false, and it survives recreation through KEY_APP_OPENED.
     */
    private boolean mIsAppOpened;

    /**
     * Changed only through setOfflineMode, which keeps AppStarter and the image file cache in step
     * with it.
     */
    protected boolean mIsOfflineMode;

    public BillingHelper mBillingHelper;

    private ErrorHelper mErrorHelper;
    /**
     * Lazily built in handleMessage for message 1122 and reused; it is cleared when its button is
     * pressed, so the next message builds a fresh dialog.
     */
    private Dialog mErrorDialog;
    /**
     * Lazily built for message 2150 and reused on each later message; its button finishes the
     * activity.
     */
    private Dialog mFatalErrorDialog;

    /** Facebook. */
    private CallbackManager mFBCallbackManager;
    /** Vkontakte. */
    private VKCallback<VKAccessToken> mVKCallbackManager;

    /**
     * True once the phone-state permission step has finished or been skipped; saved under
     * KEY_IS_VALIDATED, and a restored true value also makes mIsFirstLaunch false.
     */
    boolean mIsValidated;
    protected boolean mIsFirstLaunch = true;

    /**
     * Request code handed out by PermissionsHelper; saved across recreation so onResume can attach
     * a new listener to a request that is still pending. Zero means no request.
     */
    int mPermissionRequestCode;
    View mFirstScreen;
    View mNoConnectionScreen;
    View mPermissionRequestContinueButton;
    View mPermissionRequestNotNowButton;
    View mPermissionRequestScreen;

    protected boolean mHasNotifications;
    protected boolean mIsShowingAdvBanner;

    /**
     * Set when the no-connection screen is shown; while it stays set, onResume retries the
     * connection and message 1152 calls tryToConnect.
     */
    protected boolean mWaitingForConnection;
    /**
     * Written on the UI thread by onDownloadingInitialized; while false, onNoConnection and
     * onConnectionError only set mWaitingForInitDownloading so the no-connection handling is
     * replayed once downloading is ready.
     */
    private volatile boolean mIsDownloadingInitialized;
    private boolean mWaitingForInitDownloading;
    /**
     * Cleared by mConnectionRun when the network is found; while it is false,
     * showNoConnectionScreen removes any pending mConnectionRun.
     */
    private boolean mConnectionNotification;

    /**
     * Set by onNewIntent and cleared at the end of onPostResume, so it is true only for the resume
     * that follows a new intent; it stops onAppOpen from replacing the page the intent asked for.
     */
    private boolean mOpenedByNewIntent;

    /**
     * Set by playTestContent; the next onStart clears the custom content URL statics and this
     * flag.
     */
    private boolean mOpenedByContentUrl;
    /**
     * Cleared in onPause; while set, onCheckWhoAmIFailed shows no landing and message 1129 leaves
     * the splash for the URL-scheme flow to hide.
     */
    protected boolean mOpenedByUrlScheme;
    /**
     * Set when a deeplink actually opened something and reset in onStart; it blocks onAppOpen from
     * showing the main page and cancels campaign and promo display in message 1129.
     */
    private volatile boolean mOpenedByDeeplink;
    /**
     * Makes onDeeplink handle only the first non-empty deeplink per start; onStart resets it, and
     * updateSourcesIfConnected asks for a deeplink only while it is false.
     */
    protected volatile boolean mIsDeeplinkReceived;
    /**
     * Set by message 6150 and reset in onStart; while set, onAppOpen does nothing and message 1129
     * keeps the splash visible.
     */
    private volatile boolean mWaitingForDeeplink;

    /**
     * Used only as a timer: a pending message 1 means the back key was pressed within the last 3
     * seconds.
     */
    private CloseAppHandler mCloseAppHandler;
    private Toast mBackPressedToast;

    /**
     * Posted 15 s after a connection retry in onResume; it compares itself with this field, so a
     * copy posted before the field was replaced or nulled does nothing.
     */
    Runnable mConnectionRun;
    /**
     * Start of the current splash, set in onResume on first launch; mHideSplashTask measures the 8
     * s minimum from it.
     */
    long mSplashStartTime;
    private Runnable mHideSplashTask;

    private boolean mIsBackPressed;
    /**
     * True from startWithCheckWhoAmI until an outcome callback (open, failure or no connection)
     * arrives; onResume does not start a second who-am-i check while it is set.
     */
    private boolean mIsStarting;
    /**
     * Starts true and is cleared on pause and on every non-default open (deeplink, push, widget,
     * URL scheme); nothing in this class sets it back to true, so once cleared it stays false for
     * this instance.
     */
    private boolean mCanShowRegistrationDialog = true;
    /**
     * Last started content check; onDestroy cancels it so its result cannot reach a destroyed
     * activity.
     */
    private ContentChecker mContentChecker;

    /**
     * Action of the last push handled; onAppOpenFromPush ignores a push whose action equals this
     * value, so a repeated delivery does not reopen the page.
     */
    private String mLastPushAction;

    /**
     * Plain Handler subclass whose message queue serves as the double-back-press timer; it is
     * created in onCreate and so bound to the main looper.
     */
    private static final class CloseAppHandler extends Handler {}

    /**
     * Shows page type 3 with no flags: inside an existing MainActivity it switches the page in
     * place, otherwise it starts MainActivity.
     */
    public static void showPage$1a54e370(Context context) {
        showPageInternal(context, false, 0, 3, null);
    }

    /**
     * Same page type 3, but the SINGLE_TOP flag always sends an intent, which a MainActivity
     * already on top receives in onNewIntent.
     */
    public static void showPage$3047fd93(Context context) {
        showPageInternal(context, false, Intent.FLAG_ACTIVITY_SINGLE_TOP, 3, null);
    }

    /**
     * Shows page type 2 with the given arguments and always starts MainActivity through an intent,
     * even from inside one.
     */
    public static void showPage$3b6e724e(Context context, Bundle args) {
        showPageInternal(context, true, 0, 2, args);
    }

    /**
     * Starts an activity only when one is requested, flags are given or the context is not a
     * MainActivity. Example: showPage$1a54e370 called from MainActivity has false, 0 and an
     * instance, so it calls showPageOfType(3, null) directly with no intent round trip.
     */
    private static void showPageInternal(Context context, boolean isInNewActivity, int flags, int pageType, Bundle args) {
        final Class<? extends BaseMainActivity> clazz = MainActivity.class;
        if (isInNewActivity || flags != 0 || !clazz.isInstance(context)) {
            final Intent intent = new Intent(context, clazz).putExtras(buildPageExtras(pageType, args));
            if (flags != 0) {
                intent.setFlags(flags);
            }
            context.startActivity(intent);
        } else {
            ((BaseMainActivity) context).showPageOfType(pageType, args);
        }
    }

    public static Bundle preparePageExtras(int pageType, Bundle args) {
        return buildPageExtras(pageType, args);
    }

    /**
     * Packs the page request in the layout that onResume reads; a page_type of 0 is treated there
     * like a plain launch.
     */
    private static Bundle buildPageExtras(int pageType, Bundle args) {
        Bundle extras = new Bundle();
        extras.putInt("page_type", pageType);
        extras.putBundle("args", args);
        extras.putInt("level", 0);
        return extras;
    }

    /**
     * Keeps the returned VK callback so onActivityResult can forward results to VKSdk; until
     * version info arrives the field is null and VK results are not forwarded.
     */
    public final void doVkLogin() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                mVKCallbackManager = LoginUtils.vkLogin(BaseMainActivity.this, appVersion, versionInfo);
            }
        });
    }

    /**
     * Reuses the Facebook callback manager created in onCreate, which onActivityResult feeds with
     * every result.
     */
    public final void doFbLogin() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                LoginUtils.fbLogin(BaseMainActivity.this, mFBCallbackManager, appVersion, versionInfo);
            }
        });
    }

    /**
     * A String is shown as literal text and an Integer as a string resource id; any other object
     * gives a dialog with only the positive button and no message.
     */
    public final void showDialog(Object object) {
        AlertDialog.Builder alertDialogBuilder = Dialogs.newDialogBuilder(this);
        if (object instanceof String) {
            alertDialogBuilder.setMessage((String) object);
        } else if (object instanceof Integer) {
            alertDialogBuilder.setMessage((int) object);
        }
        alertDialogBuilder.setPositiveButton(2131821555, null)
                .create().show();
    }

    public final void showActivateCertificateDialog(String key, boolean direct) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                mPurchaser.showActivateCertificateDialog(appVersion, versionInfo, null, key, direct, false);
            }
        });
    }


    /**
     * Builds the tracking parameter map from app version, subsite and source before handing the
     * purchase to the purchaser, so it must wait for version info.
     */
    public final void buySubscription(final GrootConstants.From from, final boolean showBanner, final boolean showCloseButton, final OnPurchasedListener listener) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                final Map<String, Object> params = GrootHelper.initGrootTrackParamsMap(appVersion, versionInfo.subsite_id, from);
                mPurchaser.buySubscription$73e5c734(appVersion, versionInfo, null, null, null, null, showBanner, showCloseButton, false, listener, params);
            }
        });
    }

    /**
     * The base getPlayerFragment returns null, so this is false unless a subclass tracks a player
     * fragment.
     */
    protected final boolean isInPlayer() {
        return getPlayerFragment() != null;
    }

    /**
     * Welcome screen and onboarding hooks: the base versions do nothing or return false, so
     * without an override every start goes straight to the main page.
     */
    public void showWelcomeScreen() {}

    public void showOnBoarding() {}

    public boolean isNeedShowWelcomeScreen(final VersionInfo versionInfo) {
        return false;
    }

    public boolean isShowingWelcomeScreen() {
        return false;
    }

    public boolean isNeedShowOnBoarding(final VersionInfo versionInfo) {
        return false;
    }

    public boolean isShowingOnBoarding() {
        return false;
    }

    public boolean hasWelcomeScreen() {
        return false;
    }

    /**
     * Waits for version info, then shows the welcome screen if the subclass asks for it and
     * otherwise the main page, replacing the whole stack.
     */
    private void showWelcomeScreenOrMainPage() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                if (isNeedShowWelcomeScreen(versionInfo)) {
                    showWelcomeScreen();
                } else {
                    showMainPage(true, false);
                }
            }
        });
    }

    public final boolean isHasNotifications() {
        return mHasNotifications;
    }

    public final void setHasNotifications(final boolean hasNotifications) {
        mHasNotifications = hasNotifications;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Most of the state below is prepared before super.onCreate because setOfflineMode,
        // applyOrientation and the listener registration must be in place before the superclass
        // and subclass start using the activity.
        L.d("onCreate");
        GrootManager grootManager = GrootManager.getInstance();
        // Enables the tracking manager and gives it a main-looper handler on which its init check
        // runs 5 seconds later.
        grootManager.mIsEnabled = true;
        grootManager.mHandler = new Handler(Looper.getMainLooper());
        grootManager.mHandler.postDelayed(grootManager.mInitCheckRunnable, 5000L);
        // The application-open hit is sent only on a fresh create, not on recreation after a
        // configuration change, with a random non-negative id.
        if (savedInstanceState == null) {
            TnsHelper.openApplication(new Random().nextInt(Integer.MAX_VALUE));
        }

        mCloseAppHandler = new CloseAppHandler();
        mConnectionRun = new Runnable() {
            @Override
            public final void run() {
                // Ignores stale posts: after 15 s without a network it shows the no-connection
                // screen unless offline mode is on, and with a network it only clears
                // mConnectionNotification.
                if (this == mConnectionRun) {
                    if (! NetworkUtils.isNetworkAvailable(BaseMainActivity.this)) {
                        if (! mIsOfflineMode) {
                            showNoConnectionScreen(false);
                        }
                    } else {
                        mConnectionNotification = false;
                    }
                }
            }
        };
        mHideSplashTask = new Runnable() {
            @Override
            public final void run() {
                if (this == mHideSplashTask) {
                    // Keeps the splash visible for at least 8 s from mSplashStartTime. Example:
                    // run 3000 ms after the start gives diffTime 5000, so it reposts itself 5 s
                    // later; at 7950 ms diffTime is 50, below 100, so it hides at once. A zero
                    // start time gives a negative diff and an immediate hide.
                    long diffTime = 8000L - (System.currentTimeMillis() - mSplashStartTime);
                    if (diffTime < 100) {
                        hideSplashImmediately();
                    } else {
                        mHandler.postDelayed(this, diffTime);
                    }
                }
            }
        };

        mAppStarter = ((IviApplication) getApplication()).mAppStarter;
        final AppStarter appStarter = mAppStarter;
        // Registers as the listener of the shared starter; if downloading was initialized before
        // this activity existed, the callback is replayed now so it is not lost.
        appStarter.mAppStartListener = this;
        if (appStarter.mIsDownloadingInitialized) {
            appStarter.onDownloadingInitialized();
        }

        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // Extended logging from the server switches on full logs for the whole process; it
                // is never switched off here.
                if (versionInfo.extended_logging) {
                    L.isLoging = true;
                    AppConfiguration.LoggingSettings.sFullLogs = true;
                }
                String gaId = versionInfo.ga_id;
                String version = versionInfo.version;
                GaHelper.loadGa(BaseMainActivity.this, gaId, version);
                GrootHelper.trackGroot(new GrootApplicationOpen(appVersion, versionInfo.subsite_id, NotificationUtils.isPushAllowed(getApplicationContext())));
            }
        });

        // Example: a fresh start (null bundle) gives mIsFirstLaunch true and mIsValidated false;
        // recreation after validation gives false and true, and onResume then skips the permission
        // and first-launch path.
        mIsFirstLaunch = savedInstanceState == null || ! savedInstanceState.getBoolean(KEY_IS_VALIDATED, false);
        mIsValidated = savedInstanceState != null && savedInstanceState.getBoolean(KEY_IS_VALIDATED, false);

        mIsAppOpened = savedInstanceState != null && savedInstanceState.getBoolean(KEY_APP_OPENED, false);

        mIsFirstLaunchAfterInstall = PreferencesManager.getInst().get("PREF_IS_FIRST_LAUNCH_AFTER_INSTALL", true);
        if (mIsFirstLaunchAfterInstall) {
            PreferencesManager.getInst().put("PREF_IS_FIRST_LAUNCH_AFTER_INSTALL", false);
        }

        // The launch counter is read again in message 1129, where the push landing needs at least
        // 5 launches.
        final long launchCount = PreferencesManager.getInst().get("PREF_LAUNCH_COUNT", 0L);
        PreferencesManager.getInst().put("PREF_LAUNCH_COUNT", launchCount + 1);

        mWaitingForConnection = savedInstanceState != null && savedInstanceState.getBoolean(KEY_WAITING_FOR_CONNECTION, false);
        // setOfflineMode writes to mAppStarter, so it must come after mAppStarter is assigned
        // above.
        setOfflineMode(savedInstanceState != null && savedInstanceState.getBoolean(KEY_OFFLINE_MODE, false));
        mPermissionRequestCode = savedInstanceState != null ? savedInstanceState.getInt(KEY_PERMISSION_REQUEST_CODE, 0) : 0;

        applyOrientation(false);

        super.onCreate(savedInstanceState);

        AppStartHelper.instance.setAppVersion(-1);

        FacebookSdk.sdkInitialize(getApplicationContext());
        mFBCallbackManager = CallbackManager.Factory.create();

        mErrorHelper = new ErrorHelper(this, false);

        initViews();
        // initViews must leave mFirstScreen non-null, since this log line dereferences it.
        L.d("Splash visibility: ", mFirstScreen.getVisibility());
        mBillingHelper = new BillingHelper(this);
        // The purchaser gets this activity both as host and as its ready-to-play and
        // ready-to-download listener.
        mPurchaser = new Purchaser(this, mBillingHelper, this, new PurchaseStatistics());
        EventBus.getInst().subscribe(this);

        final PlayerController playerController = PlayerController.InstanceHolder.INSTANCE;
        // Another activity class may still hold the player service binding, so it is forcibly
        // released before this one binds.
        if (playerController.mActivityClassName != null) {
            playerController.unbindForce();
        }
        final Intent serviceIntent = new Intent(this, playerController.mServiceClass);
        try {
            bindService(serviceIntent, playerController.mServiceConnection, BIND_AUTO_CREATE);
            // The class name is recorded only when binding did not throw; onDestroy unbinds only
            // while this class is still the recorded one.
            playerController.mActivityClassName = getClass().getName();
            playerController.mLastBoundActivity = this;
        } catch (Exception exc) {
            L.e(exc);
        }
        IviUncaughtExceptionHandler.setMainActivityCls(getClass());

        AnswersUtils.logFabricEvent("activity create");
    }

    @Override
    public void onNewIntent(final Intent intent) {
        // Marks the next resume as coming from a new intent, and sets mIsActive early because
        // onResume follows and start callbacks may arrive before it.
        mOpenedByNewIntent = true;
        mIsActive = true;
        setIntent(intent);

        final Bundle extras = intent.getExtras();
        if (extras != null) {
            final Fragment playerFragment = getPlayerFragment();
            // Merges the new extras into the player fragment's arguments so an open player sees
            // the parameters of the new request.
            if (playerFragment != null) {
                final Bundle arguments = playerFragment.getArguments();
                if (arguments == null) {
                    playerFragment.setArguments(extras);
                } else {
                    arguments.putAll(extras);
                }
            }
        }
    }

    @Override
    public void onStart() {
        // Framework exceptions from super.onStart are logged and swallowed so the deeplink reset
        // below still runs.
        try {
            super.onStart();
        } catch (Exception exc) {
            L.e(exc);
        }

        // Resets per-start deeplink state so each return to the foreground can receive and handle
        // a fresh deeplink.
        mIsDeeplinkReceived = false;
        mWaitingForDeeplink = false;
        updateSourcesIfConnected();

        mOpenedByDeeplink = false;

        // Clears the test-content override left by playTestContent, so only the first playback
        // after it uses the custom URL.
        if (mOpenedByContentUrl) {
            ContentSettingsController.sIsUseCustomContentUrl = false;
            ContentSettingsController.sCustomContentUrl = null;
            ContentSettingsController.sCustomContentType = null;
            mOpenedByContentUrl = false;
        }
    }

    /**
     * With a network, notifies the CPA manager of the start, sends the current user with message
     * 1208 and asks for a deeplink, whose answer comes back through onDeeplink; without a network
     * it does nothing.
     */
    private void updateSourcesIfConnected() {
        if (NetworkUtils.isNetworkConnected(this)) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    CpaManager.getInstance().onStart(BaseMainActivity.this, versionInfo);
                    sendModelMessage(1208, UserController.getInstance().getCurrentUser());

                    if (! mIsDeeplinkReceived) {
                        CpaManager.getInstance().getDeeplink(versionInfo, BaseMainActivity.this);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The disk cache path is recomputed on every resume from the cache's context and name.
        final BitmapFileCache fileCache = ImageCache.getInstance().mFileCache;
        fileCache.mCachePathName = BitmapFileCache.getDiskCacheDir(fileCache.mContext, fileCache.mCacheName).getAbsolutePath() + File.separator;

        mIsActive = true;
        mActivityWasPaused = false;
        BaseUtils.createUidIfNeeded();

        final Bundle extras = getIntent().getExtras();
        // firstLaunch holds when not yet validated, or on first launch with no extras, page_type 0
        // or a push origin. Example: a first launch of a validated instance with page_type 3 gives
        // false, so the page request is left to the starter instead of the first-launch path.
        final boolean firstLaunch = ! mIsValidated || (mIsFirstLaunch && (extras == null || extras.getInt("page_type") == 0 || extras.getBoolean("from_push", false)));
        L.dTag("app_open", "firstLaunch=" + firstLaunch
                + ", mIsValidated=" + mIsValidated
                + ", mIsFirstLaunch=" + mIsFirstLaunch
                + ", pageTypeZero=" + (extras != null && extras.getInt("page_type") == 0)
                + ", fromPush=" + (extras != null && extras.getBoolean("from_push", false)));
        L.dTag("app_open", "resumeInner"
                + ", firstLaunch=" + firstLaunch
                + ", mOpenedByNewIntent=" + mOpenedByNewIntent
                + ", mWaitingForConnection=" + mWaitingForConnection
                + ", mIsStarting=" + mIsStarting
                + ", mIsAppOpened=" + mIsAppOpened);
        if (firstLaunch) {
            mIsFirstLaunch = false;
            if (!mOpenedByNewIntent) {
                // The permission screen is used only on devices with an IMEI, when a permission
                // screen exists, outside the Google crawler, and if the permission was never
                // requested before.
                if (NetworkUtils.hasImei(this) && mPermissionRequestScreen != null && !AppIndexer.isGoogleAppCrawler(getIntent()) &&
                        !PreferencesManager.getInst().get("PERMISSIONS_REQUESTED", false)) {
                    final PermissionsHelper.PermissionListener permissionListener = new PermissionsHelper.PermissionListener() {
                        @Override
                        public void permissionGranted(final String permission) {
                            continueAfterPermissionRequest();
                        }

                        @Override
                        public void permissionDenied(final String permission) {
                            continueAfterPermissionRequest();
                        }
                    };

                    // After recreation a request may still be pending: the screen is shown again
                    // and the new listener replaces the old one; otherwise a new request is
                    // started. Both outcomes go through continueAfterPermissionRequest.
                    if (PermissionsHelper.hasPermissionRequest(mPermissionRequestCode, Manifest.permission.READ_PHONE_STATE)) {
                        ViewUtils.setViewVisible(mPermissionRequestScreen, true, View.GONE);
                        PermissionsHelper.updatePermissionRequestListener(mPermissionRequestCode, permissionListener);
                    } else {
                        mPermissionRequestCode = PermissionsHelper.requestPermission(this, Manifest.permission.READ_PHONE_STATE, getString(2131821672), permissionListener);
                    }
                } else {
                    // No permission step: the instance is validated at once and the who-am-i check
                    // starts.
                    mPermissionRequestCode = 0;
                    mIsValidated = true;
                    startWithCheckWhoAmI();
                }
            } else if (!mIsStarting) {
                startWithCheckWhoAmI();
            }
            L.d("Empty saved state");
            mSplashStartTime = System.currentTimeMillis();
            applyOrientation(false);

        } else if (mWaitingForConnection) {
            tryToConnect();
            mFirstScreen.removeCallbacks(mConnectionRun);
            mFirstScreen.postDelayed(mConnectionRun, 15000L);
        } else if (!mIsStarting) {
            startWithCheckWhoAmI();
        }
    }

    /**
     * Hides the permission screen, drops the reference so it is not shown again, and continues the
     * normal start.
     */
    private void continueAfterPermissionRequest() {
        ViewUtils.setViewVisible(mPermissionRequestScreen, false, View.GONE);
        mPermissionRequestScreen = null;
        mIsValidated = true;
        startWithCheckWhoAmI();
    }

    /**
     * Tablets follow the user's rotation and phones are locked to portrait; while a player
     * fragment exists only calls from the player side (restore or mini mode) may change
     * orientation.
     */
    private void applyOrientation(boolean fromPlayer) {
        if (! isInPlayer() || fromPlayer) {
            if (BaseUtils.isTablet()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
        } catch (Exception exc) {
            L.e(exc);
        }
        // A version check postponed by message 1129 while the activity was inactive is run on the
        // next resume, and the flag is cleared before checking.
        if (PreferencesManager.getInst().get("PREF_NEED_CHECK_VERSION", false)) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    PreferencesManager.getInst().put("PREF_NEED_CHECK_VERSION", false);
                    VersionChecker.check(BaseMainActivity.this, appVersion, versionInfo);
                }
            });
        }
        // Cleared only after the whole resume pass, so onAppOpen callbacks during this resume
        // still see the new-intent flag.
        mOpenedByNewIntent = false;
        getWindow().setBackgroundDrawableResource(2131099843);
    }

    @Override
    public void onPause() {
        mIsActive = false;
        // Pausing ends any URL-scheme open and bans the registration dialog for the rest of this
        // instance.
        mOpenedByUrlScheme = false;
        mActivityWasPaused = true;
        mCanShowRegistrationDialog = false;
        getWindow().setBackgroundDrawableResource(2131231661);
        try {
            super.onPause();
        } catch (Exception exc) {
            L.e(exc);
        }
    }

    @Override
    public void onStop(){
        // Stops the CPA manager and closes any popup before the framework stop; a framework
        // exception is logged and swallowed.
        CpaManager.getInstance().onStop();
        DialogManagerImpl.getInstance().dismissPopup();
        try {
            super.onStop();
        } catch (Exception exc) {
            L.e(exc);
        }
    }

    private static final String KEY_IS_VALIDATED = "is_validated";
    private static final String KEY_WAITING_FOR_CONNECTION = "is_waiting_for_connection";
    private static final String KEY_OFFLINE_MODE = "is_offline_mode";
    private static final String KEY_PERMISSION_REQUEST_CODE = "permission_request_code";
    private static final String KEY_APP_OPENED = "key_app_opened";

    /**
     * The five values saved here are exactly the ones onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PERMISSION_REQUEST_CODE, mPermissionRequestCode);
        outState.putBoolean(KEY_IS_VALIDATED, mIsValidated);
        outState.putBoolean(KEY_WAITING_FOR_CONNECTION, mWaitingForConnection);
        outState.putBoolean(KEY_OFFLINE_MODE, mIsOfflineMode);
        outState.putBoolean(KEY_APP_OPENED, mIsAppOpened);
    }

    @Override
    public void onDestroy() {
        final PlayerController playerController = PlayerController.InstanceHolder.INSTANCE;
        // Unbinds the player service only if this activity class is still the last one bound, so
        // destroying an old instance does not cut off a newer one.
        if (playerController.mActivityClassName != null && playerController.mActivityClassName.equals(getClass().getName())) {
            playerController.unbindForce();
        }
        EventBus.getInst().unsubscribe(this);
        if (mContentChecker != null) {
            mContentChecker.cancel(true);
            mContentChecker = null;
        }
        mIsFirstLaunch = true;

        final BillingHelper billingHelper = mBillingHelper;
        // Billing teardown runs under the helper's sync lock; afterwards the helper is marked
        // disposed and loses its activity and IAB helper.
        synchronized (billingHelper.mSyncIabHelper) {
            final IabHelper iabHelper = billingHelper.mHelper;
            iabHelper.logDebug("Disposing.");
            iabHelper.mSetupDone = false;
            if (iabHelper.mServiceConn != null) {
                iabHelper.logDebug("Unbinding from service.");
                synchronized (iabHelper.mServiceLock) {
                    iabHelper.mService = null;
                }
                if (iabHelper.mContext != null && iabHelper.mService != null) {
                    iabHelper.mContext.unbindService(iabHelper.mServiceConn);
                }
                iabHelper.mServiceConn = null;
                iabHelper.mPurchaseListener = null;
            }
            iabHelper.mContext = null;
            billingHelper.isDisposed = true;
            billingHelper.mHelper = null;
            billingHelper.mActivity = null;
        }
        mBillingHelper = null;

        // Drops the purchaser's references to the activity, billing and controllers so pending
        // purchase callbacks cannot reach the destroyed activity.
        final Purchaser purchaser = mPurchaser;
        purchaser.mBillingHelper = null;
        purchaser.mActivity = null;
        purchaser.mActivateCertificateController = null;
        purchaser.mChoosePaymentController = null;
        purchaser.mIviPlusLandingController = null;
        purchaser.mMainOnPurchasedListener = null;
        purchaser.mPurchaseDialog = null;
        purchaser.mChooseSubscriptionController = null;
        mPurchaser = null;
        ImageFetcher.close();

        // Posted runnables are removed while the handler and view fields still exist; the nulling
        // below would make that impossible.
        mFirstScreen.removeCallbacks(mConnectionRun);
        mHandler.removeCallbacks(mOnMainPageLoadedAction);
        mHandler.removeCallbacks(mHideSplashTask);
        mRunnablesHandler.removeCallbacksAndMessages(null);

        mHandler = null;
        mAppStarter = null;
        mErrorHelper = null;
        mErrorDialog = null;
        mFirstScreen = null;
        mNoConnectionScreen = null;
        mContentChecker = null;
        mBackPressedToast = null;
        mCloseAppHandler = null;
        mConnectionRun = null;
        mHideSplashTask = null;
        mPermissionRequestContinueButton = null;
        mPermissionRequestNotNowButton = null;
        mPermissionRequestScreen = null;
        mFBCallbackManager = null;
        mVKCallbackManager = null;
        IviApplication.clearCaches();

        super.onDestroy();
    }

    /**
     * Subclass hooks: returning true from handleBackPressed consumes the key, and
     * needToProcessBackPressed false skips the exit logic.
     */
    public boolean handleBackPressed() {
        return false;
    }

    public boolean needToProcessBackPressed() {
        return true;
    }

    public void onPopBackStack() {
        mIsBackPressed = true;
    }

    /**
     * Returns true at most once per 110 ms and then blocks further calls. Example: calls at 0 ms
     * and 50 ms return true and false; a call at 120 ms returns true again.
     */
    public final boolean checkCanFragmentTransactAndSetProgress() {
        boolean res = !mFragmentTransactionInProcess;
        if (res) {
            mFragmentTransactionInProcess = true;
            mRunnablesHandler.postDelayed(mFragmentTransactionEnablerRunnable, 110);
        }
        return res;
    }

    @Override
    public void onBackPressed() {
        // While the permission or no-connection screen is visible, back goes straight to the
        // framework with no double-press check.
        if ((mPermissionRequestScreen != null && mPermissionRequestScreen.getVisibility() == View.VISIBLE) ||
                (mNoConnectionScreen != null && mNoConnectionScreen.getVisibility() == View.VISIBLE))
        {
            super.onBackPressed();
        } else {
            mIsBackPressed = true;
            if (! handleBackPressed() && needToProcessBackPressed() && checkCanFragmentTransactAndSetProgress()) {
                // Double-press to exit: a press within 3 s of the previous toast cancels it, pops
                // the back stack and lets the framework finish; a first press only shows the hint
                // toast and starts the 3 s timer.
                if (mCloseAppHandler.hasMessages(1)) {
                    if (mBackPressedToast != null) {
                        mBackPressedToast.cancel();
                    }
                    popBackStack();
                    super.onBackPressed();
                } else {
                    mBackPressedToast = new Toast(this);
                    mBackPressedToast.setDuration(Toast.LENGTH_SHORT);
                    final View toastView = getLayoutInflater().inflate(2131558706, null);
                    final TextView textView = (TextView) toastView.findViewById(R.id.text);
                    final CenterImageSpan imageSpan = new CenterImageSpan(this);
                    // The hint string must contain the marker, since indexOf returns -1 without it
                    // and setSpan would get an invalid range.
                    final String text = getString(2131821776);
                    final SpannableString spannableText = new SpannableString(text);
                    // the "<-" marker in the text is replaced by the back arrow image
                    spannableText.setSpan(imageSpan, text.indexOf("<-"), text.indexOf("<-") + "<-".length(), 0);
                    textView.setText(spannableText);
                    mBackPressedToast.setView(toastView);
                    mBackPressedToast.show();
                    mCloseAppHandler.sendEmptyMessageDelayed(1, 3000L);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        L.dTag("Purchase", "Request code: ", requestCode, " Result code: ", resultCode);
        // Any returning activity clears the starter's invalidate-user request.
        mAppStarter.mInvalidateUserRequired = false;

        // The result goes in turn to the auth dialog fragment, the player fragment, billing,
        // Facebook and VK; each consumer filters by request code itself.
        final Fragment authDialogFragment = getFragmentManager().findFragmentByTag("gp_auth_dialog_tag");
        if (authDialogFragment != null && authDialogFragment.isAdded()) {
            authDialogFragment.onActivityResult(requestCode, resultCode, data);
        }
        final Fragment playerFragment = getPlayerFragment();
        if (playerFragment != null && playerFragment.isAdded()) {
            playerFragment.onActivityResult(requestCode, resultCode, data);
        }

        // mBillingHelper is null after onDestroy, so this relies on results arriving while the
        // activity is alive.
        mBillingHelper.handleActivityResult(requestCode, resultCode, data);

        if (mFBCallbackManager != null) {
            mFBCallbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (mVKCallbackManager != null) {
            VKSdk.onActivityResult(requestCode, resultCode, data, mVKCallbackManager);
        }
    }

    @Override
    public void onClick(final View v) {
        // The first id is the retry button wired in initViews; the second opens system settings,
        // and returning from them goes through onActivityResult.
        switch (v.getId()) {
            case 2131362480:
                tryToConnect();
                break;
            case 2131362525:
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                break;

        }
    }


    @Override
    public final void onDeeplink(final String deeplink, final boolean firstSession) {
        L.dTag("app_open", "onDeeplink, mIsDeeplinkReceived=" + mIsDeeplinkReceived + ", deeplink=" + deeplink);
        // Only the first non-empty deeplink of a start is handled; the install tracking at the end
        // runs in every case.
        if (! TextUtils.isEmpty(deeplink) && ! mIsDeeplinkReceived) {
            mIsDeeplinkReceived = true;
            final String prevDeeplinkPath = PreferencesManager.getInst().get("PREF_PREV_DEEPLINK_PATH", (String) null);
            int countLaunch = PreferencesManager.getInst().get("PREF_PREV_DEEPLINK_COUNT_LAUNCH", 0);
            // Counts consecutive launches by the same deeplink. Example: stored path equal to the
            // new link with stored count 2 gives 3, which is not below 3, so the welcome or main
            // page is shown instead; a different link resets the count to 0.
            if (deeplink.equalsIgnoreCase(prevDeeplinkPath)) {
                countLaunch++;
            } else {
                countLaunch = 0;
            }


            if (TextUtils.isEmpty(prevDeeplinkPath) || countLaunch < 3) {
                // Path and count are saved only when the starter accepted the link, and a
                // successful open cancels the registration dialog and any pending campaign or
                // fullscreen promo.
                if (AppStarter.openAppByUrlScheme(getAppVersion(), Uri.parse(deeplink), this)) {
                    if (mWaitingForDeeplink) {
                        mWaitingForDeeplink = false;
                    }
                    PreferencesManager.getInst().put("PREF_PREV_DEEPLINK_PATH", deeplink);
                    PreferencesManager.getInst().put("PREF_PREV_DEEPLINK_COUNT_LAUNCH", countLaunch);
                    mOpenedByDeeplink = true;
                    mCanShowRegistrationDialog = false;

                    PreferencesManager.getInst().remove("PREF_SHOW_CAMPAIGN");
                    PreferencesManager.getInst().remove("PREF_SHOW_FULLSCREEN_PROMO");
                }
            } else {
                showWelcomeScreenOrMainPage();
            }

            // On the first session, UTM parameters of the link seed both tracking managers with a
            // URL source; a link without them changes nothing.
            if (firstSession) {
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        final Uri uri = Uri.parse(deeplink);
                        final Map<String, String> params = UtmUtils.getParams(uri, null);
                        if (! params.isEmpty()) {
                            GrootManager.getInstance().initAppStart(versionInfo, GrootManager.Source.URL, params);
                            CpaManager.getInstance().initData(versionInfo, CpaManager.Source.URL, params);
                        }
                    }
                });
            }
        }

        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                GrootManager.handleApplicationInstall(appVersion, versionInfo, firstSession);
            }
        });
    }

    public void initViews() {
        // The retry button is expected to exist; the settings button is optional and checked for
        // null.
        mFirstScreen = findViewById(2131362258);
        mNoConnectionScreen = findViewById(2131362481);
        findViewById(2131362480).setOnClickListener(this);
        // A restored wait for connection shows the no-connection screen right away if there is
        // still no network.
        if (mWaitingForConnection && ! NetworkUtils.isNetworkAvailable(this)) {
            showNoConnectionScreen(false);
        }

        final View openSettingsButton = findViewById(2131362525);
        if (openSettingsButton != null) {
            openSettingsButton.setOnClickListener(this);
        }

        mPermissionRequestScreen = null;
        if (mPermissionRequestScreen != null) {
            mPermissionRequestContinueButton = null;
            mPermissionRequestNotNowButton = null;

            if (mPermissionRequestContinueButton != null) {
                mPermissionRequestContinueButton.setOnClickListener(null);
            }
            if (mPermissionRequestNotNowButton != null) {
                mPermissionRequestNotNowButton.setOnClickListener(null);
            }
        }
    }
    public final boolean isActive() {
        return mIsActive;
    }

    /**
     * Connected gives true. Disconnected with showNoConnectionScreen gives false after the error
     * handling; without it the result is true outside offline mode and false in offline mode.
     */
    public final boolean checkConnection(final boolean showNoConnectionScreen, final boolean isSearchRequest) {
        final boolean networkConnected = NetworkUtils.isNetworkConnected(this);
        if (! networkConnected) {
            if (showNoConnectionScreen) {
                onConnectionError(true, isSearchRequest);
            } else if (! mIsOfflineMode) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Ignored while finishing or paused. During start, before downloading is initialized, it only
     * sets a flag that onDownloadingInitialized replays through onNoConnection.
     */
    private void onConnectionError(final boolean showNoConnectionScreen, final boolean isSearchRequest) {
        if (!isFinishing() && mIsActive) {
            if (mIsStarting && !mIsDownloadingInitialized) {
                mWaitingForInitDownloading = true;
            } else {
                setOfflineMode(OfflineCatalogManager.INSTANCE.isOfflineFilesPresent());
                if (showNoConnectionScreen) {
                    showNoConnectionScreen(isSearchRequest);
                }
            }
        }
    }

    /**
     * Offline mode is chosen by whether offline files exist: with files the offline screen is
     * shown, otherwise the no-connection view, with the splash content hidden and message 15000
     * sent.
     */
    public final void showNoConnectionScreen(final boolean isSearchRequest) {
        mWaitingForConnection = true;
        setOfflineMode(OfflineCatalogManager.INSTANCE.isOfflineFilesPresent());
        if (mIsOfflineMode) {
            showOfflineScreen(isSearchRequest);
        } else {
            if (mNoConnectionScreen != null) {
                ViewUtils.setViewVisible(mNoConnectionScreen, true, View.GONE);
                // Скрываем основной заставочный экран
                ViewUtils.setViewVisible(findViewById(2131362269), false, View.GONE);
                EventBus.getInst().sendViewMessage(15000, false);
            }

            if (!mConnectionNotification && mFirstScreen != null) {
                mFirstScreen.removeCallbacks(mConnectionRun);
            }
        }
    }

    /**
     * Offline screen hooks, empty in the base class; showNoConnectionScreen and the connection
     * callbacks call them.
     */
    public void showOfflineScreen(final boolean isSearchRequest) {

    }

    public void closeOfflineScreen() {

    }

    private void hideNoConnectionScreen() {
        // Runs on the UI thread because connection callbacks may come from other threads; it only
        // closes the offline screen, and not while a player is open.
        runOnUiThread(() -> {
            if (!isInPlayer()) {
                closeOfflineScreen();
            }
        });
    }

    private void closeNoConnectionScreen() {
        setOfflineMode(false);
        if (!isInPlayer()) {
            closeOfflineScreen();
        }
    }

    /**
     * Does nothing while paused or disconnected. Leaving offline mode without a known who-am-i
     * result restarts the check, with one only closes the offline screen; outside offline mode the
     * check restarts and any current page reloads.
     */
    private void tryToConnect() {
        if (mIsActive && NetworkUtils.isNetworkConnected(this)) {
            mWaitingForConnection = false;
            if (mIsOfflineMode) {
                mAppStarter.mIsOfflineMode = false;
                if (mAppStarter.mActualWhoAmI == null) {
                    startWithCheckWhoAmI();
                } else {
                    closeNoConnectionScreen();
                }
            } else {
                hideNoConnectionScreen();
                startWithCheckWhoAmI();
                if (hasPages()) {
                    reloadCurrentPage();
                }
            }
            updateSourcesIfConnected();
        }
    }

    @Override
    public final void onPurchaseComigoFail() {
        // Posted to the UI thread; both the OK button and cancelling finish the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog.Builder builder = Dialogs.newDialogBuilder(BaseMainActivity.this);

                builder.setTitle(2131821223)
                        .setMessage(2131821205)
                        .setCancelable(true)
                        .setPositiveButton(2131821555, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(final DialogInterface dialogInterface) {
                                finish();
                            }
                        }).show();
            }
        });

    }

    @Override
    public final void onNoConnection() {
        // Any no-connection outcome ends the start attempt, even when the activity is paused.
        mIsStarting = false;
        if (!isFinishing() && mIsActive)  {
            if (mIsDownloadingInitialized) {
                // With offline files the app opens once into the offline catalog, hiding the
                // splash immediately; without them the no-connection screen is shown.
                if (OfflineCatalogManager.INSTANCE.isOfflineFilesPresent()) {
                    mWaitingForConnection = true;
                    setOfflineMode(true);
                    if (!mIsAppOpened) {
                        mIsAppOpened = true;
                        hideSplashImmediately();
                        showOfflineCatalogFragment(true);
                        ViewUtils.setViewVisible(findViewById(2131362269), true, View.GONE);
                    }
                } else {
                    showNoConnectionScreen(false);
                }
            } else {
                // Downloading is not ready yet; onDownloadingInitialized calls this method again
                // once it is.
                mWaitingForInitDownloading = true;
            }
        }
    }

    /**
     * Mirrors the mode into the starter and lets the image file cache delete entries only while
     * online, so cached images remain usable offline.
     */
    private void setOfflineMode(final boolean offlineMode) {
        mIsOfflineMode = offlineMode;
        mAppStarter.mIsOfflineMode = offlineMode;
        ImageCache.getInstance().mFileCache.mCanDelete = !offlineMode;
    }

    @Override
    public final void onConnection() {
        if (!isFinishing() && mIsActive) {
            setOfflineMode(false);
            hideNoConnectionScreen();
        }
    }

    @Override
    public final void onDownloadingInitialized() {
        // Runs on the UI thread, so the flag and the deferred onNoConnection replay are ordered
        // with the other UI callbacks.
        BaseUtils.runOnUiThread(() -> {
            mIsDownloadingInitialized = true;
            if (mWaitingForInitDownloading) {
                mWaitingForInitDownloading = false;
                onNoConnection();
            }
            // When online, the offline catalog is told the current paywall setting from version
            // info.
            if (NetworkUtils.isNetworkConnected(BaseMainActivity.this)) {
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        OfflineCatalogManager.INSTANCE.updatePaywall(versionInfo.paywall);
                    }
                });
            }
        });
    }

    @Override
    public final void onCheckWhoAmIStart() {
        AnswersUtils.logFabricEvent("check whoAmI start");
        // The splash is shown only before the app has opened, so a later who-am-i refresh does not
        // cover the current page.
        if (!isFinishing() && mIsActive && !mIsAppOpened) {
            L.d("Set splash to visible");
            ViewUtils.setViewVisible(mFirstScreen, true, View.GONE);
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    if (versionInfo.paywall) {
                        sendModelMessage(1307, null);
                    }
                }
            });
        }
    }

    @Override
    public final void onCheckWhoAmISuccessful(final WhoAmI whoAmI) {
        AnswersUtils.logFabricEvent("check whoAmI success");

        final GrootManager grootManager = GrootManager.getInstance();
        final AbTestsManager abTestsManager = AbTestsManager.getInstance();
        if (!isFinishing() && mIsActive) {
            // Each A/B test group from the response is copied into both the tracking manager and
            // the A/B test manager, keyed by test code.
            AbTestsManager.applyTestsIfNeeded(whoAmI, abTest -> {
                grootManager.mGrootAbTests.put(abTest.test_code, abTest.group_code);
                abTestsManager.mAbTests.put(abTest.test_code, abTest.group_code);
            });
        }
        // A successful check removes any foreign-country landing left from an earlier failure and
        // leaves offline mode.
        if (mForeignCountryLanding != null) {
            mForeignCountryLanding.dismissSilent();
        }
        if (mIsOfflineMode) closeNoConnectionScreen();
    }

    final void startWithCheckWhoAmI() {
        mIsStarting = true;
        L.dTag("app_open", "startWithCheckWhoAmI");
        final AppStarter appStarter = mAppStarter;
        // The intent is captured now, so the check uses the intent current at call time even
        // though it runs only after the starter is initialized.
        final Intent intent = getIntent();
        appStarter.runAfterInitilized(new AppStarter.InitializedListener() {
            @Override
            public final void onInitialized() {
                appStarter.checkWhoAmI(intent, true);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are routed to PermissionsHelper, which calls the listener registered
        // in onResume.
        PermissionsHelper.handlePermissionRequestResponse(requestCode, permissions, grantResults);
    }


    @Override
    public final void onCheckWhoAmIFailed(final int appVersion, final VersionInfo versionInfo) {
        AnswersUtils.logFabricEvent("check whoAmI fail");

        mIsStarting = false;
        final boolean isFinishing = isFinishing();
        L.dTag("app_open", "onCheckWhoAmIFailed, isFinishing=" + isFinishing + ", mIsActive=" + mIsActive + ", mOpenedByUrlScheme=" + mOpenedByUrlScheme);
        // A failed check shows the foreign-country landing only when active, not opened by URL
        // scheme, and with version info; closing the landing finishes the activity.
        if (! isFinishing && mIsActive && ! mOpenedByUrlScheme && versionInfo != null) {
            GrootManager.getInstance().initAppStart(versionInfo, GrootManager.Source.DEFAULT, null);

            if (mForeignCountryLanding != null) {
                mForeignCountryLanding.dismissSilent();
            }
            mForeignCountryLanding = new ForeignCountryLandingController(appVersion, versionInfo, this::finish)
                    .showDialogFragment(getFragmentManager());
        }
    }

    @Override
    public final void onStartAppFailed(final String errorMessage) {
        AnswersUtils.logFabricEvent("app start failed");
        // The failure is reported before any UI, so it is recorded even when the activity is
        // paused, in which case it finishes at once.
        ExceptionManager.getInstance().handleException(new Error("could not start application: " + errorMessage),
                AppConfiguration.getAppVersion(), AppConfiguration.getBaseSubsite());
        if (mIsActive && ! isFinishing()) {
            // Non-cancelable dialog whose button, dismissal and cancel all finish the activity.
            Dialogs.newDialogBuilder(this)
                    .setMessage(2131820649)
                    .setCancelable(false)
                    .setOnDismissListener(dialog -> finish())
                    .setOnCancelListener(dialog -> finish())
                    .setPositiveButton(2131821555, (dialog, which) -> finish())
                    .show();
        } else {
            finish();
        }
    }

    @Override
    public final void onAppStart(final VersionInfo versionInfo) {
        PreferredPlayer player = null;
        AnswersUtils.logFabricEvent("app start");
        final boolean isFinishing = isFinishing();
        L.dTag("app_open", "onAppStart, isFinishing=" + isFinishing);
        if (!isFinishing){
            final AbTestMp4Player abTestMp4Player = AbTestMp4Player.getInstance();
            final String testName = versionInfo != null ? versionInfo.abtest_exoplayer_for_mp4 : null;
            // Chooses the MP4 player from the saved A/B value. Example: a saved ExoPlayer_for_MP4
            // gives EXO_PLAYER; an unknown value leaves the manager's current choice. Without a
            // test name the saved value is removed and the choice reset to NOT_DEFINED.
            if (!TextUtils.isEmpty(testName)) {
                final String savedPlayer = PreferencesManager.getInst().get("pref_ab_test_exo_player_player", (String) null);
                if ("MediaPlayer_for_MP4".equalsIgnoreCase(savedPlayer)) {
                    player = PreferredPlayer.STANDARD_PLAYER;
                } else if ("ExoPlayer_for_MP4".equalsIgnoreCase(savedPlayer)) {
                    player = PreferredPlayer.EXO_PLAYER;
                }
                if (player != null) {
                    L.dTag(AbTestMp4Player.TAG, "Test \"", testName, "\": ", "Player",
                            " (from preferences): (", savedPlayer, "; ", player, ")");
                    abTestMp4Player.mPreferredPlayer = player;
                }
            } else {
                PreferencesManager.getInst().remove("pref_ab_test_exo_player_player");
                L.dTag(AbTestMp4Player.TAG, "Test name is undefined in app_version");
                abTestMp4Player.mPreferredPlayer = PreferredPlayer.NOT_DEFINED;
            }
            MediaAdapterRegistry.setDefaultPreferredPlayerProvider(Mp4.class, abTestMp4Player);
            loadDataOnStart();
        }

        // The paywall flag is stored only if absent, giving message 1129 and onWhoAmIChanged a
        // baseline to detect a later paywall change.
        if(!PreferencesManager.getInst().contains("is_last_version_paywall")){
            PreferencesManager.getInst().put("is_last_version_paywall", versionInfo.paywall);
        }
    }

    @Override
    public final void onWhoAmIChanged(final int appVersion, final VersionInfo versionInfo) {
        AnswersUtils.logFabricEvent("whoAmI changed");
        final boolean isFinishing = isFinishing();
        L.dTag("app_open", "onAppRestart, isFinishing=" + isFinishing);
        if (!isFinishing) {
            loadDataOnStart();
            boolean samePaywall = true;
            // A paywall change updates the offline catalog and sends 1307 to both the model and
            // the view side.
            if (versionInfo.paywall != PreferencesManager.getInst().get("is_last_version_paywall", false)) {
                samePaywall = false;
                OfflineCatalogManager.INSTANCE.updatePaywall(versionInfo.paywall);
                sendModelMessage(1307, null);
                EventBus.getInst().sendViewMessage(1307);
            }
            final ProductOptions oldSubscriptionOptions = UserController.getInstance().getSubscriptionOptions();
            final boolean isSamePaywall = samePaywall;
            // Subscription options are reloaded with the old ones kept. Example: old currency RUB,
            // new USD and an unchanged paywall reset the UI to the main page on the UI thread; a
            // paywall change skips this because message 1129 handles that case.
            LoaderUserSubscriptionOptions.loadSubscriptionOptionsForce(true, appVersion, versionInfo, new LoaderUserSubscriptionOptions.OnPurchaseOptionLoadListener() {
                @Override
                public void onPurchaseOptionLoaded(int appVersion, VersionInfo versionInfo, ProductOptions productOptions, PurchaseOption defaultOption) {
                    if (oldSubscriptionOptions != null && oldSubscriptionOptions.price_ranges != null && oldSubscriptionOptions.price_ranges.currency != null && productOptions != null && productOptions.price_ranges != null) {
                        if (!oldSubscriptionOptions.price_ranges.currency.equals(productOptions.price_ranges.currency) && isSamePaywall) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    clearUiToMainPage();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onPurchaseOptionLoadFailed(VersionInfo versionInfo, RequestRetrier.MapiErrorContainer errorContainer) {

                }
            });
        }
    }

    /**
     * Clears caches, closes purchase dialogs and rebuilds the main page, only while active.
     */
    private void clearUiToMainPage() {
        if (!isFinishing() && mIsActive) {
            IviApplication.clearCaches();
            mPurchaser.dismissDialogs();
            showMainPage(true, false);
        }
    }

    @Override
    public final boolean onAppOpen() {
        boolean isSuccess = false;
        // While a deeplink is awaited the whole open is skipped and false is returned, leaving the
        // splash for the deeplink flow.
        if (! mWaitingForDeeplink) {
            AnswersUtils.logFabricEvent("app open");
            hideSplash();
            mIsStarting = false;
            runWithVersionInfo(new VersionInfoProvider.OnVersionInfoListener() {
                @Override
                public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    if (NetworkUtils.isNetworkConnected(BaseMainActivity.this)) {
                        // When online, stored persist tasks are loaded twice with two filters,
                        // first removing and then sending watched offline content.
                        PersistTasksManager.getInstance().loadStoredTasks(PersistTasksFilter::removeOfflineContentWatched);
                        PersistTasksManager.getInstance().loadStoredTasks(PersistTasksFilter::filterOfflineContentWatchedForSend);
                    }

                    // The video analytics manager gets the current network on both success and
                    // error, with null version info on error.
                    VigoManager.changeNetwork(versionInfo, ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
                }

                @Override
                public void onError(final int appVersion, final Retrier.ErrorContainer container) {
                    VigoManager.changeNetwork(null, ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
                }
            });

            final boolean isFinishing = isFinishing();
            L.dTag("app_open", "onAppOpen" +
                    ", isFinishing=" + isFinishing +
                    ", mIsActive=" + mIsActive +
                    ", mIsAppOpened=" + mIsAppOpened +
                    ", mOpenedByDeeplink=" + mOpenedByDeeplink +
                    ", mOpenedByNewIntent=" + mOpenedByNewIntent);
            // The first page is shown only for a plain open: not yet opened, not by deeplink and
            // not by a new intent; only then is true returned.
            if (!isFinishing && mIsActive && !mIsAppOpened && !mOpenedByDeeplink && !mOpenedByNewIntent) {
                mIsAppOpened = true;
                showWelcomeScreenOrMainPage();
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Base stubs; showing records the time so the timeout check in message 1129 measures from the
     * last show.
     */
    public void showRegistrationDialog() {
        // заглушка
        PreferencesManager.getInst().put("registration_dialog_last_show_time", System.currentTimeMillis());
    }

    public void hideRegistrationDialog() {
        // заглушка
    }

    public boolean isRegistrationDialogShowing() {
        // заглушка
        return false;
    }

    public void showEvoPushLanding(int type) {
        // заглушка
        PreferencesManager.getInst().put("evo_push_landing_last_show_time", System.currentTimeMillis());
    }

    @Override
    public final void onAppOpenPage(final int pageType, final Bundle args) {
        final boolean isFinishing = isFinishing();
        L.dTag("app_open", "onAppOpenPage" +
                ", isFinishing=" + isFinishing +
                ", mIsActive=" + mIsActive);
        mIsStarting = false;
        if (!isFinishing && mIsActive) {
            mIsAppOpened = true;
            showPageOfType(pageType, args);
        }
    }

    @Override
    public void onAppOpenFromPush(final int pageType, final Bundle args, String action, boolean isContinueWatch) {
        AnswersUtils.logFabricEvent("app open from push");
        final boolean isFinishing = isFinishing();
        L.dTag("app_open", "onAppOpenFromPush" +
                ", isFinishing=" + isFinishing +
                ", mIsActive=" + mIsActive +
                ", continueWatch=" + isContinueWatch);

        mIsStarting = false;
        mCanShowRegistrationDialog = false;

        // A push with the same action as the last one is ignored. Example: a continue-watch push
        // while the player is open leaves the player alone; any other push closes the player,
        // resets to the main page and opens the requested page on top.
        if (!isFinishing && mIsActive && (TextUtils.isEmpty(mLastPushAction) || !mLastPushAction.equals(action))) {
            mIsAppOpened = true;
            mLastPushAction = action;

            final boolean isInPlayer = isInPlayer();
            if (!isInPlayer || !isContinueWatch) {
                if (isInPlayer) {
                    closePlayerFragment();
                }
                showMainPage(true, false);
                showPageOfType(pageType, args);
            }
        }
    }

    @Override
    public final void onAppOpenFromWidget(final int pageType, final Bundle args) {
        final boolean isFinishing = isFinishing();
        L.dTag("app_open", "onAppOpenFromWidget" + ", isFinishing=" + isFinishing + ", mIsActive=" + mIsActive);
        mIsStarting = false;
        mCanShowRegistrationDialog = false;
        if (! isFinishing && mIsActive) {
            mIsAppOpened = true;
            showPageOfType(pageType, args);
        }
    }

    /**
     * Subclasses implement the page routing used by page requests, pushes, widgets and connection
     * retries.
     */
    public abstract void showPageOfType(int pageType, Bundle args);
    public abstract boolean hasPages();
    public abstract void reloadCurrentPage();

    @Override
    public final void onAppOpenByUrlScheme() {
        AnswersUtils.logFabricEvent("app open by url scheme");
        final boolean isFinishing = isFinishing();
        L.dTag("app_open", "onAppOpenByUrlScheme" + ", isFinishing=" + isFinishing + ", mIsActive=" + mIsActive);
        mIsStarting = false;
        mCanShowRegistrationDialog = false;

        // Only marks the app as opened by URL scheme; the page itself is opened by openPage or
        // openContentPage.
        if (! isFinishing && mIsActive) {
            mIsAppOpened = true;
            mOpenedByUrlScheme = true;
        }
    }

    @Override
    public final void onOpenByDeeplink(final Uri uri) {
        // Routes an incoming deeplink through onDeeplink, treating it as first session only on the
        // first launch after install.
        onDeeplink(uri.toString(), mIsFirstLaunchAfterInstall);
    }

    @Override
    public final boolean openPage(final String host) {
        boolean isSuccess = false;
        hideSplash();
        if (! isFinishing() && mIsActive) {
            // The main page is placed first on the first open so the requested page has a screen
            // under it.
            if (! mIsAppOpened) {
                showMainPage(true, false);
            }

            mIsAppOpened = true;
            // The host is matched case-insensitively; an unknown host returns false after the main
            // page has already been shown.
            switch (host.toLowerCase()) {
                case "mainpage":
                    showWelcomeScreenOrMainPage();
                    isSuccess = true;
                    break;
                case "movies":
                    showCategoryPage(14);
                    isSuccess = true;
                    break;
                case "series":
                    showCategoryPage(15);
                    isSuccess = true;
                    break;
                case "cartoons":
                    showCategoryPage(17);
                    isSuccess = true;
                    break;
                case "premieres":
                    showCatalogPageWithCountryCheck(CatalogType.BLOCKBUSTERS);
                    isSuccess = true;
                    break;
                case "subscription": {
                    // The awaiter is unsubscribed before subscribing so it is registered at most
                    // once; without a current user it goes through onUserAbsent instead of
                    // updating options.
                    final BaseMainActivityUserSubscriptionOptionsUpdateAwaiter awaiter = new BaseMainActivityUserSubscriptionOptionsUpdateAwaiter(this);
                    final BaseMainActivity activity = awaiter.mRef.get();
                    if (activity != null) {
                        EventBus.getInst().unsubscribe(awaiter);
                        EventBus.getInst().subscribe(awaiter);
                        final User currentUser = UserController.getInstance().getCurrentUser();
                        if (currentUser != null) {
                            awaiter.updateSubscriptionOptions(activity, currentUser);
                        } else {
                            BaseMainActivityUserSubscriptionOptionsUpdateAwaiter.onUserAbsent();
                        }
                    }
                    isSuccess = true;
                    break;
                }
            }
        }
        return isSuccess;
    }

    @Override
    public final boolean openContentPage(final int appVersion, final String host, String idValue) {
        boolean isSuccess = false;
        mIsStarting = false;
        mOpenedByUrlScheme = true;

        if (! isFinishing() && mIsActive) {
            mIsAppOpened = true;
            showMainPage(true, false);
            if (TextUtils.isEmpty(idValue)) {
                hideSplash();
            } else {
                // Example: host "collection" with id "12" opens collection 12; "person" opens a
                // person page; "movie" or "http" checks content of kind 1, "compilation" kind 2;
                // another valid host uses kind 1 only when the id parses as a number. An invalid
                // host, or a collection or person id that does not parse, returns false.
                final Integer id = ParseUtils.tryParseInt(idValue);
                boolean isVideo = false;

                boolean isCollection = "collection".equalsIgnoreCase(host);
                boolean isPerson = "person".equalsIgnoreCase(host);
                if (isCollection || isPerson) {
                    hideSplash();
                    if (id != null) {
                        if (isCollection) {
                            showCollectionPage(id);
                        } else {
                            final Person person = new Person();
                            person.id = id;
                            person.isOpenFromUrlScheme = true;
                            showPersonPage(person);
                        }
                        isSuccess = true;
                    }
                } else {
                    if ("movie".equalsIgnoreCase(host) || "http".equalsIgnoreCase(host)) {
                        isVideo = true;
                    } else if ("compilation".equalsIgnoreCase(host)) {
                        isVideo = false;
                    } else {
                        if (UrlSchemeHelper.hasValidHost(host)) {
                            isVideo = id != null;
                        } else {
                            hideSplash();
                            return false;
                        }
                    }
                    final Content content = new Content();
                    content.kind = isVideo ? 1 : 2;
                    final Bundle arguments = new Bundle();
                    arguments.putBoolean("from_deep_link", true);
                    // The check runs asynchronously and reports to onContentChecked or
                    // onContentCheckFailed; the from_deep_link argument travels with it to the
                    // page.
                    mContentChecker = new ContentChecker(appVersion, idValue, content, this, arguments);
                    mContentChecker.execute();
                    isSuccess = true;
                }

            }
        }
        return isSuccess;
    }

    public final boolean openContentPage(final int appVersion, final IContent content, final Bundle arguments) {
        boolean isSuccess = false;
        if (! isFinishing() && mIsActive) {
            mIsAppOpened = true;
            // Same asynchronous check for content already known, using its id as the lookup key.
            mContentChecker = new ContentChecker(appVersion, String.valueOf(content.getId()), content, this, arguments);
            mContentChecker.execute();
            isSuccess = true;
        }
        return isSuccess;
    }

    @Override
    public final void openMainPage() {
        hideSplash();
        // The main page here is not a full replacement, unlike the first-open path.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                if (! isFinishing() && mIsActive) {
                    if (isNeedShowWelcomeScreen(versionInfo)) {
                        showWelcomeScreen();
                    } else {
                        showMainPage(false, false);
                    }

                }
            }
        });
    }

    @Override
    public final void openCatalogPage(final CatalogInfo catalogInfo) {
        hideSplash();
        if (! isFinishing() && mIsActive) {
            mIsAppOpened = true;
            showMainPage(true, false);
            // The awaiter opens the catalog after the categories load that model message 1003
            // (with false) starts; it is unsubscribed first so it is registered once.
            final BaseMainActivityCategoriesLoadAwaiter awaiter = new BaseMainActivityCategoriesLoadAwaiter(this, catalogInfo);
            final BaseMainActivity activity = awaiter.mRef.get();
            if (activity != null) {
                EventBus.getInst().unsubscribe(awaiter);
                EventBus.getInst().subscribe(awaiter);
                activity.sendModelMessage(1003, false);
            }
        }
    }

    @Override
    public final boolean playTestContent(final String url, final String type) {
        boolean isSuccess = true;
        // Fails on a finishing or paused activity or when either the URL or the type is empty.
        if (isFinishing() || ! mIsActive || TextUtils.isEmpty(url) || TextUtils.isEmpty(type)) {
            isSuccess = false;
        } else {
            hideSplash();
            showMainPage(false, true);

            // The static override makes the player use the given URL and type; onStart clears it
            // on the next start through mOpenedByContentUrl.
            ContentSettingsController.sIsUseCustomContentUrl = true;
            ContentSettingsController.sCustomContentUrl = url;
            ContentSettingsController.sCustomContentType = type;
            final Video video = new Video();
            video.id = 7029;
            video.kind = 1;
            video.title = type;
            VideoPlayerUtils.openInternalPlayer(this, VideoPlayerUtils.createVideoPlayerArgs(video));
            mOpenedByContentUrl = true;
        }

        return isSuccess;
    }

    public final int getAppVersion() {
        // Before onCreate and after onDestroy the configured app version is used instead of the
        // starter's.
        return mAppStarter != null ? mAppStarter.getAppVersion() : AppConfiguration.getAppVersion();
    }

    @Override
    public final void runWithVersionInfo(final VersionInfoProvider.OnVersionInfoListener listener) {
        // Listeners are dropped without a call once the starter is gone, so code inside them runs
        // only while the activity is alive.
        if (mAppStarter != null) {
            mAppStarter.runWithVersionInfo(listener);
        }
    }

    @Override
    public final <T> void sendModelMessage(final int messageId, final T value) {
        if (mAppStarter != null) {
            mAppStarter.sendModelMessage(messageId, value);
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Each case handles one event bus message; the method always returns false.
        switch (msg.what) {
            case 1010:
                showMainPage(true, false);
                // Resets to the main page and then closes any player, whose close also restores
                // orientation.
                closePlayerFragment();
                break;
            case 1092:
                // With a network the loading error dialog is shown; without one the no-connection
                // screen is shown unless msg.obj is Boolean.FALSE, so a null payload counts as
                // true.
                if (NetworkUtils.isNetworkAvailable(this)) {
                    if (mErrorHelper != null) {
                        mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_DATA_LOADING, null);
                    }
                } else {
                    onConnectionError(msg.obj == null || !msg.obj.equals(Boolean.FALSE), false);
                }
                break;
            case 1108:
                mErrorHelper.onError(BaseErrorHelper.AppError.ERROR_DATA_LOADING, null);
                break;
            case 1117:
                Toast.makeText(this, 2131820880, Toast.LENGTH_LONG).show();
                break;
            case 1118:
                Toast.makeText(this, 2131820878, Toast.LENGTH_LONG).show();
                break;
            case 1122: {
                if (mErrorDialog == null) {
                    mErrorDialog = Dialogs.newDialogBuilder(this)
                            .setTitle(2131821223).setMessage(2131820879)
                            .setCancelable(false).setPositiveButton(2131820708, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                    mErrorDialog = null;
                                }
                            }).create();
                }
                mErrorDialog.show();
                break;
            }
            case 1128: {
                final User user = (User) msg.obj;
                if ("mobile".equals("comigo")) {
                    if (!mIsAppOpened && mAppStarter != null) {
                        final ProductOptions subscriptionOptions = user.getSubscriptionOptions();
                        if (subscriptionOptions != null) {
                            mAppStarter.checkPurchase(getIntent(), subscriptionOptions);
                        }
                    }
                    break;
                }

                // Brings subscription offline files in line with the user. Example: an active
                // subscription ending at T gives every subscription file finishTime T, and also
                // the first purchase of files this user bought; without a subscription T is 0.
                // Only changed files are persisted.
                final OfflineCatalogManager offlineCatalogManager = OfflineCatalogManager.INSTANCE;
                final long currentUserId = user.id;
                final long subscriptionEndTime;
                if (user.hasActiveSubscription()) {
                    subscriptionEndTime = user.getActiveSubscription().finish_time;
                } else {
                    subscriptionEndTime = 0;
                }

                for (final OfflineFile offlineFile : offlineCatalogManager.mFiles.values()) {
                    if ("object_type_subscription".equals(offlineFile.getObjectType())) {
                        final long oldEndTime = offlineFile.finishTime;
                        if (offlineFile.userId == currentUserId && offlineFile.isPurchased()) {
                            offlineFile.productOptions.purchases[0].finish_time = subscriptionEndTime;
                        }

                        offlineFile.finishTime = subscriptionEndTime;
                        if (oldEndTime != offlineFile.finishTime) {
                            offlineCatalogManager.putOrUpdateFile(offlineFile);
                        }
                    }
                }
                break;
            }
            case 1129:
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        // The paywall change is measured against the stored value, which this case
                        // overwrites at the end so the change is reported once.
                        final boolean isPaywallDifferent = versionInfo.paywall != PreferencesManager.getInst().get("is_last_version_paywall", false);
                        sendModelMessage(1003, isPaywallDifferent);

                        // The welcome screen is not passed while it is showing, or outside the
                        // player on a first launch after install without paywall when the subclass
                        // has a welcome screen.
                        final boolean welcomeScreenPassed = !(!isInPlayer() && mIsFirstLaunchAfterInstall && !versionInfo.paywall && hasWelcomeScreen() || isShowingWelcomeScreen());
                        final boolean onBoardingPassed = !isNeedShowOnBoarding(versionInfo) && !isShowingOnBoarding();

                        final boolean showCampaign;
                        final boolean showFullscreenPromo;
                        // A deeplink open, finished or pending, clears any pending campaign, promo
                        // and version check so nothing covers the deeplinked page.
                        if (mOpenedByDeeplink || mWaitingForDeeplink) {
                            PreferencesManager.getInst().remove("PREF_SHOW_CAMPAIGN");
                            PreferencesManager.getInst().remove("PREF_SHOW_FULLSCREEN_PROMO");
                            PreferencesManager.getInst().remove("PREF_NEED_CHECK_VERSION");
                            showFullscreenPromo = false;
                            showCampaign = false;
                        } else {
                            if (versionInfo.AdvCampaign != null) {
                                final String currentCampaignCountKey = "PREF_CAMPAIGN_SHOWS_COUNT_" + versionInfo.AdvCampaign.id;
                                final String currentCampaignTimeKey = "PREF_CAMPAIGN_LAST_SHOW_TIME_" + versionInfo.AdvCampaign.id;
                                final int currentCampaignCount = PreferencesManager.getInst().get(currentCampaignCountKey, 0);
                                final long currentCampaignLastTime = PreferencesManager.getInst().get(currentCampaignTimeKey, 0L);
                                final long currentCampaignTimeout = versionInfo.AdvCampaign.hours_between_shows * 3600000L;
                                // Example: shows_count 3 with 2 shows so far and
                                // hours_between_shows 24 gives a 86,400,000 ms timeout; the
                                // campaign shows if the last show was more than a day ago. A
                                // shows_count of 0 or less means no limit; 0 hours never shows it.
                                showCampaign = (versionInfo.AdvCampaign.shows_count <= 0 || currentCampaignCount < versionInfo.AdvCampaign.shows_count) &&
                                        currentCampaignTimeout > 0 && currentCampaignLastTime + currentCampaignTimeout < System.currentTimeMillis();
                            } else {
                                showCampaign = false;
                            }

                            if (!showCampaign) {
                                final long fullscreenPromoLastTime = PreferencesManager.getInst().get("fullscreen_promo_last_show_time", 0L);
                                final long currentFullscreenPromoTimeout = versionInfo.startscreen_promo_period * 3600000L;
                                // The fullscreen promo competes only when no campaign is due; it
                                // also needs a positive period and onboarding and welcome passed,
                                // and never shows on the first launch after install.
                                showFullscreenPromo = currentFullscreenPromoTimeout > 0 && fullscreenPromoLastTime + currentFullscreenPromoTimeout < System.currentTimeMillis() &&
                                        !mIsFirstLaunchAfterInstall && onBoardingPassed && welcomeScreenPassed;
                            } else {
                                showFullscreenPromo = false;
                            }

                            // The decisions are stored for the page code to read; later opens may
                            // remove them again.
                            PreferencesManager.getInst().put("PREF_SHOW_CAMPAIGN", showCampaign);
                            PreferencesManager.getInst().put("PREF_SHOW_FULLSCREEN_PROMO", showFullscreenPromo);

                            // The version check runs now when active and is otherwise deferred to
                            // onPostResume through the preference.
                            if (mIsActive) {
                                VersionChecker.check(BaseMainActivity.this, appVersion, versionInfo);
                                PreferencesManager.getInst().remove("PREF_NEED_CHECK_VERSION");
                            } else {
                                PreferencesManager.getInst().put("PREF_NEED_CHECK_VERSION", true);
                            }
                        }

                        final boolean showRegistrationDialog;
                        if (welcomeScreenPassed && onBoardingPassed && !showCampaign && !showFullscreenPromo) {
                            final boolean authorizeOnEntry = versionInfo.authorize_on_entry;
                            final long regDialogLastTime = PreferencesManager.getInst().get("registration_dialog_last_show_time", 0L);
                            final long regDialogTimeout = versionInfo.start_auth_motivation_period * 3600000L;
                            // A timeout of 0 allows the dialog any time; the user must not be
                            // signed in, no player may be open, and the dialog must not have been
                            // banned by pause or a non-default open.
                            showRegistrationDialog = !isFinishing() && mIsActive && mCanShowRegistrationDialog && !UserController.getInstance().isCurrentUserIvi() &&
                                    !isInPlayer() && regDialogTimeout >= 0 && regDialogLastTime + regDialogTimeout < System.currentTimeMillis();
                            // With authorize_on_entry off any shown registration dialog is hidden;
                            // with it on the dialog appears only if still in the foreground.
                            if (authorizeOnEntry) {
                                if (showRegistrationDialog && !mActivityWasPaused) {
                                    showRegistrationDialog();
                                }
                            } else {
                                hideRegistrationDialog();
                            }
                        } else {
                            showRegistrationDialog = false;
                        }

                        final boolean mayShowFeatureDeliveryMark;
                        if (welcomeScreenPassed && onBoardingPassed && !showCampaign && !showFullscreenPromo && !showRegistrationDialog && !isRegistrationDialogShowing()) {
                            // Nothing else is pending: a paywall change resets the UI to the main
                            // page and shows the notice dialog, sized to a fixed width after
                            // show() so the window attributes take effect.
                            if (isPaywallDifferent) {
                                clearUiToMainPage();
                                final View view = LayoutInflater.from(BaseMainActivity.this).inflate(2131558442, null);
                                final AlertDialog alertDialog = Dialogs.newDialogBuilder(BaseMainActivity.this).setView(view).create();
                                view.findViewById(2131362024).setOnClickListener(v -> alertDialog.dismiss());

                                final WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                                layoutParams.width = getResources().getDimensionPixelSize(2131165434);
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                                alertDialog.show();
                                alertDialog.getWindow().setAttributes(layoutParams);
                                mayShowFeatureDeliveryMark = false;
                            } else {
                                mayShowFeatureDeliveryMark = true;
                            }
                        } else {
                            mayShowFeatureDeliveryMark = false;
                        }

                        if (welcomeScreenPassed && onBoardingPassed && !showCampaign && !showFullscreenPromo && !showRegistrationDialog
                                && !isRegistrationDialogShowing()) {
                            final long launchCount = PreferencesManager.getInst().get("PREF_LAUNCH_COUNT", 0L);

                            // The push landing needs the main page on screen and at least 5
                            // launches, counted in onCreate.
                            boolean shouldShow = isCurrentPageMain() && launchCount >= 5L;

                            if (shouldShow && !mActivityWasPaused) {
                                showEvoPushLanding(EvoPushLanding.Type.MAIN_PAGE);
                            }
                        }

                        PreferencesManager.getInst().put("is_last_version_paywall", versionInfo.paywall);
                        PreferencesManager.getInst().put("PREF_MAY_SHOW_FEATURE_DELIVERY_MARK", mayShowFeatureDeliveryMark && !mActivityWasPaused);
                        EventBus.getInst().sendViewMessage(1126, appVersion, 0, versionInfo);
                        EventBus.getInst().sendModelMessage(1126, appVersion, 0, versionInfo);

                        // Hides the splash unless a URL scheme or deeplink flow is still going to
                        // hide it.
                        if (!mOpenedByUrlScheme && !mWaitingForDeeplink) {
                            hideSplash();
                        }
                    }
                });
                break;
            case 1152:
                // Sends watched offline content; if the no-connection screen is waiting, the flag
                // is cleared and the connection retried.
                sendOfflineContentWatched();
                if (mWaitingForConnection) {
                    mWaitingForConnection = false;
                    tryToConnect();
                }
                break;
            case 1159:
                finish();
                break;
            case 1160:
                sendOfflineContentWatched();
                break;
            case 1179: {
                L.dTag("Auth", "session died; show login page to authorize");
                final Object errorObject = msg.obj;
                // The session failure is reported with the error object's text, then the user is
                // offered the login page that returns to the previous fragment.
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public final void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                        ExceptionManager.getInstance().handleException(new Exception(), appVersion, versionInfo.subsite_id, String.valueOf(errorObject));
                    }
                });
                if (! isFinishing()) {
                    DialogManagerImpl.getInstance().showDialog(this, 0, 2131821221, 2131821363,
                            (dialogInterface, which) -> showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS),
                            2131820845, null);
                }
                break;
            }
            case 1180:
                L.dTag("Auth", "verimatrix session died");
                sendModelMessage(11054, false);
                break;
            case 1282:
                L.dTag("Auth", "verimatrix absent");
                sendModelMessage(2057, false);
                break;
            case 1283:
                GrootManager.getInstance().userInitialized(UserController.getInstance().getCurrentUserId());
                break;
            case 2150: {
                if (mFatalErrorDialog == null) {
                    mFatalErrorDialog = Dialogs.newDialogBuilder(this)
                            .setTitle(2131821223).setMessage(2131821222)
                            .setCancelable(false).setPositiveButton(2131820708, new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(final DialogInterface dialog, final int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create();
                }
                mFatalErrorDialog.show();
                break;
            }
            case 3131:
                doVkLogin();
                break;
            case 3132:
                doFbLogin();
                break;
            case 3133:
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
                    }
                });
                break;
            case 3134:
            case 3135:
                showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
                break;
            case 4000:
                showReportAProblemPage();
                break;
            case 6150:
                mWaitingForDeeplink = true;
                break;
            case 6204:
                L.dTag("Auth", "verimatrix absent");
                sendModelMessage(2057, false);
                break;
            case 6205: {
                final Pair<AuthorizationContainer, RequestRetrier.MapiErrorContainer> mergeFailedPair = (Pair<AuthorizationContainer, RequestRetrier.MapiErrorContainer>) msg.obj;
                LoginPasswordContainer loginContainer = (LoginPasswordContainer) mergeFailedPair.first;
                final Merge merge = loginContainer.mMerge;

                final int retryCount = merge.mRetryCount;
                L.dTag("Merge", "Retry count: ", retryCount);
                // A failed merge is retried once. Example: retry count 0 becomes 1 and the merge
                // is resent with 6310; on the next failure an auth container sends 6208 and
                // onMergeError gets the error.
                if (retryCount <= 0) {
                    merge.mRetryCount++;
                    sendModelMessage(6310, loginContainer);
                } else {
                    if (loginContainer.getType() == LoginPasswordContainer.Type.AUTH) {
                        sendModelMessage(6208, loginContainer);
                    }
                    onMergeError(mergeFailedPair.second);
                }
                break;
            }
            case 6206:
            case 6210: {
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                        // Subscription options are refreshed for the new user once version info is
                        // known.
                        AppStartHelper.instance.setAppVersion(appVersion);
                        UserController.getInstance().updateCurrentUserSubscriptionOptions(BaseMainActivity.this, appVersion, versionInfo);
                    }
                });
                final OfflineCatalogManager offlineCatalogManager = OfflineCatalogManager.INSTANCE;
                final long currentUserId = UserController.getInstance().getCurrentUserId();
                // Offline files owned by a verimatrix user are handed to the current user id and
                // saved.
                for (final OfflineFile offlineFile : offlineCatalogManager.mFiles.values()) {
                    if (offlineFile.isVerimatrixUser) {
                        offlineFile.userId = currentUserId;
                        offlineFile.isVerimatrixUser = false;
                        offlineCatalogManager.putOrUpdateFile(offlineFile);
                    }
                }
                break;
            }
            case 6304: {
                final AppStartHelper appStartHelper = AppStartHelper.instance;
                L.dTag("Auth", "Push token received");
                appStartHelper.saveUserInfo();
                break;
            }
            case 6315: {
                LoginPasswordContainer authorizationContainer = (LoginPasswordContainer) msg.obj;
                if (authorizationContainer.getType() == LoginPasswordContainer.Type.AUTH) {
                    sendModelMessage(6208, authorizationContainer);
                }
                break;
            }
            case 11055:
                // The payload must be a Boolean; a null one would fail on unboxing.
                if ((Boolean) msg.obj) {
                    runWithVersionInfo(new SimpleVersionInfoListener() {
                        @Override
                        public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                            AppStartHelper.instance.setAppVersion(appVersion);
                        }
                    });
                }
                GrootManager.getInstance().userInitialized(UserController.getInstance().getCurrentUserId());
                break;
            case 13004:
                onPurchaseComigoFail();
                break;
            case 120922:
                IviApplication.clearCaches();
                break;
        }
        return false;
    }

    @Override
    public final void closePlayerFragment() {
        final Fragment fragment = getPlayerFragment();
        if (fragment != null) {
            // The player is removed in a plain commit, then orientation is restored for the pages
            // under it.
            getFragmentManager().beginTransaction().remove(fragment).commit();
            restoreAfterPlayer();
        }
    }

    public boolean isCurrentPageMain() {
        return false;
    }

    public void onMergeError(final RequestRetrier.MapiErrorContainer mapiErrorContainer) {

    }

    private static void loadDataOnStart() {
        PreferencesManager.getInst().put("PREF_REC_SERVICE", "hydra");
    }


    public final void purchaseOrDownload(final int appVersion, final VersionInfo versionInfo, Video video, GrootContentContext contentContext, boolean showLoginLandingIfPurchased, boolean estPreferred, GrootConstants.From from, Purchaser.OnReadyToDownloadListener listener) {
        final Map<String, Object> params = GrootHelper.initGrootTrackParamsMap(appVersion, versionInfo.subsite_id, from);
        mPurchaser.purchaseOrDownload(appVersion, versionInfo, video, contentContext, showLoginLandingIfPurchased, estPreferred, params, listener);
    }

    public final void purchaseOrPlay$5f7eff49(final int appVersion, final VersionInfo versionInfo, ContentData contentData, Video video, boolean playAfterPurchase, boolean forceContinueWatch, GrootContentContext contentContext, boolean tvodEstPreferred, boolean isInBundle, GrootConstants.From from) {
        final Map<String, Object> params = GrootHelper.initGrootTrackParamsMap(appVersion, versionInfo.subsite_id, isInBundle, from);
        mPurchaser.purchaseOrPlay$367647fd(appVersion, versionInfo, contentData, video, contentContext, this, playAfterPurchase, forceContinueWatch, true, params, tvodEstPreferred);
    }

    public final void purchaseCollection$be6d222(final int appVersion, final VersionInfo versionInfo, final CollectionInfo collectionInfo, CollectionExtraInfo collectionExtraInfo, GrootContentContext contentContext, PurchaseOption selectedOption, GrootConstants.From from) {
        final Map<String, Object> params = GrootHelper.initGrootTrackParamsMap(appVersion, versionInfo.subsite_id, from);
        final Purchaser purchaser = mPurchaser;
        // Only the PAID billing state shows the purchase dialog; every other state does nothing.
        // The first video of the collection is used, so the collection must have at least one
        // item.
        final BillingUtils.ContentBillingState state = BillingUtils.getContentBillingState(collectionExtraInfo.productOptions,
                purchaser.mBillingHelper.isInAppEnable, purchaser.mBillingHelper.mGooglePlayPurchaseInProgress, false,
                false, false, collectionExtraInfo.id, UserController.getInstance(), PaymentAwaiter.getInstance(),
                versionInfo.paywall, false, false);
        switch (state) {
            case PAID:
                purchaser.showPurchaseCollectionDialog$a888ac0$5d10e3ae(appVersion, versionInfo, collectionInfo, new Video(collectionInfo.content[0]),
                        collectionExtraInfo.productOptions, contentContext, selectedOption, params, false);
                break;
            default:
                break;
        }
    }

    public final void purchase$b71b316(final int appVersion, final VersionInfo versionInfo, ContentData contentData, Video video, GrootContentContext contentContext, boolean autoPurchaseIviAccount, PurchaseOption selectedOption, boolean isInBundle, GrootConstants.From from) {
        final Map<String, Object> params = GrootHelper.initGrootTrackParamsMap(appVersion, versionInfo.subsite_id, isInBundle, from);
        mPurchaser.purchase(appVersion, versionInfo, contentData, video, contentContext, autoPurchaseIviAccount, selectedOption, params);
    }

    @Override
    public final void onReadyToPlay(final int appVersion, final VersionInfo versionInfo, final ContentData contentData, final Video video, final GrootContentContext contentContext, final boolean forceContinueWatch) {
        final IContent content = contentData.Content;
        final int watchTime;
        final String title;
        final Video videoToPlay;
        // Example: for a compilation in season -1 with episode "Pilot" the title becomes
        // "<content>, <season 1 text>, Pilot"; with a compilation watch time and a video to play
        // that video wins over the passed one.
        if (content.isVideo()) {
            title = content.getTitle();
            watchTime = content.getWatchTime();
            videoToPlay = video;
        } else {
            if (contentData.CompilationWatchtime != null && contentData.VideoForPlay != null) {
                videoToPlay = contentData.VideoForPlay;
            } else {
                videoToPlay = video;
            }
            if (videoToPlay == null) {
                Assert.fail("can't start playback, videoForPlayback is null");
                return;
            }
            title = content.getTitle() + ", "
                    + getString(2131821705, String.valueOf(videoToPlay.season == -1 ? 1 : videoToPlay.season)) + ", "
                    + videoToPlay.title;
            watchTime = videoToPlay.watch_time;
        }
        // A saved position between 1 and 60 (inclusive) offers the choice: the first item resumes
        // from that position, the other starts from 0. Forced continue watching skips the choice.
        if (videoToPlay != null && videoToPlay.watch_time <= 60 && videoToPlay.watch_time > 0 && !forceContinueWatch) {
            final String[] items = {getString(2131821693, DateUtils.formatTime(watchTime)), getString(2131821727)};
            Dialogs.newDialogBuilder(this).setTitle(title)
                    .setItems(items, (dialog, which) -> startPlayerActivity(content, videoToPlay, which == 0 ? videoToPlay.watch_time : 0, contentContext))
                    .create().show();
        } else {
            startPlayerActivity(content, videoToPlay, videoToPlay == null ? 0 : watchTime, contentContext);
        }
    }

    private void loadProductOptionsAndPlay(final IContent content) {
        final ContentData contentData = new ContentData(content, null);
        // With no video known, product options are loaded first and then playback goes through the
        // normal purchase-or-play path with play-after-purchase on.
        LoaderProductOptions.loadProductOptions(getAppVersion(), contentData, (appVersion, versionInfo, productOptions) ->
                purchaseOrPlay$5f7eff49(appVersion, versionInfo, contentData, null, true, false, null, false, false, null));
    }

    public final void startPlayerActivity(final IContent content, final Video videoToPlay, final int position, final GrootContentContext contentContext) {
        // Starts nothing during the 110 ms guard window.
        if (isPlayerCanStart()) {
            Bundle bundle = new Bundle();
            VideoPlayerUtils.writeContentAndVideoToArgs(content, videoToPlay, bundle);
            PersistCache.writeToArgs(contentContext, bundle, GrootContentContext.class, "key_groot_content_context");
            // The saved start position also marks continue watching when it is greater than 0.
            BasePlaybackFlowController.saveStartTimeAndContinueWatch(bundle, position, position > 0);
            VideoPlayerUtils.openInternalPlayer(this, bundle);

            // The analytics event is sent on the events pool thread, and any Throwable there is
            // swallowed so analytics can't affect playback.
            AnswersUtils.EVENTS_POOL.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Answers answers = Answers.getInstance();

                        ContentViewEvent contentViewEvent = new ContentViewEvent();
                        contentViewEvent.predefinedAttributes.put("contentType", "" + content.getCompilation());
                        contentViewEvent.predefinedAttributes.put("contentName", content.getTitle());
                        contentViewEvent.predefinedAttributes.put("contentId", "" + content.getId());

                        answers.logContentView(AnswersUtils.addDefaultParameters(contentViewEvent));
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        }
    }

    public final void playTrailer(final IContent content, final int trailerId, final GrootContentContext grootContentContext) {
        if (isPlayerCanStart()) {
            Bundle bundle = new Bundle();
            VideoPlayerUtils.writeContentAndVideoToArgs(content, null, bundle);
            bundle.putInt("trailer_id", trailerId);
            PersistCache.writeToArgs(grootContentContext, bundle, GrootContentContext.class, "key_groot_content_context");
            VideoPlayerUtils.openInternalPlayer(this, bundle);
        }
    }

    public final void continuePlay(final IContent content, final Video videoToPlay, final String grootBlockId, final boolean accessGranted) {
        // The block id is set whenever access is granted, even when the player guard rejects the
        // start.
        if (accessGranted) {
            if(isPlayerCanStart()) {
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                        if (videoToPlay != null) {
                            purchaseOrPlay$5f7eff49(appVersion, versionInfo, new ContentData(content, videoToPlay),
                                    videoToPlay, true, false, null, false, false, null);
                        } else {
                            loadProductOptionsAndPlay(content);
                        }
                    }
                });
            }
            GrootHelper.setCurrentBlockId(grootBlockId);
        }
    }

    /**
     * Returns true at most once per 110 ms, like checkCanFragmentTransactAndSetProgress, using its
     * own flag.
     */
    private boolean isPlayerCanStart() {
        boolean res = ! mIsStartPlayerInProcess;
        if (res) {
            mIsStartPlayerInProcess = true;
            mRunnablesHandler.postDelayed(mStartPlayerEnablerRunnable, 110);
        }
        return res;
    }

    public void showOfflineSeriesCatalogPage(final ArrayList<OfflineFile> offlineFiles) {

    }

    public final void showCatalogPageWithCountryCheck(final CatalogType type) {
        // The awaiter holds the activity through a reference and shows the catalog after
        // CountryChecker reports; nothing starts if that reference is already gone.
        final BaseMainActivityCountryCheckAwaiter countryCheckAwaiter = new BaseMainActivityCountryCheckAwaiter(this, type);
        final BaseMainActivity baseMainActivity = countryCheckAwaiter.mRef.get();
        if (baseMainActivity != null) {
            CountryChecker.startCheck(baseMainActivity, countryCheckAwaiter);
        }
    }

    public abstract void showCatalogPage(final CatalogType type, int subtype);

    public abstract void showCatalogInfoPage(final CatalogInfo catalogInfo);

    public abstract void showCatalogInfoPage(final CatalogInfo catalogInfo, final GrootContentContext contentContext, final boolean flag);

    private void sendOfflineContentWatched() {
        // Before the app has opened it retries every second on mRunnablesHandler; once opened it
        // sends only outside the player and with a network.
        if (mIsAppOpened) {
            if (!isInPlayer() && NetworkUtils.isNetworkConnected(this)) {
                PersistTasksManager.getInstance().loadStoredTasks(PersistTasksFilter::filterOfflineContentWatchedForSend);
            }
        } else {
            mRunnablesHandler.postDelayed(BaseMainActivity.this::sendOfflineContentWatched, 1000);
        }
    }

    public abstract void showFilmSerialPage(final IContent content, final GrootContentContext contentContext, final View sharedView, final Bundle bundle);

    public abstract void showCollectionPage(final int id);

    public abstract void showCategoryPage(final int categoryId, int groupingId, final int[] genres);

    public abstract void showCategoryPage(final int categoryId);

    public abstract void showBundlePage(final int bundleId);

    public final void setIsShowingAdvBanner(final boolean isShowingAdvBanner) {
        mIsShowingAdvBanner = isShowingAdvBanner;
    }

    public void playOfflineFile(OfflineFile offlineFile, OnPurchasedListener purchasedListener) {

    }

    public void showBundlesPage(GrootContentContext grootContentContext) {

    }

    public void showLoginPage(Constants.EnterPage.ReturnToFragment returnToFragment) {

    }

    public void showLoginCodeConfirmationPage() {

    }

    public void showMyIvi(View sharedView) {

    }

    public void showManagingSubscription(View sharedView) {

    }

    public void showHelpFragment() {

    }

    public void showSettingsFragment() {

    }

    public void showProfile(View sharedView) {

    }

    public void showMyCards(View sharedView) {

    }

    public void showQueue(View sharedView) {

    }

    public void showPurchases(View sharedView) {

    }

    public void showHistory(View sharedView) {

    }

    public void showSeeAlso(CardlistContent[] content, String type, View sharedView) {
    }

    public void showTextFragment(String title, String text, View sharedElement) {

    }

    public void showAboutFragment() {

    }

    public void showOfflineCatalogFragment(boolean letCreateNewFragment) {

    }

    public void showOfflineNoConnectionFragment(String text, boolean letCreateNewFragment) {

    }

    public void showPersonFragment(Person person, View sharedView) {

    }

    public abstract void showFaqPage();

    public void showFaqAnswerFragment(String question, String answer, View sharedView) {

    }

    public void showStatementFragment() {

    }

    /**
     * Base version only records the back press; subclasses that override it should call through to
     * keep that.
     */
    public void popBackStack() {
        onPopBackStack();
    }

    public abstract void showNotificationsPage();

    public void showDownloadsSettings() {

    }

    public void showNotificationsControlFragment() {

    }

    @Override
    public final BillingHelper getBillingHelper() {
        return mBillingHelper;
    }

    @Override
    public final void onLinkClick(final String link) {
        // Empty links are ignored; otherwise the agreement dialog for the link opens once version
        // info is known.
        if (!TextUtils.isEmpty(link)) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    new AgreementsController(link, getResources(), versionInfo).showDialogFragment(getFragmentManager());
                }
            });
        }
    }

    @Override
    public final void onContentChecked(final CardlistContent content, final Bundle arguments) {
        // The page opens only when active, but the splash is hidden for URL-scheme opens in either
        // case.
        if (!isFinishing() && mIsActive) {
            mIsAppOpened = true;
            showFilmSerialPage(content, null, null, arguments);
        }
        if (mOpenedByUrlScheme) {
            hideSplash();
        }
    }

    @Override
    public final void onContentCheckFailed() {
        // A failed check still counts as opened and falls back to the welcome screen or the main
        // page.
        if (!isFinishing() && mIsActive) {
            mIsAppOpened = true;
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    if (isNeedShowWelcomeScreen(versionInfo)) {
                        showWelcomeScreen();
                    } else {
                        showMainPage(false, true);
                    }
                }
            });
        }
        if (mOpenedByUrlScheme) {
            hideSplash();
        }
    }

    public abstract void showSearchPage();

    public abstract void showReportAProblemPage();

    /**
     * Current foreign-country landing; replaced by each failed check and dismissed silently by a
     * successful one.
     */
    private BaseDialogController mForeignCountryLanding;

    /**
     * Player exit and mini mode both reapply orientation with the player bypass, so the lock
     * returns even while a player fragment still exists.
     */
    public void restoreAfterPlayer() {
        applyOrientation(true);
    }
    public void applyPlayerMiniMode() {
        applyOrientation(true);
    }
    public void cancelPlayerMiniMode() {

    }

    public void closeMainFragment() {

    }

    /**
     * Base version only logs the event; subclasses show the page.
     */
    public void showMainPage(boolean replaceAll, boolean placeAtBottom) {
        AnswersUtils.logFabricEvent("show main page");
    }

    public void showBottomSheetFragment(final DialogController dialog) {

    }

    public abstract void showCollection(CollectionInfo collectionInfo, int scrollPosition, GrootContentContext grootContext, View sharedImage);

    public abstract void showCollection(CollectionInfo collectionInfo);

    public void onMainPageLoaded() {
        hideSplashImmediately();
    }

    protected final void hideSplash() {
        // Posting the hide task respects the 8 s minimum splash time; it does nothing once
        // onDestroy has nulled the task.
        if (mHideSplashTask != null) {
            mHandler.post(mHideSplashTask);
        }
    }

    public final void hideSplashImmediately() {

        AnswersUtils.logFabricEvent("hide splash");
        if (mHideSplashTask != null) {
            // Removing the task first stops an earlier hideSplash from running again after this.
            mHandler.removeCallbacks(mHideSplashTask);
        }
        final boolean wasFirstScreenVisible = ViewUtils.isVisible(mFirstScreen);
        ViewUtils.setViewVisible(mFirstScreen, false, View.GONE);
        applyOrientation(false);
        // Message 1129 is sent only when the splash was visible, so a second call sends nothing.
        if (wasFirstScreenVisible) {
            EventBus.getInst().sendViewMessage(1129);
        }

        L.d("Set splash to GONE");
    }

    /**
     * One shared instance, so onDestroy's removeCallbacks matches what was posted.
     */
    private final Runnable mOnMainPageLoadedAction = this::onMainPageLoaded;

    public final void scheduleOnMainPageLoadedAction$1349ef() {
        // Hides the splash after 2 s through onMainPageLoaded if nothing hides it sooner.
        mHandler.postDelayed(mOnMainPageLoadedAction, 2000L);
    }

    /**
     * Subclasses return their player fragment; null means no player, which isInPlayer, onNewIntent
     * and orientation handling rely on.
     */
    public Fragment getPlayerFragment() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The view side is told before the framework applies the configuration.
        EventBus.getInst().sendViewMessage(2090, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onReadyToDownload(final Video video) {
        ContentDownloader.getInstance().download(video);
    }

    @Override
    public final void openPageByAction(final Action action, final ActionParams actionParams, final GrootConstants.From gaSection) {
        // The explicit check returns for a null or unsupported action whatever the assertions
        // above do.
        Assert.assertNotNull("Action is null!", action);
        Assert.assertTrue("Action is not supported!", Action.SUPPORTED_ACTIONS.contains(action));
        if (action == null || !Action.SUPPORTED_ACTIONS.contains(action)) return;

        if (action == Action.INDEX) {
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    if (isNeedShowWelcomeScreen(versionInfo)) {
                        showWelcomeScreen();
                    } else {
                        showMainPage(false, false);
                    }
                }
            });
        } else if (action == Action.URL_OPEN) {
            final String url = actionParams.url;
            if (url != null) {
                BaseUtils.openExtendUrl(this, url);
            }
        } else if (action == Action.COLLECTION_OPEN) {
            final CollectionInfo collectionInfo = new CollectionInfo();
            // Without parameters the collection id, like the content ids below, falls back to 0.
            collectionInfo.id = actionParams == null ? 0 : actionParams.id;
            showCollection(collectionInfo);
        } else if (action == Action.COMPILATION_FAVOURITE || action == Action.MOVIE_FAVOURITE) {
            final Content content = new Content();
            content.id = actionParams != null ? actionParams.id : 0;
            content.kind = action == Action.MOVIE_FAVOURITE ? 1 : 2;
            final GrootContentContext contentContext = new GrootContentContext(content, -1, -1, -1, null, -1);
            // The favourite request is sent and the content page opened in two separate
            // version-info callbacks.
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    sendModelMessage(1175, new Trinity<>(true, content, contentContext));
                }
            });
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                    openContentPage(appVersion, content, null);
                }
            });
        } else if (action == Action.USER_BALANCE || action == Action.USER_OPEN) {
            showMyIvi(null);
        } else if (action == Action.USER_SUBSCRIPTION) {
            // With purchase options asked and no active subscription the purchase flow starts,
            // showing the banner only when buy is false; otherwise a paywall build goes to the
            // main page and others to the subscription catalog.
            if (actionParams != null && actionParams.purchase_options && ! UserController.getInstance().hasActiveSubscription()) {
                buySubscription(gaSection, actionParams != null && !actionParams.buy, false, null);
            } else {
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                        if (versionInfo.paywall) {
                            showMainPage(false, false);
                        } else {
                            showCatalogPage(CatalogType.SUBSCRIPTION, -1);
                        }
                    }
                });
            }
        } else if (action == Action.USER_CERTIFICATE) {
            // checkConnection(true, ...) returns false without a network and shows the
            // no-connection handling instead of the dialog.
            if (checkConnection(true, false)) {
                showActivateCertificateDialog(actionParams != null ? actionParams.certificate_key : null, actionParams != null && actionParams.auto);
            }
        } else if (action == Action.COMPILATION_OPEN || action == Action.MOVIE_OPEN) {
            Assert.assertFalse(actionParams == null);
            // Open-content actions need parameters, which are serialized into the page arguments.
            if (actionParams != null) {
                final Content content = new Content();
                content.id = actionParams != null ? actionParams.id : 0;
                content.kind = action == Action.MOVIE_OPEN ? 1 : 2;
                final Bundle arguments = new Bundle();
                arguments.putByteArray("action_params", Serializer.toBytes(ActionParams.class, actionParams));
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(final int appVersion, final VersionInfo versionInfo) {
                        openContentPage(appVersion, content, arguments);
                    }
                });
            }
        } else if (action == Action.HELP) {
            showHelpFragment();
        } else if (action == Action.HELP_REPORT) {
            showReportAProblemPage();
        }
    }

    public abstract void showPersonPage(Person person);

    public void handlePromoClick(Promo promoItem, GrootContentContext grootContentContext, String grootBlockId) {

    }

    public void showPlayerFragment(Bundle bundle) {
        // Pending image prefetches are cancelled and the image memory pool cleared before the
        // player takes over.
        Prefetcher.getInstance().cancelPendingPrefetches();
        ImageCache.getInstance().mCachePool.clearSync();
        AnswersUtils.logFabricEvent("open player");
    }

    public abstract void showRateDialog();
}
