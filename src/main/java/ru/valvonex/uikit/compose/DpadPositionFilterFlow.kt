package ru.valvonex.uikit.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Реализация [Flow], которая пропускает только те пары позиций,
 * для которых [primaryFilter] от старой и новой позиции возвращает true.
 */
class DpadPositionFilterFlow(
    private val upstream: Flow<DpadFocusController.DpadPositionsContainer>,
    private val primaryFilter: (DpadFocusedPosition, DpadFocusedPosition) -> Boolean,
) : Flow<DpadFocusController.DpadPositionsContainer> {

    /**
     * Each collection wraps the downstream collector in a new filter, so no state is shared
     * between collectors; values are only dropped, never changed.
     */
    override suspend fun collect(collector: FlowCollector<DpadFocusController.DpadPositionsContainer>) {
        upstream.collect(
            DpadPositionFilterCollector(
                downstream = collector,
                primaryFilter = primaryFilter,
            )
        )
    }
}
