/*
 * ProfilesPanelVisibleLambda1 writes each received Boolean into the shared MutableState, while
 * ProfilesPanelVisibleLambda returns a bound reference to that state's value property.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState

internal class ProfilesPanelVisibleLambda1(
    private val profilesPanelVisible: MutableState<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        profilesPanelVisible.value = visible
    }
}

@Suppress("FunctionName")
internal fun ProfilesPanelVisibleLambda(profilesPanelVisible: MutableState<Boolean>) =
    profilesPanelVisible::value
