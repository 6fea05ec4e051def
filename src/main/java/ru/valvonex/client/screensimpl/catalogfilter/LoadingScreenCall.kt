/*
 * Private wrapper whose composable invoke renders the screen's LoadingScreen.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.Composable

private class LoadingScreenCall(
    private val screen: CatalogFilterScreen
) {
    @Composable
    operator fun invoke() {
        screen.LoadingScreen()
    }
}
