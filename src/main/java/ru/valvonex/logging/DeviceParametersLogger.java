/*
 * Keeps a sorted map of device, app, user and playback context under DEVICE_PARAMETERS_LOCK and
 * passes it to crash reporting and analytics. init gathers build and configuration facts and also
 * initialises AdditionalAdvParameters; the setters record page, content and custom values;
 * updateUserParams refreshes user ID, dates and timezone. Each writer raises
 * sDeviceParametersChangeCount inside the lock and lowers it in finally, and
 * writeCrashlyticsDeviceParameters returns early while that count is above zero, otherwise
 * snapshots the map for the analytics delegate. logPlayerErrorToAnalytics works on a background
 * worker, adding logcat lines, error parameters and, for beta builds, a recorded
 * PlaybackException.
 */
package ru.valvonex.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.core.util.Pair;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import ru.valvonex.client.app.AnalyticsDelegateImpl;
import ru.valvonex.utils.Analytics;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BrandModelProvider;
import ru.valvonex.utils.RootTools;
import ru.valvonex.utils.ShellUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

public enum DeviceParametersLogger {
    INSTANCE;

    private static final String STRING_NULL = "null";

    private static final String DATE_PATTERN_LOG = "yyyy/MM/dd HH:mm";

    private static final String TIMEZONE_ID_UTC = "UTC";

    private static final Object DEVICE_PARAMETERS_LOCK = new Object();

    /**
     * Each writer raises this inside the lock and lowers it in a finally block, so it returns to
     * its earlier value even if a put throws.
     */
    private static volatile int sDeviceParametersChangeCount = 0;

    /**
     * Sorted by key, so getParameters returns entries in alphabetical order. Writers and
     * getParameters access it only while holding DEVICE_PARAMETERS_LOCK.
     */
    private final Map<String, String> mParametersMap = new TreeMap<>();

    @SuppressWarnings("SameParameterValue")
    private String getDateFormat(DateFormat format, Date date) {
        try {
            return format.format(date);
        } catch (AssertionError e) {
            L.e(e);
        }
        return date.toString();
    }

    private static DateFormat getLogDateFormat() {
        // A fresh formatter on each call means the time-zone change made in updateUserParams
        // affects only that call's instance.
        return new SimpleDateFormat(DATE_PATTERN_LOG, Locale.getDefault());
    }

