/*
 * Collects a flow in the given scope on the Default dispatcher, runs the block for each item on
 * the main thread, and returns the Job so that collection can be cancelled.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun <T> Flow<T>.collectOnMain(scope: CoroutineScope, block: suspend (T) -> Unit): Job = scope.launch(Dispatchers.Default) {
    this@collectOnMain.collect {
        withContext(Dispatchers.Main.immediate) {
            block(it)
        }
    }
}
