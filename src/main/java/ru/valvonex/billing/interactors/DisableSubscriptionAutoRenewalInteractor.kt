package ru.valvonex.billing.interactors

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable

import ru.valvonex.modelrepository.flow.PollRepository
import ru.valvonex.models.screen.initdata.PollScreenInitData
import ru.valvonex.models.screen.state.ScreenState

/**
 * Built by injection, with PollRepository as its only dependency.
 */
class DisableSubscriptionAutoRenewalInteractor @Inject constructor(
    private val mPollRepository: PollRepository,
) {

    /**
     * Sends the answers of the poll shown before the auto-renewal is disabled (its id, the chosen
     * answer ids and the free-text answer), as the unsubscribe poll screen sends them. Without
     * poll data nothing is sent.
     */
    fun sendPollResult(pollData: PollScreenInitData?): Flow<ScreenState> =
        if (pollData == null) {
            emptyFlow()
        } else {
            mPollRepository.sendDisableSubscriptionAutoRenewalPollResult(
                pollData.pollId,
                pollData.otherAnswerText,
                pollData.answerIds
            ).map { ScreenState() }
        }

    /** sendPollResult for the Rx presenters. */
    fun sendPollResultRx(pollData: PollScreenInitData?): Observable<ScreenState> =
        sendPollResult(pollData).asObservable()
}
