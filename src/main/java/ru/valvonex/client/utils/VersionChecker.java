/*
 * Decides whether to show an update dialog by comparing the running app version with the latest
 * version that VersionInfoProviderFactory reports. check either uses the version info it is given
 * or loads it first. checkInner then loads details for the latest version id and picks one of
 * three dialogs: a critical update, a warning that the running version is marked failed, or an
 * optional update that is limited by stored show times. The show times are kept in
 * PreferencesManager under keys suffixed with a version id, so each new version starts its own
 * schedule.
 */
package ru.valvonex.client.utils;


import ru.valvonex.client.R;
import android.app.Activity;

import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;

public final class VersionChecker {

    /**
     * Compares two fixed strings, so it is false and check never returns early here.
     */
    private static final boolean CHECK_VERSION_DISABLED = "mobile".equals("comigo");

    /**
     * When baseVersionInfo is null the info is loaded asynchronously, and a null result in the
     * callback ends the check without a dialog.
     */
    public static void check(final Activity activity, final int baseAppVersion, final VersionInfo baseVersionInfo) {
        if (CHECK_VERSION_DISABLED) return;
        if (baseVersionInfo != null) {
            checkInner(activity, baseAppVersion, baseVersionInfo);
        } else {
            VersionInfoProviderFactory.getVersionInfo(baseAppVersion, new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int baseAppVersion, VersionInfo baseVersionInfo) {
                    if (baseVersionInfo != null) checkInner(activity, baseAppVersion, baseVersionInfo);
                }
            });
        }
    }

    private static void checkInner(final Activity activity, final int baseAppVersion, final VersionInfo baseVersionInfo) {
        // one day and one millisecond ago
        final long defaultValue = System.currentTimeMillis() - 86400000L - 1;
        final long firstCheckTime = PreferencesManager.getInst().get("key_time_show_check_ver_first_n" + baseVersionInfo.last_version_id, defaultValue);
        final long lastCheckTime = PreferencesManager.getInst().get("key_time_show_check_ver_n" + baseVersionInfo.last_version_id, defaultValue);
        // Writing the value back pins the first-check time: the first run stores the default, and
        // every later run reads that same stored value.
        PreferencesManager.getInst().put("key_time_show_check_ver_first_n" + baseVersionInfo.last_version_id, firstCheckTime);//сохраняем сюда время первого показа
        // This test uses the latest version id listed in the base info, and the callback repeats
        // both tests against the version number it actually receives.
        if (hasNewerVersion(baseAppVersion, baseVersionInfo.last_version_id)                                  //новая версия есть или
                || isFailedVersion(baseAppVersion, baseVersionInfo, baseVersionInfo.last_version_id)) {       //или это плохая версия
            VersionInfoProviderFactory.getVersionInfo(baseVersionInfo.last_version_id, new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int lastAppVersion, final VersionInfo lastVersionInfo) {
                    final boolean hasNewerVersion = hasNewerVersion(baseAppVersion, lastAppVersion);
                    boolean force_update = hasNewerVersion && lastVersionInfo != null && lastVersionInfo.parameters.critical_update;

                    // Stored on every callback, so a later run without a critical update resets
                    // the flag to false.
                    PreferencesManager.getInst().put("force_update", force_update);
                    //если есть более новая версия, предложить ее скачать
                    if (force_update) {
                        L.d("Critical update");
                        DialogUtils.showUpdateDialog(activity, R.string.string_7f11055d, R.string.string_7f11055c, lastVersionInfo.description, true);
                    } else if (isFailedVersion(baseAppVersion, baseVersionInfo, lastAppVersion)) {
                        L.d("Failed version");
                        DialogUtils.showUpdateDialog(activity, R.string.string_7f11055b, R.string.string_7f11055a, lastVersionInfo != null ? lastVersionInfo.description : "", false);
                    } else {
                        final long currentTime = System.currentTimeMillis();
                        // first check over a week ago and last shown over 3 days ago, or last shown over a day ago
                        final boolean show_dialog = (hasNewerVersion && ((firstCheckTime < currentTime - 604800000L && lastCheckTime < currentTime - 259200000L) || lastCheckTime < currentTime - 86400000L));
                        if (show_dialog) {
                            DialogUtils.showUpdateDialog(activity, R.string.string_7f11055f, R.string.string_7f11055e, lastVersionInfo.description, false);
                            PreferencesManager.getInst().put("key_time_show_check_ver_n" + lastAppVersion, currentTime);//сохраняем время текущего показа
                        }
                    }
                }
            });
        }
    }

    private static boolean isFailedVersion(int baseAppVersion, VersionInfo baseVersionInfo, int lastAppVersion) {
        Assert.assertNotSame(baseAppVersion);
        // -1 marks an unknown latest version; the running version counts as failed only when its
        // own info carries failed_version and a different version is available.
        return lastAppVersion != -1 && lastAppVersion != baseAppVersion && (baseVersionInfo != null && baseVersionInfo.parameters.failed_version);
    }

    private static boolean hasNewerVersion(int baseAppVersion, int lastAppVersion) {
        Assert.assertNotSame(baseAppVersion);
        // For example, base 120 with latest 125 gives true, while latest -1 or 120 gives false.
        return lastAppVersion != -1 && lastAppVersion > baseAppVersion;
    }
}
