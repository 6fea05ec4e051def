package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import ru.valvonex.client.screensimpl.help.event.OpenSupportPhonesScreenEvent
import ru.valvonex.models.support.SupportInfo

/**
 * Returns a Flow emitting an [OpenSupportPhonesScreenEvent] only when support phones are available.
 */
internal class SupportPhonesFlowProvider {
    fun provide(supportInfo: SupportInfo?): Flow<OpenSupportPhonesScreenEvent> {
        // Null info, null phones and an empty phones list all give an empty flow, so no event is
        // emitted.
        return if (supportInfo?.phones.isNullOrEmpty()) emptyFlow() else flowOf(OpenSupportPhonesScreenEvent())
    }
}
