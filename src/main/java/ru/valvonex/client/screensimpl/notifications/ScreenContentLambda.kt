package ru.valvonex.client.screensimpl.notifications

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.screen.BaseComposeScreen

/**
 * Re-invokes ScreenContent with the same captured flowProvider on every run.
 */
internal class ScreenContentLambda(
    private val screen: NotificationsComposeScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    // The flags passed on recomposition are ignored; the captured ones are used instead
    override operator fun invoke(it: Composer?, recomposeFlags: Int) {
        // The lowest bit is always set here too, as in ScreenLambda.
        screen.ScreenContent(flowProvider, it, updateChangedFlags(changed or 0b1))
    }
}
