/*
 * Keeps a debug history of screen states so a developer can step back and forward through them and
 * re-fire any one to the screen's subscribers. addState records each new state once and refreshes
 * the shared seek bar and state button through apply. prepare does nothing unless the replay
 * develop option is on. When it runs, it takes over the static state subject and flow emitter,
 * then installs the static previous and next actions and the seek listener. Indices count back
 * from the newest state, and the UI controls and actions live in static fields that each prepare
 * overwrites.
 */
package ru.valvonex.client.screens

import android.annotation.SuppressLint
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolderEmitter
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.uikit.UiKitButton
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.utils.CollectionUtils
import ru.valvonex.utils.ThreadUtils
import java.util.ArrayList
import java.util.Collections

@SuppressLint("StaticFieldLeak")
class ScreenReplay {
    /**
     * Synchronized list; apply posts its button update to the UI thread rather than setting it
     * directly.
     */
    val mStates: MutableList<Any> = Collections.synchronizedList(ArrayList())
    /**
     * Distance back from the newest state: 0 is the newest. At mStates.size no state is fired.
     */
    var mCurrStateInd = 0
    var mStatesSubj: RxUtils.MultiSubject.MultiObserverImpl? = null
    var mStatesFlowSubj: SharedFlowsHolderEmitter? = null

    /**
     * Records a fired state once: the replay flag marks it, so a state fired again during replay
     * is not added a second time.
     */
    fun addState(state: Any?) {
        val curState = state as? ScreenState
        if (curState != null && !curState.replay) {
            curState.replay = true
            mStates.add(curState)
            // apply moves the seek bar to the newest position but leaves mCurrStateInd as it was.
            apply(mStates)
        }
    }

    fun notifyCurrentState(currentStateInd: Int) {
        val size = mStates.size
        // Turns the back-count into a list index. With 5 states, currentStateInd 0 gives 4 (the
        // newest) and 2 gives 2.
        val indColective = size - currentStateInd - 1
        if (indColective >= 0 && size > 0 && currentStateInd >= 0) {
            val state = mStates[indColective]

            if (sStateButton != null) {
                // The title shows the seek position, or null when there is no seek bar, followed
                // by the state's class name.
                val currentPos = if (sSeekBar != null) sSeekBar!!.currentPos else null
                val title = "$currentPos " + state.javaClass.getSimpleName()
                sStateButton!!.setTitle(title)
            }

            val curState = if (state is ScreenState) state else null
            // Only ScreenStates are re-fired, and each is sent to whichever of the Rx subject and
            // the flow emitter is set.
            if (curState == null) return
            sCurrentState = curState
            if (mStatesSubj != null) {
                BaseScreenPresenter.fireState(state as ScreenState, mStatesSubj!!)
            }
            if (mStatesFlowSubj != null) {
                BaseCoroutineScreenPresenter.fireReplayState(state as ScreenState, mStatesFlowSubj!!)
            }
        }
    }

    fun prepare() {
        if (!GeneralConstants.DevelopOptions.sReplay) return
        // Each static subject is claimed by the first instance to prepare and then cleared, so a
        // later instance does not share it.
        if (mStatesSubj == null) {
            mStatesSubj = sStates
            sStates = null
        }
        if (mStatesFlowSubj == null) {
            mStatesFlowSubj = sStatesFlow
            sStatesFlow = null
        }
        // Steps one state newer, stopping at the newest. The seek position is size minus the
        // back-count: with 5 states, a count of 1 gives position 4.
        sNextAction = Runnable {
            if (mCurrStateInd > 0) {
                mCurrStateInd--
                if (sSeekBar != null) {
                    sSeekBar!!.currentPos = mStates.size - mCurrStateInd
                }
                notifyCurrentState(mCurrStateInd)
            }
        }
        // Steps one state older, up to mStates.size, which lands on seek position 0.
        sPrevAction = Runnable {
            if (mCurrStateInd < mStates.size) {
                mCurrStateInd++
                if (sSeekBar != null) {
                    sSeekBar!!.currentPos = mStates.size - mCurrStateInd
                }
                notifyCurrentState(mCurrStateInd)
            }
        }
        if (sSeekBar != null) {
            sSeekBar!!.setOnSeekListener(object : UiKitSeekBar.TouchSeekListener() {
                override fun onSeekEnd(bar: UiKitSeekBar, position: Int) {
                    bar.currentPos = position
                }

                override fun onSeekStart(bar: UiKitSeekBar, position: Int) {
                    bar.seekPos = position
                }

                // Seek positions map back to counts: with 5 states, position 5 gives 0 (newest),
                // position 1 gives 4 (oldest), and position 0 gives 5, where nothing fires.
                override fun onSeeking(seekBar: UiKitSeekBar, seekPosition: Int) {
                    mCurrStateInd = mStates.size - seekPosition
                    notifyCurrentState(mCurrStateInd)
                    seekBar.seekPos = seekPosition
                }
            })
        }
        // Syncs the seek bar and button with the states gathered so far.
        apply(mStates)
    }

    companion object {
        @JvmField
        var sSeekBar: UiKitSeekBar? = null
        @JvmField
        var sStateButton: UiKitButton? = null
        @JvmField
        var sStates: RxUtils.MultiSubject.MultiObserverImpl? = null
        @JvmField
        var sStatesFlow: SharedFlowsHolderEmitter? = null
        @JvmField
        var sPrevAction: Runnable? = null
        @JvmField
        var sNextAction: Runnable? = null
        @JvmField
        var sCurrentState: ScreenState? = null

        /**
         * Fits the seek bar to the list: one point per state and the thumb on the newest. With 3
         * states, maxPos is 3, points are 1, 2, 3 and currentPos is 3. An empty list still gets
         * maxPos 1.
         */
        fun apply(states: List<Any?>) {
            if (sSeekBar != null) {
                sSeekBar!!.maxPos = if (states.isEmpty()) 1 else states.size
                val size = states.size
                // One point per state, at positions 1 to size.
                val points = IntArray(size)
                for (i in 0 until size) {
                    points[i] = i + 1
                }
                if (sSeekBar != null) {
                    sSeekBar!!.adPoints = points
                }
                if (sSeekBar != null) {
                    sSeekBar!!.currentPos = states.size
                }
            }
            val state = CollectionUtils.getLast(states)
            val curState = if (state is ScreenState) state else null

            if (sStateButton != null) {
                // The title is the state count, followed by the newest state's class name when
                // that state is a ScreenState.
                val title =
                    states.size.toString() + " " + if (curState == null) "" else curState.javaClass.getSimpleName()
                ThreadUtils.runOnUiThread(Runnable {
                    // Checked again inside the post, because the static field can be cleared
                    // before the runnable runs.
                    if (sStateButton != null) {
                        sStateButton!!.setTitle(title)
                    }
                })
            }

            sCurrentState = curState
        }
    }
}
