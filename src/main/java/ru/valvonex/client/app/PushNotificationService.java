/*
 * Receives push payloads as intent extras, queued through enqueueNotificationTask and processed on
 * JobIntentService's worker in onHandleWork under a partial wake lock. handleIntent reads the text
 * fields and parses the JSON action parameters and controls. Once app modules are ready, it shows
 * the notification through the app's PushNotificationsController. It then reports the push to
 * Rocket, running app initialization first when the main component or its Rocket is not available.
 */
package ru.valvonex.client.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationManagerCompat;

import java.io.IOException;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.client.appcore.initializer.ForceAppInitializer;
import ru.valvonex.client.gcm.GcmMessageListenerService;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.models.Controls;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.utils.Assert;

public class PushNotificationService extends JobIntentService {
    /**
     * These are the extras keys read by handleIntent; a sender must use these names for a field to
     * reach the notification.
     */
    public static final String PARAM_MESSAGE = "user_message_info";
    public static final String PARAM_CONTENT_TITLE = "user_message";
    public static final String PARAM_SUBTEXT = "user_message_title";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_ACTION = "action";
    public static final String PARAM_ACTION_PARAMS = "action_params";
    public static final String PARAM_CONTROLS = "controls";

    public static final String TAG_NAME = PushNotificationService.class.getName();
    /**
     * Derived from the class name, so every enqueue of this service uses the same job id.
     */
    public static final int JOB_ID = TAG_NAME.hashCode();

    public PowerManager.WakeLock mWakeLock;

    public static void enqueueNotificationTask(Context context, Bundle extras, String campaignId) {
        final Intent intent = new Intent(context, PushNotificationService.class);
        // Campaign extras are added before the bundle is copied into the intent, so they travel
        // with the job.
        GcmMessageListenerService.addCampaignExtras(extras, campaignId);
        intent.putExtras(extras);
        try {
            JobIntentService.enqueueWork(context, PushNotificationService.class, JOB_ID, intent);
        } catch (Throwable t) {
            Assert.fail(t);
        }
    }

    @SuppressWarnings("unused")
    public static void showTestRichNotification(Context context) {
        Bundle extras = new Bundle();
        extras.putString("user_message", "Это очень богатый push! \uD83E\uDD11");
        extras.putString("image", "http://thumbs.media-portal.example/storage4/contents/c/7/758e2b030ae3cb1490413c9bb094a4.jpg");
        extras.putString("user_message_info", "Этот пуш с очень богатым внутренним миром!");
        extras.putString("user_message_title", "Доступно в подписке");

        Control control = new Control();
        control.caption = "promo-weekend";
        control.action = Action.URL_OPEN;
        control.action_params = new ActionParams();
        control.action_params.url = "https://weekend.media-portal.example/50/";

        Control cancelControl = new Control();
        cancelControl.caption = "Sport";
        cancelControl.action = Action.SPORT;

        Controls controls = new Controls();
        controls.main = control;
        controls.cancel = cancelControl;

        // The controls are stored as a JSON string because handleIntent parses that key with
        // JacksonJsoner.
        String controlsJson = Jsoner.toString(controls);

        extras.putString("controls", controlsJson);
        enqueueNotificationTask(context, extras, "test");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Created once per service instance and reused for every job that instance handles.
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG_NAME);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            // The 10 second timeout limits how long the lock is held even if handling hangs. The
            // finally block checks isHeld because the timeout may already have released the lock,
            // and releasing an unheld lock throws.
            mWakeLock.acquire(10000);

            try {
                handleIntent(intent);
            } finally {
                if (mWakeLock.isHeld()) {
                    mWakeLock.release();
                }
            }
        }
    }

    public final void handleIntent(@NonNull Intent intent) {
        Assert.assertNotNull(intent);

        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            String gcmDeliveryId = bundle.getString("delivery_id");
            String title = bundle.getString(PARAM_CONTENT_TITLE);
            String text = bundle.getString(PARAM_MESSAGE);
            String subtext = bundle.getString(PARAM_SUBTEXT);
            String imageUrl = bundle.getString(PARAM_IMAGE);
            String actionStr = bundle.getString(PARAM_ACTION);
            String actionParams = bundle.getString(PARAM_ACTION_PARAMS);
            String controlsStr = bundle.getString(PARAM_CONTROLS);

            // Starts the Rocket bundle with the delivery id; campaign fields are added only when
            // the action params parse.
            Bundle rocketBundle = PushNotificationsController.Companion.createExtras(new Bundle(), null, gcmDeliveryId);

            Control[] controls = null;
            ActionParams params = null;
            String campaignId = null;
            // Both JSON fields are parsed in one try block. If the controls fail with IOException
            // after the params succeeded, the params and their campaign fields are kept while the
            // controls stay null.
            try {
                params = JacksonJsoner.read(actionParams, ActionParams.class);
                Controls parsedControls = JacksonJsoner.read(controlsStr, Controls.class);

                if (params != null) {
                    campaignId = params.n_campaign;

                    rocketBundle.putString("n_campaign", campaignId);
                    rocketBundle.putString("n_source", params.n_source);
                    rocketBundle.putString("n_medium", params.n_medium);
                    rocketBundle.putString("n_content", params.n_content);
                }

                if (parsedControls != null) {
                    // The controls are passed as a two-element array, main first and cancel
                    // second.
                    controls = new Control[]{parsedControls.main, parsedControls.cancel};
                }

            } catch (IOException ex) {
                L.e(ex);
            }

            Action action = Action.fromString(actionStr);
            // When Action.fromString yields null, INDEX is used.
            if (action == null) action = Action.INDEX;
            Control control = new Control();
            control.action = action;
            control.action_params = params;

            // Blocks until the app modules are available, because the notifications controller is
            // taken from them.
            AppComponentHolder.getInstance().awaitAppModules();
            AppComponentHolder.getInstance().getPushNotificationsControllerModule().providePushNotificationsController().showNotification(getApplicationContext(), imageUrl, title, text, subtext, rocketBundle, control, controls);

            int iCampaignId;

            // A null or non-numeric campaign id becomes 0; for example, "123" gives 123, and a
            // payload without action params gives 0.
            try {
                iCampaignId = Integer.parseInt(campaignId);
            } catch (Exception e) {
                iCampaignId = 0;
            }

            final int pushCampaignId = iCampaignId;
            final MainComponent mainComponent = AppComponentHolder.getInstance().getMainComponent();
            // When the main component and its Rocket are ready, the push is reported right away.
            // Otherwise ForceAppInitializer runs app initialization and reports through the
            // callback with the same message and details.
            if (mainComponent != null && mainComponent.rocket() != null) {
                mainComponent.rocket().pushReceived(RocketUiFactory.pushMessage(pushCampaignId, gcmDeliveryId),
                        RocketDetailsCreator.createForPush(NotificationManagerCompat.from(this).areNotificationsEnabled()));
            } else {
                ForceAppInitializer.runInit(this, rocket -> rocket.pushReceived(RocketUiFactory.pushMessage(pushCampaignId, gcmDeliveryId),
                        RocketDetailsCreator.createForPush(NotificationManagerCompat.from(this).areNotificationsEnabled())));
            }
        }
    }
}
