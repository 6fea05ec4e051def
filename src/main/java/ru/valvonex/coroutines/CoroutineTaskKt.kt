@file:JvmName("CoroutineTaskKt")

package ru.valvonex.coroutines

/**
 * Выполняет [block], перехватывая любые ошибки и передавая их в [CoroutineTask.logInnerError].
 */
internal inline fun CoroutineTask.runInnerCatching(block: () -> Unit) {
    // Keeps callback errors out of the scope, so the shared Job is not cancelled.
    runCatching(block).exceptionOrNull()?.let { logInnerError(it) }
}
