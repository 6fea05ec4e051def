/*
 * Links picture-in-picture buttons to the player. getAction builds a RemoteAction whose
 * PendingIntent broadcasts ACTION_MEDIA_CONTROL with a control-type extra. onReceive, running as
 * the broadcast receiver, reads that extra back and calls the matching player method. The activity
 * is used only to create the intents and icons.
 */
package ru.valvonex.client.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import ru.valvonex.player.controller.IPlayerController;

@TargetApi(Build.VERSION_CODES.O)
public class PictureInPictureActionsController extends BroadcastReceiver {

    /**
     * This action must match both the intent built in getAction and the check in onReceive.
     */
    static final String ACTION_MEDIA_CONTROL = "media_control";

    /**
     * The intent extra value for play action.
     */
    static final int CONTROL_TYPE_PLAY = 1;

    /**
     * The intent extra value for pause action.
     */
    static final int CONTROL_TYPE_PAUSE = 2;

    /**
     * The intent extra value for rewind action.
     */
    static final int CONTROL_TYPE_REWIND = 4;

    /**
     * The intent extra value for fast forward action.
     */
    static final int CONTROL_TYPE_FAST_FORWARD = 3;

    /**
     * Extra key that carries one of the CONTROL_TYPE values from getAction to onReceive.
     */
    static final String EXTRA_CONTROL_TYPE = "control_type";

    public final Activity mActivity;
    public final PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
    public final IPlayerController mPlayerController;

    public PictureInPictureActionsController(Activity activity, IPlayerController playerController) {
        mActivity = activity;
        mPlayerController = playerController;

    }

    /**
     * @see BroadcastReceiver
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null intents and other actions are ignored.
        if (intent == null
                || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
            return;
        }

        // A missing extra reads as 0, which matches no case, so nothing happens.
        final int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
        switch (controlType) {
            // Play and pause make the same call, so either button toggles the player.
            case CONTROL_TYPE_PLAY:
            case CONTROL_TYPE_PAUSE:
                mPlayerController.playOrPause(true);
                break;
            case CONTROL_TYPE_REWIND:
                mPlayerController.rewind();
                break;
            case CONTROL_TYPE_FAST_FORWARD:
                mPlayerController.fastForward();
                break;
        }
    }

    public final RemoteAction getAction(int controlType, int imageResId) {
        final Intent intent = new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType);
        // The control type doubles as the request code. Extras do not count in PendingIntent
        // matching, so without distinct codes every button would share one PendingIntent.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, controlType, intent, PendingIntent.FLAG_IMMUTABLE);
        final android.graphics.drawable.Icon icon = android.graphics.drawable.Icon.createWithResource(mActivity, imageResId);
        // Title and content description are empty strings, and the icon alone identifies the
        // action.
        return new RemoteAction(icon, "", "", pendingIntent);
    }
}
