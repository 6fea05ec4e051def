package ru.valvonex.client.screensimpl.familymanagement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ru.valvonex.client.arch.screen.BaseComposeScreen

/**
 * Holds the changed flags from the first call, so every restart reuses them and ignores the Int
 * that the runtime passes in.
 */
internal class FamilyManagementScreenContentLambda(
    private val screen: FamilyManagementScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    // Re-runs ScreenContent for its restart scope, with the force bit set in the changed flags
    override fun invoke(composer: Composer, ignored: Int) {
        screen.ScreenContent(flowProvider, composer, updateChangedFlags(changed or 1))
    }
}
