/*
 * Observable flag and counters for one continuous long press, returned to these initial values
 * when the press ends.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf

class ContinuousLongPressState {
  val isLongPressing = mutableStateOf(false)
  val pressDuration = mutableLongStateOf(0L)
  val timesHit = mutableIntStateOf(0)
}
