/*
 * Mobile main activity base that adds unread-notification polling, purchase banners, a push token
 * request, cast cleanup and offline playback checks on top of BaseMainActivity. While resumed and
 * online, a runnable on mHandler sends model message 1153 every 60 seconds, and onPause cancels
 * it. The 1154 reply updates mHasNotifications and is forwarded as view message 1155.
 * handleMessage reacts to a few codes and then passes every message except 1126 to the base class.
 * playOfflineFile sorts an offline file into a CanNotPlayStatus and then shows the matching
 * dialog, the series catalog or the internal player.
 */
package ru.valvonex.client.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;

import ru.valvonex.client.app.IviApplication;
import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.utils.AppStarter;
import ru.valvonex.client.utils.DialogUtils;
import ru.valvonex.client.utils.DialogUtils$OfflineDialog$$Lambda$0;
import ru.valvonex.client.utils.DialogUtils$OfflineDialog$$Lambda$1;
import ru.valvonex.client.utils.OfflineUtils;
import ru.valvonex.client.view.DialogController;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.download.downloadmanager.DownloadManager;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.gcm.GcmTokenRefreshService;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.logging.L;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.notifications.NotificationsCount;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.R;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.StorageUtils;

public abstract class BaseMobileMainActivity extends BaseMainActivity {

