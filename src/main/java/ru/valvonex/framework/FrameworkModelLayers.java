/*
 * Holds the fixed, ordered array of model layers handed to the EventBus. Each instance creates
 * seven new layer objects and reuses the shared ContentDownloader instance.
 */
package ru.valvonex.framework;

import ru.valvonex.adv.AdvLayer;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.model.AdaptiveLogLayer;
import ru.valvonex.modellayer.CpaLayer;
import ru.valvonex.modellayer.GrootLayer;
import ru.valvonex.modellayer.ReportLayer;
import ru.valvonex.modellayer.TnsStatisticsLayer;
import ru.valvonex.statistics.StatisticsLayer;
import ru.valvonex.tools.EventBus;

public abstract class FrameworkModelLayers {
    /**
     * The array order matches the index comments. getModelLayers returns this array itself, not a
     * copy.
     */
    private final EventBus.ModelLayerInterface[] mLayerInterfaces;

    public FrameworkModelLayers() {
        mLayerInterfaces = new EventBus.ModelLayerInterface[] {
                new StatisticsLayer(),  // 0
                new ReportLayer(),  // 1
                new TnsStatisticsLayer(),  // 2
                new CpaLayer(),  // 3
                new GrootLayer(),  // 4
                new AdvLayer(),  // 5
                new AdaptiveLogLayer(),  // 6
                ContentDownloader.getInstance()  // 7
        };
    }

    public EventBus.ModelLayerInterface[] getModelLayers() {
        return mLayerInterfaces;
    }
}
