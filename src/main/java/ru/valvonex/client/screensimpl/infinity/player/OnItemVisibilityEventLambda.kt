/*
 * Handles a visibility event by pruning the shared layoutItems map: the item's stored layout entry
 * is removed when its last recorded percentsVisible is below minVisibleArea. No listener is
 * called, so playback only changes on the next layout event.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import ru.valvonex.client.screensimpl.infinity.VideoItemVisibilityEvent

/**
 * Лямбда-функция для события об изменении видимости элемента на экране Infinity.
 * Аргументы:
 * [orchestrator] - диспатчер для передачи событий на экране с бесконечным плеером
 * [event] - событие
 */
private class OnItemVisibilityEventLambda(
    private val orchestrator: InfinityVideoOrchestratorImpl,
    private val event: VideoItemVisibilityEvent,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnItemVisibilityEventLambda(orchestrator, event, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnItemVisibilityEventLambda).invokeSuspend(
            kotlin.Result.success(
                Unit
            )
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // Only itemId is read from the event, and an id with no stored entry leaves the map
        // untouched.
        val item = orchestrator.layoutItems[event.itemId]
        // Example: a stored entry at 40 percent is removed, and one at 75 percent stays.
        if (item != null && item.percentsVisible < InfinityVideoOrchestratorImpl.minVisibleArea) {
            orchestrator.layoutItems.remove(event.itemId)
        }
        return Unit
    }
}
