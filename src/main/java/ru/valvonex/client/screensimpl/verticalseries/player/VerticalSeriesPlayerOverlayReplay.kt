/*
 * Stores every argument of one PlayerOverlay call, including its BoxScope receiver and five click
 * actions, so that the same call can be made again from just a Composer.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.verticalseries.VerticalSeriesPlayerItemState

class VerticalSeriesPlayerOverlayReplay(
    val screen: VerticalSeriesPlayerScreen,
    val scope: BoxScope,
    val itemState: VerticalSeriesPlayerItemState,
    val firstInt: Int,
    val constants: VerticalSeriesPlayerScreen.CommonVerticalSeriesConstants,
    val firstState: State<*>,
    val secondState: State<*>,
    val secondInt: Int,
    val thirdInt: Int,
    val flag: Boolean,
    val firstMutableState: MutableState<*>,
    val thirdState: State<*>,
    val firstAction: Function0<*>,
    val secondAction: Function0<*>,
    val thirdAction: Function0<*>,
    val fourthAction: Function0<*>,
    val secondMutableState: MutableState<*>,
    val fifthAction: Function0<*>,
    val modifier: Modifier,
    changed: Int
) : Function2<Any?, Any?, Any> {

    /**
     * The first argument must be the Composer, and the second is ignored. The flags passed on are
     * updateChangedFlags(1).
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        val composer = o as Composer
        val updateChangedFlags = updateChangedFlags(1)
        // The positional order must match PlayerOverlay's parameters. The three Int fields and the
        // many State fields share types, so a swap would still compile.
        screen.PlayerOverlay(scope, itemState, firstInt, constants, firstState, secondState, secondInt, thirdInt, flag,
            firstMutableState, thirdState, firstAction, secondAction, thirdAction, fourthAction, secondMutableState,
            fifthAction, modifier, composer, updateChangedFlags)
        return Unit
    }
}
