/*
 * Implements TnsVideoStatistics with empty bodies, so ticks, watched reports, delayed posts and
 * sendBigTv calls are accepted and discarded.
 */
package ru.valvonex.player.statistics.tns

import ru.valvonex.models.rpc.RpcContext
import ru.valvonex.statistics.TnsVideoStatistics

internal class EmptyTnsStatistics : TnsVideoStatistics {
    override fun tick(isOffline: Int, what: Int) {}
    override fun sendVideoWatched(context: RpcContext, time: Int, kbps: Boolean, time2: Int, eventCode: Int, nextContentId: String) {
    }

    override fun onPostDelayed() {}
    override fun sendBigTv(eventCode: Int) {}
}
