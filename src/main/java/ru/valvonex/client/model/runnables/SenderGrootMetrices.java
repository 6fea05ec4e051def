/*
 * Hands GrootMetricsData values to BaseUniversalSender. For one value, sendInner converts it to
 * JSON text, posts it with Requester.sendGrootMetrics and lets an IOException propagate.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.groot.GrootMetricsData;

public class SenderGrootMetrices extends BaseUniversalSender<GrootMetricsData> {

    public SenderGrootMetrices(GrootMetricsData... values) {
        super(values);
    }

    @Override
    protected void sendInner(GrootMetricsData grootMetricsData) throws IOException {
        Requester.sendGrootMetrics(grootMetricsData.toJson().toString());
    }
}
