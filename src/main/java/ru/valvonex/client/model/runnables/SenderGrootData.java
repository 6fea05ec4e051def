/*
 * Sends BaseGrootData entries through Requester.sendGrootData. The constructors hand either one
 * entry or a collection to BaseUniversalSender.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;
import java.util.Collection;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.groot.BaseGrootData;

public class SenderGrootData extends BaseUniversalSender<BaseGrootData> {

    public SenderGrootData(Collection<BaseGrootData> logs) {
        super(logs);
    }

    public SenderGrootData(BaseGrootData grootData) {
        super(grootData);
    }

    @Override
    protected void sendInner(BaseGrootData grootData) throws IOException {
        Requester.sendGrootData(grootData.toJSON().toString());
    }
}
