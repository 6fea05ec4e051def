/*
 * Updates the orchestrator's shared layoutItems map with one layout event and decides which single
 * item should play. An item stays in the map while at least minVisibleArea percent of it is
 * visible. The top-left fully visible item wins, and otherwise the most visible one. The winner is
 * compared with currentMaxVisibleAreaItemId to send stop and play calls to the listener.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import ru.valvonex.client.screensimpl.infinity.VideoItemLayoutEvent
import ru.valvonex.utils.DebugExtensions
import ru.valvonex.utils.Tracer

/**
 * Лямбда-функция для события о перемещении/изменении размера элемента на экране Infinity.
 * Аргументы:
 * [event] - событие
 * [orchestrator] - диспатчер для передачи событий на экране с бесконечным плеером
 */
private class OnItemLayoutEventLambda(
    private val event: VideoItemLayoutEvent,
    private val orchestrator: InfinityVideoOrchestratorImpl,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2,
    completion
), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Each call gets a new instance, and the scope argument is not stored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnItemLayoutEventLambda(event, orchestrator, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnItemLayoutEventLambda).invokeSuspend(
            kotlin.Result.success(
                Unit
            )
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        DebugExtensions.log(Tracer, "Event processed:", event)
        val percentsVisible = event.percentsVisible
        val itemId = event.itemId
        // Example: an item at 60 percent is stored, and one at 59 is removed.
        if (percentsVisible >= InfinityVideoOrchestratorImpl.minVisibleArea) {
            orchestrator.layoutItems[itemId] = event
        } else {
            orchestrator.layoutItems.remove(itemId)
        }

        /**
         * Запускаем по умолчанию самый верхний левый полностью видимый элемент,
         * иначе - видимый элемент с наибольшим процентом видимой площади
         */
        val max = orchestrator.layoutItems.values
            .asSequence()
            .filter { it.isFullyVisible }
            .minByOrNull { it.topBoundPx + it.leftBoundPx }

        // Fallback: of entries at 70 and 90 percent, the 90 percent one is chosen.
        val layoutsMax = max ?: orchestrator.layoutItems.values
            .asSequence()
            .filter { it.isVisible && it.percentsVisible >= InfinityVideoOrchestratorImpl.minVisibleArea }
            .maxByOrNull { it.percentsVisible }
        val previousMaxVisibleAreaItemId = orchestrator.currentMaxVisibleAreaItemId
        // This is null when nothing was playing or the playing item's entry has since been
        // removed, and then the new item is started without a stop call.
        val existedEvent = previousMaxVisibleAreaItemId?.let { orchestrator.layoutItems[it] }
        // If the job is cancelled, the map updates above stay, but no listener call is made and
        // the current id does not change.
        if (context.isActive) {
            val listener = orchestrator.listener
            if (layoutsMax == null) {
                if (previousMaxVisibleAreaItemId != null) {
                    listener.onStopVideoForItem(previousMaxVisibleAreaItemId)
                    orchestrator.layoutItems.clear()
                }
                orchestrator.currentMaxVisibleAreaItemId = null
            } else {
                val newItemId = layoutsMax.itemId
                if (existedEvent == null) {
                    listener.onPlayVideoForItem(newItemId)
                    orchestrator.currentMaxVisibleAreaItemId = newItemId
                } else {
                    val currentId = existedEvent.itemId
                    // With the same id nothing happens, so repeated events do not restart the
                    // playing item.
                    if (currentId != newItemId) {
                        DebugExtensions.log(Tracer, "New max event:", layoutsMax)
                        listener.onStopVideoForItem(currentId)
                        // After a switch only the old and new items remain in the map, and other
                        // items need a fresh layout event to compete again.
                        orchestrator.layoutItems.clear()
                        orchestrator.layoutItems[currentId] = existedEvent
                        orchestrator.layoutItems[newItemId] = layoutsMax
                        listener.onPlayVideoForItem(newItemId)
                        orchestrator.currentMaxVisibleAreaItemId = newItemId
                    }
                }
            }
        }
        return Unit
    }
}
