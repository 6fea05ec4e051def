/*
 * Holds a screen and its three states so that composing invoke calls Screen again with the same
 * arguments. The arguments are passed in feature-toggle, profile-list, account-info order.
 */
package ru.valvonex.client.screensimpl.familymanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.FeatureToggleState

/**
 * Runs [FamilyManagementScreen.Screen] again with the captured states when its scope recomposes.
 */
class FamilyManagementRestartLambda(
  private val screen: FamilyManagementScreen,
  private val featureToggleState: State<FeatureToggleState>,
  private val profilesState: State<ProfileListState>,
  private val userAccountInfoState: State<UserAccountInfoState>,
) {
  /**
   * Passes the State holders themselves, not their values, so Screen reads the current data on
   * each run.
   */
  @Composable
  fun invoke() {
    screen.Screen(
      featureToggleState,
      profilesState,
      userAccountInfoState,
    )
  }
}
