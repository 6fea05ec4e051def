/*
 * Restart callback that calls PlayerScreen.CentralControls again with the exact arguments captured
 * from the previous call, so the composer can rerun that call on its own.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class PlayerScreenLambda4(
    val screen: PlayerScreen,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
    val thirdFlag: Boolean,
    val fourthFlag: Boolean,
    val fifthFlag: Boolean,
    val sixthFlag: Boolean,
    val seventhFlag: Boolean,
    val firstAction: Function0<Unit>,
    val secondAction: Function0<Unit>,
    val thirdAction: Function0<Unit>,
    val onToggle: Function1<Boolean, Unit>,
    val size: Float,
    val eighthFlag: Boolean,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // The lowest bit of changed is set before updateChangedFlags, while changed1 is passed
        // through without that bit added.
        val updatedChanged = updateChangedFlags(changed or 1)
        val updatedChanged1 = updateChangedFlags(changed1)
        screen.CentralControls_Qi0uq5o(
            firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag,
            firstAction, secondAction, thirdAction, onToggle, size, eighthFlag, modifier, composer,
            updatedChanged, updatedChanged1,
        )
    }
}
