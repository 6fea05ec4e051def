/*
 * Holds a screen and its flow provider, and on invocation from composition calls the screen's
 * ScreenContent with that provider.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

class ScreenContentRecomposeLambda(
    private val screen: AccountManagementConfirmScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
) {

    @Composable
    operator fun invoke() {
        screen.ScreenContent(flowProvider)
    }
}
