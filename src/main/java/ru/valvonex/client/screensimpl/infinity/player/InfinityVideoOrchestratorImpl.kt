package ru.valvonex.client.screensimpl.infinity.player

import androidx.compose.runtime.internal.StabilityInferred

import java.util.concurrent.Executors

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

import ru.valvonex.client.screensimpl.infinity.ItemId
import ru.valvonex.client.screensimpl.infinity.VideoItemLayoutEvent

/**
 * Оркестратор, предназначенный для сигнализации, какие элементы на экране Infinity нужно ставить
 * на паузу или запускать воспроизведение видео
 * Аргументы:
 * [listener] - колбек, на который будет транслироваться событие
 */
@StabilityInferred(parameters = 0)
class InfinityVideoOrchestratorImpl(
    val listener: InfinityVideoOrchestratorListener
) : InfinityVideoOrchestrator {

    companion object {
        /**
         * Минимальный процент видимой площади, при котором элемент учитывается
         */
        const val minVisibleArea = 60
    }

    var currentMaxVisibleAreaItemId: ItemId? = null

    val bgSupervisorJob: CompletableJob = SupervisorJob()

    /**
     * The single-thread dispatcher runs this scope's coroutines one after another on one thread.
     * The SupervisorJob keeps one failing child from cancelling the others.
     */
    val bgScope = CoroutineScope(bgSupervisorJob + Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    /**
     * Holds the last layout event of each tracked item, keyed by id.
     */
    val layoutItems = HashMap<ItemId, VideoItemLayoutEvent>()
}
