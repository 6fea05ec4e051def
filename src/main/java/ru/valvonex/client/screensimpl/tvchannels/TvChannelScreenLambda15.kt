/*
 * Recomposition callback for the subscription buttons of a TvChannelScreen: classId 0 redraws
 * SubscriptionButton and any other value redraws AboutSubscriptionButton.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TvChannelScreenLambda15 : Function2<Composer, Int, Unit> {
    val screen: TvChannelScreen
    val `$$changed`: Int
    val classId: Int
    constructor(screen: TvChannelScreen, `$$changed`: Int, classId: Int) {
        this.screen = screen
        this.`$$changed` = `$$changed`
        this.classId = classId
    }

    operator override fun invoke(composer: Composer, changedFlags: Int): Unit {
        when (this.classId) {
            // The incoming changedFlags are ignored; the stored $$changed with its lowest bit set
            // is passed through updateChangedFlags instead.
            0 -> this.screen.SubscriptionButton(
                composer,
                updateChangedFlags(
                    `$$changed` or 1
                )
            )

            else -> this.screen.AboutSubscriptionButton(
                composer,
                updateChangedFlags(
                    `$$changed` or 1
                )
            )
        }
    }
}
