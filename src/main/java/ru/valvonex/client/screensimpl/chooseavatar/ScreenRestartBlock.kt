/*
 * Reruns screen.Screen for the captured page state, using the composer it receives.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.valvonex.models.screen.state.PagesScreenState

internal class ScreenRestartBlock(
    private val screen: ChooseAvatarComposeScreen,
    private val screenState: State<PagesScreenState>,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val `$composer` = composer
        // Bit 0x1 is forced on in the captured flags before updateChangedFlags, and the same
        // captured value is used on every call.
        screen.Screen(screenState, `$composer`, updateChangedFlags(changedFlags or 0x1))
    }
}
