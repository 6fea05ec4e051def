@file:JvmName("CoroutineUtilsKt")

package ru.valvonex.nonsdkutils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchSafe(block: suspend CoroutineScope.() -> Unit): Job {
    return this.launch {
        try {
            block.invoke(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}

/** [launchSafe] with the scope passed first, as the focus controllers and screens call it. */
@JvmName("launchSafeIn")
fun launchSafe(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launchSafe(block)
