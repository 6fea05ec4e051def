/*
 * Immutable screen state holding a single flag, isSuccessFlow, which is false unless the caller
 * sets it.
 */
package ru.valvonex.client.screensimpl.accountmanagement.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState

@StabilityInferred(parameters = 0)
class AccountManagementConfirmScreenState(val isSuccessFlow: Boolean = false) : ScreenState()
