/*
 * Stores nineteen State objects and a changed1 flag word so that screen.Screen can be called again
 * with a supplied Composer. invoke passes the states positionally in the order they were captured,
 * then two flag words produced by updateChangedFlags. Nothing is read from the states here; Screen
 * does that during the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

/**
 * The states are kept as references, so each call gives Screen the same State objects with their
 * values at that moment. Because the arguments are positional, state1 to state19 must stay in
 * Screen's parameter order.
 */
class PlayerScreenLambda18(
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
    val state18: State<*>,
    val state19: State<*>,
    changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PlayerScreen.castBtnSize
        invoke2(composer)
    }

    /**
     * The first flag word is always updateChangedFlags(1), whatever was passed in; only the second
     * one comes from the stored changed1.
     */
    private fun invoke2(composer: Composer) {
        screen.Screen(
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
            state18,
            state19,
            composer,
            updateChangedFlags(1),
            updateChangedFlags(changed1)
        )
    }
}
