package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.valvonex.client.arch.screen.BaseComposeScreen

// Recompose callback: runs the screen's ScreenContent again with the captured flow provider.
internal class ScreenContentLambda(
    val receiver: DeviceLimiterScreen,
    val flowProvider: BaseComposeScreen.FlowProvider,
    val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // As in ScreenLambda, the captured flags get the lowest bit set to force the restart, and
        // the incoming flags are ignored.
        receiver.ScreenContent(flowProvider, composer, updateChangedFlags(changed or 1))
    }
}
