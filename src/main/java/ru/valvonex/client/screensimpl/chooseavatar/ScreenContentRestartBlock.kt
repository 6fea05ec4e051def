/*
 * Reruns screen.ScreenContent with the captured flow provider, handing on the composer it
 * receives.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.valvonex.client.arch.screen.BaseComposeScreen

internal class ScreenContentRestartBlock(
    private val screen: ChooseAvatarComposeScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
    private val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val `$composer` = composer
        // The flags passed on are the captured changedFlags with bit 0x1 set, run through
        // updateChangedFlags, so every rerun starts from the same value.
        screen.ScreenContent(flowProvider, `$composer`, updateChangedFlags(changedFlags or 0x1))
    }
}
