/*
 * Receives initialization callbacks from page script and acts on the listener. The listener must
 * be a CoreCallsController, or every cast here throws ClassCastException.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.webview.CoreCallsController;
import com.dorsaren.sdk.webview.ScriptInitializationListener;
import com.dorsaren.sdk.webview.model.call.ControlCall;

public final class CoreInitializeInterface {
    public ScriptInitializationListener listener;

    public CoreInitializeInterface(ScriptInitializationListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the initialized flag first, then asks the controller to run its pending calls.
     */
    @JavascriptInterface
    public void onInitializationComplete() {
        ((CoreCallsController) listener).initialized = true;
        ((CoreCallsController) listener).executePendingCalls();
    }

    /**
     * The error text is not used; the same initialization call is sent again with the controller's
     * stored argument, so each reported failure triggers another attempt.
     */
    @JavascriptInterface
    public void onInitializationError(final String error) {
        final CoreCallsController controller = ((CoreCallsController) listener);
        // retry the initialization
        ControlCall call = new ControlCall("initializeTeleport", new String[]{controller.initializeArgument});
        controller.executeCall(call);
    }
}
