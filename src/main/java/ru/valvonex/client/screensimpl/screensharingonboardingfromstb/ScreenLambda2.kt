/*
 * Restart block for SharingOnboardingFromStbScreen.Screen, keeping the screen state and change
 * flags so that recomposition can call that function again by itself.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.valvonex.models.screen.state.SharingOnboardingFromQrScreenState

internal class ScreenLambda2(
    val screen: SharingOnboardingFromStbScreen,
    val screenState: State<SharingOnboardingFromQrScreenState>,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The screen state is passed on unchanged; only the flags differ, with bit 0 set so that
        // the call is not skipped.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        screen.Screen(screenState, composer, updateChangedFlags)
    }
}
