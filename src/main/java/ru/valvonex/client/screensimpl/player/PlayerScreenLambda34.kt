/*
 * Modifier transform that attaches a pointer-input handler to the player overlay. Each invoke
 * builds a PlayerOverlayPointerBlock from the screen locals, view configuration, captured states,
 * counters and two job/animatable pairs, then installs it with pointerInput. The gesture logic
 * lives in PlayerOverlayPointerBlock; this class only carries the captured values to it, in the
 * same order as its own fields.
 */
package ru.valvonex.client.screensimpl.player

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ViewConfiguration
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.valvonex.client.arch.ScreenLocals

class PlayerScreenLambda34 : Function1<Modifier, Modifier> {
    val locals: ScreenLocals
    val viewConfiguration: ViewConfiguration
    val firstState: State<*>
    val mutableState: MutableState<*>
    val secondState: State<*>
    val thirdState: State<*>
    val fourthState: State<*>
    val longState: MutableLongState
    val intState: MutableIntState
    val scope: CoroutineScope
    val job: Job
    val animatable: Animatable<*, *>
    val otherJob: Job
    val otherAnimatable: Animatable<*, *>

    /**
     * The job parameters are typed CompletableJob but are stored as plain Job fields.
     */
    constructor(
        locals: ScreenLocals,
        viewConfiguration: ViewConfiguration,
        firstState: State<*>,
        mutableState: MutableState<*>,
        secondState: State<*>,
        thirdState: State<*>,
        fourthState: State<*>,
        longState: MutableLongState,
        intState: MutableIntState,
        scope: CoroutineScope,
        job: CompletableJob,
        animatable: Animatable<*, *>,
        otherJob: CompletableJob,
        otherAnimatable: Animatable<*, *>,
    ) {
        this.locals = locals
        this.viewConfiguration = viewConfiguration
        this.firstState = firstState
        this.mutableState = mutableState
        this.secondState = secondState
        this.thirdState = thirdState
        this.fourthState = fourthState
        this.longState = longState
        this.intState = intState
        this.scope = scope
        this.job = job
        this.animatable = animatable
        this.otherJob = otherJob
        this.otherAnimatable = otherAnimatable
    }

    override fun invoke(modifier: Modifier): Modifier {
        // With a constant Unit key, pointerInput does not restart a handler that is already
        // running when the modifier is applied again. Later changes reach that handler only
        // through the State objects it holds.
        val key: Unit = Unit
        val pointerBlock = PlayerOverlayPointerBlock(
            locals, viewConfiguration, firstState, mutableState, secondState, thirdState, fourthState,
            longState, intState, scope, job, animatable, otherJob, otherAnimatable,
        )
        return modifier.pointerInput(key, pointerBlock)
    }
}
