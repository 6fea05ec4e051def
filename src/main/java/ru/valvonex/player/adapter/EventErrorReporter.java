/*
 * Reports a player error to analytics when run, but only if the listener captured at posting time
 * is still registered on both the adapter and its controller.
 */
package ru.valvonex.player.adapter;

import java.util.Map;

import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.AppData;

public final /* synthetic */ class EventErrorReporter implements Runnable {
    public final /* synthetic */ BaseMediaAdapter adapter;
    public final /* synthetic */ OnEventErrorListener listener;
    public final /* synthetic */ PlayerError playerError;
    public final /* synthetic */ Map params;
    public final /* synthetic */ String contentId;
    public final /* synthetic */ boolean isBeta;

    public EventErrorReporter(BaseMediaAdapter adapter, OnEventErrorListener listener, PlayerError playerError, Map params, String contentId, boolean isBeta) {
        this.adapter = adapter;
        this.listener = listener;
        this.playerError = playerError;
        this.params = params;
        this.contentId = contentId;
        this.isBeta = isBeta;
    }

    @Override
    public final void run() {
        BaseMediaAdapter baseMediaAdapter = this.adapter;
        OnEventErrorListener onEventErrorListener = this.listener;
        PlayerError playerError = this.playerError;
        if (onEventErrorListener == baseMediaAdapter.mOnEventErrorListener) {
            // Casting assumes every registered error listener is a controller's
            // ControllerEventErrorListener; any other implementation would throw
            // ClassCastException here.
            final MediaAdapterController controller = ((ControllerEventErrorListener) onEventErrorListener).controller;
            // The second check needs the same listener object to also be the controller's
            // mEventListener; a listener left on the adapter after the controller replaced its own
            // is ignored.
            if (onEventErrorListener == controller.mEventListener) {
                AppData appData = controller.mAppData;
                // Without AppData nothing is reported; otherwise its app version and subsite_id
                // are sent along with the error, params, content id and beta flag.
                if (appData != null) {
                    DeviceParametersLogger.logPlayerErrorToAnalytics(playerError, params, appData.appVersion, appData.versionInfo.subsite_id, contentId, isBeta);
                }
            }
        }
    }
}
