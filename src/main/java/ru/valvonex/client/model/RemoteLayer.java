/*
 * Concrete remote layer that uses BaseRemoteLayer's message handling unchanged.
 */
package ru.valvonex.client.model;

import ru.valvonex.tools.EventBus;

public class RemoteLayer extends BaseRemoteLayer implements EventBus.ModelLayerInterface {
}
