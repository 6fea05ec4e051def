package ru.valvonex.player.adapter;

import java.util.Map;

import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.AppData;

public final /* synthetic */ class BaseMediaAdapter$$ExternalSyntheticLambda17 implements Runnable {
    public final /* synthetic */ BaseMediaAdapter f$0;
    public final /* synthetic */ OnEventErrorListener f$1;
    public final /* synthetic */ PlayerError f$2;
    public final /* synthetic */ Map f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ boolean f$5;

    public BaseMediaAdapter$$ExternalSyntheticLambda17(BaseMediaAdapter baseMediaAdapter, OnEventErrorListener onEventErrorListener, PlayerError playerError, Map map, String str, boolean z) {
        this.f$0 = baseMediaAdapter;
        this.f$1 = onEventErrorListener;
        this.f$2 = playerError;
        this.f$3 = map;
        this.f$4 = str;
        this.f$5 = z;
    }

    @Override
    public final void run() {
        BaseMediaAdapter baseMediaAdapter = this.f$0;
        OnEventErrorListener onEventErrorListener = this.f$1;
        PlayerError playerError = this.f$2;
        Map map = this.f$3;
        String str = this.f$4;
        boolean z = this.f$5;
        // Two checks apply: the listener must still be registered on the adapter, and it must be
        // the controller's current event listener.
        if (onEventErrorListener == baseMediaAdapter.mOnEventErrorListener) {
            // Casting assumes every registered error listener is a controller's
            // ControllerEventErrorListener; any other implementation would throw
            // ClassCastException here.
            final MediaAdapterController controller = ((ControllerEventErrorListener) onEventErrorListener).controller;
            if (onEventErrorListener == controller.mEventListener) {
                AppData appData = controller.mAppData;
                // Without app data nothing is reported.
                if (appData != null) {
                    DeviceParametersLogger.logPlayerErrorToAnalytics(playerError, map, appData.appVersion, appData.versionInfo.subsite_id, str, z);
                }
            }
        }
    }
}
