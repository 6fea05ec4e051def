/*
 * Checks in the background whether a newer app build exists and, when one is due, shows either a
 * blocking critical-update dialog or a dismissible update notice. check starts a VersionLoader,
 * which asks AppVersionHolder for the latest version info, reads per-version timestamps from
 * PreferencesManager and decides whether a dialog is due. If one is due, it starts a
 * StoreVersionLoader, which fetches that version's details through BaseRequester and shows the
 * dialog in onPostExecute. The two loaders share only the activity, the version id and the
 * critical flag passed between them. Timestamps stored under keys made of a constant prefix plus
 * the version id carry the throttling state across runs.
 */
package ru.valvonex.client.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.zendevia.asyncmvp.core.PreferencesManager;
import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.model.value.AppVersionInfo;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.PackageUtils;
import ru.valvonex.framework.view.DialogBuilder;

public class CheckVersion {
    /**
     * Prefix of the key for the last time a non-critical notice was shown; the version id is
     * appended, so each new version starts its own timing.
     */
    public static final String KEY_TIME_SHOW_CHECK_VER = "key_time_show_check_ver_n";
    /**
     * Prefix of the key for the first time a version was seen; it is written with its default once
     * and then re-put unchanged, because the stored value is read back first.
     */
    public static final String KEY_TIME_SHOW_CHECK_VER_FIRST = "key_time_show_check_ver_first_n";

    /**
     * Intervals in milliseconds: 3 days, 7 days and 1 day (86400000 = 24 * 60 * 60 * 1000).
     */
    public static final long DAY_3 = 259200000L;
    public static final long DAY_7 = 604800000L;
    public static final long DAY = 86400000L;

    private CheckVersion() {
    }

    /**
     * Creates a new instance on every call; nothing is cached between checks.
     */
    public static synchronized CheckVersion getInstance() {
        return new CheckVersion();
    }

    /**
     * Returns at once; any dialog appears later, after both background stages finish.
     */
    public void check(final Activity activity) {
        new VersionLoader(activity).execute();
    }


    /**
     * Second stage: fetches the full info for a version already judged due and shows the matching
     * dialog.
     */
    private class StoreVersionLoader extends AsyncTask<Void, Void, Void> {
        final Activity activity;
        int version;
        boolean isCriticalUpdate;
        AppVersionInfo appVersionInfo;

