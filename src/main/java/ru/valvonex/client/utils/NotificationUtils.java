/*
 * Builds and posts the app's single push notification from RemoteViews layouts, and records send
 * and click events for it. showNotification may fetch a poster asynchronously, then
 * showNotificationWithPoster fills a small layout and, unless the device is in the disabled list,
 * a big layout through the apply helpers, adds up to two action buttons, and hands both to the
 * private showNotification, which posts under id 16. Every tap target is a PendingIntent to
 * MainActivity built from extras made by createExtras plus the pressed control's action, each with
 * a fresh request code from sRequestCode. trackNotificationClick later reads the from_push and
 * pressed_button extras that these intents carry.
 */
package ru.valvonex.client.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Collection;

import ru.valvonex.client.activity.MainActivity;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.gcm.GcmMessageListenerService;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.mapping.Serializer;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.groot.notification.NotificationsClickGrootData;
import ru.valvonex.models.groot.notification.NotificationsSendGrootData;
import ru.valvonex.tools.imagefetcher.BaseCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class NotificationUtils {
    /**
     * Brand and board pairs, compared ignoring case, for which the big custom layout is skipped;
     * an entry matches only when both the brand and the board match.
     */
    private static final Collection<Pair<String, String>> DEVICES_WITH_CUSTOM_NOTIFICATION_DISABLED = new ArrayList<Pair<String, String>>() {
        //Пока пусто
    };

    /**
     * Layout selection and getContentSubtext switch on these values; RICH and any value not listed
     * take the default branches.
     */
    public static final class Type {
        public static final int RICH                  = 1;
        public static final int CONTINUE_WATCH        = 2;
        public static final int DOWNLOAD_PROGRESS     = 3;
        public static final int DOWNLOAD_COMPLETE     = 4;
    }

    /**
     * Returns true as soon as Build.BRAND and Build.BOARD both equal one pair; the isEmpty check
     * only skips the loop and does not change the result.
     */
    private static boolean isCustomNotificationDisabled() {
        if (!DEVICES_WITH_CUSTOM_NOTIFICATION_DISABLED.isEmpty()) {
            for (Pair<String, String> brandAndBoard : DEVICES_WITH_CUSTOM_NOTIFICATION_DISABLED) {
                if (Build.BRAND.equalsIgnoreCase(brandAndBoard.first)
                        && Build.BOARD.equalsIgnoreCase(brandAndBoard.second)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When imageUrl is non-empty, the notification is posted later from the ImageFetcher callback
     * with whatever bitmap that callback delivers, so this method returns before anything is
     * shown; otherwise it is posted at once with no poster. Summary is always passed as null on
     * this path. control drives a tap on the notification body, and controls become the buttons.
     */
    public static void showNotification(final Context context,
                                        final int messageTypeId, final int type,
                                        final String imageUrl, final CharSequence title, final CharSequence description, final CharSequence subtext,
                                        final Bundle bundleExtra, final Control control, final Control... controls) {
        if (!TextUtils.isEmpty(imageUrl)) {
            final ImageFetcher fetcher = ImageFetcher.getInstance();
            BaseCallback fetcherCallback = new BaseCallback() {
                @Override
                public void onImageLoadingEnded(final Bitmap image, final String url, boolean multiple) {
                    showNotificationWithPoster(context, messageTypeId, type, image, title, null, description, subtext, bundleExtra, control, controls);
                }
            };
            fetcher.loadImage(imageUrl, fetcherCallback);
        } else {
            showNotificationWithPoster(context, messageTypeId, type, null, title, null, description, subtext, bundleExtra, control, controls);
        }
    }

    /**
     * Fills both layouts with the same texts and poster, but only the big one gets buttons.
     * bundleExtra and control feed the body's intent, so they carry the same requirements as
     * createPendingIntent.
     */
    static void showNotificationWithPoster(final Context context,
                                           final int messageTypeId, final int type,
                                           final Bitmap poster, final CharSequence title, final CharSequence summary,
                                           final CharSequence description, final CharSequence subtext,
                                           final Bundle bundleExtra, final Control control, final Control... controls) {
        final String packageName = context.getPackageName();

        //Формируем обычное пуш уведомление
        final RemoteViews mContentView = new RemoteViews(packageName, getNotificationLayout(type));
        applyTitle(title, mContentView);
        applySummary(summary, mContentView);
        applyPoster(poster, mContentView);
        applyDescription(description, mContentView);
        applySubtext(subtext, mContentView);

        //Общий интент на переход из пуш уведомления
        final PendingIntent mContentIntent = createPendingIntent(context, bundleExtra, control);

        //Формируем расширенное пуш уведомление
        final RemoteViews mBigContentView;
        //Для устройств из списка используем обычное пуш уведомление без кастомного дизайна
        if (!isCustomNotificationDisabled()) {
            mBigContentView = new RemoteViews(packageName, getNotificationLayoutBig(type));
            applyTitle(title, mBigContentView);
            applySummary(summary, mBigContentView);
            applyPoster(poster, mBigContentView);
            applyDescription(description, mBigContentView);
            applySubtext(subtext, mBigContentView);
            applyControls(context, bundleExtra, mBigContentView, controls);
        } else {
            // A null big view is passed on to setCustomBigContentView, which leaves only the small
            // layout.
            mBigContentView = null;
        }

        // title and description also fill the builder's standard text fields, alongside the custom
        // views.
        showNotification(context, messageTypeId, mContentView, mBigContentView, mContentIntent, title, description);
    }

    /**
     * Opens the system's notification settings of this app (the push landing's enable button), as
     * IntentStarterImpl.openNotificationsSettings does.
     */
    public static void openNotificationsSettings(final Context context) {
        final Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // An activity can start the settings screen in its own task, but an application or service
        // context needs NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A device without a handler for this settings screen throws ActivityNotFoundException; it
        // is caught here and passed to Assert.fail instead of reaching the caller.
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Assert.fail(e);
        }
    }

    /**
     * Only DOWNLOAD_PROGRESS gets the download layout. CONTINUE_WATCH, DOWNLOAD_COMPLETE, RICH and
     * any other value get the action layout; for example, type 1 returns
     * notification_action_small.
     */
    public static int getNotificationLayout(int type) {
        switch (type) {
            case Type.CONTINUE_WATCH:
            case Type.DOWNLOAD_COMPLETE:
                return R.layout.notification_action_small;
            case Type.DOWNLOAD_PROGRESS:
                return R.layout.notification_download_small;
        }
        return R.layout.notification_action_small;
    }

    /**
     * Mirrors getNotificationLayout for the expanded view, so for any type the small and big
     * layouts come from the same family, and again only DOWNLOAD_PROGRESS picks the download one.
     */
    public static int getNotificationLayoutBig(int type) {
        switch (type) {
            case Type.CONTINUE_WATCH:
            case Type.DOWNLOAD_COMPLETE:
                return R.layout.notification_action_big;
            case Type.DOWNLOAD_PROGRESS:
                return R.layout.notification_download_big;
        }
        return R.layout.notification_action_big;
    }

    /**
     * An empty or null title hides the view with INVISIBLE, which keeps its space so neighbouring
     * views do not shift.
     */
    public static void applyTitle(final CharSequence title, final RemoteViews remoteViews) {
        if (!TextUtils.isEmpty(title)) {
            remoteViews.setTextViewText(R.id.notification_title, title);
            remoteViews.setViewVisibility(R.id.notification_title, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.notification_title, View.INVISIBLE);
        }
    }

    /**
     * Follows the same rule as applyTitle; the public showNotification always passes a null
     * summary, so there the summary view is always hidden.
     */
    public static void applySummary(final CharSequence summary, final RemoteViews remoteViews) {
        if (!TextUtils.isEmpty(summary)) {
            remoteViews.setTextViewText(R.id.notification_summary, summary);
            remoteViews.setViewVisibility(R.id.notification_summary, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.notification_summary, View.INVISIBLE);
        }
    }

    /**
     * Unlike the other text helpers, an empty description uses GONE, so its space collapses as
     * well.
     */
    public static void applyDescription(final CharSequence description, final RemoteViews remoteViews) {
        if (!TextUtils.isEmpty(description)) {
            remoteViews.setTextViewText(R.id.notification_description, description);
            remoteViews.setViewVisibility(R.id.notification_description, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.notification_description, View.GONE);
        }
    }

    /**
     * An empty subtext is hidden with INVISIBLE and keeps its space, as the title and summary do.
     */
    public static void applySubtext(final CharSequence subtext, final RemoteViews remoteViews) {
        if (!TextUtils.isEmpty(subtext)) {
            remoteViews.setTextViewText(R.id.notification_subtext, subtext);
            remoteViews.setViewVisibility(R.id.notification_subtext, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.notification_subtext, View.INVISIBLE);
        }
    }

    /**
     * A null poster, for example when no imageUrl was given or the fetcher delivered none, hides
     * the image but keeps its space.
     */
    public static void applyPoster(final Bitmap poster, final RemoteViews remoteViews) {
        if (poster != null) {
            remoteViews.setImageViewBitmap(R.id.notification_image, poster);
            remoteViews.setViewVisibility(R.id.notification_image, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.notification_image, View.INVISIBLE);
        }
    }

    /**
     * The maximum is fixed at 100, so progress counts out of 100: a value of 40 fills 40 percent
     * of the bar. With indeterminate set to true, the value is ignored and the bar animates.
     */
    public static void applyProgress(final int progress, final boolean indeterminate, final RemoteViews remoteViews) {
        remoteViews.setProgressBar(R.id.notification_progress, 100, progress, indeterminate);
    }

    /**
     * Shows the button row only when controls has at least one entry. Only controls[0] and
     * controls[1] are used, and any later entries are ignored. With a single control, the second
     * button is hidden with GONE.
     */
    private static void applyControls(final Context context, final Bundle bundleExtra, final RemoteViews mBigContentView, final Control... controls) {
        final boolean notEmpty = !ArrayUtils.isEmpty(controls);
        mBigContentView.setViewVisibility(R.id.notification_actions, notEmpty ? View.VISIBLE : View.GONE);
        if (notEmpty) {
            final Control control1 = controls[0];
            applyControl(R.id.notification_action_1, context, bundleExtra, control1, mBigContentView);
            if (controls.length > 1) {
                final Control control2 = controls[1];
                applyControl(R.id.notification_action_2, context, bundleExtra, control2, mBigContentView);
            } else {
                //Вторая кнопка не нужна - скрываем её
                mBigContentView.setViewVisibility(R.id.notification_action_2, View.GONE);
            }
        }
    }

    /**
     * A null control, or one without an action, hides this button with GONE instead of building an
     * intent, because createPendingIntent needs control.action.
     */
    private static void applyControl(final int actionId, final Context context, final Bundle bundleExtra, final Control control, final RemoteViews mBigContentView) {
        if (control != null && control.action != null) {
            final PendingIntent pendingIntent = createPendingIntent(context, bundleExtra, control);
            applyControl(actionId, control.caption, pendingIntent, mBigContentView);
            applyControlIcon(actionId, control, mBigContentView);
        } else {
            mBigContentView.setViewVisibility(actionId, View.GONE);
        }
    }

    /**
     * Makes the button visible, sends its click to pendingIntent and sets the caption as the
     * view's own text, so actionId must name a TextView-based view.
     */
    public static void applyControl(final int actionId, final CharSequence caption, final PendingIntent pendingIntent, final RemoteViews mBigContentView) {
        mBigContentView.setViewVisibility(actionId, View.VISIBLE);
        mBigContentView.setOnClickPendingIntent(actionId, pendingIntent);
        mBigContentView.setTextViewText(actionId, caption);
    }

    /**
     * Puts the icon in the left compound-drawable slot; when getIconForAction returns 0, the
     * button has no drawable.
     */
    private static void applyControlIcon(final int actionId, final Control control, final RemoteViews mBigContentView) {
        final int icon = getIconForAction(control.action, control.action_params);
        mBigContentView.setTextViewCompoundDrawables(actionId, icon, 0, 0, 0);
    }

    /**
     * Removes the notification that the private showNotification posts, since that method always
     * uses id 16.
     */
    public static void cancelPushNotification(final Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(16);
    }

    /**
     * Cancels id 32, which is a different id from the one that showNotification posts under.
     */
    public static void cancelNotification(final Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(32);
    }

    /**
     * Each intent takes the next request code, so no two PendingIntents match, even with the same
     * action string. NEW_TASK is needed to start an activity from outside an activity context.
     */
    public static PendingIntent createMainActivityIntent(final Context context, final Bundle bundle, final String tag) {
        final Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setAction(tag);
        notificationIntent.putExtras(bundle);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, sRequestCode.getAndIncrement(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    // Each PendingIntent takes the next request code, starting at 35.
    private static final java.util.concurrent.atomic.AtomicInteger sRequestCode = new java.util.concurrent.atomic.AtomicInteger(35);

    private static PendingIntent createMainActivityIntent(final Context context, final Bundle bundle) {
        // The millisecond timestamp and the request code keep the PendingIntents from matching
        // and overwriting one another.
        final String requestTag = String.valueOf(System.currentTimeMillis());
        return createMainActivityIntent(context, bundle, requestTag);
    }

    /**
     * Requires non-null extras and control, a non-null control.action, and an "args" bundle inside
     * extras; otherwise getBundle returns null and copying it throws. Writes "pressed_button" into
     * the caller's bundle before copying it.
     */
    private static PendingIntent createPendingIntent(final Context context, final Bundle extras, final Control control) {
        Assert.assertNotNull(extras);
        Assert.assertNotNull(control);

        extras.putString("pressed_button", control.caption);
        final Bundle cloneExtras = new Bundle(extras);

        //Дописываем действие кнопки во вложенные аргументы копии
        final Bundle argsBundle = new Bundle(cloneExtras.getBundle("args"));
        argsBundle.putString("key_action", control.action.Token);

        // action_params is serialized to bytes only when present; without params the args bundle
        // has no such key.
        if (control.action_params != null) {
            argsBundle.putByteArray("action_params", Serializer.toBytes(ActionParams.class, control.action_params));
        }
        cloneExtras.putBundle("args", argsBundle);

        return NotificationUtils.createMainActivityIntent(context, cloneExtras);
    }

    /**
     * Starts from an empty bundle with no content, so only the page extras, from_push and the
     * campaign extras are set.
     */
    public static Bundle createExtras(final String campaignId) {
        return createExtras(new Bundle(), null, campaignId);
    }

    /**
     * Writes into the given bundle, passes it through Navigator.preparePageExtras, then marks the
     * result with from_push, the flag that trackNotificationClick requires, and adds the campaign
     * extras. Content, when given, is stored as its runtime class name together with bytes
     * serialized for that class.
     */
    public static Bundle createExtras(final Bundle bundle, final IContent content, String campaignId) {
        Assert.assertNotNull(bundle);
        if (content != null) {
            bundle.putString("key_content_class", content.getClass().getName());
            bundle.putByteArray("key_content_info", Serializer.toBytes(content.getClass(), content));
        }
        final Bundle preparePageExtras = Navigator.preparePageExtras(5, bundle);
        preparePageExtras.putBoolean("from_push", true);
        GcmMessageListenerService.addCampaignExtras(preparePageExtras, campaignId);
        return preparePageExtras;
    }

    /**
     * content is dereferenced only for CONTINUE_WATCH, so it may be null for other types. The
     * checks run movie, then serial, then cartoon, so content that matches several checks gets the
     * first match. Both download types share one string, and RICH or unknown types get the message
     * string.
     */
    public static String getContentSubtext(Resources resources, int type, IContent content) {
        switch (type) {
            case NotificationUtils.Type.CONTINUE_WATCH:
                if (content.isMovie()) {
                    return resources.getString(R.string.notification_subtext_content_movies);
                } else if (content.isSerial()) {
                    return resources.getString(R.string.notification_subtext_content_series);
                } else if (content.isCartoon()) {
                    return resources.getString(R.string.notification_subtext_content_cartoons);
                } else {
                    return resources.getString(R.string.notification_subtext_content);
                }
            case NotificationUtils.Type.DOWNLOAD_PROGRESS:
            case NotificationUtils.Type.DOWNLOAD_COMPLETE:
                return resources.getString(R.string.notification_subtext_download);
        }
        return resources.getString(R.string.notification_subtext_message);
    }

    /**
     * Простое уведомление почти в любой ситуации.
     *
     * @param context        контекст.
     * @param mContentView   разметка уведомления.
     * @param mBigContentView расширенная разметка уведомления.
     * @param mContentIntent  интент на переход из уведомления.
     */
    private static void showNotification(final Context context, final int messageTypeId, final RemoteViews mContentView, final RemoteViews mBigContentView,
                                         final PendingIntent mContentIntent, CharSequence title, CharSequence description) {
        // The channel is registered before the builder is made, because the builder refers to
        // channelId.
        int importance = 1;
        final String channelId = "notification_push_channel_x";
        NotificationChannelUtils.getOrCreateChannelId(context, channelId, "\u041f\u0443\u0448-\u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f", importance, null);
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
            // обязательные поля
            .setContentTitle(title) // заголовок уведомления
            .setContentText(description) // текст уведомления
            .setSmallIcon(R.drawable.ic_notification_status_bar); // иконка уведомления
        // The body tap opens the intent built from the primary control, and setAutoCancel below
        // removes the notification once it is tapped.
        notificationBuilder.setContentIntent(mContentIntent);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationBuilder.setCustomBigContentView(mBigContentView);
        notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        notificationBuilder.setCategory(Notification.CATEGORY_STATUS);
        notificationBuilder.setShowWhen(true);
        final NotificationCompat.Builder builder = notificationBuilder.setAutoCancel(true);
        // The small layout becomes the collapsed view, and the big layout set above, if any, is
        // shown when the notification is expanded.
        builder.setContent(mContentView);
        final Notification notification = builder.build();
        // Every post uses id 16, so a new push replaces the previous one. The send is tracked only
        // after notify returns, and any throwable from notify or from tracking is printed and
        // swallowed, so callers never see a failure.
        try {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(16 /* ID of notification */, notification);
            trackNotificationSend(messageTypeId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning 0 means no icon. For the three open actions, the params decide in priority order:
     * trailer, then buy or purchase_options, then rate, and otherwise the movie icon. For example,
     * trailer and buy both true give the trailer icon, and null params give the movie icon.
     */
    private static int getIconForAction(final Action action, final ActionParams actionParams) {
        if (action == null) return 0;
        switch (action) {
            case MOVIE_OPEN:
            case COLLECTION_OPEN:
            case COMPILATION_OPEN:
                if (actionParams == null) return R.drawable.ic_notification_action_movie;
                else {
                    if (actionParams.trailer) return R.drawable.ic_notification_action_trailer;
                    else if (actionParams.buy || actionParams.purchase_options) return R.drawable.ic_notification_action_pay;
                    else if (actionParams.rate) return R.drawable.ic_notification_action_favorite;
                    return R.drawable.ic_notification_action_movie;
                }
            case MOVIE_FAVOURITE:
            case COMPILATION_FAVOURITE:
                return R.drawable.ic_notification_action_favorite;
            case USER_BALANCE:
                return R.drawable.ic_notification_action_balance;
            case USER_CERTIFICATE:
                return R.drawable.ic_notification_action_certificate;
            case USER_OPEN:
            case USER_PROFILE:
                return R.drawable.ic_notification_action_user;
            case USER_SUBSCRIPTION:
                return R.drawable.ic_notification_action_pay;
            case INDEX:
                return R.drawable.ic_notification_action_index;
            case HELP_REPORT:
                return R.drawable.ic_notification_action_report;
            case HELP:
                return R.drawable.ic_notification_action_help;
            default:
                return 0;
        }
    }

    /**
     * Reports the system-level notification switch for this app through NotificationManagerCompat.
     */
    public static boolean isPushAllowed(final Context context) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Tracks only bundles marked from_push, the flag that createExtras sets; a null bundle or an
     * unmarked one records nothing.
     */
    public static void trackNotificationClick(Bundle bundle) {
        if (bundle != null && bundle.getBoolean("from_push")) {
            NotificationsClickGrootData notificationsClickGrootData;
            // An explicit message_type wins. Otherwise the first true flag, checked in the order
            // continue-watch, download-complete, download-progress, picks 57, 56 or 58, and with
            // none of them the value is 0. For example, a bundle with only from_download_progress
            // set to true gives 58.
            int messageType = bundle.containsKey("message_type")
                    ? bundle.getInt("message_type")
                    : bundle.getBoolean("from_continue_watch", false)
                    ? 57 // continue watch
                    : bundle.getBoolean("from_download_complete", false)
                    ? 56 // download complete
                    : bundle.getBoolean("from_download_progress", false)
                    ? 58 // download progress
                    : 0;
            // This is the caption that createPendingIntent wrote; it is null when the bundle lacks
            // the key.
            String pressedButton = bundle.getString("pressed_button");
            String deliveryId = bundle.getString("delivery_id") ;
            notificationsClickGrootData = new NotificationsClickGrootData(messageType, deliveryId, pressedButton, AppConfiguration.getActualAppVersion(), AppConfiguration.getActualOrBaseSubsite());
            GrootHelper.trackGroot(notificationsClickGrootData);
        }
    }

    /**
     * Called by the private showNotification after a successful notify, with the messageTypeId
     * that was passed down from showNotification.
     */
    public static void trackNotificationSend(int messageType) {
        NotificationsSendGrootData notificationsSendGrootData;
        notificationsSendGrootData = new NotificationsSendGrootData(messageType, AppConfiguration.getActualAppVersion(), AppConfiguration.getActualOrBaseSubsite());
        GrootHelper.trackGroot(notificationsSendGrootData);
    }

}
