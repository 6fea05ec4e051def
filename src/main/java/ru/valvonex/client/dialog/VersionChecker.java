/*
 * Decides whether the running build should show an update dialog and, if so, posts one of three
 * dialogs to the UI thread. The entry point either uses a supplied VersionInfo or fetches one for
 * the app version. checkInner then compares last_version_id with the app version and fetches the
 * info for that latest version. From that result it picks a critical, failed-version or regular
 * dialog. The regular dialog is rate-limited by two timestamps in PreferencesManager, both keyed
 * per latest version id: a first-check time and the time the regular dialog was last shown.
 */
package ru.valvonex.client.dialog;

import android.app.Activity;

import ru.valvonex.appcore.entity.LegacyTime;
import ru.valvonex.appcore.version.VersionInfoProviderFactory;
import ru.valvonex.logging.L;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public class VersionChecker {

    /**
     * Rate-limit windows in milliseconds: 604800000 is seven days, 86400000 is one day and
     * 259200000 is three days.
     */
    private static final long SHOW_DLG_INTERVAL_WEEK = 604800000L;
    private static final long SHOW_DLG_INTERVAL_DAY = 86400000L;
    private static final long SHOW_DLG_INTERVAL_T_DAYS_EXPR = 259200000L;

    /**
     * Boolean preference overwritten on each latest-version callback with whether that version is
     * marked critical; it is written before any dialog is shown.
     */
    private static final String KEY_IS_FORCE_UPDATE = "force_update";
    /**
     * Prefixes for the timestamp keys; last_version_id is appended (prefix + "57" for version 57),
     * so timestamps recorded for one release do not throttle dialogs for a newer one.
     */
    private static final String KEY_TIME_SHOW_CHECK_VER_N = "key_time_show_check_ver_n";
    private static final String KEY_TIME_SHOW_CHECK_VER_FIRST_N = "key_time_show_check_ver_first_n";

    /**
     * With a non-null VersionInfo it goes straight to checkInner; otherwise it asks the provider
     * for the app version's info and continues only on a non-null result, passing the callback's
     * versionId as the app version.
     */
    public static void checkAndShowDialogUpdateIfNeed(final Activity activity, final int appVersion, VersionInfo versionInfo) {
        if (versionInfo != null) {
            checkInner(activity, appVersion, versionInfo);
        } else {
            VersionInfoProviderFactory.getVersionInfo(appVersion, new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int versionId, VersionInfo versionInfo) {
                    if (versionInfo != null) checkInner(activity, versionId, versionInfo);
                }
            });
        }
    }

    public static void checkInner(final Activity activity, final int appVersion, final VersionInfo versionInfo) {
        // Server time is used when LegacyTime.sTime is set and device time otherwise; nowCheck
        // below is read the same way, so stored and compared timestamps come from one source.
        final long now = LegacyTime.sTime == null? System.currentTimeMillis() : LegacyTime.sTime.getServerTime();
        // По умолчанию считаем, что проверка была чуть больше суток назад
        final long firstCheck = PreferencesManager.sInstance.get(now - 86400001L, KEY_TIME_SHOW_CHECK_VER_FIRST_N + versionInfo.last_version_id);
        // The default of now - 86400001 is 1 ms older than one day, so on the very first check
        // lastCheck < now - SHOW_DLG_INTERVAL_DAY already holds and the regular dialog is allowed
        // at once.
        final long lastCheck = PreferencesManager.sInstance.get(now - 86400001L, KEY_TIME_SHOW_CHECK_VER_N + versionInfo.last_version_id);

        // Writing firstCheck back makes the default from the first run permanent; later runs read
        // that stored value instead of a fresh default, which is what lets the seven-day condition
        // eventually hold.
        PreferencesManager.sInstance.put(firstCheck, KEY_TIME_SHOW_CHECK_VER_FIRST_N + versionInfo.last_version_id);
        /* Показываем нотификашку обновления, если выполнено одно из условий
		sVersionId != -1 и appVersion < version (вышла новая версия)
		или 
		appVersion != version и isFailedVersion==true (глюковная версия)
		*/
        boolean show = false;
        Assert.assertNotSame(appVersion);
        // A newer release always qualifies; otherwise the app must differ from the latest id and
        // its own parameters.failed_version must be set. An id of -1 never qualifies.
        if (versionInfo.last_version_id != -1 && versionInfo.last_version_id > appVersion) {
            show = true;
        } else {
            Assert.assertNotSame(appVersion);
            if (versionInfo.last_version_id != -1 && versionInfo.last_version_id != appVersion) {
                if (versionInfo.parameters.failed_version) {
                    show = true;
                }
            }
        }

        // Only when a condition held is the latest version's info fetched; every later step,
        // including the dialog choice and the timestamp update, runs inside that callback.
        if (show) {
            // Запрашиваем информацию о последней версии
            VersionInfoProviderFactory.getVersionInfo(versionInfo.last_version_id, new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(final int versionId, final VersionInfo lastVersionInfo) {
                    Assert.assertNotSame(appVersion);
                    // localShow is recomputed from the versionId the callback delivers, not from
                    // the versionInfo checked earlier.
                    final boolean localShow = (versionId != -1) && (versionId > appVersion);
                    boolean isCritical = false;
                    if (localShow && lastVersionInfo != null) {
                        isCritical = lastVersionInfo.parameters.critical_update;
                    }
                    PreferencesManager.sInstance.put(KEY_IS_FORCE_UPDATE, isCritical);
                    // isCritical can only be true when lastVersionInfo is non-null, so reading its
                    // description here cannot hit null; this is the only dialog shown with the
                    // final argument true.
                    if (isCritical) {//Требуется обязательное обновление - показываем только диалог
                        L.d("Critical update");
                        final String description = lastVersionInfo.description;
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtils.showUpdateDlg(activity, 2131954893,
                                        description,
                                        2131954894, true);
                            }
                        });
                    } else {
                        Assert.assertNotSame(appVersion);
                        // This branch uses the failed_version flag of the app's own versionInfo,
                        // not of the latest one, and is reached when the update is not critical
                        // even if a newer version exists; the description falls back to "" when
                        // the latest info is null.
                        if (versionId != -1 && versionId != appVersion && versionInfo != null && versionInfo.parameters.failed_version) {//Версия глюковая
                            L.d("Failed version");
                            final String description = lastVersionInfo != null ? lastVersionInfo.description : "";
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogUtils.showUpdateDlg(activity, 2131954891,
                                            description,
                                            2131954892, false);
                                }
                            });
                        } else {
                            // Time is read again because the callback can run well after
                            // checkInner started.
                            final long nowCheck = LegacyTime.sTime == null? System.currentTimeMillis() : LegacyTime.sTime.getServerTime();
                            //В обычном режиме показываем диалог не чаще раза в сутки
                            if ((localShow && lastVersionInfo != null && ((firstCheck < nowCheck - SHOW_DLG_INTERVAL_WEEK && lastCheck < nowCheck - SHOW_DLG_INTERVAL_T_DAYS_EXPR) || lastCheck < nowCheck - SHOW_DLG_INTERVAL_DAY))) {
                                final String description = lastVersionInfo.description;
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtils.showUpdateDlg(activity, 2131954895,
                                                description,
                                                2131954896, false);
                                    }
                                });

                                // Save time of last update notification, so we don't show it too often
                                PreferencesManager.sInstance.put(nowCheck, KEY_TIME_SHOW_CHECK_VER_N + versionId);
                            }
                        }
                    }
                }
            });
        }
    }
}