        public StoreVersionLoader(final Activity activity, final int version, final boolean isCriticalUpdate) {
            super();
            this.activity = activity;
            this.version = version;
            this.isCriticalUpdate = isCriticalUpdate;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            // A non-positive version skips the request, so appVersionInfo stays null and no dialog
            // is shown.
            if (version > 0) {
                try {
                    final String deviceMake = BaseUtils.getDeviceModel();
                    String mUid = BaseUtils.getUid();
                    appVersionInfo = BaseRequester.getVersionInfo(version, deviceMake, mUid);
                } catch (Exception e) {
                    L.e(e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (appVersionInfo != null) {
                // The activity may have begun finishing while the request ran, and then no dialog
                // is shown.
                if (!activity.isFinishing()) {
                    if (isCriticalUpdate) {
                        showCriticalUpdateDialog(activity, appVersionInfo.description);
                    } else {
                        showUpdateInfoDialog(activity, appVersionInfo.version, appVersionInfo.publication_date, appVersionInfo.description);
                        // Only the non-critical path records the show time, so critical dialogs
                        // are never throttled; needUpdateInfoDialog reads this value on the next
                        // check of the same version.
                        PreferencesManager.getInst().put(KEY_TIME_SHOW_CHECK_VER + appVersionInfo.last_version_id, System.currentTimeMillis());
                    }
                }

            }
        }
    }

    /**
     * First stage: decides whether an update dialog is due and hands off to StoreVersionLoader.
     */
    public class VersionLoader extends AsyncTask<Integer, Void, Void> {
        final private Activity activity;
        /**
         * Set once a dialog is scheduled, so a repeated onInfo callback on the same loader cannot
         * start a second one.
         */
        private boolean dialogIsShow = false;
        private boolean isCriticalUpdate;

        public VersionLoader(final Activity activity) {
            super();
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(final Integer... arg0) {
            AppVersionHolder.getInfo(new AppVersionHolder.IAppVersionListener() {
                @Override
                public void onInfo(AppVersionInfo versionInfo) {
                    if (versionInfo == null || dialogIsShow) {
                        return;
                    }

                    try {
                        final int versionCode = versionInfo.last_version_id;
                        final long now = System.currentTimeMillis();


                        // A missing timestamp defaults to one millisecond more than a day ago, so
                        // a version never shown passes the one-day test immediately.
                        final long firstShowCheck = PreferencesManager.getInst()
                                .get(KEY_TIME_SHOW_CHECK_VER_FIRST + versionCode, now - DAY - 1);
                        final long lastShowCheck = PreferencesManager.getInst().get(KEY_TIME_SHOW_CHECK_VER + versionCode, now - DAY - 1);

                        // On the first run this stores the default, so the 7-day window counts
                        // from the first check of this version.
                        PreferencesManager.getInst().put(KEY_TIME_SHOW_CHECK_VER_FIRST + versionCode, firstShowCheck);
                        // isCriticalUpdate makes a network request, so it runs only for a newer
                        // version; otherwise the flag keeps its initial false.
                        if (isNewerVersion(versionCode)) {
                            isCriticalUpdate = isCriticalUpdate(versionInfo.last_version_id);
                        }

                        L.d("critical update: ", isCriticalUpdate);

                        // Written on every check, including false, so a true value from an earlier
                        // run is overwritten once no critical update applies.
                        PreferencesManager.getInst().put("force_update", isCriticalUpdate);

                        // Critical updates always go ahead; others must pass the throttle in
                        // needUpdateInfoDialog.
                        if (isCriticalUpdate || needUpdateInfoDialog(versionCode, now, firstShowCheck, lastShowCheck)) {
                            dialogIsShow = true;
                            new StoreVersionLoader(activity, versionCode, isCriticalUpdate).execute();
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
            });

            return null;
        }

        /**
         * -1 marks an unknown store version and never counts as newer.
         */
        private boolean isNewerVersion(final int marketVersion) {
            return marketVersion != -1 && marketVersion > BaseConstants.APP_INFO.getAppVersion();
        }

        /**
         * True for a newer version when it was first seen over 7 days ago and last shown over 3
         * days ago, or when it was last shown over 1 day ago. Example: first seen 10 days ago and
         * last shown 2 days ago fails the 3-day test but passes the 1-day test, so the notice
         * shows.
         */
        private boolean needUpdateInfoDialog(final int marketVersion, final long now, final long firstShowCheck, final long lastShowCheck) {
            return isNewerVersion(marketVersion)
                    && ((firstShowCheck < now - DAY_7 && lastShowCheck < now - DAY_3)
                    || lastShowCheck < now - DAY);
        }

        /**
         * Logs the error and returns null when the request throws.
         */
        private AppVersionInfo getAppVersionInfo(final int last_version_id) {
            AppVersionInfo versionInfo = null;
            final String deviceMake = BaseUtils.getDeviceModel();
            String mUid = BaseUtils.getUid();
            try {
                versionInfo = BaseRequester.getVersionInfo(last_version_id, deviceMake, mUid);
            } catch (Exception e) {
                L.e(e);
            }
            return versionInfo;
        }

        private boolean isCriticalUpdate(final int last_version_id) {
            final AppVersionInfo versionInfo = getAppVersionInfo(last_version_id);
            // A failed lookup counts as not critical.
            return versionInfo != null && versionInfo.critical_update;
        }
    }

    /**
     * The dialog cannot be cancelled and has one button, so the only way out is the store page;
     * the click also sends view message 1159 to the presenter.
     */
    private static void showCriticalUpdateDialog(final Activity activity, final String criticalUpdateText) {
        if (activity.isFinishing()) return;

        final DialogInterface.OnClickListener listener=new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                PackageUtils.openGooglePlayPage(activity);
                Presenter.getInst().sendViewMessage(1159);
            }
        };
        final DialogBuilder builder=new DialogBuilder(activity)
                .setCancelable(false)
                .setTitle(R.string.force_upd_main_title)
                .setMessage(activity.getString(R.string.force_upd_main_text) + "\n\n" + criticalUpdateText + "\n")
                .setPositiveButton(R.string.force_upd_button, listener);
        builder.build().show();
    }

    /**
     * The notice cannot be cancelled and offers update or skip. Skip only dismisses it; the caller
     * records the show time right after show(), whichever button is pressed.
     */
    private static void showUpdateInfoDialog(final Activity activity, final String version, final String publicationDate, final String updateText) {
        if (activity.isFinishing()) return;

        PackageManager packageManager = activity.getPackageManager();
        Drawable icon = null;
        // If the package lookup fails, the icon stays null and is passed to the builder as null.
        try {
            icon = packageManager.getApplicationIcon(packageManager.getApplicationInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            L.ee(e);
        }
        final DialogInterface.OnClickListener positiveButtonListener=new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
                PackageUtils.openGooglePlayPage(activity);
            }
        };
        final DialogInterface.OnClickListener negativeButtonListener=new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        };
        final DialogBuilder builder=new DialogBuilder(activity)
                .setCancelable(false)
                .setIcon(icon)
                .setTitle(R.string.update_notice)
                .setMessage(activity.getString(R.string.update_version) + "\n\n" + updateText + "\n")
                .setPositiveButton(R.string.update_ok, positiveButtonListener)
                .setNegativeButton(R.string.update_skip, negativeButtonListener);
        builder.build().show();
    }
}
