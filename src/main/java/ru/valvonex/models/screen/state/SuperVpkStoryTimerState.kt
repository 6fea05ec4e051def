/*
 * Holds a mutable timer progress value for a story, starting at zero.
 */
package ru.valvonex.models.screen.state

import kotlin.jvm.JvmField

class SuperVpkStoryTimerState(
    @JvmField var timerProgress: Float = 0f,
) : ScreenState()
