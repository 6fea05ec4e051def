/*
 * Mobile (non-TV) main activity. On create it marks the UI as non-TV, sets up push notifications
 * and counts launches until the delivery-menu flag is set. It routes full-screen banner messages
 * to the purchaser. It also tracks the time of the last touch so the promo pager can decide when
 * to auto-scroll: a press blocks scrolling, and release, cancel or a pager touch restarts a 5000
 * ms wait.
 */
package ru.valvonex.client.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;

import ru.valvonex.client.app.PushNotificationService;
import ru.valvonex.client.view.widget.PromoPager;
import ru.valvonex.framework.gcm.GcmHelper;
import ru.valvonex.framework.model.PreferencesManager;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.L;

public abstract class BaseMobileMainActivity extends BaseMainActivity implements PromoPager.OnTouchListener {
    private long mLastTouch = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs, so base setup that reads the flag already sees the
        // mobile value.
        BaseConstants.sUsingAndroidTvUiNow = false;
        super.onCreate(savedInstanceState);
        initNotifications();

        // The counter grows by one on each onCreate only while the shown flag is false; for
        // example, a stored 2 becomes 3.
        if (!PreferencesManager.getInst().get("PREF_SHOW_FEATURE_DELIVERY_MENU", false)) {
            final int showOfMenu = PreferencesManager.getInst().get("PREF_FEATURE_DELIVERY_MENU_COUNT", 0);
            PreferencesManager.getInst().put("PREF_FEATURE_DELIVERY_MENU_COUNT", showOfMenu + 1);
        }
    }

    private void initNotifications() {
        if (GcmHelper.isGcmSupported()) {
            final Context context = getApplicationContext();

            String regid = GcmHelper.getToken();
            // Registration is requested only when the stored token is null or empty.
            if (TextUtils.isEmpty(regid)) {
                GcmHelper.register(context, "YOUR_GCM_SENDER_ID");
            }

            // Runs on every create when GCM is supported, whether or not a registration was
            // started.
            PushNotificationService.handlePendingNotifications(context);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        L.dTag("WatchWidget", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean res = true;
        switch (msg.what) {
            // For 1126 the message itself carries the app version in arg1 and the VersionInfo in
            // obj.
            case 1126:
                mPurchaser.showFullScreenBanner(msg.arg1, (VersionInfo) msg.obj);
                break;
            // For 1128 and 1129 the version info is fetched first, and the banner is shown from
            // the callback.
            case 1128:
            case 1129:
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(final int appVersion, @NonNull final VersionInfo versionInfo) {
                        mPurchaser.showFullScreenBanner(appVersion, versionInfo);
                    }
                });
                break;
            // Message codes not handled here go to the base activity, and its result is returned.
            default:
                res = super.handleMessage(msg);
                break;
        }
        return res;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Long.MAX_VALUE is never at or below now minus 5000, so the promo does not scroll
                // while a finger is down.
                mLastTouch = Long.MAX_VALUE;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastTouch = System.currentTimeMillis();
                break;
        }
        boolean res = false;
        // If dispatch throws, the exception is dropped and the event is reported as not handled.
        try {
            res = super.dispatchTouchEvent(ev);
        } catch (Exception ex) {}
        return res;
    }

    public boolean isTimeToScrollPromo() {
        // Example: last touch at 10000 ms and now 15000 gives 10000 ≤ 10000, so it returns true.
        // The initial 0 allows scrolling before any touch.
        return mLastTouch <= System.currentTimeMillis() - 5000;
    }

    @Override
    public void onTouch() {
        // A touch on the promo pager restarts the 5000 ms wait.
        mLastTouch = System.currentTimeMillis();
    }
}
