/*
 * Takes layout and visibility events for video items and picks the one item whose video should
 * play. It keeps the latest layout for each item that is at least 60% visible. Both handlers only
 * launch work on a single-threaded coroutine scope, so the map and the current item id are changed
 * on one thread, in the order the events arrive. After each layout event the leader is chosen
 * again, and the listener is told to stop the old item before the new one plays.
 */
package ru.valvonex.client.screensimpl.infinity

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import ru.valvonex.client.screensimpl.infinity.player.InfinityVideoOrchestrator
import ru.valvonex.utils.Tracer
import ru.valvonex.utils.log

/**
 * Оркестратор видео событий на бесконечном экране.
 *
 * По событиям раскладки [VideoItemLayoutEvent] выбирает item, для которого играет видео,
 * и сообщает об этом [InfinityVideoOrchestratorListener].
 */
class InfinityVideoOrchestratorImpl(private val listener: InfinityVideoOrchestratorListener) :
    InfinityVideoOrchestrator {

    private val bgSupervisorJob = SupervisorJob()
    /**
     * A single-thread executor runs the launched blocks one at a time, so the plain HashMap and
     * var below need no locking. The supervisor job keeps one failed block from cancelling the
     * scope.
     */
    private val bgScope = Executors
        .newSingleThreadExecutor()
        .asCoroutineDispatcher()
        .let { dispatcher -> CoroutineScope(bgSupervisorJob + dispatcher) }

    /**
     * Holds the last layout event for each item, and only events at or above the threshold. It is
     * cleared when a playing item is stopped.
     */
    private val layoutItems = HashMap<ItemId?, VideoItemLayoutEvent>()
    /**
     * The item whose video was last started, or null when no video was started.
     */
    private var currentMaxVisibleAreaItemId: ItemId? = null

    override fun onItemVisibilityEvent(event: VideoItemVisibilityEvent) {
        bgScope.launch {
            val eventLayout = layoutItems[event.itemId]
            if (eventLayout != null && eventLayout.percentsVisible < VISIBLE_ITEM_PERCENTS_THRESHOLD) {
                layoutItems.remove(event.itemId)
            }
        }
    }

    override fun onItemLayoutEvent(event: VideoItemLayoutEvent) {
        bgScope.launch {
            Tracer.log("Event processed:", event)
            val percentsVisible = event.percentsVisible
            val itemId = event.itemId

            // For example, an item reported at 59% is removed, and one reported at 60% is stored
            // or replaces its earlier event.
            if (percentsVisible >= VISIBLE_ITEM_PERCENTS_THRESHOLD) {
                layoutItems[itemId] = event
            } else {
                layoutItems.remove(itemId)
            }

            // Пытаемся найти в layoutItems событие where isFullyVisible = true
            val maxEvent = layoutItems.values
                .asSequence()
                .filter { it.isFullyVisible }
                .minByOrNull { it.topBoundPx + it.leftBoundPx }

            // Если полностью видимых нет, берём видимое событие с наибольшим процентом видимости
            val maxEventOrThis = maxEvent ?: layoutItems.values
                .asSequence()
                .filter { it.isVisible && it.percentsVisible >= VISIBLE_ITEM_PERCENTS_THRESHOLD }
                .maxByOrNull { it.percentsVisible }

            // If the current leader's event has left the map, this lookup gives null, and the code
            // treats that the same as having no leader.
            val maxVisibleAreaItemId = currentMaxVisibleAreaItemId
            val maxVisibleAreaEvent = layoutItems[maxVisibleAreaItemId]

            // Listener calls are skipped if the scope was cancelled while this block was running.
            if (isActive) {
                // When the same item still leads, no branch matches and the listener is not
                // called.
                when {
                    maxEventOrThis == null -> {
                        // если ранее был текущий item, останавливаем его видео
                        maxVisibleAreaItemId?.let { oldItemId ->
                            listener.onStopVideoForItem(oldItemId)
                            layoutItems.clear()
                        }
                        currentMaxVisibleAreaItemId = null
                    }

                    // текущего события нет - запускаем видео для нового item'а
                    maxVisibleAreaEvent == null -> {
                        // Also reached when the old leader's event is missing from the map, so the
                        // new item starts without a stop call.
                        listener.onPlayVideoForItem(maxEventOrThis.itemId)
                        currentMaxVisibleAreaItemId = maxEventOrThis.itemId
                    }

                    maxVisibleAreaEvent.itemId != maxEventOrThis.itemId -> {
                        // оба не null и ItemId's не равны
                        Tracer.log("New max event:", maxEventOrThis)
                        // The old item is stopped before the new one plays, so this path never has
                        // two videos started at once.
                        listener.onStopVideoForItem(maxVisibleAreaEvent.itemId)
                        layoutItems.clear()
                        // после очистки оставляем в layoutItems только старое и новое события
                        layoutItems[maxVisibleAreaEvent.itemId] = maxVisibleAreaEvent
                        layoutItems[maxEventOrThis.itemId] = maxEventOrThis
                        listener.onPlayVideoForItem(maxEventOrThis.itemId)
                        currentMaxVisibleAreaItemId = maxEventOrThis.itemId
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The minimum percentsVisible for an item to be stored or chosen. It is compared with >=,
         * so exactly 60 counts.
         */
        private const val VISIBLE_ITEM_PERCENTS_THRESHOLD = 60
    }
}