    /**
     * Self-rescheduling poll: each run requests the count and reposts itself 60000 ms later. One
     * post therefore keeps the cycle going until removeCallbacks cancels it.
     */
    private final Runnable notificationsCountRequest = new Runnable() {
        @Override
        public void run() {
            sendModelMessage(1153, null);
            mHandler.postDelayed(this, 60000L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both steps run before super.onCreate, so the base setup already sees the TV UI flag
        // cleared and the cast controller initialized.
        GeneralConstants.sUsingAndroidTvUiNow = false;
        RemoteDeviceController.init(this);
        super.onCreate(savedInstanceState);
        if (GcmHelper.isGcmSupported()) {
            final Context context = getApplicationContext();
            // Request a push token when none is stored yet and Play Services are available
            if (TextUtils.isEmpty(GcmHelper.getToken())
                    && GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == 0) {
                context.startService(new Intent(context, GcmTokenRefreshService.class)
                        .putExtra("GCM_SENDER_ID", "YOUR_GCM_SENDER_ID"));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        L.dTag("WatchWidget", "onResume");
        // In offline mode the poll is never started.
        if (!mIsOfflineMode) {
            requestNotificationsCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the poll while paused; onResume starts it again.
        mHandler.removeCallbacks(notificationsCountRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final RemoteDeviceController controller = RemoteDeviceController.INSTANCE;
        // Releases the cast context once the last initialization is undone
        if (controller.mIsInited.compareAndSet(true, false)) {
            // The lock guards the init counter. It is decremented only while positive and a cast
            // context exists, and the references are nulled only when it reaches 0. For example, a
            // count of 2 becomes 1 and everything stays in place.
            synchronized (controller.mDiscoveryManagerLock) {
                if (controller.mCastContext != null && controller.mDiscoveryManagerInitCount > 0) {
                    controller.mDiscoveryManagerInitCount--;
                    if (controller.mDiscoveryManagerInitCount == 0) {
                        Assert.assertNotNull(controller.mCastContext);
                        controller.mCastContext = null;
                        controller.mAppContext = null;
                        controller.mSessionManager = null;
                        controller.mCastSession = null;
                    }
                }
            }
        }
    }

    /**
     * The text size comes from a dimension resource in pixels and is applied with COMPLEX_UNIT_PX,
     * so no further scaling is added.
     */
    public static void showSnackbarMessage(View mainView, CharSequence message) {
        Snackbar snackbar = Snackbar.make(mainView, message, Snackbar.LENGTH_LONG);
        final TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainView.getResources().getDimension(2131166459));
        snackbar.show();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The final result is whatever super.handleMessage returns, except for 1126, which returns
        // true and never reaches the base class.
        boolean handled = true;
        switch (msg.what) {
            // These codes refresh the count at once. requestNotificationsCount also restarts the
            // 60 s cycle from now.
            case 1010:
                if (!mIsOfflineMode) {
                    requestNotificationsCount();
                }
                break;
            case 6206:
            case 6210:
                if (!mIsOfflineMode) {
                    requestNotificationsCount();
                }
                break;
            case 1128:
            case 1129:
            // The version info arrives through a callback, so the purchaser, player,
            // welcome-screen and onboarding checks are made when it arrives, not when the message
            // is handled.
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    if (mPurchaser != null && !isInPlayer() && !isShowingWelcomeScreen() && !isShowingOnBoarding()) {
                        /*
                         * остаёмся на месте, показываем плашку для непокупки
                         */
                        mPurchaser.showFullScreenBanner(appVersion, versionInfo);
                    }
                }
            });
                break;
            case 1126:
                if (mPurchaser != null && !isInPlayer()) {
                    // For 1126, arg1 carries the app version and obj carries the VersionInfo.
                    final int appVersion = msg.arg1;
                    if (!isShowingWelcomeScreen() && !isShowingOnBoarding()) {
                        mPurchaser.showFullScreenBanner(appVersion, (VersionInfo) msg.obj);
                    }
                }
                // Returning here skips super.handleMessage, so the base class never sees 1126.
                return handled;
            case 1154:
                final NotificationsCount count = (NotificationsCount) msg.obj;
                // A null count counts as no unread notifications, and it is still forwarded as
                // 1155.
                mHasNotifications = count != null && count.hasUnread();
                EventBus.getInst().sendViewMessage(1155, count);
                break;
            case 3200:
                isDestroyed();
                break;
            default:
                break;
        }
        handled = super.handleMessage(msg);
        return handled;
    }

    /**
     * Removing before posting keeps at most one copy of the runnable queued, so repeated calls do
     * not multiply the polling rate.
     */
    private void requestNotificationsCount() {
        mHandler.removeCallbacks(notificationsCountRequest);
        mHandler.post(notificationsCountRequest);
    }

    @Override
    public final void playOfflineFile(final OfflineFile offlineFile, OnPurchasedListener listener) {
        super.playOfflineFile(offlineFile, listener);
        Context context = getBaseContext();
        OfflineUtils.CanNotPlayStatus status;
        // A missing context or file falls through to UNKNOWN and the generic dialog.
        if (context != null && offlineFile != null) {
            // Playable only when the file is downloaded, is not expired (unless the develop option
            // allows it), has no episodes, is available to the user, passes the local file check,
            // and the download manager reports its files as OK.
            if (offlineFile.isDownloaded
                    && (!offlineFile.isExpired || GeneralConstants.DevelopOptions.sEnableDownloadAll)
                    && offlineFile.Episodes.isEmpty()
                    && OfflineUtils.isAvailableForUser(offlineFile)
                    && OfflineUtils.isLocalFileValid(context, offlineFile)
                    && DownloadManager.getInstance().isFilesOK(offlineFile.getKey(), offlineFile.isOnSdCard)) {
                status = OfflineUtils.CanNotPlayStatus.NOT_ERROR;
            } else {
                // Otherwise the first matching cause wins, in this order. For example, an expired,
                // available, internally stored film with a TVOD paid type gets TVOD_ERROR even if
                // its files are missing.
                final boolean isSeries = !offlineFile.Episodes.isEmpty();
                if (!isSeries && !OfflineUtils.isAvailableForUser(offlineFile)) {
                    status = OfflineUtils.CanNotPlayStatus.NEED_AUTH_ERROR;
                } else if (!isSeries && offlineFile.isOnSdCard && !StorageUtils.isSDCardAvailable(context)) {
                    status = OfflineUtils.CanNotPlayStatus.SD_CARD_REMOVED_ERROR;
                } else if (offlineFile.isExpired && !GeneralConstants.DevelopOptions.sEnableDownloadAll) {
                    if (ContentPaidType.hasTvod(offlineFile.content_paid_types)) {
                        status = OfflineUtils.CanNotPlayStatus.TVOD_ERROR;
                    } else {
                        status = OfflineUtils.CanNotPlayStatus.SVOD_ERROR;
                    }
                } else if (isSeries) {
                    status = OfflineUtils.CanNotPlayStatus.SHOW_SERIES_CATALOG;
                } else if (!offlineFile.isDownloaded && !offlineFile.isError) {
                    status = OfflineUtils.CanNotPlayStatus.NOTHING;
                } else if (!DownloadManager.getInstance().isFilesOK(offlineFile.getKey(), offlineFile.isOnSdCard)) {
                    status = OfflineUtils.CanNotPlayStatus.LOSE_FILES_ERROR;
                } else {
                    // Reached, for example, by a downloaded file whose local check fails while the
                    // download manager still reports its files as OK.
                    status = OfflineUtils.CanNotPlayStatus.UNKNOWN;
                }
            }
        } else {
            status = OfflineUtils.CanNotPlayStatus.UNKNOWN;
        }

        switch (status) {
            case NEED_AUTH_ERROR:
                DialogUtils.OfflineDialog.showNeedAuthorizeErrorDialog(this,
                        new MobileLoginPageClickListener(this), offlineFile, UserController.getInstance().isCurrentUserIvi());
                break;
            case SD_CARD_REMOVED_ERROR:
                DialogUtils.OfflineDialog.showSdCardRemovedErrorDialog(this, offlineFile);
                break;
            case TVOD_ERROR:
                DialogUtils.OfflineDialog.showTvodErrorDialog(this, offlineFile);
                break;
            case SVOD_ERROR:
                DialogUtils.OfflineDialog.showSvodErrorDialog(this,
                        new BuySubscriptionClickListener(this, listener), offlineFile);
                break;
            case LOSE_FILES_ERROR:
                // Marks the file with DESTINATION_FILE_NOT_FOUND before showing the dialog whose
                // two actions are bound to this file.
                ContentDownloader.getInstance()
                        .setOfflineFileException(offlineFile, DownloadErrorType.DESTINATION_FILE_NOT_FOUND);
                DialogUtils.showDialog(this, 2131821076, 2131821072, 2131821074,
                        new DialogUtils$OfflineDialog$$Lambda$0(offlineFile), 2131821070,
                        new DialogUtils$OfflineDialog$$Lambda$1(offlineFile));
                break;
            case UNKNOWN:
                DialogUtils.showDialog(this);
                break;
            case SHOW_SERIES_CATALOG:
                showOfflineSeriesCatalogPage(offlineFile.Episodes);
                break;
            case NOT_ERROR:
                // The offline file goes into the player args under key_offline_file, and its Video
                // wrapper is passed as both content arguments.
                Bundle args = new Bundle();
                PersistCache.writeToArgs(offlineFile, args, OfflineFile.class, "key_offline_file");
                Video content = new Video(offlineFile);
                VideoPlayerUtils.openInternalPlayer(this, VideoPlayerUtils.createVideoPlayerArgs(args, content, content));
                break;
        }

    }

    /**
     * Decides whether to show the enable-download prompt; it always returns false on API levels up
     * to JELLY_BEAN_MR2.
     */
    public boolean isNeedShowNowEnableDownload() {
        final boolean isNetworkConnected = NetworkUtils.isNetworkConnected(this);
        boolean isLastVersionFirst = false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            final int applicationVersion = AppStarter.getLastStoredAppVersion();
            // With no stored app version, the app restarts when connected, isLastVersionFirst
            // stays false, and the checks below still run.
            if (applicationVersion == -1) {
                if (isNetworkConnected) {
                    IviApplication.restartApplication();
                }
            } else {
                final VersionInfoProvider vip = VersionInfoProviderFactory.getVersionInfoProvider(applicationVersion);
                final VersionInfo versionInfo = vip.getStoredVersionInfo();
                Assert.assertNotNull(versionInfo);
                // True when the stored paywall flag differs from the is_last_version_paywall
                // preference, which defaults to false. For example, paywall true with no stored
                // preference gives true, and the method then returns false.
                isLastVersionFirst = versionInfo != null && versionInfo.paywall
                        != PreferencesManager.getInst().get("is_last_version_paywall", false);
            }
            // Every condition must hold: network up, no pending connection wait, no ad banner, no
            // deeplink or URL-scheme launch, and the pref_need_to_show_download_enable preference
            // still true (its default).
            return !isLastVersionFirst
                    && isNetworkConnected
                    && !mWaitingForConnection
                    && !mIsShowingAdvBanner
                    && !mIsDeeplinkReceived
                    && !mOpenedByUrlScheme
                    && PreferencesManager.getInst().get("pref_need_to_show_download_enable", true);
        }
        return false;
    }

    @Override
    public final void showBottomSheetFragment(DialogController bottomSheetFragment){
        // A null controller is ignored; otherwise it shows itself through the support fragment
        // manager.
        if(bottomSheetFragment != null){
            bottomSheetFragment.showBottomSheetDialogFragment(getSupportFragmentManager());
        }
    }

}
