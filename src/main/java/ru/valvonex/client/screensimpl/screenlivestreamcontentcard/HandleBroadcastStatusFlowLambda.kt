/*
 * Polling loop for the screen: it ticks at the interval held in broadcastRefreshStatus and passes
 * each tick to HandleBroadcastStatusCollector.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.CoroutineScope
import ru.valvonex.mapi.FlowUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class HandleBroadcastStatusFlowLambda(
	private val presenter: LiveStreamContentCardScreenPresenter,
) : suspend (CoroutineScope) -> Unit {

	/**
	 * The scope argument is unused, and the interval is read from value only once, when invoke
	 * starts. collect suspends while the ticker runs, so cancelling the calling coroutine ends the
	 * polling.
	 */
	override suspend fun invoke(p1: CoroutineScope) {
		//каждые broadcastRefreshStatus дёргаем статус трансляции
		FlowUtils
			.flowTicker(
				presenter.broadcastRefreshStatus.value,
				0.toDuration(DurationUnit.SECONDS),
			)
			.collect(HandleBroadcastStatusCollector(presenter))
	}
}
