/*
 * Static helpers used across the app: sharing a content item through a system chooser, reading
 * screen and orientation traits, formatting minute and second counts, checking Google Play
 * services, posting work to the main thread and reading the app version. The no-argument screen
 * helpers read the application context held in EventBus.getInst().mContext, so that field must be
 * set before they are called. runOnUiThread keeps one lazily created main-looper Handler in a
 * static field shared by every caller. shareContent builds its intent inside a callback given to
 * CpaManager, so the chooser opens only when that callback runs.
 */
package ru.valvonex.framework.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.cpa.CpaManager;
import ru.valvonex.framework.model.cpa.CpaProvider;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DeviceUtils;

public final class BaseUtils {

    /**
     * Shares only items that have a positive id and are either videos or have a non-empty hru;
     * anything else returns without starting an activity. The link comes from
     * CpaManager.makeShareUrl, and the video or compilation choice selects the content kind passed
     * to it.
     */
    public static void shareContent(final Activity activity, int appVersion, VersionInfo versionInfo,
            final IContent content) {
        if (content == null) throw new IllegalArgumentException("content must not be null!");
        if (content != null
                && content.getId() > 0
                && (content.isVideo() || !TextUtils.isEmpty(content.getHru()))) {

            CpaManager.getInstance().makeShareUrl(activity, appVersion, versionInfo, content.isVideo() ? CpaProvider.ContentKind.MOVIE
                            : CpaProvider.ContentKind.COMPILATION,
                    content.getId(), content.getHru(), content.getTitle(), content.getSynopsis(),
                    content.getPosterUrl(ContentUtils.getDefaultPosterSuffix(activity.getResources())), "other", "social", "share_button_android",
                    url -> {
                        // Videos get title and year, so a title with year 2010 reads "Title,
                        // 2010"; compilations get the title alone, and the generated url fills the
                        // last format argument.
                        final CharSequence text = activity.getString(
                            R.string.iviplayer_check_video,
                            content.isVideo()
                                ? (content.getTitle() + ", " + content.getYear())
                                : content.getTitle(),
                            url);
                        final CharSequence chooserTitle =
                            activity.getString(R.string.share_clip);
                        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                        // The chooser makes the system show an app picker instead of going
                        // straight to a default share target; setFlags overwrites rather than
                        // adds, so SINGLE_TOP is the only flag left on the chooser intent.
                        final Intent chooserIntent = Intent.createChooser(shareIntent, chooserTitle);
                        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivity(chooserIntent);
                    }, 1000);
        }
    }

    /**
     * Int codes for the age-check state stored in Ero.sEroCheckStatus; the protected constructor
     * keeps the holder from being instantiated outside its package.
     */
    public static final class EroCheckStatus {
        public static final int NOT_CHECKED = 1;
        public static final int ALREADY_18 = 2;

        protected EroCheckStatus() {
        }
    }

    public static final class Ero {
        /**
         * Mutable, unsynchronized static shared by all callers; it starts as NOT_CHECKED whenever
         * the class loads, since nothing here persists it.
         */
        public static int sEroCheckStatus = EroCheckStatus.NOT_CHECKED;
    }


