/*
 * Serializes a GRootData to JSON, Base64-encodes it and passes the result to
 * Requester.sendGRootData, logging both forms; any exception from the send is logged and
 * swallowed, so it does not leave run.
 */
package ru.valvonex.client.model.runnables;

import android.util.Base64;

import ru.valvonex.client.model.Requester;
import ru.valvonex.client.model.groot.GRootData;
import ru.valvonex.framework.utils.L;

public class SenderGroot implements Runnable {

    private GRootData mData;

    public SenderGroot (GRootData data) {
        mData = data;
    }

    @Override
    public void run() {
        String dataString = mData.toJSON().toString();
        L.dTag("Groot","Groot data JSON: ", dataString);
        // No padding and no line breaks, so the output is one unbroken string.
        String encoded_dataString = Base64.encodeToString(dataString.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
        L.dTag("Groot","Base64 encoded JSON: ", encoded_dataString);
        try {
            Requester.sendGRootData(encoded_dataString);
        } catch (Exception e) {
            L.e(e);
        }
    }

}
