/*
 * Wraps a single FlowItemState, null by default, so it can sit in a list of section items.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
class InfinityFlowSingleItemState(@Value var flowItemState: FlowItemState? = null) :
    SectionItemScreenState()
