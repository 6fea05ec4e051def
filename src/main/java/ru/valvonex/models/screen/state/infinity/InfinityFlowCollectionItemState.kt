/*
 * Holds a collection item's three ids, each -1 by default rather than null, plus an optional url
 * and a formatted duration.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityFlowCollectionItemState(
    @Value var markId: Int = -1,
    @Value var contentId: Int = -1,
    @Value var compilationId: Int = -1,

    @Value var url: String? = null,
    @Value var durationTimeFormatted: String? = null
) : SectionItemScreenState()
