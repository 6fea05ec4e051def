/*
 * Stores a modifier and renders PhoneIcon with it on invoke, wrapping the icon as a parameterless
 * composable call.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PhoneIconRecomposer(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        PhoneIcon(
            modifier
        )
    }
}
