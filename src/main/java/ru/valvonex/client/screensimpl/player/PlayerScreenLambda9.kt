/*
 * Restart callback that calls PlayerScreen.BottomControls again with every captured value, in the
 * same order, plus the composer it is given. The fields only hold those values and invoke never
 * changes them, so repeated calls pass identical arguments.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchorRegistry

class PlayerScreenLambda9 : Function2<Composer, Int, Unit> {
    val screen: PlayerScreen
    val firstState: State<*>
    val secondState: State<*>
    val thirdState: State<*>
    val firstFlag: Boolean
    val secondFlag: Boolean
    /**
     * onSkipToNext receives a SkipToNextState and a Boolean, onSeekControls a SeekControlsMsg and
     * onSubtitlesButton a SubtitlesButtonState. They are handed to BottomControls and are not
     * called here.
     */
    val onSkipToNext: Function2<SkipToNextState, Boolean, Unit>
    val onSeekControls: Function1<SeekControlsMsg, Unit>
    val firstAction: Function0<Unit>
    val secondAction: Function0<Unit>
    val thirdAction: Function0<Unit>
    val onSubtitlesButton: Function1<SubtitlesButtonState, Unit>
    val fourthAction: Function0<Unit>
    val mutableState: MutableState<*>
    val firstSize: Float
    val secondSize: Float
    val thirdFlag: Boolean
    val fourthFlag: Boolean
    val fifthFlag: Boolean
    val sixthFlag: Boolean
    val seventhFlag: Boolean
    val tipGuideAnchorRegistry: TipGuideAnchorRegistry
    val modifier: Modifier

    /**
     * The arguments are copied into fields of the same names, and invoke forwards those fields in
     * the order BottomControls expects.
     */
    constructor(
        screen: PlayerScreen,
        firstState: State<*>,
        secondState: State<*>,
        thirdState: State<*>,
        firstFlag: Boolean,
        secondFlag: Boolean,
        onSkipToNext: Function2<SkipToNextState, Boolean, Unit>,
        onSeekControls: Function1<SeekControlsMsg, Unit>,
        firstAction: Function0<Unit>,
        secondAction: Function0<Unit>,
        thirdAction: Function0<Unit>,
        onSubtitlesButton: Function1<SubtitlesButtonState, Unit>,
        fourthAction: Function0<Unit>,
        mutableState: MutableState<*>,
        firstSize: Float,
        secondSize: Float,
        thirdFlag: Boolean,
        fourthFlag: Boolean,
        fifthFlag: Boolean,
        sixthFlag: Boolean,
        seventhFlag: Boolean,
        tipGuideAnchorRegistry: TipGuideAnchorRegistry,
        modifier: Modifier,
        changed: Int,
    ) {
        this.screen = screen
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.onSkipToNext = onSkipToNext
        this.onSeekControls = onSeekControls
        this.firstAction = firstAction
        this.secondAction = secondAction
        this.thirdAction = thirdAction
        this.onSubtitlesButton = onSubtitlesButton
        this.fourthAction = fourthAction
        this.mutableState = mutableState
        this.firstSize = firstSize
        this.secondSize = secondSize
        this.thirdFlag = thirdFlag
        this.fourthFlag = fourthFlag
        this.fifthFlag = fifthFlag
        this.sixthFlag = sixthFlag
        this.seventhFlag = seventhFlag
        this.tipGuideAnchorRegistry = tipGuideAnchorRegistry
        this.modifier = modifier
    }

    /**
     * BottomControls always receives updateChangedFlags(1) as its changed mask, whatever value
     * force has.
     */
    override fun invoke(composer: Composer, force: Int) {
        val updatedChanged = updateChangedFlags(1)
        screen.BottomControls_9qj0SNI(
            firstState, secondState, thirdState, firstFlag, secondFlag, onSkipToNext, onSeekControls,
            firstAction, secondAction, thirdAction, onSubtitlesButton, fourthAction, mutableState,
            firstSize, secondSize, thirdFlag, fourthFlag, fifthFlag, sixthFlag, seventhFlag,
            tipGuideAnchorRegistry, modifier, composer, updatedChanged,
        )
    }
}
