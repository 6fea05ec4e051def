/*
 * Maps each pair it receives to a RemoveRegisterState and forwards it downstream. Only the second
 * element, the version info, is read.
 */
package ru.valvonex.client.screens.interactor

import androidx.core.util.Pair

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.constants.AppConfiguration
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.screen.state.RemoveRegisterState

class RemoveRegisterStateCollector(
  private val downstream: FlowCollector<RemoveRegisterState>,
) : FlowCollector<Pair<*, VersionInfo?>> {
  override suspend fun emit(value: Pair<*, VersionInfo?>) {
    // When the version info or its parameters are missing, the button defaults to shown and GDPR
    // defaults to off, so the flag still depends on the toggle.
    val withDeleteAccountButton = value.second?.parameters?.with_delete_account_button ?: true
    val isGdpr = value.second?.parameters?.is_gdpr ?: false

    val state = RemoveRegisterState(
      (withDeleteAccountButton || isGdpr) && AppConfiguration.FeatureToggles.Toggle.COMPOSE_HELP_SCREEN.isOff
    )

    downstream.emit(state)
  }
}
