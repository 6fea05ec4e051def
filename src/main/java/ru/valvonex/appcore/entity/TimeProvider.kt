/*
 * Keeps the offset between the device clock and the server clock, saves it in preferences and
 * derives server time from it. The delta is loaded at construction and replaced by each
 * updateServerTime call. getServerTime, getServerYear and isValid read it without waiting; only
 * getServerTimeDelta blocks until the first update.
 */
package ru.valvonex.appcore.entity

import java.util.Calendar
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.abs
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.tools.PreferencesManager

@Singleton
class TimeProvider @Inject constructor(private val mPreferencesManager: PreferencesManager) : ServerTimeProvider {

    /**
     * Released at most once, by the first updateServerTime call (getServerTimeDelta waits for it);
     * later countDown calls have no effect.
     */
    private val mCheckedLatch = CountDownLatch(1)
    @Volatile @JvmField var mServerTimeDelta: Long = 0

    init {
        LegacyTime.sTime = this
        // The default Long.MAX_VALUE marks a delta that was never stored, which isValid rejects.
        mServerTimeDelta = mPreferencesManager.get(Long.MAX_VALUE, PREF_SERVER_TIME_DELTA)
    }

    override fun getServerTime(): Long {
        GeneralConstants.DevelopOptions.CONTENTS_IDS_TO_TITLES //init static
        return System.currentTimeMillis() - mServerTimeDelta
    }

    fun getServerYear(): Int {
        val now = Calendar.getInstance()
        now.timeInMillis = getServerTime()
        return now.get(Calendar.YEAR)
    }

    /** Waits for the first server time check (updateServerTime), then gives the delta. */
    fun getServerTimeDelta(): Long {
        mCheckedLatch.await()
        return mServerTimeDelta
    }

    fun isValid(tolerance: Long): Boolean {
        // With tolerance 5000, a delta of -3000 passes and a delta of 5000 does not.
        return mServerTimeDelta != Long.MAX_VALUE && abs(mServerTimeDelta) < tolerance
    }

    override fun updateServerTime(serverTime: Long) {
        // The delta is positive when the device clock is ahead: device 1000 and server 400 give
        // 600, and getServerTime then returns device time minus 600.
        mServerTimeDelta = System.currentTimeMillis() - serverTime

        mPreferencesManager.put(mServerTimeDelta, PREF_SERVER_TIME_DELTA)

        mCheckedLatch.countDown()
    }

    companion object {
        private const val PREF_SERVER_TIME_DELTA = "pref_server_time_delta"
    }

}
