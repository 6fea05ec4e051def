/*
 * Returns a bound reference to the state's value getter, used as a snapshotFlow source.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal fun ScreenAuthButtonVisibleLambda(authButtonVisible: MutableState<Boolean>) =
    authButtonVisible::value
