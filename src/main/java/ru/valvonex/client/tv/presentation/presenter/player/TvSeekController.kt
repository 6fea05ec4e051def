package ru.valvonex.client.tv.presentation.presenter.player

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.tv.ui.fragment.player.PlayerFragment
import ru.valvonex.uikit.seekbar.UiKitSeekBar
import ru.valvonex.utils.ThreadUtils

/**
 * Turns repeated seek presses into accelerating seek offsets. Ticks run on the main-thread
 * handler.
 */
@StabilityInferred(parameters = 0)
class TvSeekController {
    @JvmField
    @Volatile
    var mHasFirstSeek: Boolean = false

    /**
     * The ordinal within each direction sets the step multiplier in seekTick, so reordering entries
     * changes seek distances.
     */
    enum class SpeedLevel {
        MIN_FORWARD,

        MID_FORWARD,

        MAX_FORWARD,

        MIN_BACKWARD,

        MID_BACKWARD,

        MAX_BACKWARD
    }

    var mSeekForward = false
    var mStartSeekTime: Long = 0
    var mSeekDuration = 0
    var mSeekTimes = 0
    var mLastSeekTime: Long = 0
    var mSeekInterval = 10000

    @Volatile
    var mIsTicking = false

    var mPlayerView: PlayerFragment? = null

    val mHandler = ThreadUtils.getMainThreadHandler()

    val mSeekTicker = Runnable { seekTick() }

    /**
     * Every press refreshes mLastSeekTime, which keeps the ticker alive. The first press only
     * enters seek mode. Later presses start the ticker once, and mIsTicking prevents a second
     * post.
     */
    fun seek(forward: Boolean) {
        mLastSeekTime = System.currentTimeMillis()
        mSeekForward = forward
        if (!mHasFirstSeek) {
            mHasFirstSeek = true
            mStartSeekTime = mLastSeekTime
            mSeekDuration = 0
            mSeekTimes = 0
            mSeekInterval = 10000

            mPlayerView?.let {
                it.mDisableSeekModeTask.cancel()
                val seekBar: UiKitSeekBar = it.mSeekBar
                if (!seekBar.isSeeking) {
                    seekBar.isSeeking = true
                    seekBar.seekPos = seekBar.currentPos
                }
            }
        } else if (!mIsTicking) {
            mIsTicking = true
            mHandler.post(mSeekTicker)
        }
    }

    // Keeps seeking while input repeats; finishes the seek once input stops for 400 ms
    private fun seekTick() {
        if (mHasFirstSeek) {
            if (System.currentTimeMillis() - mLastSeekTime > 400) {
                mHasFirstSeek = false
                mIsTicking = false

                mPlayerView?.onSeekEnd(mSeekDuration, mSeekTimes)
            } else {
                // Example, forward: 250 ms after the first press with offset 0, pos is 350. That
                // is below 500, so the level is MIN_FORWARD (multiplier 1) and the offset grows by
                // one interval.
                val pos = System.currentTimeMillis() - mStartSeekTime + 100
                // The interval here is the one set by the previous tick's getSpeedLevel call, so a
                // range change takes effect one tick later.
                val seekDif = mSeekInterval * if (mSeekForward) 1 else -1
                val speedLevel = getSpeedLevel(pos)
                // Both directions use multipliers 1 to 3. MIN_BACKWARD at a 10000 interval
                // subtracts 10000 per tick.
                val step = seekDif * (speedLevel.ordinal % 3 + 1)
                mSeekDuration += step
                ++mSeekTimes
                mPlayerView?.onSeeking(step, mSeekTimes)

                mHandler.postDelayed(mSeekTicker, 100)
            }
        }
    }

    /**
     * This also sets mSeekInterval as a side effect. At 3000 or more the interval is 60000; below
     * that it is 10000.
     */
    private fun getSpeedLevel(delta: Long): SpeedLevel {
        val level: SpeedLevel
        if (delta < 500) {
            mSeekInterval = 10000
            level = if (mSeekForward) SpeedLevel.MIN_FORWARD else SpeedLevel.MIN_BACKWARD
        } else if (delta < 1500) {
            mSeekInterval = 10000
            level = if (mSeekForward) SpeedLevel.MID_FORWARD else SpeedLevel.MID_BACKWARD
        } else if (delta < 3000) {
            mSeekInterval = 10000
            level = if (mSeekForward) SpeedLevel.MAX_FORWARD else SpeedLevel.MAX_BACKWARD
        } else {
            mSeekInterval = 60000
            level = if (mSeekForward) SpeedLevel.MAX_FORWARD else SpeedLevel.MAX_BACKWARD
        }
        return level
    }

    companion object
}
