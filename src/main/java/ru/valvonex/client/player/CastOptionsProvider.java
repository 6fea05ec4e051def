package ru.valvonex.client.player;

import android.content.Context;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.Arrays;
import java.util.List;

import ru.valvonex.constants.GeneralConstants;

/**
 * The cast framework's options, named in the manifest (OPTIONS_PROVIDER_CLASS_NAME) so that
 * CastContext can start: the receiver application (a developer option may name another one), the
 * media notification with rewind, play/pause, forward and stop (play/pause and stop also in the
 * compact view, 30-second skips), a session that stops the receiver when it ends, resumes a saved
 * session and keeps a reconnection service, and a launch that does not relaunch a running
 * receiver.
 */
public class CastOptionsProvider implements OptionsProvider {
    private static final String RECEIVER_APPLICATION_ID = "RECEIVER_APP_ID";

    private static final long SKIP_STEP_MS = 30000L;

    @Override
    public CastOptions getCastOptions(Context context) {
        final List<String> actions = Arrays.asList(
                MediaIntentReceiver.ACTION_REWIND,
                MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_FORWARD,
                MediaIntentReceiver.ACTION_STOP_CASTING);
        // Indices into actions shown in the compact notification: play/pause and stop.
        final int[] compatActionIndices = new int[] { 1, 3 };

        final NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(actions, compatActionIndices)
                .setSkipStepMs(SKIP_STEP_MS)
                .build();
        final CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .build();

        final String customReceiverId = GeneralConstants.DevelopOptions.sCustomReceiverApplicationId;
        final String receiverApplicationId = customReceiverId != null && !customReceiverId.trim().isEmpty()
                ? customReceiverId
                : RECEIVER_APPLICATION_ID;

        final LaunchOptions launchOptions = new LaunchOptions.Builder()
                .setRelaunchIfRunning(false)
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId(receiverApplicationId)
                .setStopReceiverApplicationWhenEndingSession(true)
                .setLaunchOptions(launchOptions)
                .setResumeSavedSession(true)
                .setCastMediaOptions(mediaOptions)
                .setEnableReconnectionService(true)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}
