/*
 * Screen event with public mutable fields for informer type, subscription id, content id and
 * compilation flag, all filled in after construction since there is no constructor.
 */
package ru.valvonex.client.screens.event;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.constants.ModalInformerTypes;
import ru.valvonex.processor.Value;

public class SubscribeClickEvent extends ScreenEvent {

    @Value
    public ModalInformerTypes type;
    @Value
    public int subscriptionId;
    @Value
    public int contentId;
    @Value
    public boolean isCompilation;

}
