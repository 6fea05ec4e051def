/*
 * Event-bus model layer that handles one message code by sending a view action through CpaHelper,
 * taking the message object as an int id.
 */
package ru.valvonex.modellayer;

import android.os.Message;

import ru.valvonex.client.groot.cpa.CpaAction;
import ru.valvonex.framework.model.cpa.CpaData;
import ru.valvonex.framework.model.cpa.CpaHelper;
import ru.valvonex.tools.EventBus;

public final class CpaLayer implements EventBus.ModelLayerInterface {

    @Override
    public final void init() {
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 70400:
                // msg.obj must be an Integer; a null fails the unboxing cast.
                CpaHelper.sendData(new CpaData(CpaAction.VIEW, (int) msg.obj));
                break;
            default:
                return false;
        }

        return false;
    }
}
