/*
 * Each emitted program sets the presenter's base timestamp to its period start; with no presenter
 * the value is dropped.
 */
package ru.welsavia.channelone.tv1player.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.welsavia.channelone.tv1player.epg.model.Program

/**
 * Собирает изменения программы и обновляет базовый timestamp
 */
internal class BaseTimestampCollector(private val model: ValvoroTVPlayerViewModel) : FlowCollector<Program> {
    override suspend fun emit(value: Program) {
        model.videoPanelPresenter?.setBaseTimestamp(value.period.startTime)
    }

}
