package ru.valvonex.client.appcore.entity;

import android.view.View;

import androidx.annotation.Keep;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.CastDevice;

import ru.valvonex.player.cast.RemoteDeviceController;

@Keep
public interface CastUiSdkHelper {

    void initCastButton(MediaRouteButton castButton);

    void deInitCastButton(MediaRouteButton castButton);

    boolean hasConnectedDevice();

    boolean hasConnection();

    void addOnDeviceEventsListener(RemoteDeviceController.OnDeviceEventsListener listener);

    void removeOnDeviceEventsListener(RemoteDeviceController.OnDeviceEventsListener listener);

    void setOnCastButtonClickListener(View.OnClickListener onClickListener);

    void setOnCastDialogCloseListener(OnCastDialogClose listener);

    void setOnCastButtonInExpandControllerClickListener(View.OnClickListener onClickListener);

    /** Starts a Cast session on the device discovery found (the token rides in the launch credentials). */
    void connectToDevice(String deviceName, CastDevice castDevice, String token);

    /** Ends the Cast session and the DIAL connection, if any. */
    void endSession();

    /** Ends the DIAL connection only. */
    void endDialSession();

    /** The receiver's messages on the app's namespace go to this listener; null stops them. */
    void setOnMessageReceivedListener(MessageReceivedListener listener);

    /** Whether the connected receiver is the app on an Android TV. */
    boolean isAtvAppConnected();

    interface OnCastDialogClose {
        void chooserDialogClose();

        void controllerDialogClose();
    }
}
