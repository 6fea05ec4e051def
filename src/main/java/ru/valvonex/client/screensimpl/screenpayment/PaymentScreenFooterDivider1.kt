/*
 * Replays a FooterDivider call with its captured sideOffset whenever Compose restarts that scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restart block that re-runs the composable on recomposition
internal class PaymentScreenFooterDivider1(
    val screen: PaymentScreen,
    val sideOffset: Float,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Reuses the stored flags with the force bit set; the changedFlags argument is never read.
        screen.FooterDivider_8Feqmps(sideOffset, composer, updateChangedFlags(changed or 1))
    }
}
