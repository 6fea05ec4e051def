/*
 * Wraps a flow of version info pairs so that collecting it yields RemoveRegisterState values
 * through RemoveRegisterStateCollector, one state per upstream item.
 */
package ru.valvonex.client.screens.interactor

import androidx.core.util.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.VersionInfo
import ru.valvonex.models.screen.state.RemoveRegisterState

class RemoveRegisterStateFlow(
  private val sourceFlow: Flow<Pair<*, VersionInfo?>>
) : Flow<RemoveRegisterState> {

  override suspend fun collect(collector: FlowCollector<RemoveRegisterState>) {
    sourceFlow.collect(
      RemoveRegisterStateCollector(collector)
    )
  }
}
