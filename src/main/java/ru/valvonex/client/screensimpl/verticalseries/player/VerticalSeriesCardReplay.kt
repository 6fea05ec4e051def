/*
 * Re-runs the VerticalSeriesCard composable from values captured at an earlier call, as a
 * two-argument function whose first argument is the composer. invoke casts that argument, derives
 * changed flags from the captured value, forwards every captured field in constructor order, and
 * returns Unit.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState

/**
 * Calls VerticalSeriesCard again with the captured values. Order is positional: action comes after
 * modifier, just before the composer.
 */
class VerticalSeriesCardReplay(
    val screen: VerticalSeriesPlayerScreen,
    val itemState: VerticalSeriesPlayerItemState,
    val constants: VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants,
    val firstState: State<*>,
    val secondState: State<*>,
    val thirdState: State<*>,
    val firstInt: Int,
    val secondInt: Int,
    val thirdInt: Int,
    val fourthState: State<*>,
    val fifthState: State<*>,
    val firstMutableState: MutableState<*>,
    val flag: Boolean,
    val secondMutableState: MutableState<*>,
    val thirdMutableState: MutableState<*>,
    val sixthState: State<*>,
    val seventhState: State<*>,
    val eighthState: State<*>,
    val ninthState: State<*>,
    val fourthMutableState: MutableState<*>,
    val fifthMutableState: MutableState<*>,
    val sixthMutableState: MutableState<*>,
    val tenthState: State<*>,
    val eleventhState: State<*>,
    val modifier: Modifier,
    val action: Function0<*>,
    val changed: Int
) : Function2<Any?, Any?, Any> {

    /**
     * The second argument o1 is never read.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        // A first argument that is not a Composer throws ClassCastException here, before the card
        // is called.
        val composer = o as Composer
        // ORs 1 into the captured flags, so every bit from the original call is kept. The
        // neighbouring classes pass a fixed constant instead.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        // Many neighbouring parameters share a type, such as State<*> or Int, so swapping two of
        // them here still compiles but hands the card the wrong values.
        screen.VerticalSeriesCard(itemState, constants, firstState, secondState, thirdState, firstInt, secondInt,
            thirdInt, fourthState, fifthState, firstMutableState, flag, secondMutableState, thirdMutableState,
            sixthState, seventhState, eighthState, ninthState, fourthMutableState, fifthMutableState,
            sixthMutableState, tenthState, eleventhState, modifier, action, composer, updateChangedFlags)
        // The declared return type is Any, so Unit is returned explicitly.
        return Unit
    }
}