    /**
     * Picks the localized plural form for the count, so 5 selects the plural rule for 5 and
     * inserts 5; zero or negative counts give an empty string instead of a "0 minutes" text.
     */
    public static String getMinutesText(Resources resources, int minutes) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516C8AC8F000A", resources);
        return minutes > 0 ? resources.getQuantityString(R.plurals.minutes, minutes, minutes) : "";
    }

    /**
     * Same rule as getMinutesText but without the null check, so a null resources fails only when
     * seconds is positive; otherwise an empty string returns before resources is touched.
     */
    public static String getSecondsText(Resources resources, int seconds) {
        return seconds > 0 ? resources.getQuantityString(R.plurals.seconds, seconds, seconds) : "";
    }

    public static boolean isLand(Configuration configuration) {
        Assert.assertNotNull(configuration);
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLand(Context context) {
        Assert.assertNotNull("context == null : 4028818A5516BD21015524B98CA90019", context);
        final Resources resources = context.getResources();
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516D3E4D00016", resources);
        return isLand(resources.getConfiguration());
    }

    /**
     * Uses the application-wide context from EventBus, so mContext must already be set when this
     * runs.
     */
    public static boolean isLand() {
        return isLand(EventBus.getInst().mContext);
    }

    public static boolean isTablet() {
        return DeviceUtils.isTablet(EventBus.getInst().mContext);
    }

    /**
     * Reads a boolean resource, so the answer comes from whichever values qualifier folder matches
     * the current configuration; isSW540DpScreen and isSW960DpScreen work the same way.
     */
    public static boolean isXLargeScreenWidth() {
        return EventBus.getInst().mContext.getResources().getBoolean(R.bool.isXLargeScreenWidth);
    }

    /**
     * screenWidthDp is the current width, so the result can flip with rotation: a 360x640 dp phone
     * gives false upright (360) and true in landscape (640).
     */
    public static boolean isPhablet() {
        return EventBus.getInst().mContext.getResources().getConfiguration().screenWidthDp >= 400;
    }

    public static boolean isSW540DpScreen() {
        return EventBus.getInst().mContext.getResources().getBoolean(R.bool.isSW540DpScreen);
    }

    public static boolean isSW960DpScreen() {
        return EventBus.getInst().mContext.getResources().getBoolean(R.bool.isSW960DpScreen);
    }

    /**
     * SERVICE_VERSION_UPDATE_REQUIRED counts as available, so an installed but outdated services
     * package still passes; any other result code, or any exception from the check (logged),
     * yields false.
     */
    private static boolean isGooglePlayServicesAvailable(Context context) {
        boolean available = false;
        try {
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
            available = resultCode == ConnectionResult.SUCCESS || resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        catch (Exception ex) {
            L.e(ex);
        }
        return available;
    }

    /**
     * Returns null when services are unavailable, the package lookup fails or no PackageInfo comes
     * back; otherwise it returns the versionName of the com.google.android.gms package as text.
     */
    public static String getGooglePlayServicesVersion(Context context) {
        String versionName = null;
        if (isGooglePlayServicesAvailable(context)) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                if (packageInfo == null) {
                    return versionName;
                }
            }
            catch (PackageManager.NameNotFoundException e) {
                return versionName;
            }
            versionName = String.valueOf(packageInfo.versionName);
        }
        return versionName;
    }

    /**
     * Null when UserController holds no current user.
     */
    public static String getCurrentUserEmail() {
        User user = UserController.getInstance().mIviUser;
        return user != null ? user.email : null;
    }

    /**
     * The lock guards the lazy creation of sUiHandler; volatile lets the unsynchronized first null
     * check see a fully constructed Handler published by another thread.
     */
    private final static Object sUiHandlerLock = new Object();
    private volatile static Handler sUiHandler = null;

    public static void runOnUiThread(Runnable action) {
        runOnUiThread(action, null);
    }

    /**
     * On the main thread the action runs synchronously before this returns; from any other thread
     * it is posted and runs later on the main looper. An attached view's handler is preferred, and
     * since View.getHandler returns null for a detached view, that case falls back to the shared
     * handler.
     */
    public static void runOnUiThread(Runnable action, View view) {
        final Handler handler = view != null ? view.getHandler() : null;
        final Looper uiLooper = Looper.getMainLooper();
        if (Looper.myLooper() == uiLooper) {
            action.run();
        } else {
            final Handler uiHandler;
            if (handler != null) {
                uiHandler = handler;
            } else {
                // Double-checked locking: the second check inside the lock stops two threads that
                // both saw null from each creating a Handler.
                if (sUiHandler == null) {
                    synchronized (sUiHandlerLock) {
                        if (sUiHandler == null) {
                            sUiHandler = new Handler(uiLooper);
                        }
                    }
                }
                Assert.assertNotNull(sUiHandler);
                uiHandler = sUiHandler;
            }
            uiHandler.post(action);
        }
    }

    /**
     * The flag defaults to true, so the first call on a fresh install clears it and calls getUid,
     * and later calls do nothing; the flag is written before getUid, so the branch is not entered
     * again even if getUid throws.
     */
    public static void createUidIfNeeded() {
        if (PreferencesManager.getInst().get("pref_first_start", true)) {
            PreferencesManager.getInst().put("pref_first_start", false);
            PreferencesManager.getInstance().getUid();
        }
    }

    /**
     * The user's font size multiplier: 1.0 at the default setting, above 1 when the user enlarges
     * text.
     */
    public static float getDeviceFontScale(Resources resources) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516D68FBC0018", resources);
        return resources.getConfiguration().fontScale;
    }

    /**
     * Opens the url in whatever app handles ACTION_VIEW; when none is installed the
     * ActivityNotFoundException is logged and nothing else happens, while other exceptions from
     * parsing or starting the activity propagate.
     */
    public static void openExtendUrl(Activity activity, String url) {
        try {
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(browserIntent);
        }
        catch (ActivityNotFoundException e) {
            L.ee(e);
        }
    }

    /**
     * Возвращает текущую версию приложения из AndroidManifest
     */
    public static String getVersion(Context context) {
        // Stays empty if the package manager cannot find this package, a failure the catch below
        // only logs.
        String verString = "";
        Assert.assertNotNull(context);
        try {
            verString = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            L.e(e);
        }
        return verString;
    }
}
