/*
 * Builds, once per instance, a fixed array of five EventBus model layers: statistics, TNS
 * statistics, advertising, video and remote requests.
 */
package ru.valvonex.client.model;

import ru.valvonex.adv.AdvLayer;
import ru.valvonex.client.media.VideoLayer;
import ru.valvonex.statistics.StatisticsLayer;
import ru.valvonex.tools.EventBus;

public final class ModelLayers {
    public final EventBus.ModelLayerInterface[] mLayerInterfaces;

    public ModelLayers() {
        mLayerInterfaces = new EventBus.ModelLayerInterface[] {
                new StatisticsLayer(),
                new TnsStatisticsLayer(),
                new AdvLayer(),
                new VideoLayer(),
                new RemoteLayer(),
        };
    }
}
