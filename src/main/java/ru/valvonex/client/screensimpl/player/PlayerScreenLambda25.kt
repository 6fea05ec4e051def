/*
 * Keeps seventeen State objects, three Boolean flags, two Float sizes, a Modifier, a Long and
 * three flag words, and replays them into screen.PlayerOverlay each time it runs with a Composer.
 * Each stored value goes to PlayerOverlay positionally, in constructor order, followed by the
 * Composer and three flag words from updateChangedFlags. No value is computed or changed between
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * The states are held as references, so each call reads the values they hold at that moment. Their
 * order must match PlayerOverlay's parameter order.
 */
class PlayerScreenLambda25(
    val screen: PlayerScreen,
    val state1: State<*>,
    val state2: State<*>,
    val state3: State<*>,
    val state4: State<*>,
    val state5: State<*>,
    val state6: State<*>,
    val state7: State<*>,
    val state8: State<*>,
    val state9: State<*>,
    val state10: State<*>,
    val state11: State<*>,
    val state12: State<*>,
    val state13: State<*>,
    val state14: State<*>,
    val state15: State<*>,
    val state16: State<*>,
    val state17: State<*>,
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val size1: Float,
    val size2: Float,
    val modifier: Modifier,
    val long: Long,
    val changed: Int,
    val changed1: Int,
    val changed2: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PlayerScreen.castBtnSize
        invoke2(composer)
    }

    private fun invoke2(composer: Composer) {
        // Only the first flag word is altered: changed has its lowest bit set before
        // updateChangedFlags, so a stored 0 becomes 1. changed1 and changed2 pass through
        // updateChangedFlags as stored.
        screen.PlayerOverlay(
            state1,
            state2,
            state3,
            state4,
            state5,
            state6,
            state7,
            state8,
            state9,
            state10,
            state11,
            state12,
            state13,
            state14,
            state15,
            state16,
            state17,
            flag1,
            flag2,
            flag3,
            size1,
            size2,
            modifier,
            long,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            updateChangedFlags(changed2)
        )
    }
}
