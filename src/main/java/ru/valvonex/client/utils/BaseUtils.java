/*
 * Static helpers for views and resources: a close toast whose text carries an inline back icon,
 * pluralized minute and second labels, and device and screen checks that delegate to DeviceUtils
 * and ScreenUtils. A further helper looks up the installed Google Play services version. The
 * no-argument helpers read resources through the application context from EventBus.getInst(), so
 * that singleton must already hold a context when they are called.
 */
package ru.valvonex.client.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.BoolRes;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import ru.valvonex.client.appivi.R;
import ru.valvonex.logging.L;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.view.CenterImageSpan;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ScreenUtils;

@SuppressWarnings({"deprecation", "unused"})
public class BaseUtils {
    public static View createCloseToastView(Activity activity) {
        final View toast = activity.getLayoutInflater().inflate(R.layout.toast_close, null, false);
        final TextView text = toast.findViewById(R.id.text);
        // The close-toast string and the "<-" marker go to CenterImageSpan together with the back
        // icon drawable, and the resulting text is set on the toast's text view.
        text.setText(new CenterImageSpan(activity, R.drawable.icon_back)
                .apply(activity.getResources().getString(R.string.toast_text_close), "<-"));
        return toast;
    }

    public static String getDeclinatedMinutesText(Resources resources, int minutes) {
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516C81C130009", resources);
        // Zero or negative counts give an empty string. Otherwise the plural pattern picked for
        // the count is formatted with that same count: for 5, the pattern chosen for 5 is filled
        // with 5, while 0 or -3 give "". The pattern must therefore hold one integer placeholder.
        return minutes > 0 ? String.format(resources.getQuantityString(R.plurals.minutes, minutes), minutes) : "";
    }

    public static String getSecondsText(Resources resources, int seconds) {
        // Uses the same zero-or-negative rule as the minutes text, but passes the count straight
        // to getQuantityString as the format argument, so no separate String.format call is
        // needed.
        return seconds > 0 ? resources.getQuantityString(R.plurals.seconds, seconds, seconds) : "";
    }

    /**
     * @deprecated Use {@link DeviceUtils#isLand(Context)} instead of this
     */
    @Deprecated
    public static boolean isLand() {
        return DeviceUtils.isLand(EventBus.getInst().getApplicationContext());
    }

    /**
     * @deprecated Use {@link DeviceUtils#isTablet(Context)} instead of this
     */
    @Deprecated
    public static boolean isTablet() {
        return DeviceUtils.isTablet(EventBus.getInst().getApplicationContext());
    }

    /**
     * @deprecated Use {@link ScreenUtils#isTabletScreen(Context)} instead of this
     */
    @Deprecated
    public static boolean isTabletScreen(Context context) {
        return ScreenUtils.isTabletScreen(context);
    }

    /**
     * @deprecated Use {@link ScreenUtils#isTabletScreen(Resources)} instead of this
     */
    @Deprecated
    public static boolean isTabletScreen(Resources resources) {
        return ScreenUtils.isTabletScreen(resources);
    }

    public static boolean getBoolean(@BoolRes int reference) {
        return EventBus.getInst().getApplicationContext().getResources().getBoolean(reference);
    }

    @TargetApi(16)
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    // SERVICE_VERSION_UPDATE_REQUIRED counts as available along with SUCCESS. Any other status, or
    // any exception from the check (logged through L.e), yields false.
    private static boolean isGooglePlayServicesAvailable(Context context) {
        int googlePlayServicesAvailable;
        try {
            googlePlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        } catch (Exception e) {
            L.e(e);
            return false;
        }
        if ((googlePlayServicesAvailable == ConnectionResult.SUCCESS)
                || (googlePlayServicesAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)) {
            return true;
        }
        return false;
    }

    @Nullable
    public static String getGooglePlayServicesVersion(Context context) {
        if (isGooglePlayServicesAvailable(context)) {
            try {
                // Looks up the Google Play services package. A missing package
                // (NameNotFoundException) and a null PackageInfo both make the method return null.
                final PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                if (info == null) {
                    return null;
                }
                // String.valueOf turns a null versionName into the text "null" rather than
                // returning null.
                return String.valueOf(info.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        } else {
            return null;
        }
    }
}
