/*
 * Handles two C2DM broadcasts. A registration result has its token saved and the presenter
 * notified. An incoming push message becomes a status-bar notification that opens MainActivity. A
 * push carries its type and content id as strings; types 0 to 3 are accepted, type 3 is a plain
 * message without a content id, and any unparsable or out-of-range value drops the message. The
 * notification intent packs a ShortContentInfo, the message text and display flags into a bundle,
 * and copies tracking extras from the push.
 */
package ru.valvonex.client.c2dm;

import static ru.valvonex.client.c2dm.Constants.ACTION_RECEIVE_MESSAGE;
import static ru.valvonex.client.c2dm.Constants.ACTION_REGISTRATION;
import static ru.valvonex.client.c2dm.Constants.KEY_C2DM_TOKEN;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zendevia.asyncmvp.core.PreferencesManager;
import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.view.MainActivity;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class C2DMReceiver extends BroadcastReceiver {

    /**
     * Boolean extra set to true on each notification intent built here.
     */
    public static final String FROM_PUSH_NOTIFICATION = "from_push";
    private static final String DELIVERY_ID = "delivery_id";
    /**
     * Campaign extra, copied from the push extras into the activity intent unchanged.
     */
    private static final String G_CAMPAIGN = "n";
    private static final String REGISTRATION_ID = "registration_id";
    private static final String ERROR = "error";
    private static final String MESSAGE = "message";
    private static final String ID = "id";
    private static final String TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String cmd = intent.getAction();
        if (ACTION_REGISTRATION.equals(cmd)) {
            String registrationId = intent
                    .getStringExtra(REGISTRATION_ID);
            String error = intent.getStringExtra(ERROR);

            // The token is saved only when no error came back and the id is non-empty, so a failed
            // registration leaves any earlier token in place.
            if (TextUtils.isEmpty(error) && !TextUtils.isEmpty(registrationId)) {
                PreferencesManager.getInst().put(KEY_C2DM_TOKEN, registrationId);

                // The presenter's views are told only after the token is stored.
                Presenter.getInst().sendViewMessage(6304);
            }
        } else if (ACTION_RECEIVE_MESSAGE.equals(cmd)) {
            Bundle extras = intent.getExtras();
            String message = extras.getString(MESSAGE);
            String typeString = extras.getString(TYPE);
            String idString = extras.getString(ID);

            L.ee(">>Notification type:" + typeString);
            L.ee(">>Notification id:" + idString);

            int id = 0;
            int type;
            try {
                type = Integer.valueOf(typeString);

                // For type 3 the id is not parsed and stays 0; any other type needs a numeric id.
                // For example, type "1" with id "7029" gives 7029, while a missing id makes
                // Integer.valueOf throw NumberFormatException and the message is dropped.
                if (type != 3) {
                    id = Integer.valueOf(idString);
                }

                // The switch only filters: any type outside 0 to 3 returns without a notification.
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        break;
                    default:
                        return;
                }
            } catch (NumberFormatException nfe) {
                return;
            }

            // Same preference key and default as C2DMHelper.isPushEnabled.
            boolean showNotification = PreferencesManager.getInst().get("PUSH_ENABLED", true);
            if (showNotification) {
                showNotification(id, type, message, context, extras);
            }
        }
    }

    /**
     * Test new push message notification show
     *
     * @param context Context
     */
    public static void showTestNotification(Context context) {
        // The test path uses a fixed content id and type 1, and passes no push extras.
        showNotification(7029, 1, "Very good film", context);
    }

    /**
     * Method for show notification
     *
     * @param contentId    - film id
     * @param type         - notification type
     * @param messageText  - notification text
     * @param context      - app context
     */
    public static void showNotification(int contentId, int type, String messageText, Context context) {
        showNotification(contentId, type, messageText, context, null);
    }

    public static void showNotification(int contentId, int type, String messageText, Context context, Bundle args) {
        Bundle contentInfoBundle = new Bundle();

        ShortContentInfo item = new ShortContentInfo();
        item.id = contentId;
        // Type 2 marks the content as not a video, and every other type marks it as a video.
        item.isVideo = type != 2;
        item.needreload = true;
        contentInfoBundle.putParcelable("short_content_info", item);

        Bundle bundle = new Bundle();
        bundle.putBundle("key_bundle", contentInfoBundle);
        // key_message is set only for the plain-message type 3.
        if (type == 3) {
            bundle.putBoolean("key_message", true);
        }
        bundle.putString("key_message_text", messageText);
        bundle.putInt("key_fragment", 2);
        bundle.putBoolean(FROM_PUSH_NOTIFICATION, true);

        // args is null on the test path; otherwise only the delivery id and campaign extras are
        // copied, and only when they are present.
        if (args != null) {
            String id = args.getString(DELIVERY_ID);
            if (id != null) {
                bundle.putString(DELIVERY_ID, id);
            }
            id = args.getString(G_CAMPAIGN);
            if (id != null) {
                bundle.putString(G_CAMPAIGN, id);
            }
        }

        Intent statusBIntent = new Intent(context, MainActivity.class);
        statusBIntent.putExtras(bundle);
        // NEW_TASK is needed because the activity is started from a non-activity context.
        statusBIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Every push uses the id NOTIFICATION_PUSH, so a new push replaces a push notification
        // that is still shown.
        NotificationUtils.showStatusBarNotification(context, statusBIntent, "streaming.example", messageText, NotificationUtils.NOTIFICATION_PUSH);
    }
}
