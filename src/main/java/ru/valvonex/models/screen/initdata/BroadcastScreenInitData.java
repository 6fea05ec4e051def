package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.broadcast.BroadcastInfo;
import ru.valvonex.models.broadcast.BroadcastStreamStatus;
import ru.valvonex.models.screen.LandingInformerModel;

/**
 * BroadcastScreenInitData as its object map (ru.valvonex.processor.BroadcastScreenInitDataObjectMap) reads and writes it.
 */
public class BroadcastScreenInitData extends ScreenInitData {
    public BroadcastInfo broadcastInfo;
    public BroadcastStreamStatus broadcastStreamStatus;
    public LandingInformerModel informerModel;
}
