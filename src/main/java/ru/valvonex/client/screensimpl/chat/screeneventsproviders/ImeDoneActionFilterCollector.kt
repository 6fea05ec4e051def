/*
 * Passes on only keyboard action events whose actionId equals EditorInfo.IME_ACTION_DONE and drops
 * all other action ids without any signal.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import android.view.inputmethod.EditorInfo
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.chat.events.PerformIMEActionEvent

/**
 * Отбираем только IME_ACTION_DONE
 */
class ImeDoneActionFilterCollector(
    private val collector: FlowCollector<PerformIMEActionEvent>,
) : FlowCollector<PerformIMEActionEvent> {

    override suspend fun emit(value: PerformIMEActionEvent) {
        // For example, IME_ACTION_NEXT or IME_ACTION_SEND fail this check and never reach the
        // downstream collector.
        if (value.actionId == EditorInfo.IME_ACTION_DONE) {
            collector.emit(value)
        }
    }
}
