package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ru.valvonex.client.arch.screen.BaseComposeScreen

/**
 * Replays screen.ScreenContent with the captured flowProvider. Setting the lowest change bit
 * forces it to run rather than skip.
 */
internal class ScreenContentLambda(
    val screen: CatalogFilterComposeScreen,
    val flowProvider: BaseComposeScreen.FlowProvider,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        screen.ScreenContent(
            flowProvider = flowProvider,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
