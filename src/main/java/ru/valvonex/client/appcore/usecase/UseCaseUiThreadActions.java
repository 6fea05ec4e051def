/*
 * A Runnable that carries one target object and an int kind. On run() it casts the target to the
 * type that kind expects and does one action: hide the splash, move from the player to the
 * settings screen, mark in-app update progress as dismissed, or report each cast device the media
 * router knows. The caller must pair kind with a target of the matching type, or run() throws
 * ClassCastException.
 */
package ru.valvonex.client.appcore.usecase;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;

import java.util.List;

import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.rocket.RocketBaseEvent;

public final /* synthetic */ class UseCaseUiThreadActions implements Runnable {
    public final /* synthetic */ Object target;
    /**
     * Fixed at construction, so a given instance performs the same action every time it runs.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ UseCaseUiThreadActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind selects one of four unrelated actions; any value other than 0, 1 or 2 falls
        // to the cast-device logging branch.
        switch (kind) {
            case 0:
                ((ActivityViewController) target).hideSplashImmediately();
                return;
            case 1:
                // The handler only supplies its owner; both navigation calls go through that
                // owner's mNavigator.
                UseCaseMapiAction useCaseMapiAction = ((UseCaseMapiActionHandler) target).owner;
                useCaseMapiAction.mNavigator.closePlayerFragment();
                Navigator navigator = useCaseMapiAction.mNavigator;
                // Order is kept on purpose: the player fragment is closed first, then the profile
                // screen is requested with null, and then the settings screen.
                navigator.showProfileScreen(null);
                navigator.showSettingsScreen();
                    return;
            case 2:
                ((InAppUpdateController) target).mIsProgressDismissed = true;
                return;
            default:
                UseCaseAvailableCastDevices useCaseAvailableCastDevices = (UseCaseAvailableCastDevices) target;
                // The routes the activity's shared router knows at this moment.
                List<MediaRouter.RouteInfo> routes = MediaRouter.getInstance(useCaseAvailableCastDevices.activity).getRoutes();
                // Read once before the loop, so every event from this run carries the same player
                // flag.
                boolean isInPlayer = useCaseAvailableCastDevices.navigator.isInPlayer();
                for (MediaRouter.RouteInfo routeInfo : routes) {
                    CastDevice fromBundle = CastDevice.getFromBundle(routeInfo.getExtras());
                        // Routes whose extras hold no CastDevice give null and are skipped, so no
                        // event is sent when no cast route is known.
                        if (fromBundle != null) {
                            String deviceId = fromBundle.getDeviceId();
                            RocketBaseEvent.Details details = new RocketBaseEvent.Details();
                            details.put("cast", "cast_type");
                            details.put(deviceId, "device_id_raw");
                            details.put(fromBundle.getFriendlyName(), "friendly_name");
                            details.put(fromBundle.getModelName(), "model_name");
                            details.put(isInPlayer, "is_player");
                            useCaseAvailableCastDevices.rocket.internalEvent(details, "searching_tv_devices");
                        }
                }
                    return;
        }
    }
}
