package ru.valvonex.billing.interactors

import javax.inject.Inject

import ru.valvonex.modelrepository.flow.PollRepository

/**
 * Built by injection, with PollRepository as its only dependency.
 */
class DisableSubscriptionAutoRenewalInteractor @Inject constructor(
    private val mPollRepository: PollRepository,
) {
}