    public static void logPlayerErrorToAnalytics(final Exception e, final Map<String, String> params, final int appVersion, final int subsiteId, final String contentId, final boolean isBeta) {
        // Preconditions: appVersion and subsiteId must both be positive.
        Assert.assertFalse("appversion must be >0", appVersion <= 0);
        Assert.assertFalse(subsiteId <= 0);
        ThreadUtils.runOnSingleSlowWorker(() -> {
            // Dump the current logcat output to analytics
            String[] lines = null;
            try {
                // "logcat -d" dumps the current buffer and exits. A failure leaves lines null, so
                // no logcat lines are sent.
                lines = ShellUtils.getShellExecOutput("logcat -d -v threadtime");
            } catch (Exception ignored) {
            }
            if (lines != null) {
                for (String line : lines) {
                    Analytics.logcat(line);
                }
            }
            final Bundle bundle = new Bundle();
            bundle.putString("error", StringUtils.substring(100, String.valueOf(e)));
            if ((params != null) && !params.isEmpty()) {
                for (Map.Entry<String, String> v : params.entrySet()) {
                    final String k = v.getKey();
                    final String v2 = v.getValue();
                    // Every entry writes the same "last_playback_error" key, so the bundle keeps
                    // only the last one in the map's iteration order. For example, {"code":"42"}
                    // gives "code_42", and {"code":null} gives "code". The device parameter stores
                    // the literal "null" for a null value.
                    bundle.putString("last_playback_error", StringUtils.substring(100, v2 == null ? k : k + "_" + v2));
                    INSTANCE.setCustomParameter(k, v2 == null ? STRING_NULL : v2);
                }
            }
            if (isBeta) {
                // Joins a fixed error tag, the message, content ID, version, subsite and cause
                // message, with a space as the separator.
                final String concat = StringUtils.concat(" ", "ERROR_NAME_PLAYBACK_ERROR", e.getMessage(), contentId, "appVersion: " + appVersion, "subsiteId: " + subsiteId, e.getCause() == null ? null : e.getCause().getMessage());
                final PlaybackException exception = new PlaybackException(concat, e);
                final AnalyticsDelegateImpl delegate = Analytics.sAnalyticsDelegate;
                if (delegate != null) {
                    try {
                        final FirebaseCrashlytics crashlytics = delegate.mCrashlytics;
                        // Crashlytics gets the exception only when both the delegate and its
                        // Crashlytics instance exist. Any throwable here is printed, and the
                        // analytics event below is still logged.
                        if (crashlytics != null) {
                            crashlytics.recordException(exception);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
            Analytics.logAnalyticsEventWithArgs(Tags.LOG_EVENT_PLAYER_ERROR, bundle);
        });
    }

    /**
     * The private constructor means only this class creates it; the original exception is kept as
     * the cause.
     */
    public static final class PlaybackException extends Exception {
        private PlaybackException(String in, Exception cause) {
            super(in, cause);
        }
    }

    private void putUserParams(long userId) {
        // Non-positive IDs are ignored and keep any earlier ID, so the updateUserParams(context,
        // 0) call in writeCrashlyticsDeviceParameters keeps an ID set by init.
        if (userId > 0) {
            mParametersMap.put("ID", Long.toString(userId));
        }
    }

    public static void writeCrashlyticsDeviceParameters(Context context) {
        final Collection<Map.Entry<String, String>> parameters;

        synchronized (DEVICE_PARAMETERS_LOCK) {
            // Returns without sending anything while a change is counted as in progress.
            if(sDeviceParametersChangeCount > 0) return;
            DeviceParametersLogger.INSTANCE.updateUserParams(context, 0);
            // The map is refreshed and copied under the lock; the delegate calls below then work
            // on that copy outside the lock.
            parameters = DeviceParametersLogger.INSTANCE.getParameters();
        }
        Assert.assertNotNull("parameters == null : 4028818A53A3D46E0153A3FF9E4F0001", parameters);

        final AnalyticsDelegateImpl delegate = Analytics.sAnalyticsDelegate;
        if(delegate != null) {
            for (Map.Entry<String, String> entry : parameters) {
                // Each entry is passed with its value first and its key second.
                delegate.applyParameterInner(entry.getValue(), entry.getKey());
            }
        }
    }

    public void applyGoogleParams(final String gpServices, final String email){
        // A null or empty services version is stored as "unavailable".
        setCustomParameter("GP_Services_version", TextUtils.isEmpty(gpServices) ? "unavailable" : gpServices);
        if(email != null) {
            setCustomParameter("Gmail_address", email);
            final AnalyticsDelegateImpl delegate = Analytics.sAnalyticsDelegate;
            if(delegate != null) {
                // The email is also sent to the analytics delegate under "email" when a delegate
                // is set.
                delegate.applyParameter(email, "email");
            }
        }
    }

    public void applyVerimatrixId(final String value){
        // Empty or null values are ignored, so an earlier ID is kept.
        if(!TextUtils.isEmpty(value)) setCustomParameter("VerimatrixID", value);
    }

    public Collection<Map.Entry<String, String>> getParameters() {
        // Метод публичный. Там сразу возвращаем копию.
        synchronized (DEVICE_PARAMETERS_LOCK) {
            return new ArrayList<>(mParametersMap.entrySet());
        }
    }

    public void init(final Context c, long userId) {
        String version;
        // If the package is not found, versionCode stays null and version is "(unknown)";
        // AdditionalAdvParameters then stores no build number, because its put drops null.
        String versionCode = null;
        try {
            final PackageManager manager = c.getPackageManager();
            PackageInfo info = manager.getPackageInfo(c.getPackageName(), 0);
            version = info.versionName;
            versionCode = Integer.toString(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            version = "(unknown)";
        }
        // Called before taking the lock, so its Play services query does not hold
        // DEVICE_PARAMETERS_LOCK.
        AdditionalAdvParameters.INSTANCE.init(c, version, versionCode);
        synchronized (DEVICE_PARAMETERS_LOCK) {
            sDeviceParametersChangeCount++;
            try {
                mParametersMap.put("Application_version", version);
                mParametersMap.put("Board", Build.BOARD);
                mParametersMap.put("Brand", BrandModelProvider.getBrand());
                mParametersMap.put("CPU_ABI", Build.CPU_ABI);
                mParametersMap.put("Device", BrandModelProvider.getDevice());
                mParametersMap.put("Display", Build.DISPLAY);
                mParametersMap.put("Manufacturer", BrandModelProvider.getManufacturer());
                mParametersMap.put("Model", BrandModelProvider.getModel());
                mParametersMap.put("Version_SDK_INT", String.valueOf(Build.VERSION.SDK_INT));
                mParametersMap.put("Version_Release", Build.VERSION.RELEASE);
                putUserParams(userId);
                final Configuration configuration = c.getResources().getConfiguration();
                // Stores the masked size class with the LARGE constant for reference, e.g.
                // "3(large=3)" on a large-screen device.
                mParametersMap.put("Screen_size", (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) + "(large=" + Configuration.SCREENLAYOUT_SIZE_LARGE + ')');
                final Locale locale = Locale.getDefault();
                if (locale != null) {
                    mParametersMap.put("Locale", locale.toString());
                }
                {
                    final RootTools rootTools = RootTools.INSTANCE;
                    final boolean isRooted = rootTools.isRooted();
                    mParametersMap.put("Root", String.valueOf(isRooted));
                    // Root_details lists only tests whose first flag is true, each as
                    // "NAME:[...];".
                    if(isRooted) {
                        final StringBuilder sb = new StringBuilder();
                        for(Map.Entry<RootTools.RootTest, Pair<Boolean, String[]>> entry : rootTools.getRootTestResults().entrySet()) {
                            if(entry.getValue().first) {
                                sb.append(entry.getKey().name());
                                sb.append(":");
                                sb.append(Arrays.toString(entry.getValue().second));
                                sb.append(";");
                            }
                        }
                        mParametersMap.put("Root_details", sb.toString());
                    }
                }
            } finally {
                sDeviceParametersChangeCount--;
            }
        }
    }

    public void setCurrentPage(String currentPage) {
        synchronized (DEVICE_PARAMETERS_LOCK) {
            sDeviceParametersChangeCount++;
            try {
                mParametersMap.put("Current_page", currentPage);
            } finally {
                sDeviceParametersChangeCount--;
            }
        }
    }

    /**
     * name must be non-null, since TreeMap rejects null keys; a null value is stored as is.
     */
    public void setCustomParameter(String name, String value) {
        synchronized (DEVICE_PARAMETERS_LOCK) {
            sDeviceParametersChangeCount++;
            try {
                mParametersMap.put(name, value);
            } finally {
                sDeviceParametersChangeCount--;
            }
        }
    }

    public void setLastContentFormat(String contentFormat) {
        synchronized (DEVICE_PARAMETERS_LOCK) {
            sDeviceParametersChangeCount++;
            try {
                mParametersMap.put("ContentFormat", contentFormat);
            } finally {
                sDeviceParametersChangeCount--;
            }
        }
    }

    public void setLastContentId(String contentId) {
        synchronized (DEVICE_PARAMETERS_LOCK) {
            sDeviceParametersChangeCount++;
            try {
                mParametersMap.put("ContentId", contentId);
            } finally {
                sDeviceParametersChangeCount--;
            }
        }
    }

    public void setWatchId(String watchId) {
        synchronized (DEVICE_PARAMETERS_LOCK) {
            sDeviceParametersChangeCount++;
            try {
                mParametersMap.put("WatchId", watchId);
            } finally {
                sDeviceParametersChangeCount--;
            }
        }
    }

    public void updateUserParams(Context context, long userId) {
        synchronized (DEVICE_PARAMETERS_LOCK) {
            sDeviceParametersChangeCount++;
            try {
                putUserParams(userId);
                // Always stored as "false".
                mParametersMap.put("Android_TV_UI", String.valueOf(false));
                final Date date = new Date(System.currentTimeMillis());
                final DateFormat dateFormat = getLogDateFormat();
                mParametersMap.put("Date", getDateFormat(dateFormat, date));
                // The same Date is formatted twice, local first, then UTC after switching the
                // formatter's zone; swapping these steps would make both entries UTC.
                dateFormat.setTimeZone(TimeZone.getTimeZone(TIMEZONE_ID_UTC));
                mParametersMap.put("GMT_date", getDateFormat(dateFormat, date));

                final TimeZone timeZone = TimeZone.getDefault();
                if (timeZone != null) {
                    final int rawOffset = timeZone.getRawOffset();
                    // Hours come from truncating division and minutes from the absolute remainder.
                    // For example, +5:30 (19800000 ms) gives "GMT+5:30", and -3:30 (-12600000 ms)
                    // gives -3 and 30, that is "GMT-3:30".
                    String diff = String.format(Locale.getDefault(), "GMT%+02d:%02d", rawOffset / DateUtils.HOUR_IN_MILLIS, Math.abs(rawOffset) % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS);
                    // When daylight time is active, the DST savings are appended, e.g. 3600000 ms
                    // adds " +1:00DST".
                    if (timeZone.inDaylightTime(date)) {
                        final int diffSummer = timeZone.getDSTSavings();
                        diff += String.format(Locale.getDefault(), " %+02d:%02dDST", diffSummer / DateUtils.HOUR_IN_MILLIS, Math.abs(diffSummer) % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS);
                    }
                    // Appends the quoted short zone name, choosing the daylight name when DST is
                    // active.
                    diff += " (\"" + timeZone.getDisplayName(timeZone.inDaylightTime(date), TimeZone.SHORT)
                            + "\")";
                    mParametersMap.put("Timezone", diff);
                }
            } finally {
                sDeviceParametersChangeCount--;
            }
        }
    }

    @SuppressWarnings("unused")
    public static class FabricParams {}
}
