/*
 * Runs a two-second countdown. When it runs out, it asks the chat state machine repository for the
 * HIDE_SUCCESS_ICON transition and passes the answer to the presenter through fire, tagged with
 * ChatStateMachineAnswer.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.uikit.CountDownTimer

internal class HideSuccessTimer(
    private val chatPresenter: ChatPresenter,
    private val provider: ChatAuthScreenEventsProvider,
) : CountDownTimer(COUNT_MILLIS, ONE_SEC) {

    /**
     * Intermediate ticks are deliberately ignored, because only the end of the countdown triggers
     * any work.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        val observable = provider.mRepository.request(
            parameters = ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.HIDE_SUCCESS_ICON,
            ),
        )

        with(ChatPresenter) {
            chatPresenter.fire(
                observable,
                ChatStateMachineAnswer::class.java,
                null,
            )
        }
    }

    private companion object {
        /**
         * Total countdown length in milliseconds before onFinish runs; ONE_SEC is the tick
         * interval passed alongside it.
         */
        const val COUNT_MILLIS = 2_000L
        const val ONE_SEC = 1_000L
    }
}
