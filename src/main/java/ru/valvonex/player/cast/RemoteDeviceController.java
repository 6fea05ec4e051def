package ru.valvonex.player.cast;

import android.view.Menu;

/**
 * Finds cast devices and holds the connected one. Listeners hear about devices becoming
 * available, connecting and disconnecting.
 */
public interface RemoteDeviceController {

    interface OnDeviceEventsListener {
        void onDeviceAvailable();

        void onDeviceUnavailable();

        void onDeviceConnected();

        void onDeviceConnectedError();

        void onDeviceDisconnected(RemoteDevice device);
    }

    void addOnDeviceEventsListener(OnDeviceEventsListener listener);

    void removeOnDeviceEventsListener(OnDeviceEventsListener listener);

    RemoteDevice getConnectedDevice();

    boolean hasConnectedDevice();

    /**
     * Also true while a connection is being set up.
     */
    boolean hasConnection();

    boolean hasDialConnectedDevice();

    void setCastReceiverListener(ReceiverListener receiverListener);

    /**
     * Puts the cast button in the menu in place of the item with the given id.
     */
    interface RemoteCallback {
        void setupCastButton(Menu menu, int menuItemToReplace);
    }
}
