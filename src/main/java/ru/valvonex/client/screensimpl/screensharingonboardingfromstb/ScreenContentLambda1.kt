/*
 * Restart block for SharingOnboardingFromStbScreen.ScreenContent, holding its flow provider and
 * change flags so Compose can re-run that call by itself.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ru.valvonex.client.arch.screen.BaseComposeScreen

internal class ScreenContentLambda1(
    val screen: SharingOnboardingFromStbScreen,
    val flowProvider: BaseComposeScreen.FlowProvider,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Sets bit 0 of the flags, so the re-run call is not skipped.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        screen.ScreenContent(flowProvider, composer, updateChangedFlags)
    }
}
