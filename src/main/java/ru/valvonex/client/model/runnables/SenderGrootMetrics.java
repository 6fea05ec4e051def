/*
 * Sends metrics that are already strings through Requester.sendGrootMetrics, unchanged. The
 * constructors take either one string or a collection for BaseUniversalSender.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;
import java.util.Collection;

import ru.valvonex.client.model.Requester;

public class SenderGrootMetrics extends BaseUniversalSender<String> {

    public SenderGrootMetrics(Collection<String> grootDatas) {
        super(grootDatas);
    }

    public SenderGrootMetrics(String grootMetrics) {
        super(grootMetrics);
    }

    @Override
    protected void sendInner(String grootMetrics) throws IOException {
        Requester.sendGrootMetrics(grootMetrics);
    }

}
