package ru.valvonex.player.event;

import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.rpc.RpcContext;

/**
 * Request to load a content for casting; the loaders fill in what they got.
 */
public class LoadCastVideoEvent {
    public int id;
    public RpcContext rpcContext;
    public VideoFull videoFull;
    public VideoDescriptor videoDescriptor;
}
