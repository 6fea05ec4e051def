package ru.valvonex.client.appcore.entity;

import android.view.View;

import androidx.annotation.Keep;
import androidx.mediarouter.app.MediaRouteButton;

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

    interface OnCastDialogClose {
        void chooserDialogClose();

        void controllerDialogClose();
    }
}
