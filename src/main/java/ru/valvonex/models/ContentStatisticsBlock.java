package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.rpc.RpcContext;

/**
 * ContentStatisticsBlock as its object map (ru.valvonex.processor.ContentStatisticsBlockObjectMap) reads and writes it.
 */
public class ContentStatisticsBlock extends BaseValue {
    public long ContentId;
    public boolean IsRemote;
    public String JsonContext;
    public boolean NeedSend;
    public RpcContext RpcContext;
}
