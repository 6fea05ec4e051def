/*
 * Handles event-bus messages by reporting a CPA view action when message 70400 arrives. The report
 * carries the message's integer payload, three referrer tags and the current user id; init does
 * nothing.
 */
package ru.valvonex.client.model;

import android.content.Context;
import android.os.Message;

import ru.valvonex.auth.UserControllerImpl;
import ru.valvonex.client.groot.cpa.manager.CpaManager;
import ru.valvonex.groot.cpa.CpaAction;
import ru.valvonex.models.CpaData;
import ru.valvonex.tools.EventBus;

public final class CpaLayer implements EventBus.ModelLayerInterface {

    @Override
    public void init(final Context context) {

    }

    @Override
    public boolean handleMessage(final Message msg) {
        if (msg.what == 70400) {
            // For this message msg.obj must be an Integer or the cast throws; the referrer map is
            // fetched once for each of the three utm keys.
            CpaManager.CpaHelper.sendData(new CpaData((Integer) msg.obj, CpaAction.VIEW.toString(),
                    CpaManager.CpaHelper.getReferer().get("utm_source"),
                    CpaManager.CpaHelper.getReferer().get("utm_term"),
                    CpaManager.CpaHelper.getReferer().get("utm_medium"),
                    UserControllerImpl.getInstance().getCurrentUserId(), (byte) 0));
        }

        // Returns false in every case, including after the data has been sent.
        return false;
    }
}
