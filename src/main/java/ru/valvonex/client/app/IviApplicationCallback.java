/*
 * Runs one of two callbacks chosen by kind. Kind 0 restarts the app through
 * IviApplication.restartApplication and returns Unit; any other kind detaches the conversion
 * listener and returns null.
 */
package ru.valvonex.client.app;

import com.appsflyer.AppsFlyerLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.valvonex.groot.utils.AppsFlyerUtils;
import ru.valvonex.logging.L;

public final class IviApplicationCallback implements Function0 {
    public final int kind;

    public IviApplicationCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                IviApplication.restartApplication();
                return Unit.INSTANCE;
            default:
                L.d("appsflyer", "Unregistered conversion listener");
                AppsFlyerLib.getInstance().unregisterConversionListener();
                // The data holder's listener is cleared as well, so both registrations are dropped
                // together.
                AppsFlyerUtils.APPSFLYER_DATA_HOLDER.setListener(null);
                return null;
        }
    }
}
