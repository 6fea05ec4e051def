/*
 * Stores every argument of one VerticalSeriesPager call so that the same call can be made again
 * from just a Composer. The State, MutableState and PagerState objects are kept as objects, not as
 * values read from them.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class VerticalSeriesPagerReplay(
    val screen: VerticalSeriesPlayerScreen,
    val firstState: State<*>,
    val secondState: State<*>,
    val firstMutableState: MutableState<*>,
    val secondMutableState: MutableState<*>,
    val thirdState: State<*>,
    val fourthState: State<*>,
    val fifthState: State<*>,
    val sixthState: State<*>,
    val pagerState: PagerState,
    val seventhState: State<*>,
    val eighthState: State<*>,
    val thirdMutableState: MutableState<*>,
    val fourthMutableState: MutableState<*>,
    val fifthMutableState: MutableState<*>,
    val sixthMutableState: MutableState<*>,
    val seventhMutableState: MutableState<*>,
    val mutableIntState: MutableIntState,
    val ninthState: State<*>,
    val tenthState: State<*>,
    val eleventhState: State<*>,
    val twelfthState: State<*>,
    val thirteenthState: State<*>,
    val modifier: Modifier,
    changed: Int
) : Function2<Any?, Any?, Any> {

    /**
     * The first argument must be the Composer, and the second is ignored. The changed flags come
     * from updateChangedFlags applied to a fixed constant.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val composer = o as Composer
        val updateChangedFlags = updateChangedFlags(3457)
        // Arguments are passed in field order. Adding, removing or reordering a
        // VerticalSeriesPager parameter means changing both the field list and this call, or the
        // values will land in the wrong slots.
        screen.VerticalSeriesPager(firstState, secondState, firstMutableState, secondMutableState, thirdState,
            fourthState, fifthState, sixthState, pagerState, seventhState, eighthState, thirdMutableState,
            fourthMutableState, fifthMutableState, sixthMutableState, seventhMutableState, mutableIntState, ninthState,
            tenthState, eleventhState, twelfthState, thirteenthState, modifier, composer, updateChangedFlags)
        return Unit
    }
}
