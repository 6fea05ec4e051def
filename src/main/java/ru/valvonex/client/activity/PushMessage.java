package ru.valvonex.client.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.models.Control;
import ru.valvonex.utils.ThreadUtils;

/**
 * The developer push that the phone developer screen composes (inflated from push_notification,
 * never attached): shown as the app shows a received push, through its push notifications
 * controller, with the click action, the two buttons, the title, the text, the ticker text as its
 * sub-text and the large image.
 */
public final class PushMessage extends View {

    private Control mNotification1;
    private Control mNotification2;
    private Control mClickIntent;
    private Uri mLargeIcon;
    private String mTitle;
    private String mText;
    private String mTickerText;
    /** Seconds before the push is shown. */
    private int mDelay;
    private boolean mIsCinemaModeFeed;
    private boolean mGroup;

    public PushMessage(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNotification1(final Control notification1) {
        mNotification1 = notification1;
    }

    public void setNotification2(final Control notification2) {
        mNotification2 = notification2;
    }

    public void setClickIntent(final Control clickIntent) {
        mClickIntent = clickIntent;
    }

    public void setLargeIcon(final Uri largeIcon) {
        mLargeIcon = largeIcon;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public void setText(final String text) {
        mText = text;
    }

    public void setTickerText(final String tickerText) {
        mTickerText = tickerText;
    }

    public void setDelay(final int delay) {
        mDelay = delay;
    }

    public void setIsCinemaModeFeed(final boolean isCinemaModeFeed) {
        mIsCinemaModeFeed = isCinemaModeFeed;
    }

    public void setGroup(final boolean group) {
        mGroup = group;
    }

    /**
     * Shows the push; delayed: after its delay in seconds, else at once.
     */
    public void showAction(final boolean delayed, final Activity activity) {
        final Context context = activity.getApplicationContext();
        final String image = mLargeIcon == null ? null : mLargeIcon.toString();
        final Runnable show = () -> AppComponentHolder.getInstance().getPushNotificationsControllerModule()
                .providePushNotificationsController()
                .showNotification(context, image, mTitle, mText, mTickerText, new Bundle(), mClickIntent,
                        new Control[]{mNotification1, mNotification2});
        ThreadUtils.getMainThreadHandler().postDelayed(show, delayed ? Math.max(mDelay, 0) * 1000L : 0L);
    }
}
