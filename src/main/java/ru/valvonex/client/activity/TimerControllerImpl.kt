/*
 * Counts down a timer with an AlarmManager alarm that sends a broadcast to TimerFinishedReceiver,
 * and keeps the finish moment in preferences under PREF_TIMER_FINISH_TIME. A lifecycle listener
 * pauses the timer when the activity stops and resumes it when the activity starts. Pausing
 * cancels the alarm and stores the milliseconds left under PREF_TIMER_REMAIN_TIME. Resuming
 * schedules a new alarm from the current time plus that remainder. Every method builds the same
 * PendingIntent through getPendingIntent, so a cancel in one method reaches an alarm set in
 * another.
 */
package ru.valvonex.client.activity

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.client.app.TimerFinishedReceiver
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.TimerController
import ru.valvonex.constants.PopupTypes
import ru.valvonex.models.screen.initdata.PopupConstructorInitData
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.MathUtils
import ru.valvonex.utils.ThreadUtils

@Singleton
class TimerControllerImpl @Inject constructor(
  private val mActivity: Activity,
  private val mActivityCallbacksProvider: ActivityCallbacksProvider,
  private val mNavigator: Navigator,
  private val mPreferencesManager: PreferencesManager
) : TimerController {

  private val mHandler = ThreadUtils.getMainThreadHandler()

  /**
   * The listener is registered once, when the singleton is built, and removes itself in onDestroy.
   */
  init {
    mActivityCallbacksProvider.register(object : SimpleActivityLifecycleListener() {
      override fun onDestroy() {
        mActivityCallbacksProvider.unregister(this)
      }

      override fun onStart() {
        resumeTimer()
      }

      override fun onStop() {
        pauseTimer()
      }
    })
  }

  @Suppress("DEPRECATION")
  override fun isTimerSet(): Boolean {
    // PREF_TIMER_FINISHED is only read here, and the stored finish time is left unchanged while
    // the timer is paused.
    return mPreferencesManager.get("PREF_TIMER_FINISH_TIME", 0L) > 0L
        && !mPreferencesManager.get("PREF_TIMER_FINISHED", false)
  }

  @Suppress("DEPRECATION")
  override fun pauseTimer() {
    if (isTimerSet()) {
      val finishTime =
        mPreferencesManager.get("PREF_TIMER_FINISH_TIME", 0L)
      // For example, if the finish is at 10:05:00 and it is now 10:02:00, then 180000 ms are
      // stored as the remainder.
      val time = finishTime - System.currentTimeMillis()
      if (time > 0) {
        val context = mActivity.applicationContext
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // When no PendingIntent is returned, the method exits without cancelling anything or
        // storing anything.
        val intent = getPendingIntent(context) ?: return
        alarmMgr.cancel(intent)
        mPreferencesManager.put(time, "PREF_TIMER_REMAIN_TIME")
      }
    }
  }

  @Suppress("DEPRECATION")
  override fun resumeTimer() {
    val remainTime =
      mPreferencesManager.get("PREF_TIMER_REMAIN_TIME", 0L)
    if (remainTime > 0L) {
      val context = mActivity.applicationContext
      val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
      // A remainder of 180000 ms means the new finish is three minutes from now.
      val time = System.currentTimeMillis() + remainTime
      val intent = getPendingIntent(context) ?: return
      // The RTC alarm type uses wall-clock time and does not wake the device.
      alarmMgr.set(AlarmManager.RTC, time, intent)
      mPreferencesManager.put(time, "PREF_TIMER_FINISH_TIME")
      // The remainder is reset to zero so that a second onStart does not add it again.
      mPreferencesManager.put(0L, "PREF_TIMER_REMAIN_TIME")
    }
  }

  @Suppress("DEPRECATION")
  override fun setTimerMinutes(minutes: Int) {
    val minutesUnit = MINUTES.toLong()
    // For example, 30 minutes gives 30 × 60000 = 1800000 ms.
    val sleepTime = minutesUnit * minutes

    val context = mActivity.applicationContext
    val intent = getPendingIntent(context) ?: return
    val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // Cancelling here replaces any timer that was set or paused earlier.
    alarmMgr.cancel(intent)
    val finishTime = System.currentTimeMillis() + sleepTime
    alarmMgr.set(AlarmManager.RTC, finishTime, intent)
    // The remainder is cleared so that a later resumeTimer cannot overwrite the new finish time.
    mPreferencesManager.put(0L, "PREF_TIMER_REMAIN_TIME")
    mPreferencesManager.put(finishTime, "PREF_TIMER_FINISH_TIME")

    mNavigator.showPopup(PopupConstructorInitData.create(PopupTypes.TIMER_WAS_SET_POPUP))

    // The activity is closed two seconds after the popup appears, and the call is posted to the
    // main thread.
    mHandler.postDelayed({ mActivity.finish() }, 2000)
  }

  @Suppress("DEPRECATION")
  override fun stopTimer() {
    val context = mActivity.applicationContext
    val pendingIntent = getPendingIntent(context) ?: return
    val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmMgr.cancel(pendingIntent)
    // A zero finish time makes isTimerSet false and makes timerValueInMinutes return 0.
    mPreferencesManager.put(0L, "PREF_TIMER_FINISH_TIME")
    mPreferencesManager.put(0L, "PREF_TIMER_REMAIN_TIME")
  }

  override fun timerValueInMinutes(): Int {
    val finishTime = mPreferencesManager.get("PREF_TIMER_FINISH_TIME", 0L)
    // The method returns 0 when no finish time is stored or the finish time has passed.
    if (finishTime > 0) {
      val timeInMills = finishTime - System.currentTimeMillis()
      if (timeInMills > 0) {
        val minutes = MathUtils.divideAndCeil(timeInMills, MINUTES).toInt()
        return minutes
      }
    }
    return 0
  }

  companion object {
    // one minute in milliseconds
    private const val MINUTES = 60000

    @JvmStatic
    fun getPendingIntent(context: Context): PendingIntent? {
      val intent = Intent(context, TimerFinishedReceiver::class.java)
      // Request code 0 and the same receiver intent give every call the same identity.
      // FLAG_CANCEL_CURRENT replaces the earlier PendingIntent.
      return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
    }
  }
}
