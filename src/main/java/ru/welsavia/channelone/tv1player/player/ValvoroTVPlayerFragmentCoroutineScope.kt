/*
 * Coroutine scope whose coroutines run on the main dispatcher under one shared SupervisorJob.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

internal class ValvoroTVPlayerFragmentCoroutineScope : CoroutineScope {
    /**
     * With a supervisor job, a failing child does not cancel its siblings or the scope.
     */
    private val job: CompletableJob = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
