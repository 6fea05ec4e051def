/*
 * Declares the contract for reporting the answers to the auto-renewal cancellation poll as a flow.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow

interface PollRepository {

    fun sendDisableSubscriptionAutoRenewalPollResult(
        pollId: Int,
        otherAnswer: String?,
        chosenAnswerIds: IntArray
    ): Flow<Any>

}
