package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
import ru.valvonex.models.screen.state.PagesScreenState

internal class ScreenContentBody(
    private val screen: ChooseAvatarComposeScreen,
    private val screenState: State<PagesScreenState>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when nothing forces recomposition and the composer allows skipping.
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags of 0 leave the state's equality unknown, so Screen compares it itself.
            screen.Screen(screenState = this.screenState, composer = composer, changedFlags = 0x0)
        }
    }
}
