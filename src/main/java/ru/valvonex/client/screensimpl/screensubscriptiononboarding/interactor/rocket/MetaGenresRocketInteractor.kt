package ru.valvonex.client.screensimpl.screensubscriptiononboarding.interactor.rocket

import javax.inject.Inject

import ru.valvonex.rocket.Rocket

/**
 * Declares no events yet; only holds the tracker and the shared section builder.
 */
class MetaGenresRocketInteractor @Inject constructor(
    internal val mRocket: Rocket,
    internal val mSubscriptionOnboardingRocketInteractor: SubscriptionOnboardingRocketInteractor
) {
}
