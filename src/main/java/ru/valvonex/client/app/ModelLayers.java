/*
 * Singleton that supplies the EventBus model layers. It puts its own VideoLayer and RemoteLayer
 * instances together with the layers returned by the framework superclass.
 */
package ru.valvonex.client.app;

import ru.valvonex.client.media.VideoLayer;
import ru.valvonex.client.model.RemoteLayer;
import ru.valvonex.framework.FrameworkModelLayers;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public final class ModelLayers extends FrameworkModelLayers {
    private final EventBus.ModelLayerInterface[] mLayerInterfaces;

    private ModelLayers() {
        mLayerInterfaces = new EventBus.ModelLayerInterface[] {
                new VideoLayer(),
                new RemoteLayer()
        };
    }

    // Lazy Holder Idiom
    static final class InstanceHolder {
        /**
         * The holder class is initialized on first access to INSTANCE, so exactly one ModelLayers
         * is built lazily under the JVM's class-initialization guarantees.
         */
        public static final ModelLayers INSTANCE = new ModelLayers();
    }

    @Override
    public final EventBus.ModelLayerInterface[] getModelLayers() {
        // The combination is done on every call, so any change in the superclass's list shows up
        // here.
        return ArrayUtils.concat(mLayerInterfaces, super.getModelLayers());
    }
}
