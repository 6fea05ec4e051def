package ru.valvonex.tools;

import android.os.Handler;
import android.os.Message;

import ru.valvonex.appcore.entity.ConnectionController;

/**
 * Bus callbacks merged into one class; the kind picks the owner's reaction. Kind 2 is
 * ConnectionController's: a data-loading error message (1092, the one the loaders send when a
 * request fails) makes it check the network again and publish the state. Like the other bus
 * callbacks it returns false, so other handlers still see the message.
 */
public final class ConnectionBusCallback implements Handler.Callback {
    public final Object mOwner;
    public final int mKind;

    public ConnectionBusCallback(Object owner, int kind) {
        mOwner = owner;
        mKind = kind;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (mKind == 2 && msg.what == 1092) {
            ((ConnectionController) mOwner).tryToConnect();
        }
        return false;
    }
}
