/*
 * Factory contract that turns an RPC context into its advertising RPC context.
 */
package ru.valvonex.adv;

import ru.valvonex.models.rpc.RpcAdvContext;
import ru.valvonex.models.rpc.RpcContext;

/**
 * @noinspection unused
 */
public interface RpcAdvContextFactory {
    RpcAdvContext create(RpcContext rpcContext);
}
