/*
 * Builds a version label from package info and a build timestamp fixed in the code, formatting the
 * date through DateUtils and the text through string resources; failures are logged and give null.
 */
package ru.valvonex.client.utils;


import ru.valvonex.client.R;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.text.DateFormat;
import java.util.Date;

import ru.valvonex.logging.L;
import ru.valvonex.utils.DateUtils;

public final class BuildConfigUtils {
    private static volatile long sCachedBuildDate = 0;

    private static String getBuildDateString() {
        String dateString = null;
        try {
            DateFormat dateFormat = DateUtils.getDateTimeFormat();
            // Zero means not yet set; concurrent callers may both store the same constant.
            if (sCachedBuildDate == 0) {
                // build timestamp
                sCachedBuildDate = 1524925019944L;
            }
            dateString = dateFormat.format(new Date(sCachedBuildDate));
        } catch (Exception e) {
            L.e(e);
        }
        return dateString;
    }

    /**
     * Flags 0 requests no optional fields; throws if the package name is unknown.
     */
    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static String getVersionNameAndCode(Context context) {
        String versionName = null;
        try {
            final PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appVersionName;
            // build flavor check
            if ("iconbit".equals("comigo")) {
                appVersionName = context.getString(R.string.string_7f12016c);
            } else {
                appVersionName = pi.versionName;
            }
            String buildDate = getBuildDateString();
            // With a null or empty date the two-argument resource holds only name and code;
            // otherwise the three-argument resource adds the formatted date.
            versionName = TextUtils.isEmpty(buildDate)
                    ? context.getString(R.string.string_7f12005f, appVersionName, String.valueOf(pi.versionCode))
                    : context.getString(R.string.string_7f120060, appVersionName, String.valueOf(pi.versionCode), buildDate);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package leaves versionName null.
            L.e(e);
        }
        return versionName;
    }
}
