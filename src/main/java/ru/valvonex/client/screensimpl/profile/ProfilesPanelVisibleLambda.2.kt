package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState

/**
 * Returns a bound getter over the state, read by snapshotFlow to track changes.
 */
@Suppress("FunctionName")
internal fun ProfilesPanelVisibleLambda(profilesPanelVisible: MutableState<Boolean>) =
    profilesPanelVisible::value
