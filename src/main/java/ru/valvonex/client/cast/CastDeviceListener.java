/*
 * Translates remote device controller callbacks into events on the app state graph. Connection and
 * disconnection each post one event. A failed connection is reported as a disconnection with no
 * device, and then an error dialog is shown. Changes in device availability produce no event.
 */
package ru.valvonex.client.cast;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.cast.device.CastDeviceEventConnected;
import ru.valvonex.client.appcore.cast.device.CastDeviceEventDisconnected;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;

public class CastDeviceListener implements RemoteDeviceController.OnDeviceEventsListener {
    public final AppStatesGraph mAppStatesGraph;
    public final DialogsController mDialogsController;

    public CastDeviceListener(final AppStatesGraph appStatesGraph, final DialogsController dialogsController) {
        mAppStatesGraph = appStatesGraph;
        mDialogsController = dialogsController;
    }

    @Override
    public void onDeviceAvailable() {
        
    }

    @Override
    public void onDeviceUnavailable() {
        
    }

    @Override
    public void onDeviceConnected() {
        final CastDeviceEventConnected castDeviceEventConnected = new CastDeviceEventConnected();
        mAppStatesGraph.notifyEvent(castDeviceEventConnected);
    }

    @Override
    public void onDeviceConnectedError() {
        // A null device marks the failed-connection case; the event is posted before the dialog
        // appears.
        final CastDeviceEventDisconnected castDeviceEvent = new CastDeviceEventDisconnected(null);
        mAppStatesGraph.notifyEvent(castDeviceEvent);
        mDialogsController.showCastConnectionErrorDialog();
    }

    @Override
    public void onDeviceDisconnected(final RemoteDevice device) {
        // Carries the device that dropped, unlike the connection error case, which passes null.
        final CastDeviceEventDisconnected castDeviceEventConnected = new CastDeviceEventDisconnected(device);
        mAppStatesGraph.notifyEvent(castDeviceEventConnected);
    }
}
