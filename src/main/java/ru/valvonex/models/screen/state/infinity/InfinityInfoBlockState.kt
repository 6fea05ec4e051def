/*
 * Section item for an info block whose five text values are constructor properties, each
 * defaulting to an empty string.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityInfoBlockState(
    @field:Value var title: String = "",
    @field:Value var subtitle: String = "",
    @field:Value var button: String = "",
    @field:Value var mobileUrl: String = "",
    @field:Value var tabletUrl: String = "",
) : SectionItemScreenState()
