/*
 * Restarts a screen's sticker grid composable by calling it again with the arguments captured from
 * its earlier call.
 */
package ru.valvonex.client.screensimpl.onboarding

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.ImmutableArray

class ChooseStickersGridRecompose(val screen: OnboardingScreen, val gridParams: OnboardingScreen.OnboardingGridParams, val images: ImmutableArray<*>, val modifier: Modifier, val listState: LazyListState, val trackScroll: Boolean, val scrollPadding: PaddingValuesImpl, val changed: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // The first argument is the composer and the second is ignored; bit 1 is forced into the
        // stored flags before they are passed on.
        screen.ChooseStickersGrid(gridParams, images, modifier, listState, trackScroll, scrollPadding, p1 as Composer, updateChangedFlags(changed or 1))
    }
}
