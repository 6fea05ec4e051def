/*
 * Exposes the log controller's send flow as a nullable state for the help log tile.
 * FlowUtils.startsWith gives it a null start value, which LogTileStateFactory renders as a
 * disabled tile.
 */
package ru.valvonex.client.screensimpl.help.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import ru.valvonex.client.appcore.entity.LogController
import ru.valvonex.client.appcore.interactor.FlowInteractor
import ru.valvonex.mapi.FlowUtils

@StabilityInferred(parameters = 0)
class LogHelpInteractor @Inject constructor(
    private val mLogController: LogController,
) : FlowInteractor<Void?, Boolean?> {

    /**
     * drop(1) keeps the controller's first value out. transformLatest cancels a running timer
     * whenever a newer value arrives, so only the latest value's 30-second timer can emit false.
     */
    override fun doBusinessLogic(params: Void?): Flow<Boolean?> {
        // Each send state is emitted as is and turns back to false once the delay has passed
        return FlowUtils.startsWith(
            mLogController.sendLogFlow()
                .drop(1)
                .transformLatest<Boolean, Boolean> { loading ->
                    emitAll(FlowUtils.startsWith(FlowUtils.flowTimer(SEND_LOG_CLICK_DELAY) { false }, loading))
                }
                .catch {
                    // On an upstream error, collectors first get false, which enables the tile,
                    // and then the same exception.
                    emit(false)
                    throw it
                },
            null
        )
    }

    /** The send state, as [doBusinessLogic] gives it without parameters. */
    fun doBusinessLogic(): Flow<Boolean?> = doBusinessLogic(null)

    companion object {
        private val SEND_LOG_CLICK_DELAY = 30.seconds
    }
}
