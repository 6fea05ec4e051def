/*
 * Plain mutable holder of a watch event's attributes: online and trailer flags, quality, RPC and
 * content contexts, trailer id, endscreen type and variants, and page.
 */
package ru.valvonex.player.event.statistics;

import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.rpc.RpcContext;

public final class EventWatch {
    public boolean isOnline;
    public boolean isTrailer;
    public String quality;
    public RpcContext rpcContext;
    public int trailerId;
    public String endscreenType;
    public int endscreenVariant;
    public int seriesEndscreenVariant;
    public String page;
    public GrootContentContext grootContext;
}
