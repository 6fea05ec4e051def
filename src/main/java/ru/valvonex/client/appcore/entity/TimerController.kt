/*
 * Operations to set, pause, resume, stop and query a countdown timer measured in minutes.
 */
package ru.valvonex.client.appcore.entity

interface TimerController {
  fun isTimerSet(): Boolean
  fun pauseTimer()
  fun resumeTimer()
  fun setTimerMinutes(minutes: Int)
  fun stopTimer()
  fun timerValueInMinutes(): Int
}
