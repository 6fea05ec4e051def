/*
 * Wraps PaymentScreen.HeaderGradient in a composable function object that can be passed as slot
 * content.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composable

internal class HeaderGradientContent(
    private val screen: PaymentScreen,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screen.HeaderGradient()
    }
}
