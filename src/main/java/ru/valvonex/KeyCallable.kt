/*
 * Wraps one of three key-handling calls in a `Callable`. `classId` 0 forwards `onKeyDown` to a
 * lifecycle listener, 1 calls `handleKeyEvent` on a `BaseMainActivity`, and any other value calls
 * `handleOtherKeyEvent` on it. `call` returns that call's result as `Any?`.
 */
package ru.valvonex

import android.view.KeyEvent

import java.util.concurrent.Callable

import ru.valvonex.client.activity.BaseMainActivity
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener

/** Key event callable shared by several call sites; [classId] selects the action. */
class KeyCallable(private val target: Any, private val keyCode: Int, private val event: KeyEvent?, private val classId: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (classId) {
            0 -> return (target as ActivityLifecycleListener).onKeyDown(keyCode, event)
            1 -> return (target as BaseMainActivity).handleKeyEvent(keyCode, event)
            else -> return (target as BaseMainActivity).handleOtherKeyEvent(keyCode, event)
        }
    }
}
