/*
 * Watches the cast that the presenter's cast meter reports on each second tick and tells channel
 * statistics when the cast on air changes. It keeps the last seen cast in mLastCast between ticks.
 */
package ru.valvonex.client.tv.presentation.presenter.tvchannels

import ru.valvonex.client.player.SecondsConsumer

// Reports an EPG change to statistics once the cast on air switches to another one
class EpgChangeSecondsConsumer(
    private val impl: TvChannelPresenterImpl,
    private val classId: Int,
) : SecondsConsumer {
    override fun consume(seconds: Int) {
        // Both branches run the same steps, so classId does not alter the outcome.
        when (classId) {
            0 -> {
                impl.mTvCastMeter?.run {
                    val currentCast = getCurrentCast()
                    if (currentCast != null) {
                        // The comparison is by reference, so a different object for the same
                        // programme still counts as a change. The very first cast seen is only
                        // stored, never reported.
                        if (mLastCast != null && currentCast !== mLastCast) {
                            mLastCast = currentCast
                            impl.mChannelsStatistics.setEpgChanged(mLastCast!!.id)
                        }
                    }
                    // Seeds the last cast on the first tick. If getCurrentCast returns null,
                    // mLastCast stays null and the next tick tries again.
                    if (mLastCast == null) {
                        mLastCast = currentCast
                    }
                }

            }

            else -> {
                impl.mTvCastMeter?.run {
                    val currentCast = getCurrentCast()
                    if (currentCast != null) {
                        if (mLastCast != null && currentCast !== mLastCast) {
                            mLastCast = currentCast
                            impl.mChannelsStatistics.setEpgChanged(mLastCast!!.id)
                        }
                    }
                    if (mLastCast == null) {
                        mLastCast = currentCast
                    }
                }
            }
        }
    }
}
