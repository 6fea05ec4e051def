// updateChangedFlags is internal to the Compose runtime
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.favourite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import ru.valvonex.client.arch.screen.BaseComposeScreen

/**
 * Restart lambda for FavouriteScreen.ScreenContent that keeps the FlowProvider and the original
 * changed flags, so the same content can be composed again.
 */
internal class FavouriteScreenScreenContent1(
    private val screen: FavouriteScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest flag bit to force the run before updateChangedFlags, and p2 goes unused.
        screen.ScreenContent(flowProvider, p1, updateChangedFlags(changed or 1))
    }

}
